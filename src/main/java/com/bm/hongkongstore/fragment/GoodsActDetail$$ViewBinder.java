/*
 * Copies the views of an inflated goods-detail layout into the fields of a GoodsActDetail, and
 * later clears those fields again. bind looks up each view by its resource id in source, casts it
 * to the type of the field it fills, and assigns it. unbind sets every one of those fields back to
 * null. The ids and field names here match the @Bind annotations on GoodsActDetail one for one, so
 * a field that is added, renamed or retyped there must be changed here in the same way.
 * GoodsActDetail reaches unbind through ButterKnife.unbind in onDestroyView, and its late network
 * callbacks test a bound field for null to tell that this has happened.
 */
package com.bm.hongkongstore.fragment;

import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

/**
 * The type bound T accepts GoodsActDetail or any subclass of it, so the same binder also fills
 * fields that a subclass inherits. The only state is whatever it writes into the target.
 */
public class GoodsActDetail$$ViewBinder<T extends GoodsActDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Every line in bind follows the same pattern. findRequiredView fetches the view with the
    // given id from source, and throws an exception quoting the "field '...'" text if the layout
    // has no such view. castView then casts the view to the field's type and fails in the same way
    // on a mismatch. A failure stops bind at that line, so fields above it are assigned and fields
    // below it stay null. The field is spelled act_detial but its id is act_detail.
    target.act_detial = finder.castView(finder.findRequiredView(source, R.id.act_detail, "field 'act_detial'"), R.id.act_detail, "field 'act_detial'");
    // The field bouns_list is bound to the id bonus_list, so the two spellings differ. A search by
    // one name will not find the other, and both must be kept as they are.
    target.bouns_list = finder.castView(finder.findRequiredView(source, R.id.bonus_list, "field 'bouns_list'"), R.id.bonus_list, "field 'bouns_list'");
    target.bouns_llll = finder.castView(finder.findRequiredView(source, R.id.bouns_llll, "field 'bouns_llll'"), R.id.bouns_llll, "field 'bouns_llll'");
    target.commentCount = finder.castView(finder.findRequiredView(source, R.id.goods_comment_count, "field 'commentCount'"), R.id.goods_comment_count, "field 'commentCount'");
    target.commentPercent = finder.castView(finder.findRequiredView(source, R.id.goods_comment_percent, "field 'commentPercent'"), R.id.goods_comment_percent, "field 'commentPercent'");
    target.comment_lv = finder.castView(finder.findRequiredView(source, R.id.comment_lv, "field 'comment_lv'"), R.id.comment_lv, "field 'comment_lv'");
    target.goods_ll = finder.castView(finder.findRequiredView(source, R.id.goods_ll, "field 'goods_ll'"), R.id.goods_ll, "field 'goods_ll'");
    // goods_refreshLayout takes goods_detail_twl, and refreshLayout (below) takes goods_load. In
    // GoodsActDetail.initRefresh, one gets a refresh listener and the other a load-more listener,
    // and those listeners switch which view is visible, so the two must not be swapped.
    target.goods_refreshLayout = finder.castView(finder.findRequiredView(source, R.id.goods_detail_twl, "field 'goods_refreshLayout'"), R.id.goods_detail_twl, "field 'goods_refreshLayout'");
    // goods_web is the WebView with id good_detail. It is a different id from goods_detail, which
    // fills the third entry of lineas at the end of bind.
    target.goods_web = finder.castView(finder.findRequiredView(source, R.id.good_detail, "field 'goods_web'"), R.id.good_detail, "field 'goods_web'");
    target.name_tv = finder.castView(finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'"), R.id.name_tv, "field 'name_tv'");
    target.noStore_tv = finder.castView(finder.findRequiredView(source, R.id.noStore_tv, "field 'noStore_tv'"), R.id.noStore_tv, "field 'noStore_tv'");
    // per_ll is bound to pro_ll. It is the container that GoodsActDetail makes visible whenever it
    // shows any of the goods_pro_* promotion rows, and the container that opens the promotion
    // popup when tapped.
    target.per_ll = finder.castView(finder.findRequiredView(source, R.id.pro_ll, "field 'per_ll'"), R.id.pro_ll, "field 'per_ll'");
    target.price_tv = finder.castView(finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'"), R.id.price_tv, "field 'price_tv'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.goods_load, "field 'refreshLayout'"), R.id.goods_load, "field 'refreshLayout'");
    target.spec_tv = finder.castView(finder.findRequiredView(source, R.id.spec_tv, "field 'spec_tv'"), R.id.spec_tv, "field 'spec_tv'");
    target.store_tv = finder.castView(finder.findRequiredView(source, R.id.store_tv, "field 'store_tv'"), R.id.store_tv, "field 'store_tv'");
    // textview is bound to galleryIndex_tv and holds the "current/total" gallery counter. vp, on
    // the next line, is the ViewPager with id gallery_vp whose page changes update that counter.
    target.textview = finder.castView(finder.findRequiredView(source, R.id.galleryIndex_tv, "field 'textview'"), R.id.galleryIndex_tv, "field 'textview'");
    target.vp = finder.castView(finder.findRequiredView(source, R.id.gallery_vp, "field 'vp'"), R.id.gallery_vp, "field 'vp'");
    target.weight_tv = finder.castView(finder.findRequiredView(source, R.id.weight_tv, "field 'weight_tv'"), R.id.weight_tv, "field 'weight_tv'");
    // These assignments and the next nine fill the shop card: the clickable areas goods_to_shop
    // and shop, plus the logo, name, counts and ratings that GoodsActDetail.getShopInfo fills in.
    // getShopInfo checks only goods_shop_collectnum for null before writing to all of them.
    target.goods_toShop = finder.castView(finder.findRequiredView(source, R.id.goods_to_shop, "field 'goods_toShop'"), R.id.goods_to_shop, "field 'goods_toShop'");
    target.goods_shop_logo = finder.castView(finder.findRequiredView(source, R.id.goods_shop_logo, "field 'goods_shop_logo'"), R.id.goods_shop_logo, "field 'goods_shop_logo'");
    target.goods_shop_name = finder.castView(finder.findRequiredView(source, R.id.goods_shop_name, "field 'goods_shop_name'"), R.id.goods_shop_name, "field 'goods_shop_name'");
    target.shop = finder.castView(finder.findRequiredView(source, R.id.shop, "field 'shop'"), R.id.shop, "field 'shop'");
    target.goods_shop_collectnum = finder.castView(finder.findRequiredView(source, R.id.goods_shop_collectnum, "field 'goods_shop_collectnum'"), R.id.goods_shop_collectnum, "field 'goods_shop_collectnum'");
    target.goods_shop_express = finder.castView(finder.findRequiredView(source, R.id.goods_shop_express, "field 'goods_shop_express'"), R.id.goods_shop_express, "field 'goods_shop_express'");
    target.goods_shop_fuwu = finder.castView(finder.findRequiredView(source, R.id.goods_shop_fuwu, "field 'goods_shop_fuwu'"), R.id.goods_shop_fuwu, "field 'goods_shop_fuwu'");
    target.goods_shop_goodssum = finder.castView(finder.findRequiredView(source, R.id.goods_shop_goodssum, "field 'goods_shop_goodssum'"), R.id.goods_shop_goodssum, "field 'goods_shop_goodssum'");
    target.goods_shop_maioshu = finder.castView(finder.findRequiredView(source, R.id.goods_shop_maioshu, "field 'goods_shop_maioshu'"), R.id.goods_shop_maioshu, "field 'goods_shop_maioshu'");
    target.goods_shop_shopxinyong = finder.castView(finder.findRequiredView(source, R.id.goods_shop_shopxinyong, "field 'goods_shop_shopxinyong'"), R.id.goods_shop_shopxinyong, "field 'goods_shop_shopxinyong'");
    // The promotion rows come in pairs: a container ending in _lin and a text view ending in _tv.
    // The points row uses _line instead of _lin. Ids spell "singgledatail" with two g's for the
    // minus row and "singledatail" for the two and groupbuy rows, and each field copies its id
    // exactly.
    target.goods_pro_datailgroup_bouns_lin = finder.castView(finder.findRequiredView(source, R.id.goods_pro_datailgroup_bouns_lin, "field 'goods_pro_datailgroup_bouns_lin'"), R.id.goods_pro_datailgroup_bouns_lin, "field 'goods_pro_datailgroup_bouns_lin'");
    target.goods_pro_datailgroup_bouns_tv = finder.castView(finder.findRequiredView(source, R.id.goods_pro_datailgroup_bouns_tv, "field 'goods_pro_datailgroup_bouns_tv'"), R.id.goods_pro_datailgroup_bouns_tv, "field 'goods_pro_datailgroup_bouns_tv'");
    target.goods_pro_datailgroup_discont_lin = finder.castView(finder.findRequiredView(source, R.id.goods_pro_datailgroup_discont_lin, "field 'goods_pro_datailgroup_discont_lin'"), R.id.goods_pro_datailgroup_discont_lin, "field 'goods_pro_datailgroup_discont_lin'");
    target.goods_pro_datailgroup_discont_tv = finder.castView(finder.findRequiredView(source, R.id.goods_pro_datailgroup_discont_tv, "field 'goods_pro_datailgroup_discont_tv'"), R.id.goods_pro_datailgroup_discont_tv, "field 'goods_pro_datailgroup_discont_tv'");
    target.goods_pro_datailgroup_freeship_lin = finder.castView(finder.findRequiredView(source, R.id.goods_pro_datailgroup_freeship_lin, "field 'goods_pro_datailgroup_freeship_lin'"), R.id.goods_pro_datailgroup_freeship_lin, "field 'goods_pro_datailgroup_freeship_lin'");
    target.goods_pro_datailgroup_freeship_tv = finder.castView(finder.findRequiredView(source, R.id.goods_pro_datailgroup_freeship_tv, "field 'goods_pro_datailgroup_freeship_tv'"), R.id.goods_pro_datailgroup_freeship_tv, "field 'goods_pro_datailgroup_freeship_tv'");
    target.goods_pro_datailgroup_fullmiuns_lin = finder.castView(finder.findRequiredView(source, R.id.goods_pro_datailgroup_fullmiuns_lin, "field 'goods_pro_datailgroup_fullmiuns_lin'"), R.id.goods_pro_datailgroup_fullmiuns_lin, "field 'goods_pro_datailgroup_fullmiuns_lin'");
    target.goods_pro_datailgroup_fullmiuns_tv = finder.castView(finder.findRequiredView(source, R.id.goods_pro_datailgroup_fullmiuns_tv, "field 'goods_pro_datailgroup_fullmiuns_tv'"), R.id.goods_pro_datailgroup_fullmiuns_tv, "field 'goods_pro_datailgroup_fullmiuns_tv'");
    target.goods_pro_datailgroup_gift_lin = finder.castView(finder.findRequiredView(source, R.id.goods_pro_datailgroup_gift_lin, "field 'goods_pro_datailgroup_gift_lin'"), R.id.goods_pro_datailgroup_gift_lin, "field 'goods_pro_datailgroup_gift_lin'");
    target.goods_pro_datailgroup_gift_tv = finder.castView(finder.findRequiredView(source, R.id.goods_pro_datailgroup_gift_tv, "field 'goods_pro_datailgroup_gift_tv'"), R.id.goods_pro_datailgroup_gift_tv, "field 'goods_pro_datailgroup_gift_tv'");
    target.goods_pro_datailgroup_point_line = finder.castView(finder.findRequiredView(source, R.id.goods_pro_datailgroup_point_line, "field 'goods_pro_datailgroup_point_line'"), R.id.goods_pro_datailgroup_point_line, "field 'goods_pro_datailgroup_point_line'");
    target.goods_pro_datailgroup_point_tv = finder.castView(finder.findRequiredView(source, R.id.goods_pro_datailgroup_point_tv, "field 'goods_pro_datailgroup_point_tv'"), R.id.goods_pro_datailgroup_point_tv, "field 'goods_pro_datailgroup_point_tv'");
    target.goods_pro_singgledatail_minus_lin = finder.castView(finder.findRequiredView(source, R.id.goods_pro_singgledatail_minus_lin, "field 'goods_pro_singgledatail_minus_lin'"), R.id.goods_pro_singgledatail_minus_lin, "field 'goods_pro_singgledatail_minus_lin'");
    target.goods_pro_singgledatail_minus_tv = finder.castView(finder.findRequiredView(source, R.id.goods_pro_singgledatail_minus_tv, "field 'goods_pro_singgledatail_minus_tv'"), R.id.goods_pro_singgledatail_minus_tv, "field 'goods_pro_singgledatail_minus_tv'");
    target.goods_pro_singledatail_two_lin = finder.castView(finder.findRequiredView(source, R.id.goods_pro_singledatail_two_lin, "field 'goods_pro_singledatail_two_lin'"), R.id.goods_pro_singledatail_two_lin, "field 'goods_pro_singledatail_two_lin'");
    target.goods_pro_singledatail_two_tv = finder.castView(finder.findRequiredView(source, R.id.goods_pro_singledatail_two_tv, "field 'goods_pro_singledatail_two_tv'"), R.id.goods_pro_singledatail_two_tv, "field 'goods_pro_singledatail_two_tv'");
    target.goods_pro_singledatail_groupbuy_lin = finder.castView(finder.findRequiredView(source, R.id.goods_pro_singledatail_groupbuy_lin, "field 'goods_pro_singledatail_groupbuy_lin'"), R.id.goods_pro_singledatail_groupbuy_lin, "field 'goods_pro_singledatail_groupbuy_lin'");
    target.goods_pro_singledatail_groupbuy_tv = finder.castView(finder.findRequiredView(source, R.id.goods_pro_singledatail_groupbuy_tv, "field 'goods_pro_singledatail_groupbuy_tv'"), R.id.goods_pro_singledatail_groupbuy_tv, "field 'goods_pro_singledatail_groupbuy_tv'");
    // These assignments and the ten after them fill the promotion price block.
    // promotion_money_orgial_line is cast to TextView despite its name, because GoodsActDetail
    // declares it as a TextView and calls setText on it. The layout must therefore give that id a
    // TextView or a subclass of it.
    target.promotion_money_lay = finder.castView(finder.findRequiredView(source, R.id.promotion_money_lay, "field 'promotion_money_lay'"), R.id.promotion_money_lay, "field 'promotion_money_lay'");
    target.promotion_money_buy_progress_bar = finder.castView(finder.findRequiredView(source, R.id.promotion_money_buy_progress_bar, "field 'promotion_money_buy_progress_bar'"), R.id.promotion_money_buy_progress_bar, "field 'promotion_money_buy_progress_bar'");
    target.promotion_money_header_tv = finder.castView(finder.findRequiredView(source, R.id.promotion_money_header_tv, "field 'promotion_money_header_tv'"), R.id.promotion_money_header_tv, "field 'promotion_money_header_tv'");
    target.promotion_money_money_big_tv = finder.castView(finder.findRequiredView(source, R.id.promotion_money_money_big_tv, "field 'promotion_money_money_big_tv'"), R.id.promotion_money_money_big_tv, "field 'promotion_money_money_big_tv'");
    target.promotion_money_money_small_tv = finder.castView(finder.findRequiredView(source, R.id.promotion_money_money_small_tv, "field 'promotion_money_money_small_tv'"), R.id.promotion_money_money_small_tv, "field 'promotion_money_money_small_tv'");
    target.promotion_money_money_type_image = finder.castView(finder.findRequiredView(source, R.id.promotion_money_money_type_image, "field 'promotion_money_money_type_image'"), R.id.promotion_money_money_type_image, "field 'promotion_money_money_type_image'");
    target.promotion_money_money_type_tv = finder.castView(finder.findRequiredView(source, R.id.promotion_money_money_type_tv, "field 'promotion_money_money_type_tv'"), R.id.promotion_money_money_type_tv, "field 'promotion_money_money_type_tv'");
    target.promotion_money_orgial_line = finder.castView(finder.findRequiredView(source, R.id.promotion_money_orgial_line, "field 'promotion_money_orgial_line'"), R.id.promotion_money_orgial_line, "field 'promotion_money_orgial_line'");
    target.promotion_money_orgial_tv = finder.castView(finder.findRequiredView(source, R.id.promotion_money_orgial_tv, "field 'promotion_money_orgial_tv'"), R.id.promotion_money_orgial_tv, "field 'promotion_money_orgial_tv'");
    target.promotion_money_point_tv = finder.castView(finder.findRequiredView(source, R.id.promotion_money_point_tv, "field 'promotion_money_point_tv'"), R.id.promotion_money_point_tv, "field 'promotion_money_point_tv'");
    target.promotion_money_title = finder.castView(finder.findRequiredView(source, R.id.promotion_money_title, "field 'promotion_money_title'"), R.id.promotion_money_title, "field 'promotion_money_title'");
    // These assignments fill the countdown group: the time row, its container and title, the
    // points container, and the day, hour, minute and second text views that the countdown timers
    // in GoodsActDetail rewrite on each tick.
    target.time_linear = finder.castView(finder.findRequiredView(source, R.id.time_linear, "field 'time_linear'"), R.id.time_linear, "field 'time_linear'");
    target.count_down_lay = finder.castView(finder.findRequiredView(source, R.id.count_down_lay, "field 'count_down_lay'"), R.id.count_down_lay, "field 'count_down_lay'");
    target.count_down_title = finder.castView(finder.findRequiredView(source, R.id.count_down_title, "field 'count_down_title'"), R.id.count_down_title, "field 'count_down_title'");
    target.point_lay = finder.castView(finder.findRequiredView(source, R.id.point_lay, "field 'point_lay'"), R.id.point_lay, "field 'point_lay'");
    target.count_down_day = finder.castView(finder.findRequiredView(source, R.id.count_down_day, "field 'count_down_day'"), R.id.count_down_day, "field 'count_down_day'");
    target.count_down_hour = finder.castView(finder.findRequiredView(source, R.id.count_down_hour, "field 'count_down_hour'"), R.id.count_down_hour, "field 'count_down_hour'");
    target.count_down_minte = finder.castView(finder.findRequiredView(source, R.id.count_down_minte, "field 'count_down_minte'"), R.id.count_down_minte, "field 'count_down_minte'");
    target.count_down_second = finder.castView(finder.findRequiredView(source, R.id.count_down_second, "field 'count_down_second'"), R.id.count_down_second, "field 'count_down_second'");
    // These two fill the not-yet-started flash-sale row. GoodsActDetail shows it only when the
    // sale data exists but has not started.
    target.goods_pro_secKill = finder.castView(finder.findRequiredView(source, R.id.goods_pro_secKill, "field 'goods_pro_secKill'"), R.id.goods_pro_secKill, "field 'goods_pro_secKill'");
    target.goods_pro_secKill_tv = finder.castView(finder.findRequiredView(source, R.id.goods_pro_secKill_tv, "field 'goods_pro_secKill_tv'"), R.id.goods_pro_secKill_tv, "field 'goods_pro_secKill_tv'");
    // llRecommendGoods is filled here, but GoodsActDetail toggles ll_recommend_goods through
    // activity.findViewById and not through this field. Both refer to the same id.
    target.recommendList = finder.castView(finder.findRequiredView(source, R.id.recommend_list, "field 'recommendList'"), R.id.recommend_list, "field 'recommendList'");
    target.llRecommendGoods = finder.castView(finder.findRequiredView(source, R.id.ll_recommend_goods, "field 'llRecommendGoods'"), R.id.ll_recommend_goods, "field 'llRecommendGoods'");
    // listOf builds the list in the order written: spec_ll at index 0, comment_ll at 1 and
    // goods_detail at 2. GoodsActDetail.initVp passes each index into a GoodsGoToEvent, so
    // reordering these ids changes where each tap leads. All three views are required, and they
    // share one error label.
    target.lineas = ButterKnife.Finder.listOf(
        finder.<LinearLayout>findRequiredView(source, R.id.spec_ll, "field 'lineas'"),
        finder.<LinearLayout>findRequiredView(source, R.id.comment_ll, "field 'lineas'"),
        finder.<LinearLayout>findRequiredView(source, R.id.goods_detail, "field 'lineas'"));
  }

  /**
   * Clears every field that bind assigned, in the same order, including the list. It does not
   * detach adapters or listeners or change any view. Once it has run, the null checks in
   * GoodsActDetail's callbacks (count_down_lay, goods_shop_collectnum, spec_tv, bouns_list) make
   * late responses return early.
   */
  @Override
  public void unbind(T target) {
    target.act_detial = null;
    target.bouns_list = null;
    target.bouns_llll = null;
    target.commentCount = null;
    target.commentPercent = null;
    target.comment_lv = null;
    target.goods_ll = null;
    target.goods_refreshLayout = null;
    target.goods_web = null;
    target.name_tv = null;
    target.noStore_tv = null;
    target.per_ll = null;
    target.price_tv = null;
    target.refreshLayout = null;
    target.spec_tv = null;
    target.store_tv = null;
    target.textview = null;
    target.vp = null;
    target.weight_tv = null;
    target.goods_toShop = null;
    target.goods_shop_logo = null;
    target.goods_shop_name = null;
    target.shop = null;
    target.goods_shop_collectnum = null;
    target.goods_shop_express = null;
    target.goods_shop_fuwu = null;
    target.goods_shop_goodssum = null;
    target.goods_shop_maioshu = null;
    target.goods_shop_shopxinyong = null;
    target.goods_pro_datailgroup_bouns_lin = null;
    target.goods_pro_datailgroup_bouns_tv = null;
    target.goods_pro_datailgroup_discont_lin = null;
    target.goods_pro_datailgroup_discont_tv = null;
    target.goods_pro_datailgroup_freeship_lin = null;
    target.goods_pro_datailgroup_freeship_tv = null;
    target.goods_pro_datailgroup_fullmiuns_lin = null;
    target.goods_pro_datailgroup_fullmiuns_tv = null;
    target.goods_pro_datailgroup_gift_lin = null;
    target.goods_pro_datailgroup_gift_tv = null;
    target.goods_pro_datailgroup_point_line = null;
    target.goods_pro_datailgroup_point_tv = null;
    target.goods_pro_singgledatail_minus_lin = null;
    target.goods_pro_singgledatail_minus_tv = null;
    target.goods_pro_singledatail_two_lin = null;
    target.goods_pro_singledatail_two_tv = null;
    target.goods_pro_singledatail_groupbuy_lin = null;
    target.goods_pro_singledatail_groupbuy_tv = null;
    target.promotion_money_lay = null;
    target.promotion_money_buy_progress_bar = null;
    target.promotion_money_header_tv = null;
    target.promotion_money_money_big_tv = null;
    target.promotion_money_money_small_tv = null;
    target.promotion_money_money_type_image = null;
    target.promotion_money_money_type_tv = null;
    target.promotion_money_orgial_line = null;
    target.promotion_money_orgial_tv = null;
    target.promotion_money_point_tv = null;
    target.promotion_money_title = null;
    target.time_linear = null;
    target.count_down_lay = null;
    target.count_down_title = null;
    target.point_lay = null;
    target.count_down_day = null;
    target.count_down_hour = null;
    target.count_down_minte = null;
    target.count_down_second = null;
    target.goods_pro_secKill = null;
    target.goods_pro_secKill_tv = null;
    target.recommendList = null;
    target.llRecommendGoods = null;
    // The list field itself is set to null. The three LinearLayouts it held are not touched here.
    target.lineas = null;
  }
}
