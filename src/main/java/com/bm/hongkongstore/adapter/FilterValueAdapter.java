/*
 * Lists the values available for a goods filter, one text row per GoodsFilterValue showing its
 * name. getView inflates a row only when no recycled view is given, and otherwise reuses the
 * ViewHolder kept in that view's tag. The list is stored as passed, and a null list counts as
 * empty.
 */
package com.bm.hongkongstore.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.GoodsFilterValue;

import java.util.List;

public class FilterValueAdapter extends BaseAdapter {

    private Activity context;
    private List<GoodsFilterValue> filterValueList;

    public FilterValueAdapter(Activity context, List<GoodsFilterValue> filterValueList) {
        this.context = context;
        this.filterValueList = filterValueList;
    }

    @Override
    public int getCount() {
        return filterValueList != null ? filterValueList.size() : 0;
    }

    @Override
    public GoodsFilterValue getItem(int position) {
        return filterValueList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            // A recycled view was tagged with its holder when first inflated, so the cast finds
            // the holder without new lookups.
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = context.getLayoutInflater().inflate(R.layout.item_goods_filter_value, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        GoodsFilterValue value = getItem(position);

        // Only the name is set; which value is selected is not marked in these rows.
        holder.filterName_tv.setText(value.getName());

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.filterName_tv)
        TextView filterName_tv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
