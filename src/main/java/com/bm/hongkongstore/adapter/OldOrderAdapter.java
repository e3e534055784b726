/*
 * Lists past orders, each row showing order number, status, creation time, total and a nested list
 * of the order's goods. Company and logistics details are added for certain statuses. getView
 * reuses rows through a ViewHolder kept as the view's tag and fills them from the OldOrder at the
 * position. Each call also builds a new OldOrderGoodsAdapter for the nested MyListView.
 * Long-pressing the logistics number copies it to the clipboard.
 */
package com.bm.hongkongstore.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.OldOrderListBean;
import com.bm.hongkongstore.view.MyListView;

import java.text.SimpleDateFormat;
import java.util.List;

public class OldOrderAdapter extends BaseAdapter {

    private List<OldOrderListBean.OldOrder> oldOrderList;
    private Activity activity;
    /**
     * Refers only to the goods adapter made in the latest getView call; each nested list keeps its
     * own adapter.
     */
    private OldOrderGoodsAdapter oldOrderGoodsAdapter;
    /**
     * One formatter is shared by every row, and SimpleDateFormat holds state between calls, so it
     * is used only from getView.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public OldOrderAdapter(Activity activity, List<OldOrderListBean.OldOrder> oldOrderList) {
        this.activity = activity;
        this.oldOrderList = oldOrderList;
    }

    //条目总数
    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return oldOrderList == null ? 0 : oldOrderList.size();
    }

    //条目对象
    @Override
    public Object getItem(int position) {
        return oldOrderList.get(position);
    }

    //条目位置
    @Override
    public long getItemId(int position) {
        return position;
    }

    //条目视图
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.old_order_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OldOrderListBean.OldOrder oldOrder = oldOrderList.get(position);
        holder.orderNumberTv.setText("订单号：" + oldOrder.getOrder_number());
        holder.statusTv.setText(oldOrder.getStatus());
        // ctime is parsed as a double, and format takes the number as milliseconds since the
        // epoch, dropping any fraction. A non-numeric string throws NumberFormatException.
        holder.orderCtimeTv.setText(sdf.format(Double.parseDouble(oldOrder.getCtime())));
        holder.companyNameTv.setText(oldOrder.getCompany_name());
        holder.logisticsNumberTv.setText(oldOrder.getLogistics_number());
        holder.allGoodsTv.setText("￥" + String.valueOf(oldOrder.getTotal_amount()));

        // Company and logistics details show only for the statuses 交易完成 and 待收货. The else branch
        // hides them again on recycled rows.
        if("交易完成".equals(oldOrder.getStatus()) || "待收货".equals(oldOrder.getStatus())){
            holder.companyLogisticsLl.setVisibility(View.VISIBLE);
        }else{
            holder.companyLogisticsLl.setVisibility(View.GONE);
        }


        // Set on every call, replacing a recycled view's old listener. The text is read from the
        // holder at press time, so it copies the number the row shows then.
        holder.logisticsNumberTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setPrimaryClip(ClipData.newPlainText("logistics", holder.logisticsNumberTv.getText().toString()));
                Toast.makeText(activity,"物流单号复制成功",Toast.LENGTH_SHORT).show();
                return false;
            }
        });

        // A fresh adapter per call keeps the nested goods list matched to this row's order.
        oldOrderGoodsAdapter = new OldOrderGoodsAdapter(activity, oldOrder.getGoods());
        holder.goodsLv.setAdapter(oldOrderGoodsAdapter);

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.order_number_tv)
        TextView orderNumberTv;
        @Bind(R.id.status_tv)
        TextView statusTv;
        @Bind(R.id.goods_lv)
        MyListView goodsLv;
        @Bind(R.id.order_ctime_tv)
        TextView orderCtimeTv;
        @Bind(R.id.company_name_tv)
        TextView companyNameTv;
        @Bind(R.id.logistics_number_tv)
        TextView logisticsNumberTv;
        @Bind(R.id.company_logistics_ll)
        LinearLayout companyLogisticsLl;
        @Bind(R.id.all_goods_tv)
        TextView allGoodsTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
