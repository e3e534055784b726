/*
 * Attaches every view field of HomeNewFragment to the inflated layout and detaches them again.
 * bind resolves each id in source through the ButterKnife Finder and casts the result into the
 * matching target field. For the nine clickable ids it also attaches a listener that forwards the
 * tap to target.onViewClicked, which then branches on the view id. unbind sets the same fields to
 * null, so bind has to run on a layout that holds every id below, and the fragment may not read
 * these fields after unbind.
 */
package com.bm.hongkongstore.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

/**
 * Declared over T extends HomeNewFragment, so the same binder also accepts subclasses of the
 * fragment. Living in the fragment's package gives it write access to the package-private fields.
 */
public class HomeNewFragment$$ViewBinder<T extends HomeNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each setOnClickListener below acts on whatever view
    // was found just before it, so a find/cast pair and its listener block must stay together and
    // in this order.
    View view;
    view = finder.findRequiredView(source, R.id.icon_home_recyclerView, "field 'iconHomeRecyclerView'");
    // castView converts the found View to the declared field type, RecyclerView here. If the
    // layout uses a different widget class for this id, the cast fails and the description names
    // the field.
    target.iconHomeRecyclerView = finder.castView(view, R.id.icon_home_recyclerView, "field 'iconHomeRecyclerView'");
    // The description names both the field and the click method because this view gets a listener
    // as well as an assignment.
    view = finder.findRequiredView(source, R.id.iv_dz_imgone, "field 'ivDzImgOne' and method 'onViewClicked'");
    target.ivDzImgOne = finder.castView(view, R.id.iv_dz_imgone, "field 'ivDzImgOne'");
    // DebouncingOnClickListener ignores a click that arrives while another debounced click is
    // still being handled. A quick double tap on any of the nine clickable views therefore reaches
    // onViewClicked only once, and they all share the same target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The carousel pager is only bound here. Its touch and page-change listeners are added later
    // by the fragment itself, once banner data has arrived.
    view = finder.findRequiredView(source, R.id.loopviewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.loopviewpager, "field 'viewPager'");
    // group is the RadioGroup that receives the carousel's dot ImageViews at run time, so the
    // layout is expected to leave it empty.
    view = finder.findRequiredView(source, R.id.group, "field 'group'");
    target.group = finder.castView(view, R.id.group, "field 'group'");
    view = finder.findRequiredView(source, R.id.ll_luanbo, "field 'llLuanbo'");
    target.llLuanbo = finder.castView(view, R.id.ll_luanbo, "field 'llLuanbo'");
    view = finder.findRequiredView(source, R.id.iv_gz, "field 'ivGz'");
    target.ivGz = finder.castView(view, R.id.iv_gz, "field 'ivGz'");
    // llGz is both stored and made clickable. The fragment reads the ad object it later stores as
    // this view's tag.
    view = finder.findRequiredView(source, R.id.ll_gz, "field 'llGz' and method 'onViewClicked'");
    target.llGz = finder.castView(view, R.id.ll_gz, "field 'llGz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.img_home_top, "field 'imgHomeTop'");
    target.imgHomeTop = finder.castView(view, R.id.img_home_top, "field 'imgHomeTop'");
    view = finder.findRequiredView(source, R.id.iv_top_left, "field 'ivTopLeft'");
    target.ivTopLeft = finder.castView(view, R.id.iv_top_left, "field 'ivTopLeft'");
    view = finder.findRequiredView(source, R.id.one_recyclerView, "field 'oneRecyclerView'");
    target.oneRecyclerView = finder.castView(view, R.id.one_recyclerView, "field 'oneRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_top_you, "field 'ivTopYou'");
    target.ivTopYou = finder.castView(view, R.id.iv_top_you, "field 'ivTopYou'");
    view = finder.findRequiredView(source, R.id.ll_home_top, "field 'llHomeTop'");
    target.llHomeTop = finder.castView(view, R.id.ll_home_top, "field 'llHomeTop'");
    view = finder.findRequiredView(source, R.id.fl_top, "field 'flTop'");
    target.flTop = finder.castView(view, R.id.fl_top, "field 'flTop'");
    view = finder.findRequiredView(source, R.id.img_home_sj, "field 'imgHomeSj'");
    target.imgHomeSj = finder.castView(view, R.id.img_home_sj, "field 'imgHomeSj'");
    view = finder.findRequiredView(source, R.id.iv_sj_left, "field 'ivSjLeft'");
    target.ivSjLeft = finder.castView(view, R.id.iv_sj_left, "field 'ivSjLeft'");
    view = finder.findRequiredView(source, R.id.two_recyclerView, "field 'twoRecyclerView'");
    target.twoRecyclerView = finder.castView(view, R.id.two_recyclerView, "field 'twoRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_sj_you, "field 'ivSjYou'");
    target.ivSjYou = finder.castView(view, R.id.iv_sj_you, "field 'ivSjYou'");
    view = finder.findRequiredView(source, R.id.fl_sj, "field 'flSj'");
    target.flSj = finder.castView(view, R.id.fl_sj, "field 'flSj'");
    view = finder.findRequiredView(source, R.id.iv_dz_img_two, "field 'ivDzImgTwo'");
    target.ivDzImgTwo = finder.castView(view, R.id.iv_dz_img_two, "field 'ivDzImgTwo'");
    // The clickable view is the RelativeLayout rlImgTwo, not the image ivDzImgTwo inside it, so
    // taps anywhere on the container reach onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_img_two, "field 'rlImgTwo' and method 'onViewClicked'");
    target.rlImgTwo = finder.castView(view, R.id.rl_img_two, "field 'rlImgTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.img_home_ysbl, "field 'imgHomeYsbl'");
    target.imgHomeYsbl = finder.castView(view, R.id.img_home_ysbl, "field 'imgHomeYsbl'");
    view = finder.findRequiredView(source, R.id.iv_ysbl_left, "field 'ivYsblLeft'");
    target.ivYsblLeft = finder.castView(view, R.id.iv_ysbl_left, "field 'ivYsblLeft'");
    view = finder.findRequiredView(source, R.id.three_recyclerView, "field 'threeRecyclerView'");
    target.threeRecyclerView = finder.castView(view, R.id.three_recyclerView, "field 'threeRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_ysbl_you, "field 'ivYsblYou'");
    target.ivYsblYou = finder.castView(view, R.id.iv_ysbl_you, "field 'ivYsblYou'");
    view = finder.findRequiredView(source, R.id.fl_ysbl, "field 'flYsbl'");
    target.flYsbl = finder.castView(view, R.id.fl_ysbl, "field 'flYsbl'");
    view = finder.findRequiredView(source, R.id.img_home_pp, "field 'imgHomePp'");
    target.imgHomePp = finder.castView(view, R.id.img_home_pp, "field 'imgHomePp'");
    view = finder.findRequiredView(source, R.id.iv_pp_left, "field 'ivPpLeft'");
    target.ivPpLeft = finder.castView(view, R.id.iv_pp_left, "field 'ivPpLeft'");
    view = finder.findRequiredView(source, R.id.four_recyclerView, "field 'fourRecyclerView'");
    target.fourRecyclerView = finder.castView(view, R.id.four_recyclerView, "field 'fourRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_pp_you, "field 'ivPpYou'");
    target.ivPpYou = finder.castView(view, R.id.iv_pp_you, "field 'ivPpYou'");
    view = finder.findRequiredView(source, R.id.fl_pp, "field 'flPp'");
    target.flPp = finder.castView(view, R.id.fl_pp, "field 'flPp'");
    view = finder.findRequiredView(source, R.id.img_home_qcdcl, "field 'imgHomeQcdcl'");
    target.imgHomeQcdcl = finder.castView(view, R.id.img_home_qcdcl, "field 'imgHomeQcdcl'");
    view = finder.findRequiredView(source, R.id.qcdxd_recyclerView, "field 'qcdxdRecyclerView'");
    target.qcdxdRecyclerView = finder.castView(view, R.id.qcdxd_recyclerView, "field 'qcdxdRecyclerView'");
    view = finder.findRequiredView(source, R.id.fl_qcdcl, "field 'flQcdcl'");
    target.flQcdcl = finder.castView(view, R.id.fl_qcdcl, "field 'flQcdcl'");
    view = finder.findRequiredView(source, R.id.img_home_nknxh, "field 'imgHomeNknxh'");
    target.imgHomeNknxh = finder.castView(view, R.id.img_home_nknxh, "field 'imgHomeNknxh'");
    view = finder.findRequiredView(source, R.id.iv_nknxh_left, "field 'ivNknxhLeft'");
    target.ivNknxhLeft = finder.castView(view, R.id.iv_nknxh_left, "field 'ivNknxhLeft'");
    view = finder.findRequiredView(source, R.id.six_recyclerView, "field 'sixRecyclerView'");
    target.sixRecyclerView = finder.castView(view, R.id.six_recyclerView, "field 'sixRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_nknxh_you, "field 'ivNknxhYou'");
    target.ivNknxhYou = finder.castView(view, R.id.iv_nknxh_you, "field 'ivNknxhYou'");
    view = finder.findRequiredView(source, R.id.fl_nknxh, "field 'flNknxh'");
    target.flNknxh = finder.castView(view, R.id.fl_nknxh, "field 'flNknxh'");
    view = finder.findRequiredView(source, R.id.img_home_bhgg, "field 'imgHomeBhgg'");
    target.imgHomeBhgg = finder.castView(view, R.id.img_home_bhgg, "field 'imgHomeBhgg'");
    // The logo and text views in this group and the xxgg group are filled directly with a store's
    // logo and name, outside any adapter.
    view = finder.findRequiredView(source, R.id.iv_bhgg_logo, "field 'ivBhggLogo'");
    target.ivBhggLogo = finder.castView(view, R.id.iv_bhgg_logo, "field 'ivBhggLogo'");
    view = finder.findRequiredView(source, R.id.tv_bhgg_text, "field 'tvBhggText'");
    target.tvBhggText = finder.castView(view, R.id.tv_bhgg_text, "field 'tvBhggText'");
    view = finder.findRequiredView(source, R.id.iv_bhgg_left, "field 'ivBhggLeft'");
    target.ivBhggLeft = finder.castView(view, R.id.iv_bhgg_left, "field 'ivBhggLeft'");
    view = finder.findRequiredView(source, R.id.seven_recyclerView, "field 'sevenRecyclerView'");
    target.sevenRecyclerView = finder.castView(view, R.id.seven_recyclerView, "field 'sevenRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_bhgg_you, "field 'ivBhggYou'");
    target.ivBhggYou = finder.castView(view, R.id.iv_bhgg_you, "field 'ivBhggYou'");
    view = finder.findRequiredView(source, R.id.fl_bhgg, "field 'flBhgg'");
    target.flBhgg = finder.castView(view, R.id.fl_bhgg, "field 'flBhgg'");
    view = finder.findRequiredView(source, R.id.img_home_xxgg, "field 'imgHomeXxgg'");
    target.imgHomeXxgg = finder.castView(view, R.id.img_home_xxgg, "field 'imgHomeXxgg'");
    view = finder.findRequiredView(source, R.id.iv_xxgg_logo, "field 'ivXxggLogo'");
    target.ivXxggLogo = finder.castView(view, R.id.iv_xxgg_logo, "field 'ivXxggLogo'");
    view = finder.findRequiredView(source, R.id.tv_xxgg_text, "field 'tvXxggText'");
    target.tvXxggText = finder.castView(view, R.id.tv_xxgg_text, "field 'tvXxggText'");
    view = finder.findRequiredView(source, R.id.iv_xxgg_left, "field 'ivXxggLeft'");
    target.ivXxggLeft = finder.castView(view, R.id.iv_xxgg_left, "field 'ivXxggLeft'");
    view = finder.findRequiredView(source, R.id.eight_recyclerView, "field 'eightRecyclerView'");
    target.eightRecyclerView = finder.castView(view, R.id.eight_recyclerView, "field 'eightRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_xxgg_you, "field 'ivXxggYou'");
    target.ivXxggYou = finder.castView(view, R.id.iv_xxgg_you, "field 'ivXxggYou'");
    view = finder.findRequiredView(source, R.id.fl_xxgg, "field 'flXxgg'");
    target.flXxgg = finder.castView(view, R.id.fl_xxgg, "field 'flXxgg'");
    // The scroll view is an ObservableScrollView so the fragment can react to every scroll change,
    // not just the start and end.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // The six text views bound from here on are all clickable. Each one carries, as its tag, the
    // id of the section it belongs to.
    view = finder.findRequiredView(source, R.id.tv_top_gd, "field 'tvTopGd' and method 'onViewClicked'");
    target.tvTopGd = finder.castView(view, R.id.tv_top_gd, "field 'tvTopGd'");
    // Same forwarding as above: onViewClicked receives the clicked view and decides by its id
    // which section's list to open.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sj_gd, "field 'tvSjGd' and method 'onViewClicked'");
    target.tvSjGd = finder.castView(view, R.id.tv_sj_gd, "field 'tvSjGd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ysbl_gd, "field 'tvYsblGd' and method 'onViewClicked'");
    target.tvYsblGd = finder.castView(view, R.id.tv_ysbl_gd, "field 'tvYsblGd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pp_gd, "field 'tvPpGd' and method 'onViewClicked'");
    target.tvPpGd = finder.castView(view, R.id.tv_pp_gd, "field 'tvPpGd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qcdcl_gd, "field 'tvQcdclGd' and method 'onViewClicked'");
    target.tvQcdclGd = finder.castView(view, R.id.tv_qcdcl_gd, "field 'tvQcdclGd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nknxh_gd, "field 'tvNknxhGd' and method 'onViewClicked'");
    target.tvNknxhGd = finder.castView(view, R.id.tv_nknxh_gd, "field 'tvNknxhGd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners stay attached to the detached views, so this
   * must run at a point where no further clicks are expected.
   */
  @Override
  public void unbind(T target) {
    // Keep this list in step with bind: a field added there without a matching null here would
    // keep a reference to the old view tree after unbind.
    target.iconHomeRecyclerView = null;
    target.ivDzImgOne = null;
    target.viewPager = null;
    target.group = null;
    target.llLuanbo = null;
    target.ivGz = null;
    target.llGz = null;
    target.imgHomeTop = null;
    target.ivTopLeft = null;
    target.oneRecyclerView = null;
    target.ivTopYou = null;
    target.llHomeTop = null;
    target.flTop = null;
    target.imgHomeSj = null;
    target.ivSjLeft = null;
    target.twoRecyclerView = null;
    target.ivSjYou = null;
    target.flSj = null;
    target.ivDzImgTwo = null;
    target.rlImgTwo = null;
    target.imgHomeYsbl = null;
    target.ivYsblLeft = null;
    target.threeRecyclerView = null;
    target.ivYsblYou = null;
    target.flYsbl = null;
    target.imgHomePp = null;
    target.ivPpLeft = null;
    target.fourRecyclerView = null;
    target.ivPpYou = null;
    target.flPp = null;
    target.imgHomeQcdcl = null;
    target.qcdxdRecyclerView = null;
    target.flQcdcl = null;
    target.imgHomeNknxh = null;
    target.ivNknxhLeft = null;
    target.sixRecyclerView = null;
    target.ivNknxhYou = null;
    target.flNknxh = null;
    target.imgHomeBhgg = null;
    target.ivBhggLogo = null;
    target.tvBhggText = null;
    target.ivBhggLeft = null;
    target.sevenRecyclerView = null;
    target.ivBhggYou = null;
    target.flBhgg = null;
    target.imgHomeXxgg = null;
    target.ivXxggLogo = null;
    target.tvXxggText = null;
    target.ivXxggLeft = null;
    target.eightRecyclerView = null;
    target.ivXxggYou = null;
    target.flXxgg = null;
    target.scrollView = null;
    target.tvTopGd = null;
    target.tvSjGd = null;
    target.tvYsblGd = null;
    target.tvPpGd = null;
    target.tvQcdclGd = null;
    target.tvNknxhGd = null;
  }
}
