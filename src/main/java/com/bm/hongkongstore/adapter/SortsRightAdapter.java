/*
 * Shows the second-level categories of one top-level category, each row holding a title and a grid
 * of its child categories built with SortsRightGridAdapter. Tapping a grid cell posts a sticky
 * GoodListEvent with that child's cat_id and name on the default EventBus, so a subscriber
 * registered later still receives the last choice. setData swaps the list and redraws, which is
 * how another category's children are shown.
 */
package com.bm.hongkongstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.event.GoodListEvent;
import com.bm.hongkongstore.model.Sorts;
import com.bm.hongkongstore.other_utils.AndroidUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SortsRightAdapter extends BaseAdapter
{
    /**
     * Public and replaced by setData; a null list gives an empty adapter.
     */
    public List<Sorts.DataBean.ChildrenBean2> data;
    private LayoutInflater inflater;

    private Context context;

    public SortsRightAdapter(List<Sorts.DataBean.ChildrenBean2> data, Context context)
    {
        this.data = data;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount()
    {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        return data.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if (null == convertView)
        {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.sorts_frag_right_item1, null);
            holder.textView = (TextView) convertView.findViewById(R.id.sorts_right_item1_title_tv);
            holder.gridView = (GridView) convertView.findViewById(R.id.sorts_right_item1_gridview);

            convertView.setTag(holder);
        }else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.textView.setText(data.get(position).getName());

        // A fresh SortsRightGridAdapter is made on each bind, so a recycled row always shows the
        // children of its current category.
        if (data.get(position).getChildren().size()>0)
        {
            holder.gridView.setAdapter(new SortsRightGridAdapter(data.get(position), context));
            // position is the row of the outer list and position1 the cell inside that row's grid;
            // both are needed to reach the tapped child.
            holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position1, long id)
                {

                    AndroidUtils.Log(data.get(position).getChildren().get(position1).getName(),1);

                    // A sticky post keeps the event on the bus after delivery, so a screen that
                    // registers afterwards still gets it.
                    EventBus.getDefault().postSticky(new GoodListEvent(data.get(position)
                            .getChildren().get(position1).getCat_id(),
                            data.get(position)
                            .getChildren().get(position1).getName()));
                }
            });
        } else {
            // Clears the grid a recycled row may still be showing from another category.
            holder.gridView.setAdapter(null);
        }

        return convertView;
    }

    class ViewHolder
    {
        TextView textView;
        GridView gridView;
    }

    /**
     * Replaces the list by reference and redraws all rows.
     */
    public void setData(List<Sorts.DataBean.ChildrenBean2> data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
