/*
 * Stand-in for the baseAdapter library (com.zhy:base-rvadapter), which is not served here: one
 * kind of row of a MultiItemTypeAdapter: its layout, which items it shows, and how it fills a row.
 */
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
