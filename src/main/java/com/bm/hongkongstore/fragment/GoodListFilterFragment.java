/*
 * Shows a list of goods filters in a right-hand drawer and lets the user pick values for them.
 * Tapping a row pushes a GoodsFilterValueFragment for that filter on top of this list. A
 * GoodsFilter event posted on EventBus makes the list redraw. The confirm view posts the whole
 * filter list on EventBus and closes the drawer, the cancel view only closes it, and clear resets
 * every selection in place. setFilterList must be called before the views are set up, because the
 * adapter is built from that list.
 */
package com.bm.hongkongstore.fragment;

import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.FilterAdapter;
import com.bm.hongkongstore.base.BaseFragment;
import com.bm.hongkongstore.model.GoodsFilter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodListFilterFragment extends BaseFragment {
    @Bind(R.id.filter_lv)
    ListView filter_lv;
    @Bind(R.id.left_tv)
    TextView left_tv;
    @Bind(R.id.right_tv)
    TextView right_tv;

    @Bind(R.id.title_tv)
    TextView title_tv;

    /**
     * Shared with the adapter and reset in place by clear; ok posts this same list object.
     */
    private List<GoodsFilter> filterList;
    /**
     * Optional; if it was never set, cancel and ok leave the drawer as it is.
     */
    private DrawerLayout drawerLayout;
    private FilterAdapter filterAdapter;

    @Override
    protected void initView() {
        init();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_goods_filter, null);
    }

    @OnClick(R.id.left_tv)
    void cancel() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }

    @OnClick(R.id.right_tv)
    void ok() {
        // Subscribers receive the List itself, with each filter carrying whatever value is
        // currently selected on it.
        EventBus.getDefault().post(filterList);
        cancel();
    }

    @OnClick(R.id.clear_btn)
    void clear() {
        for (GoodsFilter filter : filterList) {
            // Each filter's choice is set to null in place, so a later ok posts the filters with
            // no selections.
            filter.setSelectedValue(null);
        }
        filterAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {
        initViewOper();
    }

    public void init() {
        // Registering lets onSelectedFilterValue receive GoodsFilter events; onDestroyView undoes
        // it.
        EventBus.getDefault().register(this);
        initViewOper();
    }

    public void initViewOper() {
        left_tv.setVisibility(View.VISIBLE);
        left_tv.setText("取消");
        left_tv.setTextColor(getActivity().getResources().getColor(R.color.white));
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("确定");
        title_tv.setText("筛选");

        filterAdapter = new FilterAdapter(getActivity(), filterList);
        filter_lv.setAdapter(filterAdapter);
    }

    @OnItemClick(R.id.filter_lv)
    void selectFilter(AdapterView<?> parent, View view, int position, long id) {
        GoodsFilterValueFragment fragment = new GoodsFilterValueFragment();
        fragment.setFilter(filterAdapter.getItem(position));
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // The four animations cover entering, leaving and the reverse pair used when the back
        // stack pops; addToBackStack lets Back remove the value screen and return to this list.
        transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, R.anim.push_right_in, R.anim.push_right_out)
                .add(R.id.right_layout, fragment).addToBackStack(null).commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedFilterValue(GoodsFilter filter) {
        filterAdapter.notifyDataSetChanged();
    }

    @Override
    public void destory() {

    }

    @Override
    public void onDestroyView() {
        unbindDrawables(filter_lv);
        filterAdapter = null;
        filterList = null;
        drawerLayout = null;
        System.gc();
        // Only unregisters when registered, so tearing down a view whose init never ran leaves
        // EventBus alone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ButterKnife.unbind(this);
        destory();
        super.onDestroyView();
    }

    public void setFilterList(List<GoodsFilter> filterList) {
        this.filterList = filterList;
    }

    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }
}
