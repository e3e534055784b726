/*
 * Shows withdraw requests as rows of creation time, amount with a currency sign, and a colored
 * status label. getView reuses rows through a ViewHolder kept as the view's tag and reads the
 * entry at the position straight from the list. setData swaps in a whole new list and refreshes
 * the view.
 */
package com.bm.hongkongstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.WithdrawBean;
import com.bm.hongkongstore.other_utils.TimeUtil;

import java.util.List;

public class MyWithdrawAdapter extends BaseAdapter {
    private List<WithdrawBean.DataBean> datas;
    private Context context;
    public MyWithdrawAdapter(Context context, List<WithdrawBean.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }


    //条目总数
    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return datas == null ? 0 : datas.size();
    }

    //条目对象
    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    //条目位置
    @Override
    public long getItemId(int position) {
        return position;
    }

    //条目视图
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_earnings, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // create_time is parsed as seconds and multiplied by 1000 for milliseconds, e.g. "60"
        // becomes 60000, then formatted as yyyy/MM/dd HH:mm. A non-numeric string makes parseLong
        // throw NumberFormatException.
        holder.tvName.setText(TimeUtil.getStringFromDate(Long.parseLong(datas.get(position).getCreate_time()) * 1000, "yyyy/MM/dd HH:mm"));
        holder.tvMoneyGet.setText("￥" + datas.get(position).getWithdraw_money());
        // Calling equals on the constant sends a null status to the final branch. Each branch sets
        // both text and color, since a recycled row keeps its previous color.
        if ("APPLY".equals(datas.get(position).getWithdraw_status())) {
            holder.tvMoneyUsed.setText("申请中");
            holder.tvMoneyUsed.setTextColor(context.getResources().getColor(R.color.color_3));
        } else if ("PASS".equals(datas.get(position).getWithdraw_status())) {
            holder.tvMoneyUsed.setText("申请通过");
            holder.tvMoneyUsed.setTextColor(context.getResources().getColor(R.color.color_6));
        } else if ("REFUSE".equals(datas.get(position).getWithdraw_status())) {
            holder.tvMoneyUsed.setText("申请拒绝");
            holder.tvMoneyUsed.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            holder.tvMoneyUsed.setText("未知");
            holder.tvMoneyUsed.setTextColor(context.getResources().getColor(R.color.color_9));
        }
        return convertView;
    }

    /**
     * 更新数据
     */
    public void setData(List<WithdrawBean.DataBean> mDatas) {
        // Replaces the list reference itself. notifyDataSetChanged then makes the list view ask
        // getCount and getView again.
        this.datas = mDatas;
        notifyDataSetChanged();
    }

    //static 容器
    static class ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_money_used)
        TextView tvMoneyUsed;
        @Bind(R.id.tv_money_get)
        TextView tvMoneyGet;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
