/*
 * Shows a dialog listing banks by icon and name. Tapping a row closes the dialog and hands that
 * bank to the listener. The constructor inflates the layout, wires a private BankAdapter that
 * reads the same banks list, then sets the content view and cancel-on-outside-touch. Showing the
 * dialog is left to the caller.
 */
package com.bm.hongkongstore.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.SelectableBankBean;
import com.bm.hongkongstore.other_utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择银行的对话框：列出可选的银行（图标和名称），点击一项后回调并关闭
 */
public class SelectBankDialog extends Dialog {

    private final List<SelectableBankBean.DataBean> banks;
    /**
     * May be null; the click handler checks it before calling.
     */
    private final onItemClickListener listener;

    public SelectBankDialog(Context context, List<SelectableBankBean.DataBean> banks,
                            onItemClickListener listener, int themeResId) {
        super(context, themeResId);
        // A null list is replaced by an empty one, so getCount returns 0 and the list shows no
        // rows instead of throwing.
        this.banks = banks == null ? new ArrayList<SelectableBankBean.DataBean>() : banks;
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_bank, null);
        ListView listView = (ListView) view.findViewById(R.id.dialog_select_bank_list);
        listView.setAdapter(new BankAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Dismisses before the callback, so the dialog is already closed whatever the
                // listener does next.
                dismiss();
                if (SelectBankDialog.this.listener != null) {
                    // The row position indexes banks directly; this holds because the adapter maps
                    // rows one to one onto the list and no header view is added.
                    SelectBankDialog.this.listener.onItemClick(SelectBankDialog.this.banks.get(position));
                }
            }
        });
        setContentView(view);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Receives the chosen bank, called after the dialog has been dismissed.
     */
    public interface onItemClickListener {
        void onItemClick(SelectableBankBean.DataBean bankBean);
    }

    private class BankAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return banks.size();
        }

        @Override
        public SelectableBankBean.DataBean getItem(int position) {
            return banks.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id; the rows have no ids of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the ListView offers one and inflates only when none is
            // given. Inflating against parent without attaching gives the row its layout params.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.dialog_select_bank_item, parent, false);
            }
            SelectableBankBean.DataBean bank = getItem(position);
            ((TextView) convertView.findViewById(R.id.dialog_select_bank_name)).setText(bank.getName());
            // The icon is loaded into the row's ImageView by AndroidUtils.setImageForError from
            // the bank's icon value.
            AndroidUtils.setImageForError(parent.getContext(),
                    (ImageView) convertView.findViewById(R.id.dialog_select_bank_icon), bank.getIcon(), false);
            return convertView;
        }
    }
}
