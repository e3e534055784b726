/*
 * Shows search keywords, one per row. Rows are reused through a ViewHolder in the view tag, and
 * getItem returns the keyword string itself.
 */
package com.bm.hongkongstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.hongkongstore.R;

import java.util.List;

/**
 * 搜索历史：每行一个关键字，最新的在最前
 */
public class SearchHistoryAdapter extends BaseAdapter {

    private List<String> historyList;
    private LayoutInflater inflater;

    /**
     * Keeps the caller's list itself, so clearing or adding to it and then calling
     * notifyDataSetChanged shows the change.
     */
    public SearchHistoryAdapter(Context context, List<String> historyList) {
        this.historyList = historyList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives no rows.
        return historyList == null ? 0 : historyList.size();
    }

    @Override
    public String getItem(int position) {
        return historyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The row is inflated against the parent without attaching, so its root layout
            // attributes become layout params. The ListView attaches the row itself.
            convertView = inflater.inflate(R.layout.item_search_history, parent, false);
            holder = new ViewHolder();
            holder.keyword_tv = (TextView) convertView.findViewById(R.id.history_keyword_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The text is the keyword at this position, read at bind time from the list the caller
        // holds.
        holder.keyword_tv.setText(getItem(position));
        return convertView;
    }

    static class ViewHolder {
        TextView keyword_tv;
    }
}
