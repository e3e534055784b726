/*
 * Turns a MultiItemTypeAdapter into a single-layout RecyclerView adapter. The constructor
 * registers one ItemViewDelegate that claims every item and uses the given layout id. That
 * delegate forwards each bind to the abstract convert, which subclasses supply, and setDatas swaps
 * the item list.
 */
package com.bm.hongkongstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public abstract class ReclyTagGoodsAdapter<T>
        extends MultiItemTypeAdapter<T>
{
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;

    public ReclyTagGoodsAdapter(Context context, final int layoutId, List<T> datas)
    {
        super(context, datas);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mLayoutId = layoutId;
        mDatas = datas;

        addItemViewDelegate(new ItemViewDelegate<T>()
        {
            @Override
            public int getItemViewLayoutId()
            {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position)
            {
                // Returning true for every item means this one delegate serves all positions, so
                // every row uses layoutId.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position)
            {
                ReclyTagGoodsAdapter.this.convert(holder, t, position);
            }
        });
    }

    public void setDatas(List<T> datas){
        // keep the base adapter's list and this class's copy in sync
        super.mDatas = datas;
        // Only the references change here; nothing in this method asks the view to redraw.
        this.mDatas = datas;
    }
    /**
     * Subclasses fill the recycled holder for item t at position; the call reaches them through
     * the delegate registered in the constructor.
     */
    protected abstract void convert(ViewHolder holder, T t, int position);



}
