/*
 * Attaches the five views of the back order list layout to the BackOrderListActivity fields back,
 * list, noData, refreshLayout and title, and sets them to null again in unbind. No listeners are
 * set here; the activity wires the back click and the list itself after binding.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class BackOrderListActivity$$ViewBinder<T extends com.bm.hongkongstore.activity.BackOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each required lookup fails with the quoted field description if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back'");
    target.back = finder.castView(view, R.id.back_iv, "field 'back'");
    view = finder.findRequiredView(source, R.id.backorder_list, "field 'list'");
    target.list = finder.castView(view, R.id.backorder_list, "field 'list'");
    view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    target.noData = finder.castView(view, R.id.noData, "field 'noData'");
    view = finder.findRequiredView(source, R.id.backorder_refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.backorder_refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title'");
    target.title = finder.castView(view, R.id.title_tv, "field 'title'");
  }

  @Override
  public void unbind(T target) {
    // Runs when BackOrderListActivity calls ButterKnife.unbind in onDestroy; after that, each of
    // these fields is null.
    target.back = null;
    target.list = null;
    target.noData = null;
    target.refreshLayout = null;
    target.title = null;
  }
}
