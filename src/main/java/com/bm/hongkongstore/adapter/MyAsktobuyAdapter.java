/*
 * Shows a list of asking-to-buy entries, each row with an optional image, a title, content, a
 * status icon and action buttons whose visibility depends on the entry's status. getView reuses
 * recycled rows through a ViewHolder stored as the view tag, and it rebinds every widget and click
 * listener for the row's position. Delete and complete go through a confirmation dialog and then a
 * status update request, refresh sends its own request, and edit opens IssueAskingActivity with
 * the entry. On success the two requests only toast the server message and post an
 * UnDateAskingBuyEvent, leaving the rows unchanged until setData supplies a new list.
 */
package com.bm.hongkongstore.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.IssueAskingActivity;
import com.bm.hongkongstore.event.UnDateAskingBuyEvent;
import com.bm.hongkongstore.model.AskingBuyBean;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyAsktobuyAdapter extends BaseAdapter {
    private Context context;
    /**
     * May be null, in which case getCount reports zero rows. The list is held by reference, so
     * outside changes appear only after notifyDataSetChanged, which setData triggers.
     */
    private List<AskingBuyBean.DataBean> datas;

    public MyAsktobuyAdapter(Context context, List<AskingBuyBean.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder is kept as the tag. Otherwise the recycled row's tag is reused, and every widget
        // is reset below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_asktobuy, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // TextUtils.isEmpty covers both null and empty image strings, and either one hides the
        // image view. A comma-separated value shows only its first entry: "a.jpg,b.jpg" gives
        // "a.jpg", while a value with no comma is used as is.
        if (!TextUtils.isEmpty(datas.get(position).getImage())) {
            String image = datas.get(position).getImage().contains(",") ? datas.get(position).getImage().split(",")[0] : datas.get(position).getImage();
            holder.imgGoogs.setVisibility(View.VISIBLE);
            AndroidUtils.setImageForError(context, holder.imgGoogs, image);
        } else {
            holder.imgGoogs.setVisibility(View.GONE);
        }

        // Set on every bind because a recycled row may carry state from a different entry.
        holder.llDelete.setVisibility(View.VISIBLE);
        holder.tvTitle.setText(datas.get(position).getTitle());
        holder.tvContent.setText(datas.get(position).getContent());

        // 0审核未通过,1待审核,2求购中,3求购成功
        int status = datas.get(position).getStatus();
        // Each branch sets all four status-dependent views, since the row may be recycled from an
        // entry with another status. Status 2 is the only one showing refresh and complete.
        // Statuses 0 and 1 keep edit, 3 shows only its icon, and 4 or any other value hides all
        // four views.
        if (status == 0) {
            holder.tvRefresh.setVisibility(View.GONE);
            holder.tvEdit.setVisibility(View.VISIBLE);
            holder.tvComplete.setVisibility(View.GONE);
            holder.imgStatus.setVisibility(View.VISIBLE);
            holder.imgStatus.setImageResource(R.drawable.icon_ask_check_failed);
        } else if (status == 1) {
            holder.tvRefresh.setVisibility(View.GONE);
            holder.tvEdit.setVisibility(View.VISIBLE);
            holder.tvComplete.setVisibility(View.GONE);
            holder.imgStatus.setVisibility(View.VISIBLE);
            holder.imgStatus.setImageResource(R.drawable.icon_ask_checking);
        } else if (status == 2) {
            holder.tvRefresh.setVisibility(View.VISIBLE);
            holder.tvEdit.setVisibility(View.VISIBLE);
            holder.tvComplete.setVisibility(View.VISIBLE);
            holder.imgStatus.setVisibility(View.VISIBLE);
            holder.imgStatus.setImageResource(R.drawable.icon_ask_buying);
        } else if (status == 3) {
            holder.tvRefresh.setVisibility(View.GONE);
            holder.tvEdit.setVisibility(View.GONE);
            holder.tvComplete.setVisibility(View.GONE);
            holder.imgStatus.setVisibility(View.VISIBLE);
            holder.imgStatus.setImageResource(R.drawable.icon_ask_buy_success);
        } else if (status == 4) {
            holder.tvRefresh.setVisibility(View.GONE);
            holder.tvEdit.setVisibility(View.GONE);
            holder.tvComplete.setVisibility(View.GONE);
            holder.imgStatus.setVisibility(View.GONE);
        } else {
            holder.tvRefresh.setVisibility(View.GONE);
            holder.tvEdit.setVisibility(View.GONE);
            holder.tvComplete.setVisibility(View.GONE);
            holder.imgStatus.setVisibility(View.GONE);
        }

        // 删除
        holder.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidUtils.createDialog("是否确认删除？", context, new AndroidUtils.DialogInterface() {
                    @Override
                    public void yes() {
                        // Delete sends status 9. datas is read at click time, so position indexes
                        // whatever list the adapter holds at that moment.
                        undateStatus(datas.get(position).getPurchase_id(), 9);
                    }

                    @Override
                    public void no() {
                    }
                });
            }
        });

        // 完成
        holder.tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidUtils.createDialog("是否确认完成？", context, new AndroidUtils.DialogInterface() {
                    @Override
                    public void yes() {
                        // Completing sends status 3, the value whose row shows only the
                        // icon_ask_buy_success icon once new data arrives.
                        undateStatus(datas.get(position).getPurchase_id(), 3);
                    }

                    @Override
                    public void no() {
                    }
                });
            }
        });

        // 刷新
        holder.tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshOrder(datas.get(position).getPurchase_id());
            }
        });

        // 编辑
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(context, IssueAskingActivity.class);
                // The entry is passed under the "edit" key through a Serializable cast, so
                // DataBean must implement Serializable or the click throws ClassCastException.
                mIntent.putExtra("edit", (Serializable) datas.get(position));
                context.startActivity(mIntent);
            }
        });
        return convertView;
    }

    /*
     * 刷新求购单
     * */
    private void refreshOrder(int id) {
        // A failure toasts the throwable's message. A success toasts the server message and posts
        // UnDateAskingBuyEvent so that a subscriber can reload, because the adapter never changes
        // datas itself.
        DataUtils.askingRefresh(id, new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable e) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void Success(ToCart toCart) {
                Toast.makeText(context, toCart.getMessage(), Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new UnDateAskingBuyEvent());
            }
        });
    }

    /*
    * 求购单状态管理
    * */
    private void undateStatus(int id, int status) {
        // Follows the same flow as refreshOrder but sends the new status for the entry id. The row
        // keeps showing its old status until a new list arrives through setData.
        DataUtils.askingStatusUpdate(id, status, new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable e) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void Success(ToCart toCart) {
                Toast.makeText(context, toCart.getMessage(), Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new UnDateAskingBuyEvent());
            }
        });
    }

    /**
     * Replaces the list reference and redraws; passing null empties the view, since getCount then
     * returns zero.
     */
    public void setData(List<AskingBuyBean.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    class ViewHolder {
        @Bind(R.id.img_googs)
        ImageView imgGoogs;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.ll_delete)
        LinearLayout llDelete;
        @Bind(R.id.tv_refresh)
        TextView tvRefresh;
        @Bind(R.id.tv_edit)
        TextView tvEdit;
        @Bind(R.id.tv_complete)
        TextView tvComplete;
        @Bind(R.id.img_status)
        ImageView imgStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
