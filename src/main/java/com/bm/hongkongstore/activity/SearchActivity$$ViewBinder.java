/*
 * Connects a SearchActivity's views to its fields and routes clicks and list-row clicks to its
 * handler methods, and later clears those fields. bind looks up each id in source through the
 * finder. It fails if a required view is missing, casts the view into the matching target field,
 * and attaches a listener that calls the named method on target. Four views (the two type rows,
 * the store clear button and the search button) get only a listener and no field. unbind nulls the
 * eleven fields that bind set and leaves the listeners in place.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class SearchActivity$$ViewBinder<T extends com.bm.hongkongstore.activity.SearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup. The description string names the field and method,
   * so a missing-view error shows which binding failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.LY,"field 'Record'");
    target.Record = finder.castView(view, R.id.LY, "field 'Record'");
    view = finder.findRequiredView(source, R.id.back_iv,"field 'backIv' and method 'back'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // The debouncing listener filters rapid repeat clicks before calling doClick, so one tap
    // reaches back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tochooes,"field 'chooes_tv' and method 'toChooes'");
    target.chooes_tv = finder.castView(view, R.id.tochooes, "field 'chooes_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.toChooes();
      }
    });
    view = finder.findRequiredView(source, R.id.clear_btn,"field 'clearBtn' and method 'clear'");
    target.clearBtn = finder.castView(view, R.id.clear_btn, "field 'clearBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clear();
      }
    });
    view = finder.findRequiredView(source, R.id.goods,"field 'goodsLay'");
    target.goodsLay = finder.castView(view, R.id.goods, "field 'goodsLay'");
    view = finder.findRequiredView(source, R.id.history_lv,"field 'historyLv' and method 'searchHistory'");
    // The cast to AdapterView is needed because setOnItemClickListener is not a View method. The
    // parent, row view, position and row id are passed to the handler unchanged.
    target.historyLv = finder.castView(view, R.id.history_lv, "field 'historyLv'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.searchHistory(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.hotkey,"field 'hotkey_ll'");
    target.hotkey_ll = finder.castView(view, R.id.hotkey, "field 'hotkey_ll'");
    view = finder.findRequiredView(source, R.id.shop,"field 'shopLay'");
    target.shopLay = finder.castView(view, R.id.shop, "field 'shopLay'");
    // This follows the same pattern as the goods history list, but row clicks go to
    // shopsearchHistory, which opens store search instead of goods search.
    view = finder.findRequiredView(source, R.id.shop_history_lv,"field 'shopListView' and method 'shopsearchHistory'");
    target.shopListView = finder.castView(view, R.id.shop_history_lv, "field 'shopListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.shopsearchHistory(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.sreach_choose,"field 'sreachChoose' and method 'dissmis'");
    target.sreachChoose = finder.castView(view, R.id.sreach_choose, "field 'sreachChoose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.dissmis();
      }
    });
    view = finder.findRequiredView(source, R.id.keyword_tv,"field 'sreach_tv'");
    target.sreach_tv = finder.castView(view, R.id.keyword_tv, "field 'sreach_tv'");
    // This row is bound only for its click; no field keeps a reference to it.
    view = finder.findRequiredView(source, R.id.sreach_choose_goods,"method 'setGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setGoods();
      }
    });
    view = finder.findRequiredView(source, R.id.sreach_choose_shop,"method 'setShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setShop();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_clear_btn,"method 'shopclear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.shopclear();
      }
    });
    // The search button runs the same toGoodsList that the keyboard search action calls in the
    // activity.
    view = finder.findRequiredView(source, R.id.search_btn,"method 'toGoodsList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.toGoodsList();
      }
    });
  }

  /**
   * ButterKnife.unbind calls this from the activity's onDestroy. After it runs, the activity no
   * longer refers to these views, so any code that touches a bound field afterwards finds null.
   */
  @Override public void unbind(T target) {
    target.Record = null;
    target.backIv = null;
    target.chooes_tv = null;
    target.clearBtn = null;
    target.goodsLay = null;
    target.historyLv = null;
    target.hotkey_ll = null;
    target.shopLay = null;
    target.shopListView = null;
    target.sreachChoose = null;
    target.sreach_tv = null;
  }
}
