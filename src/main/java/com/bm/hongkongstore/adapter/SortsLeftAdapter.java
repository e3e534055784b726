/*
 * Shows the top-level category names as a vertical list and highlights one row as selected.
 * currentIndex holds the selected position; getView paints that row with the focus background and
 * red text and every other row with the normal background and dark text. setSelection changes the
 * index and redraws the list, so callers select rows through it rather than through the list
 * view's own selection.
 */
package com.bm.hongkongstore.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.Sorts;

import java.util.List;

public class SortsLeftAdapter extends BaseAdapter
{
    private Context context;
    private List<Sorts.DataBean> list;

    /**
     * Starts at 0, so the first category is highlighted before any selection is made.
     */
    private int currentIndex = 0;

    private LayoutInflater inflater;

    public SortsLeftAdapter(Sorts sorts, Context context)
    {
        this.list = sorts.getData();

        this.context = context;

        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount()
    {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        return list.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if (null == convertView)
        {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.sorts_frag_left_item, null);
            holder.tv = (TextView) convertView.findViewById(R.id.sorts_left_item_tv);
            convertView.setTag(holder);

        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv.setText(list.get(position).getName());

        // Both branches set background and text colour, since a recycled row may carry the other
        // state's look.
        if (position == currentIndex)
        {
            convertView.setBackgroundResource(R.drawable.category_left_bg_focus);
            Resources res = convertView.getResources();
            holder.tv.setTextColor(res.getColor(R.color.category_left_red_font));


        }else
        {
            convertView.setBackgroundResource(R.drawable.category_left_bg_normal);
            Resources res = convertView.getResources();
            holder.tv.setTextColor(res.getColor(R.color.category_left_dark_font));

        }

        return convertView;
    }

    class ViewHolder
    {
        TextView tv;
    }

    /**
     * No bounds check is made; a position outside the list simply leaves no row highlighted.
     */
    public void setSelection(int position) {
        currentIndex = position;
        notifyDataSetChanged();
    }
}
