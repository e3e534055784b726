/*
 * Lists StoreCategory names in a BaseAdapter with one TextView per row, keeping each row's holder
 * in its tag so recycled rows skip view lookups. setData swaps the list and notifies the view;
 * data is public so callers can read the category behind a position.
 */
package com.bm.hongkongstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.StoreCategory;

import java.util.List;

public class StoreSortAdapter extends BaseAdapter {
    public List<StoreCategory.DataBean> data;
    private LayoutInflater inflater;
    private Context context;
    public StoreSortAdapter(List<StoreCategory.DataBean> data, Context context) {

        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    /**
     * A null list is accepted and shows no rows, since getCount treats null as empty.
     */
    public void setData(List<StoreCategory.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();

    }


    @Override
    public int getCount() {
        return data==null?0:data.size();
    }

    @Override
    public StoreCategory.DataBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        VH vh;
        // A row is inflated only when there is nothing to reuse; storing the holder in the tag
        // lets later calls skip findViewById.
        if(convertView==null)
        {
            vh=new VH();
            view= inflater.inflate(R.layout.store_sort_item,null);
            vh.tv=(TextView)view.findViewById(R.id.store_sort_item_tv);
            view.setTag(vh);
        }
        else
        {
            view =convertView;
            vh=(VH)view.getTag();
        }
        // Only the category name is shown, and it is set on every call so a recycled row shows its
        // new position's name.
        vh.tv.setText(data.get(position).getStore_cat_name());
        return view;
    }
    /**
     * Holds the row's single text view so it is looked up once per inflated row.
     */
    class VH
    {
        TextView tv;
    }
}
