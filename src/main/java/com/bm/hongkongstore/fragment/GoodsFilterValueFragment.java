/*
 * Lists the values of one goods filter, given through setFilter before the view is set up, under
 * the filter's name. A "全部" entry is placed first. Picking an item sets the filter's selected
 * value, or clears it for position 0. The filter object is then posted on EventBus and the back
 * stack is popped.
 */
package com.bm.hongkongstore.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.FilterValueAdapter;
import com.bm.hongkongstore.base.BaseFragment;
import com.bm.hongkongstore.model.GoodsFilter;
import com.bm.hongkongstore.model.GoodsFilterValue;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsFilterValueFragment extends BaseFragment {

    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.filterValue_lv)
    ListView filterValue_lv;
    @Bind(R.id.title_tv)
    TextView title_tv;

    private FilterValueAdapter filterValueAdapter;
    private GoodsFilter filter;

    @Override
    protected void initView() {
        // Both init and initOper call initViewOper, so it can run more than once. The name check
        // below keeps a single "全部" entry.
        init();

    }

    @Override
    protected void initData() {
        initDatas();
    }

    @Override
    protected void initOper() {
        initViewOper();

    }

    @Override
    public void destory() {

    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_goods_filter_value, null);
        return view;
    }

    @OnClick(R.id.back_iv)
    void back() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    public void init() {
        initDatas();
        initViewOper();
    }

    public void initViewOper() {
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText(filter.getName());
        List<GoodsFilterValue> valueList = filter.getValues();
        boolean add = true;
        // Looks for an existing "全部" entry anywhere in the list, so a repeated call does not
        // prepend a second one.
        for (int i = 0; i < valueList.size(); i++) {
            if (valueList.get(i).getName().equals("全部")) {
                add = false;
            }
        }
        if (add) {
            GoodsFilterValue value = new GoodsFilterValue();
            value.setName("全部");
            value.setValue("0");
            // The entry goes at index 0 with value "0", and selectFilterValue relies on that
            // position.
            valueList.add(0, value);
        }
        filterValueAdapter = new FilterValueAdapter(getActivity(), filter.getValues());
        filterValue_lv.setAdapter(filterValueAdapter);
    }

    public void initDatas() {

    }

    @Override
    public void onDestroyView() {
        // Releases the list's drawables and drops the adapter and filter before unbinding the
        // views.
        unbindDrawables(filterValue_lv);
        filterValueAdapter = null;
        filter = null;
        System.gc();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @OnItemClick(R.id.filterValue_lv)
    void selectFilterValue(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is taken as the "全部" entry, meaning no selection.
        if (position == 0) {
            filter.setSelectedValue(null);
        } else {
            filter.setSelectedValue(filterValueAdapter.getItem(position));
        }
        // Posts the filter itself, so subscribers read the choice from its selected value.
        EventBus.getDefault().post(filter);
        back();
    }

    public void setFilter(GoodsFilter filter) {
        this.filter = filter;
    }
}
