/*
 * Connects the views of a GoodsNewDetailActivity layout to the activity's fields, and sends clicks
 * on some of those views to one handler, through ButterKnife's ViewBinder and Finder contract. For
 * each id, bind calls findRequiredView on the source, casts the result to the field's declared
 * type with castView, and stores it on the target. Eleven of the views also get a
 * DebouncingOnClickListener that forwards the click to target.onViewClicked. unbind sets the same
 * fields back to null. The layout must already contain every id when bind runs, and activity code
 * that reads these fields after unbind sees null.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

/**
 * Generic over T so the same binder works for GoodsNewDetailActivity and any subclass of it. The
 * binder writes the fields directly from this class in the same package, so none of them can be
 * private in the activity.
 */
public class GoodsNewDetailActivity$$ViewBinder<T extends GoodsNewDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how each id is resolved against source. The quoted string passed to every
   * finder call is used only to build the message of the exception raised when a lookup or cast
   * fails. target is final so the anonymous listener classes below can capture it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each cast, and each listener attachment, reads it
    // straight after its own findRequiredView. Moving a setOnClickListener below the next lookup
    // would attach it to the wrong view.
    View view;
    // findRequiredView throws an IllegalStateException instead of returning null when the id is
    // absent. If tv_goods_name were missing, bind would stop here with a message naming
    // 'tvGoodsName', and no field of the activity would be set.
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    // castView casts to the type of the receiving field, which is inferred from the assignment. If
    // the view under tv_goods_name has another runtime class, ButterKnife wraps the
    // ClassCastException in an IllegalStateException that carries this description.
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_ms, "field 'tvGoodsMs'");
    target.tvGoodsMs = finder.castView(view, R.id.tv_goods_ms, "field 'tvGoodsMs'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'llName'");
    target.llName = finder.castView(view, R.id.ll_name, "field 'llName'");
    // bannerVp and pointContainerLl are bound as two unrelated fields. Nothing in this binder
    // links them, so any coordination between them lives in the activity.
    view = finder.findRequiredView(source, R.id.banner_vp, "field 'bannerVp'");
    target.bannerVp = finder.castView(view, R.id.banner_vp, "field 'bannerVp'");
    view = finder.findRequiredView(source, R.id.point_container_ll, "field 'pointContainerLl'");
    target.pointContainerLl = finder.castView(view, R.id.point_container_ll, "field 'pointContainerLl'");
    view = finder.findRequiredView(source, R.id.ll_tu, "field 'llTu'");
    target.llTu = finder.castView(view, R.id.ll_tu, "field 'llTu'");
    view = finder.findRequiredView(source, R.id.tv_rl, "field 'tvRl'");
    target.tvRl = finder.castView(view, R.id.tv_rl, "field 'tvRl'");
    view = finder.findRequiredView(source, R.id.tv_hd, "field 'tvHd'");
    target.tvHd = finder.castView(view, R.id.tv_hd, "field 'tvHd'");
    // cartCountTv and cartCountTv1 come from two separate ids and are two distinct objects.
    // Writing text to one leaves the other unchanged.
    view = finder.findRequiredView(source, R.id.cartCount_tv, "field 'cartCountTv'");
    target.cartCountTv = finder.castView(view, R.id.cartCount_tv, "field 'cartCountTv'");
    view = finder.findRequiredView(source, R.id.cartCount_tv1, "field 'cartCountTv1'");
    target.cartCountTv1 = finder.castView(view, R.id.cartCount_tv1, "field 'cartCountTv1'");
    // The promotionMoney lookups run strictly in sequence. For example, if
    // promotion_money_point_tv, the fourth of them, is missing, then promotionMoneyHeaderTv,
    // promotionMoneyMoneyBigTv and promotionMoneyMoneySmallTv are already assigned when the
    // exception leaves bind. Every field after that stays unassigned.
    view = finder.findRequiredView(source, R.id.promotion_money_header_tv, "field 'promotionMoneyHeaderTv'");
    target.promotionMoneyHeaderTv = finder.castView(view, R.id.promotion_money_header_tv, "field 'promotionMoneyHeaderTv'");
    view = finder.findRequiredView(source, R.id.promotion_money_money_big_tv, "field 'promotionMoneyMoneyBigTv'");
    target.promotionMoneyMoneyBigTv = finder.castView(view, R.id.promotion_money_money_big_tv, "field 'promotionMoneyMoneyBigTv'");
    view = finder.findRequiredView(source, R.id.promotion_money_money_small_tv, "field 'promotionMoneyMoneySmallTv'");
    target.promotionMoneyMoneySmallTv = finder.castView(view, R.id.promotion_money_money_small_tv, "field 'promotionMoneyMoneySmallTv'");
    view = finder.findRequiredView(source, R.id.promotion_money_point_tv, "field 'promotionMoneyPointTv'");
    target.promotionMoneyPointTv = finder.castView(view, R.id.promotion_money_point_tv, "field 'promotionMoneyPointTv'");
    view = finder.findRequiredView(source, R.id.promotion_money_money_type_image, "field 'promotionMoneyMoneyTypeImage'");
    target.promotionMoneyMoneyTypeImage = finder.castView(view, R.id.promotion_money_money_type_image, "field 'promotionMoneyMoneyTypeImage'");
    view = finder.findRequiredView(source, R.id.promotion_money_money_type_tv, "field 'promotionMoneyMoneyTypeTv'");
    target.promotionMoneyMoneyTypeTv = finder.castView(view, R.id.promotion_money_money_type_tv, "field 'promotionMoneyMoneyTypeTv'");
    view = finder.findRequiredView(source, R.id.promotion_money_orgial_tv, "field 'promotionMoneyOrgialTv'");
    target.promotionMoneyOrgialTv = finder.castView(view, R.id.promotion_money_orgial_tv, "field 'promotionMoneyOrgialTv'");
    view = finder.findRequiredView(source, R.id.promotion_money_orgial_line, "field 'promotionMoneyOrgialLine'");
    target.promotionMoneyOrgialLine = finder.castView(view, R.id.promotion_money_orgial_line, "field 'promotionMoneyOrgialLine'");
    // This binder uses only findRequiredView and has no optional path. The five count-down ids
    // must therefore exist in every layout bound here, even if the activity never shows these
    // views.
    view = finder.findRequiredView(source, R.id.count_down_title, "field 'countDownTitle'");
    target.countDownTitle = finder.castView(view, R.id.count_down_title, "field 'countDownTitle'");
    view = finder.findRequiredView(source, R.id.count_down_day, "field 'countDownDay'");
    target.countDownDay = finder.castView(view, R.id.count_down_day, "field 'countDownDay'");
    view = finder.findRequiredView(source, R.id.count_down_hour, "field 'countDownHour'");
    target.countDownHour = finder.castView(view, R.id.count_down_hour, "field 'countDownHour'");
    view = finder.findRequiredView(source, R.id.count_down_minte, "field 'countDownMinte'");
    target.countDownMinte = finder.castView(view, R.id.count_down_minte, "field 'countDownMinte'");
    view = finder.findRequiredView(source, R.id.count_down_second, "field 'countDownSecond'");
    target.countDownSecond = finder.castView(view, R.id.count_down_second, "field 'countDownSecond'");
    view = finder.findRequiredView(source, R.id.time_linear, "field 'timeLinear'");
    target.timeLinear = finder.castView(view, R.id.time_linear, "field 'timeLinear'");
    // countDownLay and timeLinear are located independently of the count-down text views above.
    // Hiding one container does not clear or null the fields of the views inside it.
    view = finder.findRequiredView(source, R.id.count_down_lay, "field 'countDownLay'");
    target.countDownLay = finder.castView(view, R.id.count_down_lay, "field 'countDownLay'");
    view = finder.findRequiredView(source, R.id.promotion_money_title, "field 'promotionMoneyTitle'");
    target.promotionMoneyTitle = finder.castView(view, R.id.promotion_money_title, "field 'promotionMoneyTitle'");
    // promotionMoneyBuyProgressBar gets whatever type its field declares. castView checks only the
    // runtime class of the found view, so a subclass of that type is accepted.
    view = finder.findRequiredView(source, R.id.promotion_money_buy_progress_bar, "field 'promotionMoneyBuyProgressBar'");
    target.promotionMoneyBuyProgressBar = finder.castView(view, R.id.promotion_money_buy_progress_bar, "field 'promotionMoneyBuyProgressBar'");
    view = finder.findRequiredView(source, R.id.point_lay, "field 'pointLay'");
    target.pointLay = finder.castView(view, R.id.point_lay, "field 'pointLay'");
    view = finder.findRequiredView(source, R.id.promotion_money_lay, "field 'promotionMoneyLay'");
    target.promotionMoneyLay = finder.castView(view, R.id.promotion_money_lay, "field 'promotionMoneyLay'");
    view = finder.findRequiredView(source, R.id.goods_pro_secKill_tv, "field 'goodsProSecKillTv'");
    target.goodsProSecKillTv = finder.castView(view, R.id.goods_pro_secKill_tv, "field 'goodsProSecKillTv'");
    view = finder.findRequiredView(source, R.id.goods_pro_secKill, "field 'goodsProSecKill'");
    target.goodsProSecKill = finder.castView(view, R.id.goods_pro_secKill, "field 'goodsProSecKill'");
    // Each goodsProDatailgroup text lookup is followed by its container partner. The R.id
    // constants must keep these exact spellings, because renaming an id in the layout removes the
    // constant and this line stops compiling.
    view = finder.findRequiredView(source, R.id.goods_pro_datailgroup_fullmiuns_tv, "field 'goodsProDatailgroupFullmiunsTv'");
    target.goodsProDatailgroupFullmiunsTv = finder.castView(view, R.id.goods_pro_datailgroup_fullmiuns_tv, "field 'goodsProDatailgroupFullmiunsTv'");
    view = finder.findRequiredView(source, R.id.goods_pro_datailgroup_fullmiuns_lin, "field 'goodsProDatailgroupFullmiunsLin'");
    target.goodsProDatailgroupFullmiunsLin = finder.castView(view, R.id.goods_pro_datailgroup_fullmiuns_lin, "field 'goodsProDatailgroupFullmiunsLin'");
    view = finder.findRequiredView(source, R.id.goods_pro_datailgroup_discont_tv, "field 'goodsProDatailgroupDiscontTv'");
    target.goodsProDatailgroupDiscontTv = finder.castView(view, R.id.goods_pro_datailgroup_discont_tv, "field 'goodsProDatailgroupDiscontTv'");
    view = finder.findRequiredView(source, R.id.goods_pro_datailgroup_discont_lin, "field 'goodsProDatailgroupDiscontLin'");
    target.goodsProDatailgroupDiscontLin = finder.castView(view, R.id.goods_pro_datailgroup_discont_lin, "field 'goodsProDatailgroupDiscontLin'");
    view = finder.findRequiredView(source, R.id.goods_pro_datailgroup_point_tv, "field 'goodsProDatailgroupPointTv'");
    target.goodsProDatailgroupPointTv = finder.castView(view, R.id.goods_pro_datailgroup_point_tv, "field 'goodsProDatailgroupPointTv'");
    // This pair ends in PointLine rather than PointLin. The field name has to match the activity's
    // declaration exactly, or the assignment does not compile.
    view = finder.findRequiredView(source, R.id.goods_pro_datailgroup_point_line, "field 'goodsProDatailgroupPointLine'");
    target.goodsProDatailgroupPointLine = finder.castView(view, R.id.goods_pro_datailgroup_point_line, "field 'goodsProDatailgroupPointLine'");
    view = finder.findRequiredView(source, R.id.goods_pro_datailgroup_freeship_tv, "field 'goodsProDatailgroupFreeshipTv'");
    target.goodsProDatailgroupFreeshipTv = finder.castView(view, R.id.goods_pro_datailgroup_freeship_tv, "field 'goodsProDatailgroupFreeshipTv'");
    view = finder.findRequiredView(source, R.id.goods_pro_datailgroup_freeship_lin, "field 'goodsProDatailgroupFreeshipLin'");
    target.goodsProDatailgroupFreeshipLin = finder.castView(view, R.id.goods_pro_datailgroup_freeship_lin, "field 'goodsProDatailgroupFreeshipLin'");
    view = finder.findRequiredView(source, R.id.goods_pro_datailgroup_gift_tv, "field 'goodsProDatailgroupGiftTv'");
    target.goodsProDatailgroupGiftTv = finder.castView(view, R.id.goods_pro_datailgroup_gift_tv, "field 'goodsProDatailgroupGiftTv'");
    view = finder.findRequiredView(source, R.id.goods_pro_datailgroup_gift_lin, "field 'goodsProDatailgroupGiftLin'");
    target.goodsProDatailgroupGiftLin = finder.castView(view, R.id.goods_pro_datailgroup_gift_lin, "field 'goodsProDatailgroupGiftLin'");
    view = finder.findRequiredView(source, R.id.goods_pro_datailgroup_bouns_tv, "field 'goodsProDatailgroupBounsTv'");
    target.goodsProDatailgroupBounsTv = finder.castView(view, R.id.goods_pro_datailgroup_bouns_tv, "field 'goodsProDatailgroupBounsTv'");
    view = finder.findRequiredView(source, R.id.goods_pro_datailgroup_bouns_lin, "field 'goodsProDatailgroupBounsLin'");
    target.goodsProDatailgroupBounsLin = finder.castView(view, R.id.goods_pro_datailgroup_bouns_lin, "field 'goodsProDatailgroupBounsLin'");
    // The goodsProSinggledatail and goodsProSingledatail fields use two different spellings of
    // their prefix. Each name is used as it stands, so a search for one spelling misses the other.
    view = finder.findRequiredView(source, R.id.goods_pro_singgledatail_minus_tv, "field 'goodsProSinggledatailMinusTv'");
    target.goodsProSinggledatailMinusTv = finder.castView(view, R.id.goods_pro_singgledatail_minus_tv, "field 'goodsProSinggledatailMinusTv'");
    view = finder.findRequiredView(source, R.id.goods_pro_singgledatail_minus_lin, "field 'goodsProSinggledatailMinusLin'");
    target.goodsProSinggledatailMinusLin = finder.castView(view, R.id.goods_pro_singgledatail_minus_lin, "field 'goodsProSinggledatailMinusLin'");
    view = finder.findRequiredView(source, R.id.goods_pro_singledatail_two_tv, "field 'goodsProSingledatailTwoTv'");
    target.goodsProSingledatailTwoTv = finder.castView(view, R.id.goods_pro_singledatail_two_tv, "field 'goodsProSingledatailTwoTv'");
    view = finder.findRequiredView(source, R.id.goods_pro_singledatail_two_lin, "field 'goodsProSingledatailTwoLin'");
    target.goodsProSingledatailTwoLin = finder.castView(view, R.id.goods_pro_singledatail_two_lin, "field 'goodsProSingledatailTwoLin'");
    view = finder.findRequiredView(source, R.id.goods_pro_singledatail_groupbuy_tv, "field 'goodsProSingledatailGroupbuyTv'");
    target.goodsProSingledatailGroupbuyTv = finder.castView(view, R.id.goods_pro_singledatail_groupbuy_tv, "field 'goodsProSingledatailGroupbuyTv'");
    view = finder.findRequiredView(source, R.id.goods_pro_singledatail_groupbuy_lin, "field 'goodsProSingledatailGroupbuyLin'");
    target.goodsProSingledatailGroupbuyLin = finder.castView(view, R.id.goods_pro_singledatail_groupbuy_lin, "field 'goodsProSingledatailGroupbuyLin'");
    // proLl, tvYj, llRl and priceTv are plain field bindings with no listener. Their order here
    // sets only which of them is already assigned if a later lookup throws.
    view = finder.findRequiredView(source, R.id.pro_ll, "field 'proLl'");
    target.proLl = finder.castView(view, R.id.pro_ll, "field 'proLl'");
    view = finder.findRequiredView(source, R.id.tv_yj, "field 'tvYj'");
    target.tvYj = finder.castView(view, R.id.tv_yj, "field 'tvYj'");
    view = finder.findRequiredView(source, R.id.ll_rl, "field 'llRl'");
    target.llRl = finder.castView(view, R.id.ll_rl, "field 'llRl'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.price_tv, "field 'priceTv'");
    // The five star views have five separate ids, post_comment_describe_star1 through star5, and
    // each is stored in its own field. No array binding is used, so code that treats them as a row
    // has to collect the five fields itself.
    view = finder.findRequiredView(source, R.id.post_comment_describe_star1, "field 'postCommentDescribeStar1'");
    target.postCommentDescribeStar1 = finder.castView(view, R.id.post_comment_describe_star1, "field 'postCommentDescribeStar1'");
    view = finder.findRequiredView(source, R.id.post_comment_describe_star2, "field 'postCommentDescribeStar2'");
    target.postCommentDescribeStar2 = finder.castView(view, R.id.post_comment_describe_star2, "field 'postCommentDescribeStar2'");
    view = finder.findRequiredView(source, R.id.post_comment_describe_star3, "field 'postCommentDescribeStar3'");
    target.postCommentDescribeStar3 = finder.castView(view, R.id.post_comment_describe_star3, "field 'postCommentDescribeStar3'");
    view = finder.findRequiredView(source, R.id.post_comment_describe_star4, "field 'postCommentDescribeStar4'");
    target.postCommentDescribeStar4 = finder.castView(view, R.id.post_comment_describe_star4, "field 'postCommentDescribeStar4'");
    view = finder.findRequiredView(source, R.id.post_comment_describe_star5, "field 'postCommentDescribeStar5'");
    target.postCommentDescribeStar5 = finder.castView(view, R.id.post_comment_describe_star5, "field 'postCommentDescribeStar5'");
    view = finder.findRequiredView(source, R.id.post_comment_describe_hint_tv, "field 'postCommentDescribeHintTv'");
    target.postCommentDescribeHintTv = finder.castView(view, R.id.post_comment_describe_hint_tv, "field 'postCommentDescribeHintTv'");
    // tvRmb and llXq are the last plain bindings before the first clickable view. A failure from
    // here on can leave some listeners already attached and others not.
    view = finder.findRequiredView(source, R.id.tv_rmb, "field 'tvRmb'");
    target.tvRmb = finder.castView(view, R.id.tv_rmb, "field 'tvRmb'");
    view = finder.findRequiredView(source, R.id.ll_xq, "field 'llXq'");
    target.llXq = finder.castView(view, R.id.ll_xq, "field 'llXq'");
    // For views that also take a click, the description names both the field and onViewClicked. A
    // missing tv_store_name therefore reports both uses in its exception.
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName' and method 'onViewClicked'");
    target.tvStoreName = finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
    // DebouncingOnClickListener lets one click through and then ignores clicks until the main
    // thread runs the re-enable it posts. The flag is shared by all such listeners. For example, a
    // tap on tv_store_name followed by a tap on iv_sc before that post runs reaches onViewClicked
    // once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners in this binder call the same onViewClicked and pass the clicked
        // view as p0. Telling tv_store_name apart from the other ten sources is left entirely to
        // the activity.
        target.onViewClicked(p0);
      }
    });
    // tvStoreName1 repeats the pattern with its own id. The view passed to onViewClicked is this
    // object, not tvStoreName.
    view = finder.findRequiredView(source, R.id.tv_store_name1, "field 'tvStoreName1' and method 'onViewClicked'");
    target.tvStoreName1 = finder.castView(view, R.id.tv_store_name1, "field 'tvStoreName1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvStoreName2 is the third store-name view with a listener. All three lead to the same
    // handler call and differ only in the view passed in.
    view = finder.findRequiredView(source, R.id.tv_store_name2, "field 'tvStoreName2' and method 'onViewClicked'");
    target.tvStoreName2 = finder.castView(view, R.id.tv_store_name2, "field 'tvStoreName2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivFx and ivSc here, and ivFx1 and ivSc1 further down, are four distinct views with four
    // separate listeners. Each one calls onViewClicked on its own.
    view = finder.findRequiredView(source, R.id.iv_fx, "field 'ivFx' and method 'onViewClicked'");
    target.ivFx = finder.castView(view, R.id.iv_fx, "field 'ivFx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sc, "field 'ivSc' and method 'onViewClicked'");
    target.ivSc = finder.castView(view, R.id.iv_sc, "field 'ivSc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView returns the same object that then receives the listener. So the field llAddCat and
    // the click source are one view, and comparing p0 with llAddCat works.
    view = finder.findRequiredView(source, R.id.ll_add_cat, "field 'llAddCat' and method 'onViewClicked'");
    target.llAddCat = finder.castView(view, R.id.ll_add_cat, "field 'llAddCat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from tv_one through rl_detail_six are stored as fields only. This binder installs
    // no click handling for any of them.
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.img_one, "field 'imgOne'");
    target.imgOne = finder.castView(view, R.id.img_one, "field 'imgOne'");
    // rlDetailOne and the other rlDetail fields are bound like any other view. Showing or hiding
    // them is not decided by this binder.
    view = finder.findRequiredView(source, R.id.rl_detail_one, "field 'rlDetailOne'");
    target.rlDetailOne = finder.castView(view, R.id.rl_detail_one, "field 'rlDetailOne'");
    view = finder.findRequiredView(source, R.id.tv_one_one, "field 'tvOneOne'");
    target.tvOneOne = finder.castView(view, R.id.tv_one_one, "field 'tvOneOne'");
    view = finder.findRequiredView(source, R.id.tv_one_two, "field 'tvOneTwo'");
    target.tvOneTwo = finder.castView(view, R.id.tv_one_two, "field 'tvOneTwo'");
    view = finder.findRequiredView(source, R.id.tv_one_three, "field 'tvOneThree'");
    target.tvOneThree = finder.castView(view, R.id.tv_one_three, "field 'tvOneThree'");
    view = finder.findRequiredView(source, R.id.tv_one_four, "field 'tvOneFour'");
    target.tvOneFour = finder.castView(view, R.id.tv_one_four, "field 'tvOneFour'");
    view = finder.findRequiredView(source, R.id.tv_one_five, "field 'tvOneFive'");
    target.tvOneFive = finder.castView(view, R.id.tv_one_five, "field 'tvOneFive'");
    view = finder.findRequiredView(source, R.id.img_detail_one, "field 'imgDetailOne'");
    target.imgDetailOne = finder.castView(view, R.id.img_detail_one, "field 'imgDetailOne'");
    view = finder.findRequiredView(source, R.id.iv_store_loge, "field 'ivStoreLoge'");
    target.ivStoreLoge = finder.castView(view, R.id.iv_store_loge, "field 'ivStoreLoge'");
    view = finder.findRequiredView(source, R.id.ll_detail_zhong, "field 'llDetailZhong'");
    target.llDetailZhong = finder.castView(view, R.id.ll_detail_zhong, "field 'llDetailZhong'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.img_two, "field 'imgTwo'");
    target.imgTwo = finder.castView(view, R.id.img_two, "field 'imgTwo'");
    view = finder.findRequiredView(source, R.id.rl_detail_two, "field 'rlDetailTwo'");
    target.rlDetailTwo = finder.castView(view, R.id.rl_detail_two, "field 'rlDetailTwo'");
    // ratingbar is typed by its field declaration. castView accepts the found view as long as its
    // class is that type or a subclass of it.
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.post_comment_describe_hint_tv1, "field 'postCommentDescribeHintTv1'");
    target.postCommentDescribeHintTv1 = finder.castView(view, R.id.post_comment_describe_hint_tv1, "field 'postCommentDescribeHintTv1'");
    view = finder.findRequiredView(source, R.id.rl_show_two, "field 'rlShowTwo'");
    target.rlShowTwo = finder.castView(view, R.id.rl_show_two, "field 'rlShowTwo'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'");
    target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
    view = finder.findRequiredView(source, R.id.img_three, "field 'imgThree'");
    target.imgThree = finder.castView(view, R.id.img_three, "field 'imgThree'");
    view = finder.findRequiredView(source, R.id.rl_detail_three, "field 'rlDetailThree'");
    target.rlDetailThree = finder.castView(view, R.id.rl_detail_three, "field 'rlDetailThree'");
    view = finder.findRequiredView(source, R.id.tv_four, "field 'tvFour'");
    target.tvFour = finder.castView(view, R.id.tv_four, "field 'tvFour'");
    view = finder.findRequiredView(source, R.id.tv_gwc, "field 'tvGwc'");
    target.tvGwc = finder.castView(view, R.id.tv_gwc, "field 'tvGwc'");
    view = finder.findRequiredView(source, R.id.tv_gwc1, "field 'tvGwc1'");
    target.tvGwc1 = finder.castView(view, R.id.tv_gwc1, "field 'tvGwc1'");
    view = finder.findRequiredView(source, R.id.img_four, "field 'imgFour'");
    target.imgFour = finder.castView(view, R.id.img_four, "field 'imgFour'");
    view = finder.findRequiredView(source, R.id.rl_detail_four, "field 'rlDetailFour'");
    target.rlDetailFour = finder.castView(view, R.id.rl_detail_four, "field 'rlDetailFour'");
    // fourRecyclerView, fiveRecyclerView and oneRecyclerView, further down, are only looked up and
    // stored. No adapter or other configuration is applied here.
    view = finder.findRequiredView(source, R.id.four_recyclerView, "field 'fourRecyclerView'");
    target.fourRecyclerView = finder.castView(view, R.id.four_recyclerView, "field 'fourRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_five, "field 'tvFive'");
    target.tvFive = finder.castView(view, R.id.tv_five, "field 'tvFive'");
    view = finder.findRequiredView(source, R.id.img_five, "field 'imgFive'");
    target.imgFive = finder.castView(view, R.id.img_five, "field 'imgFive'");
    view = finder.findRequiredView(source, R.id.rl_detail_five, "field 'rlDetailFive'");
    target.rlDetailFive = finder.castView(view, R.id.rl_detail_five, "field 'rlDetailFive'");
    view = finder.findRequiredView(source, R.id.five_recyclerView, "field 'fiveRecyclerView'");
    target.fiveRecyclerView = finder.castView(view, R.id.five_recyclerView, "field 'fiveRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_six, "field 'tvSix'");
    target.tvSix = finder.castView(view, R.id.tv_six, "field 'tvSix'");
    view = finder.findRequiredView(source, R.id.rl_detail_six, "field 'rlDetailSix'");
    target.rlDetailSix = finder.castView(view, R.id.rl_detail_six, "field 'rlDetailSix'");
    // ivTopLeft and ivTopYou, like ivLeft and ivYou later, are bound without listeners. Any click
    // behaviour they have is not set by this binder.
    view = finder.findRequiredView(source, R.id.iv_top_left, "field 'ivTopLeft'");
    target.ivTopLeft = finder.castView(view, R.id.iv_top_left, "field 'ivTopLeft'");
    view = finder.findRequiredView(source, R.id.one_recyclerView, "field 'oneRecyclerView'");
    target.oneRecyclerView = finder.castView(view, R.id.one_recyclerView, "field 'oneRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_top_you, "field 'ivTopYou'");
    target.ivTopYou = finder.castView(view, R.id.iv_top_you, "field 'ivTopYou'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.goods_load, "field 'goodsLoad'");
    target.goodsLoad = finder.castView(view, R.id.goods_load, "field 'goodsLoad'");
    // ivFx1 and ivSc1 get their own listeners. A tap on either reaches onViewClicked with ivFx1 or
    // ivSc1 as p0, never with ivFx or ivSc.
    view = finder.findRequiredView(source, R.id.iv_fx1, "field 'ivFx1' and method 'onViewClicked'");
    target.ivFx1 = finder.castView(view, R.id.iv_fx1, "field 'ivFx1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sc1, "field 'ivSc1' and method 'onViewClicked'");
    target.ivSc1 = finder.castView(view, R.id.iv_sc1, "field 'ivSc1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.iv_you, "field 'ivYou'");
    target.ivYou = finder.castView(view, R.id.iv_you, "field 'ivYou'");
    // llAddCat1 is a second add-cart style view with its own id and its own listener. Its clicks
    // pass through the same shared debounce flag as llAddCat.
    view = finder.findRequiredView(source, R.id.ll_add_cat1, "field 'llAddCat1' and method 'onViewClicked'");
    target.llAddCat1 = finder.castView(view, R.id.ll_add_cat1, "field 'llAddCat1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_top_gw, "field 'llTopGw'");
    target.llTopGw = finder.castView(view, R.id.ll_top_gw, "field 'llTopGw'");
    // bottom_view_dismiss is looked up with a description that names both the field and
    // onViewClicked, like the other clickable views.
    view = finder.findRequiredView(source, R.id.bottom_view_dismiss, "field 'bottomViewDismiss' and method 'onViewClicked'");
    // Stored without castView. This compiles only because the field's declared type accepts a
    // plain View, so changing that field to a subtype would need a cast here.
    target.bottomViewDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // headerLayout, bottomFl and bottomLl are container views stored as fields. Nothing here
    // changes their visibility or their children.
    view = finder.findRequiredView(source, R.id.header_layout, "field 'headerLayout'");
    target.headerLayout = finder.castView(view, R.id.header_layout, "field 'headerLayout'");
    view = finder.findRequiredView(source, R.id.bottom_fl, "field 'bottomFl'");
    target.bottomFl = finder.castView(view, R.id.bottom_fl, "field 'bottomFl'");
    view = finder.findRequiredView(source, R.id.bottom_ll, "field 'bottomLl'");
    target.bottomLl = finder.castView(view, R.id.bottom_ll, "field 'bottomLl'");
    // back_iv is the last view given a listener. What a tap on it does is chosen inside
    // onViewClicked from the view passed in.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    // share_iv is bound as a field only, with no listener in this binder, unlike iv_fx and iv_fx1
    // above.
    view = finder.findRequiredView(source, R.id.share_iv, "field 'shareIv'");
    target.shareIv = finder.castView(view, R.id.share_iv, "field 'shareIv'");
    // fenxiao is the final lookup. Reaching the end of bind means every id resolved and every cast
    // succeeded.
    view = finder.findRequiredView(source, R.id.fenxiao, "field 'fenxiao'");
    target.fenxiao = finder.castView(view, R.id.fenxiao, "field 'fenxiao'");
  }

  /**
   * unbind sets to null every field that bind assigned, in the same order. It does not check that
   * bind ran first and does nothing to the views themselves. The listeners installed in bind stay
   * on their views and keep the target they captured.
   */
  @Override
  public void unbind(T target) {
    // After unbind, code in the activity that dereferences tvGoodsName or any other field cleared
    // here throws a NullPointerException.
    target.tvGoodsName = null;
    target.tvGoodsMs = null;
    target.llName = null;
    target.bannerVp = null;
    target.pointContainerLl = null;
    target.llTu = null;
    target.tvRl = null;
    target.tvHd = null;
    target.cartCountTv = null;
    target.cartCountTv1 = null;
    target.promotionMoneyHeaderTv = null;
    target.promotionMoneyMoneyBigTv = null;
    target.promotionMoneyMoneySmallTv = null;
    target.promotionMoneyPointTv = null;
    target.promotionMoneyMoneyTypeImage = null;
    target.promotionMoneyMoneyTypeTv = null;
    target.promotionMoneyOrgialTv = null;
    target.promotionMoneyOrgialLine = null;
    target.countDownTitle = null;
    target.countDownDay = null;
    target.countDownHour = null;
    target.countDownMinte = null;
    target.countDownSecond = null;
    target.timeLinear = null;
    target.countDownLay = null;
    target.promotionMoneyTitle = null;
    target.promotionMoneyBuyProgressBar = null;
    target.pointLay = null;
    target.promotionMoneyLay = null;
    target.goodsProSecKillTv = null;
    // goodsProSecKill and its text view are cleared together here, as they were bound together in
    // bind.
    target.goodsProSecKill = null;
    target.goodsProDatailgroupFullmiunsTv = null;
    target.goodsProDatailgroupFullmiunsLin = null;
    target.goodsProDatailgroupDiscontTv = null;
    target.goodsProDatailgroupDiscontLin = null;
    target.goodsProDatailgroupPointTv = null;
    target.goodsProDatailgroupPointLine = null;
    target.goodsProDatailgroupFreeshipTv = null;
    target.goodsProDatailgroupFreeshipLin = null;
    target.goodsProDatailgroupGiftTv = null;
    target.goodsProDatailgroupGiftLin = null;
    target.goodsProDatailgroupBounsTv = null;
    target.goodsProDatailgroupBounsLin = null;
    target.goodsProSinggledatailMinusTv = null;
    target.goodsProSinggledatailMinusLin = null;
    target.goodsProSingledatailTwoTv = null;
    target.goodsProSingledatailTwoLin = null;
    target.goodsProSingledatailGroupbuyTv = null;
    target.goodsProSingledatailGroupbuyLin = null;
    target.proLl = null;
    target.tvYj = null;
    target.llRl = null;
    target.priceTv = null;
    target.postCommentDescribeStar1 = null;
    target.postCommentDescribeStar2 = null;
    target.postCommentDescribeStar3 = null;
    target.postCommentDescribeStar4 = null;
    target.postCommentDescribeStar5 = null;
    target.postCommentDescribeHintTv = null;
    target.tvRmb = null;
    target.llXq = null;
    // tvStoreName and the other click sources lose their field references here. Their listeners
    // were set on the views themselves and are not removed by these assignments.
    target.tvStoreName = null;
    target.tvStoreName1 = null;
    target.tvStoreName2 = null;
    target.ivFx = null;
    target.ivSc = null;
    target.llAddCat = null;
    target.tvOne = null;
    target.imgOne = null;
    target.rlDetailOne = null;
    target.tvOneOne = null;
    target.tvOneTwo = null;
    target.tvOneThree = null;
    target.tvOneFour = null;
    target.tvOneFive = null;
    target.imgDetailOne = null;
    target.ivStoreLoge = null;
    target.llDetailZhong = null;
    target.tvTwo = null;
    target.imgTwo = null;
    target.rlDetailTwo = null;
    target.ratingbar = null;
    target.postCommentDescribeHintTv1 = null;
    target.rlShowTwo = null;
    target.tvThree = null;
    target.imgThree = null;
    target.rlDetailThree = null;
    target.tvFour = null;
    target.tvGwc = null;
    target.tvGwc1 = null;
    target.imgFour = null;
    target.rlDetailFour = null;
    target.fourRecyclerView = null;
    target.tvFive = null;
    target.imgFive = null;
    target.rlDetailFive = null;
    target.fiveRecyclerView = null;
    target.tvSix = null;
    target.rlDetailSix = null;
    target.ivTopLeft = null;
    target.oneRecyclerView = null;
    target.ivTopYou = null;
    // Cleared here like the others, in the same position it had in bind.
    target.lv = null;
    target.scrollView = null;
    target.goodsLoad = null;
    target.ivFx1 = null;
    target.ivSc1 = null;
    target.ivLeft = null;
    target.ivYou = null;
    target.llAddCat1 = null;
    target.llTopGw = null;
    // bottomViewDismiss was stored in bind as a plain View without a cast, and is cleared the same
    // way as the cast fields.
    target.bottomViewDismiss = null;
    target.headerLayout = null;
    target.bottomFl = null;
    target.bottomLl = null;
    target.backIv = null;
    target.titleTv = null;
    target.shareIv = null;
    // fenxiao is the last field cleared, matching its place as the last lookup in bind. Once this
    // line runs, no field this binder set still refers to a view.
    target.fenxiao = null;
  }
}
