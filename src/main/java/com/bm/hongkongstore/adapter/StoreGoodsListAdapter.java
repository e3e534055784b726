/*
 * Displays store goods in a RecyclerView as either list rows or grid cells, chosen by one
 * adapter-wide type value that getItemViewType returns for every position (0 means list, anything
 * else grid). Each bound row stores its position as its view tag. The adapter itself is the click
 * and long-click listener of every inflated row and forwards that tag, as a string, to listeners
 * typed from GoodsListAdapter's interfaces. setData replaces the list and addData appends to it,
 * and each notifies the view so all rows rebind.
 */
package com.bm.hongkongstore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.StoreGoodsList;
import com.bm.hongkongstore.other_utils.AndroidUtils;

import java.util.List;

public class StoreGoodsListAdapter extends RecyclerView.Adapter<StoreGoodsListAdapter.BaseViewHolder>
        implements View.OnClickListener,View.OnLongClickListener {

    /**
     * Public and mutable: setData swaps the reference and addData appends into the same list
     * object, so any other holder of that list sees the appended items.
     */
    public List<StoreGoodsList.DataBean>data;
    private GoodsListAdapter.OnRecyclerViewItemClickListener mOnItemClickListener=null;
    private GoodsListAdapter.OnRecyclerViewItemLongClickListener mOnItemLongClickListener=null;
    /**
     * Layout mode read by getItemViewType, onCreateViewHolder and onBindViewHolder; 0 selects the
     * list layout.
     */
    private int type = 0;
    private LayoutInflater inflater;
    private Context mContext;

    public StoreGoodsListAdapter(Context context, List<StoreGoodsList.DataBean> data) {
        this.data = data;
        this.mContext=context;
        inflater= LayoutInflater.from(context);
    }
    /**
     * The field is nulled and a change posted first, so the count briefly reads 0; then the
     * combined list is restored and a second change rebinds every row. The current list must be
     * non-null, since addAll is called on it directly.
     */
    public void addData(List<StoreGoodsList.DataBean> newl)
    {
        List<StoreGoodsList.DataBean> data=this.data;
        this.data=null;
        notifyDataSetChanged();
        data.addAll(newl);
        this.data=data;
        notifyDataSetChanged();
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View arg0) {
            super(arg0);
        }

    }
    /**
     * This does not notify the view; the new mode only takes effect for rows created and bound
     * after the next refresh.
     */
    public void setType(int type) {
        this.type = type;
    }
    public static class LinearViewHolder extends BaseViewHolder {
        private TextView tvName;
        private ImageView imageView;
        private TextView price;
        private TextView comment;
        private TextView type;
        public LinearViewHolder(View arg0) {
            super(arg0);
            tvName = (TextView) arg0.findViewById(R.id.name_tv);
            price = (TextView) arg0.findViewById(R.id.price_tv);
            comment = (TextView) arg0.findViewById(R.id.comment_tv);
            type = (TextView) arg0.findViewById(R.id.type_tv);
            imageView = (ImageView) arg0.findViewById(R.id.thumbnail_iv);
        }
    }
    public static class GridViewHolder extends BaseViewHolder {
        private TextView tvName;
        private ImageView imageView;
        private TextView price;
        private TextView comment;
        private TextView type;
        public GridViewHolder(View arg0) {
            super(arg0);
            tvName = (TextView) arg0.findViewById(R.id.name_tv);
            price = (TextView) arg0.findViewById(R.id.price_tv);
            comment = (TextView) arg0.findViewById(R.id.comment_tv);
            type = (TextView) arg0.findViewById(R.id.type_tv);
            imageView = (ImageView) arg0.findViewById(R.id.thumbnail_iv);
        }
    }

    @Override
    public int getItemCount() {
        return data==null?0:data.size();
    }

    /**
     * Every position reports the same view type, so RecyclerView only reuses holders made for the
     * current mode.
     */
    @Override
    public int getItemViewType(int position) {
        return type;
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The holder class is picked from the same field that onCreateViewHolder received as
        // viewType, which keeps the cast in line with the inflated layout.
        if (type==0) {
            LinearViewHolder linear=(LinearViewHolder)holder;
            linear.tvName.setText(data.get(position).getName());
            // In list mode the thumbnail URL is passed through AndroidUtils.TestImagePlun first,
            // while grid mode below passes the raw thumbnail string.
            AndroidUtils.setImageForError(mContext, linear.imageView, AndroidUtils.TestImagePlun(data.get(position).getThumbnail()));
            // The buy count is followed by "人已购买" ("people have bought").
            linear.comment.setText(data.get(position).getBuy_count() + "人已购买");
            linear.price.setText("￥" + data.get(position).getPrice());
            linear.type.setVisibility(View.GONE);
            // onClick and onLongClick read this position back from the tag.
            linear.itemView.setTag(position);
        }
        else {
            GridViewHolder grid=(GridViewHolder)holder;
            grid.tvName.setText(data.get(position).getName());
            AndroidUtils.setImageForError(mContext, grid.imageView, data.get(position).getThumbnail());
            grid.price.setText("￥"+ data.get(position).getPrice());
            grid.type.setVisibility(View.GONE);
            grid.comment.setText(data.get(position).getBuy_count() + "人已购买");
            grid.itemView.setTag(position);
        }
    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        if (arg1 == 0) {
            View view = inflater.inflate(R.layout.item_goods_list,arg0,false);
            LinearViewHolder holder = new LinearViewHolder(view);
            // The adapter is the listener for every row, so one onClick serves all items.
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            return holder;
        }
        else
        {
            View view = inflater.inflate(R.layout.item_goods_grid,null,false);
            GridViewHolder holder = new GridViewHolder(view);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            return holder;
        }
    }
    /**
     * Uses the same null-then-notify sequence as addData, but takes the caller's list as the new
     * backing list instead of copying it.
     */
    public void setData(List<StoreGoodsList.DataBean> l)
    {
        data=null;
        notifyDataSetChanged();
        data=l;
        notifyDataSetChanged();
    }
    //define interface
    public static interface OnRecyclerViewItemClickListener {
        /**
         * The listener fields and setters below are typed with GoodsListAdapter's interfaces of
         * the same shape, not these two.
         */
        void onItemClick(View view, String data);
    }
    public static interface OnRecyclerViewItemLongClickListener {
        void onItemClick(View view, String data);
    }
    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // The tag is the bound position, so String.valueOf turns position 3 into "3". When no
            // listener is set, the tap does nothing.
            mOnItemClickListener.onItemClick(view,String.valueOf(view.getTag()));
        }
    }
    @Override
    public boolean onLongClick(View view) {
        if (mOnItemLongClickListener != null) {
            mOnItemLongClickListener.onItemClick(view,String.valueOf(view.getTag()));
        }
        // Returning true consumes every long press, even when no listener is registered.
        return true;
    }
    public void setOnItemClickListener(GoodsListAdapter.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    public void setOnItemLongClickListener(GoodsListAdapter.OnRecyclerViewItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }
}
