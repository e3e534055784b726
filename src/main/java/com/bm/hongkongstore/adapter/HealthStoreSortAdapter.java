/*
 * Lists health-store category names, one TextView per DataBean. setData swaps the list and calls
 * notifyDataSetChanged so the attached view redraws. Rows are recycled with a VH holder kept in
 * the view tag, so findViewById runs only when a row is first inflated.
 */
package com.bm.hongkongstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.HealthStoreCategoryBean;

import java.util.List;

public class HealthStoreSortAdapter extends BaseAdapter {

    /**
     * Public and assignable directly; changing it without setData does not notify the view.
     */
    public  List<HealthStoreCategoryBean.DataBean> data;
    private Context context;
    private LayoutInflater inflater;


    public HealthStoreSortAdapter(List<HealthStoreCategoryBean.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
        inflater= LayoutInflater.from(context);
    }
    public void setData(List<HealthStoreCategoryBean.DataBean> data){
        this.data=data;
        notifyDataSetChanged();

    }
    @Override
    public int getCount() {
        // A null list counts as empty, though getItem and getView still assume a non-null list.
        return data == null ? 0 : data.size();
    }

    @Override
    public HealthStoreCategoryBean.DataBean getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        VH vh=null;
        if(view==null){
            vh=new VH();
            view=inflater.inflate(R.layout.store_sort_item,null);
            vh.tv=(TextView)view.findViewById(R.id.store_sort_item_tv);
            view.setTag(vh);
        }else{
            vh=(VH)view.getTag();
        }
        // The text is set on every call, so a recycled row shows the category at i.
        vh.tv.setText(data.get(i).getStore_cat_name());
        return view;
    }
    class VH{
        TextView tv;
    }
}
