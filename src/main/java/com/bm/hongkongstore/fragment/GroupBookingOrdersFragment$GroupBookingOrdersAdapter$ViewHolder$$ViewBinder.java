/*
 * Looks up every view of one order row by id in the row's source and stores it in the matching
 * holder field, then releases them all on unbind. bind and unbind touch the same eighteen fields,
 * so a field added to the holder must be added to both methods, or it stays unset or keeps its
 * view after unbind. The holder constructor runs bind through ButterKnife.bind, once for each
 * inflated row.
 */
package com.bm.hongkongstore.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class GroupBookingOrdersFragment$GroupBookingOrdersAdapter$ViewHolder$$ViewBinder<T extends com.bm.hongkongstore.fragment.GroupBookingOrdersFragment.GroupBookingOrdersAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the required view, which fails with the quoted field
   * description if the id is missing from the row layout, then casts it to the field's declared
   * type, which fails with the same description on a type mismatch; the row layout therefore has
   * to contain all eighteen ids.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup because each found view is stored in its field before
    // the next search starts.
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'");
    target.tvOrderCreateTime = finder.castView(view, R.id.tv_order_create_time, "field 'tvOrderCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_group_remaining_people, "field 'tvGroupRemainingPeople'");
    target.tvGroupRemainingPeople = finder.castView(view, R.id.tv_group_remaining_people, "field 'tvGroupRemainingPeople'");
    view = finder.findRequiredView(source, R.id.img_goods, "field 'imgGoods'");
    target.imgGoods = finder.castView(view, R.id.img_goods, "field 'imgGoods'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_count, "field 'tvGoodsCount'");
    target.tvGoodsCount = finder.castView(view, R.id.tv_goods_count, "field 'tvGoodsCount'");
    view = finder.findRequiredView(source, R.id.tv_person_count, "field 'tvPersonCount'");
    target.tvPersonCount = finder.castView(view, R.id.tv_person_count, "field 'tvPersonCount'");
    view = finder.findRequiredView(source, R.id.ll_people_count, "field 'llPeopleCount'");
    target.llPeopleCount = finder.castView(view, R.id.ll_people_count, "field 'llPeopleCount'");
    view = finder.findRequiredView(source, R.id.img_group_success, "field 'imgGroupSuccess'");
    target.imgGroupSuccess = finder.castView(view, R.id.img_group_success, "field 'imgGroupSuccess'");
    view = finder.findRequiredView(source, R.id.tv_remaining_time, "field 'tvRemainingTime'");
    target.tvRemainingTime = finder.castView(view, R.id.tv_remaining_time, "field 'tvRemainingTime'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'");
    target.tvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'tvOrderPrice'");
    // The three avatar slots are bound separately because the adapter shows one, two or three of
    // them, or an omit icon in the third, depending on team size.
    view = finder.findRequiredView(source, R.id.img_person1, "field 'imgPerson1'");
    target.imgPerson1 = finder.castView(view, R.id.img_person1, "field 'imgPerson1'");
    view = finder.findRequiredView(source, R.id.img_person2, "field 'imgPerson2'");
    target.imgPerson2 = finder.castView(view, R.id.img_person2, "field 'imgPerson2'");
    view = finder.findRequiredView(source, R.id.img_person3, "field 'imgPerson3'");
    target.imgPerson3 = finder.castView(view, R.id.img_person3, "field 'imgPerson3'");
    view = finder.findRequiredView(source, R.id.tv_invite_friends_join, "field 'tvInviteFriendsJoin'");
    target.tvInviteFriendsJoin = finder.castView(view, R.id.tv_invite_friends_join, "field 'tvInviteFriendsJoin'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.rl_person1, "field 'rlPerson1'");
    target.rlPerson1 = finder.castView(view, R.id.rl_person1, "field 'rlPerson1'");
  }

  /**
   * Clearing every reference means a holder that outlives its row no longer holds the old views.
   */
  @Override
  public void unbind(T target) {
    target.tvOrderCreateTime = null;
    target.tvGroupRemainingPeople = null;
    target.imgGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsCount = null;
    target.tvPersonCount = null;
    target.llPeopleCount = null;
    target.imgGroupSuccess = null;
    target.tvRemainingTime = null;
    target.tvCancel = null;
    target.tvOrderPrice = null;
    target.imgPerson1 = null;
    target.imgPerson2 = null;
    target.imgPerson3 = null;
    target.tvInviteFriendsJoin = null;
    target.llBottom = null;
    target.rlPerson1 = null;
  }
}
