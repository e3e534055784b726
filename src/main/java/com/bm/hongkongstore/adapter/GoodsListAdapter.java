/*
 * RecyclerView adapter for goods that shows either list rows or grid tiles, chosen by one
 * adapter-wide type value. Every position reports that same view type, so all holders share the
 * current mode. Binding stores each item's position in its view's tag. The adapter is itself the
 * click and long-click listener and passes that tag, as a string, to the registered listeners.
 * setData replaces the list and addData appends to it, and each notifies the RecyclerView.
 */
package com.bm.hongkongstore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.Goods;
import com.bm.hongkongstore.other_utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.BaseViewHolder>
        implements View.OnClickListener, View.OnLongClickListener {


    /**
     * The constructor replaces this empty list with the caller's list, which may be null;
     * getItemCount treats null as 0. addData appends to this same list object, so the caller's
     * list grows too.
     */
    public List<Goods.DataBean> data = new ArrayList<Goods.DataBean>();
    private Context mContext;
    private LayoutInflater inflater;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private OnRecyclerViewItemLongClickListener mOnItemLongClickListener=null;
    /**
     * 0 selects the list layout, and any other value selects the grid. onBindViewHolder casts
     * holders by the current value, so holders must have been created under the same value.
     */
    private int type=0;

    public GoodsListAdapter(Context context, List<Goods.DataBean> data) {
        this.data = data;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Nulls the data and notifies first, so the view briefly sees zero items. It then appends and
     * notifies again. The existing list must be non-null, or addAll throws.
     */
    public void addData(List<Goods.DataBean> data) {
        List<Goods.DataBean> list= this.data;
        this.data = null;
        notifyDataSetChanged();
        list.addAll(data);
        this.data = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
      // The same type for every position means list and grid holders are never mixed in one pass.
      return type;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (type==0) {
            LinearViewHolder linearViewHolder= (LinearViewHolder) holder;
            linearViewHolder.tvName.setText(data.get(position).getName());
            AndroidUtils.setImageForError(mContext, linearViewHolder.imageView, data.get(position).getThumbnail(), false);

            // Capacity text shows only when it is non-empty. Otherwise it is hidden, so a reused
            // row does not show an older item's value.
            if (TextUtils.isEmpty(data.get(position).getCapacity())) {
                linearViewHolder.comment.setVisibility(View.GONE);
            } else {
                linearViewHolder.comment.setVisibility(View.VISIBLE);
                linearViewHolder.comment.setText(data.get(position).getCapacity());
            }

            // Shows both prices to two decimals. For example, price 12.5 and HKD price 14 give
            // "￥12.50 HK$14.00".
            linearViewHolder.price.setText("￥" + String.format("%.2f", Double.valueOf(data.get(position).getPrice()))+" "+
                    String.format("HK$%.2f", Double.valueOf(data.get(position).getPrice_hkd())));

            // The position kept here is what onClick and onLongClick send to the listeners.
            linearViewHolder.itemView.setTag(position);
            // A seller id of 1 shows the self-operated label and hides the shop name. Any other id
            // shows the shop name instead, and a null name displays as "null" through the string
            // concatenation.
            if (data.get(position).getSeller_id()==1){
                linearViewHolder.type.setVisibility(View.VISIBLE);
                linearViewHolder.shopNameTv .setVisibility(View.GONE);
            }else {
                linearViewHolder.type.setVisibility(View.GONE);
                linearViewHolder.shopNameTv .setVisibility(View.VISIBLE);
                linearViewHolder.shopNameTv.setText(""+data.get(position).getSeller_name());
            }
        }else {
            GridViewHolder gridViewHolder= (GridViewHolder) holder;
            gridViewHolder.tvName.setText(data.get(position).getName());
            AndroidUtils.setImageForError(mContext, gridViewHolder.imageView, data.get(position).getThumbnail(), false);
            gridViewHolder.price.setText("￥" + String.format("%.2f", Double.valueOf(data.get(position).getPrice())));
            // The grid tile shows the purchase count with a people-bought suffix in place of
            // capacity, and only the yuan price.
            gridViewHolder.comment.setText(data.get(position).getBuy_count()+"人已购买");
            gridViewHolder.itemView.setTag(position);
            if (data.get(position).getSeller_id()==1){
                gridViewHolder.type.setVisibility(View.VISIBLE);
                gridViewHolder.shopNameTv .setVisibility(View.GONE);
            }else {
                gridViewHolder.type.setVisibility(View.GONE);
                gridViewHolder.shopNameTv .setVisibility(View.VISIBLE);
                gridViewHolder.shopNameTv.setText(""+data.get(position).getSeller_name());
            }
        }


    }

    @Override
    public void onClick(View v) {
        // Passes the tag set at bind time as a string. For example, a tap on the fourth item sends
        // "3". Without a listener, the tap is ignored.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, String.valueOf(v.getTag()));
        }
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is always the current type value, so this picks the holder class that
        // onBindViewHolder will cast to.
        if (viewType==0){
            // Inflated against the parent without attaching it, so the row keeps its layout_
            // attributes. The grid tile below is inflated with no parent, so its root's layout_
            // attributes are dropped.
            View view = inflater.inflate(R.layout.item_goods_list, parent, false);
            LinearViewHolder holder = new LinearViewHolder(view);
            // Listeners are set once per created view. The item is found through the tag refreshed
            // on each bind.
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            return holder;
        }else {
            View view = inflater.inflate(R.layout.item_goods_grid, null, false);
            GridViewHolder holder = new GridViewHolder(view);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            return holder;
        }

    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnItemLongClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemLongClickListener.onItemClick(v, String.valueOf(v.getTag()));
        }
        // Returning true consumes the long press, so no click follows it, even when no long-click
        // listener is set.
        return true;
    }

    /**
     * Swaps in the new list reference between two notifications. No copy is made, so later changes
     * to the caller's list show up here.
     */
    public void setData(List<Goods.DataBean> data) {
        this.data = null;
        notifyDataSetChanged();
        this.data = data;
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * data is the item position as a string, taken from the view's tag.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String data);
    }

    /**
     * Uses the same method name and arguments as the click interface, and receives the tapped
     * item's position as a string.
     */
    public interface OnRecyclerViewItemLongClickListener {
        void onItemClick(View view, String data);
    }

    /**
     * Looks up the list row's views once. The ids are the same ones GridViewHolder uses in the
     * grid layout.
     */
    public static class LinearViewHolder extends BaseViewHolder {
        private TextView tvName;
        private TextView price;
        private ImageView imageView;
        private TextView comment;
        private TextView type; // 自营标签
        private TextView shopNameTv;//店铺名称
        public LinearViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.name_tv);
            price = (TextView) itemView.findViewById(R.id.price_tv);
            comment = (TextView) itemView.findViewById(R.id.comment_tv);
            type= (TextView) itemView.findViewById(R.id.type_tv);
            shopNameTv = (TextView) itemView.findViewById(R.id.shop_name_tv);
            imageView = (ImageView) itemView.findViewById(R.id.thumbnail_iv);
        }
    }
    /**
     * Same ids as the list row, but found in the grid-tile layout; here the comment view holds the
     * purchase count.
     */
    public static class GridViewHolder extends BaseViewHolder {
        private TextView tvName;
        private TextView price;
        private ImageView imageView;
        private TextView comment;
        private TextView type; // 自营标签
        private TextView shopNameTv;//店铺名称
        public GridViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.name_tv);
            price = (TextView) itemView.findViewById(R.id.price_tv);
            comment = (TextView) itemView.findViewById(R.id.comment_tv);
            type= (TextView) itemView.findViewById(R.id.type_tv);
            shopNameTv = (TextView) itemView.findViewById(R.id.shop_name_tv);
           imageView = (ImageView) itemView.findViewById(R.id.thumbnail_iv);
        }
    }

    /**
     * Common holder type, so one adapter can return list or grid holders from onCreateViewHolder.
     */
    public static class BaseViewHolder  extends RecyclerView.ViewHolder{

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

}
