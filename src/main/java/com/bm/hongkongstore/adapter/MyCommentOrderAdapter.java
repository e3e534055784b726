/*
 * Lists products from a WaitComment payload, showing each one's image, name and seller name. Rows
 * are recycled through a tagged ViewHolder. A click on a row's comment area passes that row's
 * product bean to CommentListActivity.comment, which handles what follows.
 */
package com.bm.hongkongstore.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.CommentListActivity;
import com.bm.hongkongstore.model.WaitComment;
import com.bm.hongkongstore.other_utils.AndroidUtils;

import java.util.List;

public class MyCommentOrderAdapter extends BaseAdapter {

    private CommentListActivity context;
    private List<WaitComment.DataBean.ProductListBean> goodsList;

    public MyCommentOrderAdapter(CommentListActivity context, List<WaitComment.DataBean.ProductListBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked for any.
        return goodsList != null ? goodsList.size() : 0;
    }

    /**
     * Returns the typed bean rather than Object so getView can use it directly; an index outside
     * the list throws.
     */
    @Override
    public WaitComment.DataBean.ProductListBean getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflates through the activity's own LayoutInflater; a recycled view reuses its
            // tagged holder instead.
            convertView = context.getLayoutInflater().inflate(R.layout.item_my_comment_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so that the listener created for this bind passes exactly the bean shown in the
        // row, independent of later changes to goodsList.
        final WaitComment.DataBean.ProductListBean bean = getItem(position);
        AndroidUtils.setImageForError(context, holder.thumbnail_iv, bean.getGoods_image());
        holder.name_tv.setText(bean.getName());
        holder.shop.setText(bean.getSeller_name());
        holder.comment_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.comment(bean);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.thumbnail_iv)
        ImageView thumbnail_iv;
        @Bind(R.id.name_tv)
        TextView name_tv;
        @Bind(R.id.ssshop)
        TextView shop;
        @Bind(R.id.comment_ll)
        LinearLayout comment_ll;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
