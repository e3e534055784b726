/*
 * Shows dividend records as rows, each bound from one list entry through a ViewHolder cached in
 * the row's tag. The list is kept by reference. setData swaps in a new list and asks the list view
 * to redraw. A null list gives no rows.
 */
package com.bm.hongkongstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.WalletDetailBean;

import java.util.List;

/**
 * 收益明细：每条分红记录一行，显示下单会员和时间、订单消费金额、所得分红。
 */
public class MyEarningsAdapter extends BaseAdapter {
    private List<WalletDetailBean.DataBean.DividendListBean> datas;
    private Context context;

    public MyEarningsAdapter(Context context, List<WalletDetailBean.DataBean.DividendListBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    //条目总数
    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    //条目对象
    @Override
    public Object getItem(int position) {
        // Valid only for positions below getCount; with a null list there are none.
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
            // The row is inflated with no parent, so the root's layout attributes are not applied
            // as layout params here.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_earnings, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WalletDetailBean.DataBean.DividendListBean bean = datas.get(position);
        // The member name and the time are joined by two spaces on one line.
        holder.tvName.setText(bean.getMember_name() + "  " + bean.getCreate_time());
        // The order amount gets a 消费￥ prefix and two decimals, so 88 reads "消费￥88.00".
        holder.tvMoneyUsed.setText("消费￥" + String.format("%.2f", bean.getOrder_price()));
        // The dividend is shown as a gain with two decimals, rounded, so 3.456 reads "+￥3.46".
        holder.tvMoneyGet.setText("+￥" + String.format("%.2f", bean.getDividend_money()));
        return convertView;
    }

    /**
     * 更新数据
     */
    public void setData(List<WalletDetailBean.DataBean.DividendListBean> mDatas) {
        this.datas = mDatas;
        notifyDataSetChanged();
    }

    //static 容器
    static class ViewHolder {
        TextView tvName;
        TextView tvMoneyUsed;
        TextView tvMoneyGet;

        ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvMoneyUsed = (TextView) view.findViewById(R.id.tv_money_used);
            tvMoneyGet = (TextView) view.findViewById(R.id.tv_money_get);
        }
    }
}
