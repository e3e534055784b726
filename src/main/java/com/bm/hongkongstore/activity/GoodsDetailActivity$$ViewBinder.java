/*
 * Connects the GoodsDetailActivity layout to the activity's fields and click handling. bind takes
 * each resource id, finds the view with findRequiredView, casts it to the field's declared type
 * with castView, and assigns it to the target. For views marked as clickable, bind also attaches a
 * DebouncingOnClickListener that forwards the click to the target's single onViewClicked method.
 * unbind later sets the same fields back to null. bind must run before the activity reads any of
 * these fields, and the fields read as null again after unbind.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

/**
 * The bound T may be GoodsDetailActivity or any subclass of it, so one binder serves all of them.
 * Every field this code assigns must be reachable from this class in the same package, so none of
 * them can be private.
 */
public class GoodsDetailActivity$$ViewBinder<T extends com.bm.hongkongstore.activity.GoodsDetailActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // This local is reused only for views that need both a field and a click listener, so each of
    // those views is looked up once instead of twice.
    View view;
    // Each plain binding follows the same pattern. The quoted description names the field so that
    // an error from findRequiredView or castView says which binding failed. The cast target comes
    // from the field's declared type through the generic castView, so changing a field's type in
    // the activity needs no change here.
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.bannerVp = finder.castView(finder.findRequiredView(source, R.id.banner_vp, "field 'bannerVp'"), R.id.banner_vp, "field 'bannerVp'");
    target.pointContainerLl = finder.castView(finder.findRequiredView(source, R.id.point_container_ll, "field 'pointContainerLl'"), R.id.point_container_ll, "field 'pointContainerLl'");
    // The promotion-money views bound from here onward are all required. A layout variant that
    // leaves any of them out makes bind fail rather than leave that field null.
    target.promotionMoneyHeaderTv = finder.castView(finder.findRequiredView(source, R.id.promotion_money_header_tv, "field 'promotionMoneyHeaderTv'"), R.id.promotion_money_header_tv, "field 'promotionMoneyHeaderTv'");
    target.promotionMoneyMoneyBigTv = finder.castView(finder.findRequiredView(source, R.id.promotion_money_money_big_tv, "field 'promotionMoneyMoneyBigTv'"), R.id.promotion_money_money_big_tv, "field 'promotionMoneyMoneyBigTv'");
    target.promotionMoneyMoneySmallTv = finder.castView(finder.findRequiredView(source, R.id.promotion_money_money_small_tv, "field 'promotionMoneyMoneySmallTv'"), R.id.promotion_money_money_small_tv, "field 'promotionMoneyMoneySmallTv'");
    target.promotionMoneyPointTv = finder.castView(finder.findRequiredView(source, R.id.promotion_money_point_tv, "field 'promotionMoneyPointTv'"), R.id.promotion_money_point_tv, "field 'promotionMoneyPointTv'");
    target.promotionMoneyMoneyTypeImage = finder.castView(finder.findRequiredView(source, R.id.promotion_money_money_type_image, "field 'promotionMoneyMoneyTypeImage'"), R.id.promotion_money_money_type_image, "field 'promotionMoneyMoneyTypeImage'");
    target.promotionMoneyMoneyTypeTv = finder.castView(finder.findRequiredView(source, R.id.promotion_money_money_type_tv, "field 'promotionMoneyMoneyTypeTv'"), R.id.promotion_money_money_type_tv, "field 'promotionMoneyMoneyTypeTv'");
    target.promotionMoneyOrgialTv = finder.castView(finder.findRequiredView(source, R.id.promotion_money_orgial_tv, "field 'promotionMoneyOrgialTv'"), R.id.promotion_money_orgial_tv, "field 'promotionMoneyOrgialTv'");
    target.promotionMoneyOrgialLine = finder.castView(finder.findRequiredView(source, R.id.promotion_money_orgial_line, "field 'promotionMoneyOrgialLine'"), R.id.promotion_money_orgial_line, "field 'promotionMoneyOrgialLine'");
    // The day, hour, minute and second views are plain fields with no listener. Anything that
    // updates them over time lives outside this binder.
    target.countDownTitle = finder.castView(finder.findRequiredView(source, R.id.count_down_title, "field 'countDownTitle'"), R.id.count_down_title, "field 'countDownTitle'");
    target.countDownDay = finder.castView(finder.findRequiredView(source, R.id.count_down_day, "field 'countDownDay'"), R.id.count_down_day, "field 'countDownDay'");
    target.countDownHour = finder.castView(finder.findRequiredView(source, R.id.count_down_hour, "field 'countDownHour'"), R.id.count_down_hour, "field 'countDownHour'");
    target.countDownMinte = finder.castView(finder.findRequiredView(source, R.id.count_down_minte, "field 'countDownMinte'"), R.id.count_down_minte, "field 'countDownMinte'");
    target.countDownSecond = finder.castView(finder.findRequiredView(source, R.id.count_down_second, "field 'countDownSecond'"), R.id.count_down_second, "field 'countDownSecond'");
    target.timeLinear = finder.castView(finder.findRequiredView(source, R.id.time_linear, "field 'timeLinear'"), R.id.time_linear, "field 'timeLinear'");
    target.countDownLay = finder.castView(finder.findRequiredView(source, R.id.count_down_lay, "field 'countDownLay'"), R.id.count_down_lay, "field 'countDownLay'");
    target.promotionMoneyTitle = finder.castView(finder.findRequiredView(source, R.id.promotion_money_title, "field 'promotionMoneyTitle'"), R.id.promotion_money_title, "field 'promotionMoneyTitle'");
    target.promotionMoneyBuyProgressBar = finder.castView(finder.findRequiredView(source, R.id.promotion_money_buy_progress_bar, "field 'promotionMoneyBuyProgressBar'"), R.id.promotion_money_buy_progress_bar, "field 'promotionMoneyBuyProgressBar'");
    target.pointLay = finder.castView(finder.findRequiredView(source, R.id.point_lay, "field 'pointLay'"), R.id.point_lay, "field 'pointLay'");
    target.promotionMoneyLay = finder.castView(finder.findRequiredView(source, R.id.promotion_money_lay, "field 'promotionMoneyLay'"), R.id.promotion_money_lay, "field 'promotionMoneyLay'");
    target.nameTv = finder.castView(finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'"), R.id.name_tv, "field 'nameTv'");
    target.priceTv = finder.castView(finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'"), R.id.price_tv, "field 'priceTv'");
    target.salesNumberTv = finder.castView(finder.findRequiredView(source, R.id.sales_number_tv, "field 'salesNumberTv'"), R.id.sales_number_tv, "field 'salesNumberTv'");
    target.storeTv = finder.castView(finder.findRequiredView(source, R.id.store_tv, "field 'storeTv'"), R.id.store_tv, "field 'storeTv'");
    // noStoreTv and storeTv are separate views with separate ids, so the activity can switch
    // between them independently.
    target.noStoreTv = finder.castView(finder.findRequiredView(source, R.id.noStore_tv, "field 'noStoreTv'"), R.id.noStore_tv, "field 'noStoreTv'");
    target.weightTv = finder.castView(finder.findRequiredView(source, R.id.weight_tv, "field 'weightTv'"), R.id.weight_tv, "field 'weightTv'");
    target.goodsDetailLl = finder.castView(finder.findRequiredView(source, R.id.goods_detail_ll, "field 'goodsDetailLl'"), R.id.goods_detail_ll, "field 'goodsDetailLl'");
    target.bonusList = finder.castView(finder.findRequiredView(source, R.id.bonus_list, "field 'bonusList'"), R.id.bonus_list, "field 'bonusList'");
    target.bounsLlll = finder.castView(finder.findRequiredView(source, R.id.bouns_llll, "field 'bounsLlll'"), R.id.bouns_llll, "field 'bounsLlll'");
    target.proLl = finder.castView(finder.findRequiredView(source, R.id.pro_ll, "field 'proLl'"), R.id.pro_ll, "field 'proLl'");
    target.specTv = finder.castView(finder.findRequiredView(source, R.id.spec_tv, "field 'specTv'"), R.id.spec_tv, "field 'specTv'");
    target.storeLogoImg = finder.castView(finder.findRequiredView(source, R.id.store_logo_img, "field 'storeLogoImg'"), R.id.store_logo_img, "field 'storeLogoImg'");
    target.storeNameTv = finder.castView(finder.findRequiredView(source, R.id.store_name_tv, "field 'storeNameTv'"), R.id.store_name_tv, "field 'storeNameTv'");
    target.storeCollectNumberTv = finder.castView(finder.findRequiredView(source, R.id.store_collect_number_tv, "field 'storeCollectNumberTv'"), R.id.store_collect_number_tv, "field 'storeCollectNumberTv'");
    target.storeGoodsNumberTv = finder.castView(finder.findRequiredView(source, R.id.store_goods_number_tv, "field 'storeGoodsNumberTv'"), R.id.store_goods_number_tv, "field 'storeGoodsNumberTv'");
    target.storeCreditTv = finder.castView(finder.findRequiredView(source, R.id.store_credit_tv, "field 'storeCreditTv'"), R.id.store_credit_tv, "field 'storeCreditTv'");
    // The web view is bound like any other view. Loading content into it is up to the activity
    // after bind returns.
    target.goodsDetailWebview = finder.castView(finder.findRequiredView(source, R.id.goods_detail_webview, "field 'goodsDetailWebview'"), R.id.goods_detail_webview, "field 'goodsDetailWebview'");
    target.recommendList = finder.castView(finder.findRequiredView(source, R.id.recommend_list, "field 'recommendList'"), R.id.recommend_list, "field 'recommendList'");
    target.recommendGoodsLl = finder.castView(finder.findRequiredView(source, R.id.recommend_goods_ll, "field 'recommendGoodsLl'"), R.id.recommend_goods_ll, "field 'recommendGoodsLl'");
    target.goodsLoad = finder.castView(finder.findRequiredView(source, R.id.goods_load, "field 'goodsLoad'"), R.id.goods_load, "field 'goodsLoad'");
    // tvSobotNum is the last plain field before the first view that also takes a click listener.
    target.tvSobotNum = finder.castView(finder.findRequiredView(source, R.id.tv_sobot_num, "field 'tvSobotNum'"), R.id.tv_sobot_num, "field 'tvSobotNum'");
    // The description names both the field and the method because one lookup serves both, so an
    // error message reports both uses.
    view = finder.findRequiredView(source, R.id.favorite_ll, "field 'favoriteLl' and method 'onViewClicked'");
    // The same found view is cast and stored first and then given its listener. The field and the
    // listener therefore always refer to the same view instance.
    target.favoriteLl = finder.castView(view, R.id.favorite_ll, "field 'favoriteLl'");
    // DebouncingOnClickListener drops a rapid repeat click until it re-enables itself after the
    // current click has been handled. Double taps on these controls reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        // Every listener in this method forwards to the same onViewClicked and passes the clicked
        // view. The activity has to tell the sources apart, for example by the clicked view's id,
        // and any new clickable id added here must also be handled there.
        target.onViewClicked(clicked);
      }
    });
    // likeIv has no listener of its own. Taps meant for it are handled through favoriteLl if they
    // land within that view's bounds.
    target.likeIv = finder.castView(finder.findRequiredView(source, R.id.like_iv, "field 'likeIv'"), R.id.like_iv, "field 'likeIv'");
    target.cartCountTv = finder.castView(finder.findRequiredView(source, R.id.cartCount_tv, "field 'cartCountTv'"), R.id.cartCount_tv, "field 'cartCountTv'");
    // cartRl gets both a field and the shared click handler, like favoriteLl above.
    view = finder.findRequiredView(source, R.id.cart_rl, "field 'cartRl' and method 'onViewClicked'");
    target.cartRl = finder.castView(view, R.id.cart_rl, "field 'cartRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    // addToCartTv is stored and also forwards clicks. The same click path serves the add-to-cart
    // action and the field the activity uses to change the view.
    view = finder.findRequiredView(source, R.id.addToCart_tv, "field 'addToCartTv' and method 'onViewClicked'");
    target.addToCartTv = finder.castView(view, R.id.addToCart_tv, "field 'addToCartTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    // The goodsPro fields come in pairs of a text view and its container. Giving both a field
    // allows the text and the visibility of the container to be set separately.
    target.goodsProSecKillTv = finder.castView(finder.findRequiredView(source, R.id.goods_pro_secKill_tv, "field 'goodsProSecKillTv'"), R.id.goods_pro_secKill_tv, "field 'goodsProSecKillTv'");
    target.goodsProSecKill = finder.castView(finder.findRequiredView(source, R.id.goods_pro_secKill, "field 'goodsProSecKill'"), R.id.goods_pro_secKill, "field 'goodsProSecKill'");
    target.goodsProDatailgroupFullmiunsTv = finder.castView(finder.findRequiredView(source, R.id.goods_pro_datailgroup_fullmiuns_tv, "field 'goodsProDatailgroupFullmiunsTv'"), R.id.goods_pro_datailgroup_fullmiuns_tv, "field 'goodsProDatailgroupFullmiunsTv'");
    target.goodsProDatailgroupFullmiunsLin = finder.castView(finder.findRequiredView(source, R.id.goods_pro_datailgroup_fullmiuns_lin, "field 'goodsProDatailgroupFullmiunsLin'"), R.id.goods_pro_datailgroup_fullmiuns_lin, "field 'goodsProDatailgroupFullmiunsLin'");
    target.goodsProDatailgroupDiscontTv = finder.castView(finder.findRequiredView(source, R.id.goods_pro_datailgroup_discont_tv, "field 'goodsProDatailgroupDiscontTv'"), R.id.goods_pro_datailgroup_discont_tv, "field 'goodsProDatailgroupDiscontTv'");
    target.goodsProDatailgroupDiscontLin = finder.castView(finder.findRequiredView(source, R.id.goods_pro_datailgroup_discont_lin, "field 'goodsProDatailgroupDiscontLin'"), R.id.goods_pro_datailgroup_discont_lin, "field 'goodsProDatailgroupDiscontLin'");
    target.goodsProDatailgroupPointTv = finder.castView(finder.findRequiredView(source, R.id.goods_pro_datailgroup_point_tv, "field 'goodsProDatailgroupPointTv'"), R.id.goods_pro_datailgroup_point_tv, "field 'goodsProDatailgroupPointTv'");
    target.goodsProDatailgroupPointLine = finder.castView(finder.findRequiredView(source, R.id.goods_pro_datailgroup_point_line, "field 'goodsProDatailgroupPointLine'"), R.id.goods_pro_datailgroup_point_line, "field 'goodsProDatailgroupPointLine'");
    target.goodsProDatailgroupFreeshipTv = finder.castView(finder.findRequiredView(source, R.id.goods_pro_datailgroup_freeship_tv, "field 'goodsProDatailgroupFreeshipTv'"), R.id.goods_pro_datailgroup_freeship_tv, "field 'goodsProDatailgroupFreeshipTv'");
    target.goodsProDatailgroupFreeshipLin = finder.castView(finder.findRequiredView(source, R.id.goods_pro_datailgroup_freeship_lin, "field 'goodsProDatailgroupFreeshipLin'"), R.id.goods_pro_datailgroup_freeship_lin, "field 'goodsProDatailgroupFreeshipLin'");
    target.goodsProDatailgroupGiftTv = finder.castView(finder.findRequiredView(source, R.id.goods_pro_datailgroup_gift_tv, "field 'goodsProDatailgroupGiftTv'"), R.id.goods_pro_datailgroup_gift_tv, "field 'goodsProDatailgroupGiftTv'");
    target.goodsProDatailgroupGiftLin = finder.castView(finder.findRequiredView(source, R.id.goods_pro_datailgroup_gift_lin, "field 'goodsProDatailgroupGiftLin'"), R.id.goods_pro_datailgroup_gift_lin, "field 'goodsProDatailgroupGiftLin'");
    target.goodsProDatailgroupBounsTv = finder.castView(finder.findRequiredView(source, R.id.goods_pro_datailgroup_bouns_tv, "field 'goodsProDatailgroupBounsTv'"), R.id.goods_pro_datailgroup_bouns_tv, "field 'goodsProDatailgroupBounsTv'");
    target.goodsProDatailgroupBounsLin = finder.castView(finder.findRequiredView(source, R.id.goods_pro_datailgroup_bouns_lin, "field 'goodsProDatailgroupBounsLin'"), R.id.goods_pro_datailgroup_bouns_lin, "field 'goodsProDatailgroupBounsLin'");
    // The singgledatail and singledatail spellings are different names as written. Each must match
    // both its R.id constant and its activity field exactly, or compilation fails.
    target.goodsProSinggledatailMinusTv = finder.castView(finder.findRequiredView(source, R.id.goods_pro_singgledatail_minus_tv, "field 'goodsProSinggledatailMinusTv'"), R.id.goods_pro_singgledatail_minus_tv, "field 'goodsProSinggledatailMinusTv'");
    target.goodsProSinggledatailMinusLin = finder.castView(finder.findRequiredView(source, R.id.goods_pro_singgledatail_minus_lin, "field 'goodsProSinggledatailMinusLin'"), R.id.goods_pro_singgledatail_minus_lin, "field 'goodsProSinggledatailMinusLin'");
    target.goodsProSingledatailTwoTv = finder.castView(finder.findRequiredView(source, R.id.goods_pro_singledatail_two_tv, "field 'goodsProSingledatailTwoTv'"), R.id.goods_pro_singledatail_two_tv, "field 'goodsProSingledatailTwoTv'");
    target.goodsProSingledatailTwoLin = finder.castView(finder.findRequiredView(source, R.id.goods_pro_singledatail_two_lin, "field 'goodsProSingledatailTwoLin'"), R.id.goods_pro_singledatail_two_lin, "field 'goodsProSingledatailTwoLin'");
    target.goodsProSingledatailGroupbuyTv = finder.castView(finder.findRequiredView(source, R.id.goods_pro_singledatail_groupbuy_tv, "field 'goodsProSingledatailGroupbuyTv'"), R.id.goods_pro_singledatail_groupbuy_tv, "field 'goodsProSingledatailGroupbuyTv'");
    target.goodsProSingledatailGroupbuyLin = finder.castView(finder.findRequiredView(source, R.id.goods_pro_singledatail_groupbuy_lin, "field 'goodsProSingledatailGroupbuyLin'"), R.id.goods_pro_singledatail_groupbuy_lin, "field 'goodsProSingledatailGroupbuyLin'");
    // bottomLl and headerLayout are plain fields. Only the views listed with listeners below them
    // respond to clicks through this binder.
    target.bottomLl = finder.castView(finder.findRequiredView(source, R.id.bottom_ll, "field 'bottomLl'"), R.id.bottom_ll, "field 'bottomLl'");
    target.headerLayout = finder.castView(finder.findRequiredView(source, R.id.header_layout, "field 'headerLayout'"), R.id.header_layout, "field 'headerLayout'");
    // backIv is bound as a field and given the shared handler. Going back is handled in
    // onViewClicked, not by this binder.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    // shareIv follows the same field-plus-listener pattern.
    view = finder.findRequiredView(source, R.id.share_iv, "field 'shareIv' and method 'onViewClicked'");
    target.shareIv = finder.castView(view, R.id.share_iv, "field 'shareIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    // scrollView is the last field assigned. Every remaining binding in bind attaches a listener
    // only.
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    // From here on, the description names only the method. These views get a click listener but no
    // field, so the activity cannot reach them through a field. They are still required, so the
    // layout must contain each id or bind fails.
    view = finder.findRequiredView(source, R.id.fenxiao, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    // spec_ll is the tappable row, while specTv above is the text inside it. Clicks come from the
    // row, and the text is updated through its field.
    view = finder.findRequiredView(source, R.id.spec_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    // shop and goods_to_store are separate ids, each with its own listener. onViewClicked can
    // treat them alike or differently depending on how it checks the clicked view.
    view = finder.findRequiredView(source, R.id.shop, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    // This listener is created separately for its own view, so clicks on it still pass through the
    // debounce before reaching onViewClicked.
    view = finder.findRequiredView(source, R.id.goods_to_store, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    // service_ll forwards like the rest, and tvSobotNum bound above is a separate field the
    // activity can update without touching this row.
    view = finder.findRequiredView(source, R.id.service_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    // store_ll is another listener-only binding, distinct from the store fields bound earlier.
    view = finder.findRequiredView(source, R.id.store_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    // bottom_view_dismiss is the last binding. It routes to onViewClicked like every other click
    // source here.
    view = finder.findRequiredView(source, R.id.bottom_view_dismiss, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After this point the activity must not read these fields expecting views. Each one reads as
    // null until bind runs again.
    target.titleTv = null;
    target.bannerVp = null;
    target.pointContainerLl = null;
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
    target.nameTv = null;
    target.priceTv = null;
    target.salesNumberTv = null;
    target.storeTv = null;
    target.noStoreTv = null;
    target.weightTv = null;
    target.goodsDetailLl = null;
    target.bonusList = null;
    target.bounsLlll = null;
    target.proLl = null;
    target.specTv = null;
    target.storeLogoImg = null;
    target.storeNameTv = null;
    target.storeCollectNumberTv = null;
    target.storeGoodsNumberTv = null;
    target.storeCreditTv = null;
    target.goodsDetailWebview = null;
    target.recommendList = null;
    target.recommendGoodsLl = null;
    target.goodsLoad = null;
    target.tvSobotNum = null;
    // favoriteLl, cartRl, addToCartTv, backIv and shareIv lose only their field reference here.
    // Their listeners remain attached to the views themselves.
    target.favoriteLl = null;
    target.likeIv = null;
    target.cartCountTv = null;
    target.cartRl = null;
    target.addToCartTv = null;
    target.goodsProSecKillTv = null;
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
    target.bottomLl = null;
    target.headerLayout = null;
    target.backIv = null;
    target.shareIv = null;
    // scrollView is the last field cleared, matching its position as the last field bind assigned.
    target.scrollView = null;
  }
}
