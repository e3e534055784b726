/*
 * Lists saved invoices as rows of title and tax number. Rows are reused through a ViewHolder kept
 * in the view tag, and a null list gives no rows. getItem returns the typed bean, so callers get a
 * chosen entry without a cast.
 */
package com.bm.hongkongstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.ReceiptModel;

import java.util.List;

/**
 * 已保存的发票列表（发票抬头下拉框），每行显示抬头和税号
 */
public class ReceiptAdapter extends BaseAdapter {

    private List<ReceiptModel.DataBean> receiptList;
    private LayoutInflater inflater;

    public ReceiptAdapter(List<ReceiptModel.DataBean> receiptList, Context context) {
        this.receiptList = receiptList;
        // The inflater is built once from the context and reused for every new row.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return receiptList != null ? receiptList.size() : 0;
    }

    @Override
    public ReceiptModel.DataBean getItem(int position) {
        return receiptList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_receipt_list, null);
            //发票抬头
            holder.title_tv = (TextView) convertView.findViewById(R.id.receipt_title_tv);
            //税号
            holder.duty_tv = (TextView) convertView.findViewById(R.id.receipt_duty_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The row reads its bean through getItem, so it shows the same bean a caller gets back
        // from getItem.
        ReceiptModel.DataBean bean = getItem(position);
        holder.title_tv.setText(bean.getTitle());
        // A null tax number is replaced by an empty string, so a recycled row never keeps the
        // previous row's text.
        holder.duty_tv.setText(bean.getDuty() == null ? "" : bean.getDuty());
        return convertView;
    }

    static class ViewHolder {
        TextView title_tv;
        TextView duty_tv;
    }
}
