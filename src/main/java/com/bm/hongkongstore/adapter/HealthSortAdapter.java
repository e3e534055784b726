/*
 * Fills grid cells with a sort's picture and name. Each inflated cell is reused through a VH
 * holder stored in the view tag, so its views are looked up once per cell.
 */
package com.bm.hongkongstore.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.HealthSortBean;
import com.bm.hongkongstore.other_utils.AndroidUtils;

import java.util.List;

/**
 * Grid adapter for the health store's sorts: each cell shows the sort's picture and name. A null
 * list shows nothing.
 */
public class HealthSortAdapter extends BaseAdapter {

    private Activity activity;
    private List<HealthSortBean.DataBean> data;

    public HealthSortAdapter(Activity activity, List<HealthSortBean.DataBean> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public HealthSortBean.DataBean getItem(int i) {
        // Valid only for positions below getCount.
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        VH vh;
        if (view == null) {
            // The cell is inflated with no parent, so the root's layout attributes are not applied
            // as layout params here.
            view = LayoutInflater.from(activity).inflate(R.layout.item_health_sort, null);
            vh = new VH();
            vh.image = (ImageView) view.findViewById(R.id.sort_image);
            vh.name = (TextView) view.findViewById(R.id.sort_name_tv);
            view.setTag(vh);
        } else {
            vh = (VH) view.getTag();
        }
        // The picture comes from the sort's getBig value and is loaded through
        // AndroidUtils.setImageForError on every bind.
        AndroidUtils.setImageForError(activity, vh.image, data.get(i).getBig());
        vh.name.setText(data.get(i).getName());
        return view;
    }

    /**
     * VH is a non-static inner class, so each holder keeps a reference to its adapter.
     */
    class VH {
        ImageView image;
        TextView name;
    }
}
