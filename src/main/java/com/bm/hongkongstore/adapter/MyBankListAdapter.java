/*
 * Shows the user's bank cards, one row per card with a logo, the card name, the card number and a
 * default checkbox. Rows are recycled through a ViewHolder tag and rebound for each position.
 * Clicks on the default and delete areas are handed back to MyBankListActivity by row position, so
 * the activity carries out the actual changes, while setData swaps in a new list and redraws.
 */
package com.bm.hongkongstore.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.MyBankListActivity;
import com.bm.hongkongstore.model.BankBean;
import com.bm.hongkongstore.other_utils.AndroidUtils;

import java.util.List;

public class MyBankListAdapter extends BaseAdapter {
    /**
     * Typed as the concrete activity, not a plain Context, because the row clicks call its
     * bankCardEdit and bankCardDelete methods.
     */
    private MyBankListActivity context;
    private List<BankBean.DataBean> datas;

    public MyBankListAdapter(MyBankListActivity context, List<BankBean.DataBean> datas) {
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_bank_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AndroidUtils.setImageForError(context, holder.imgBankLogo, datas.get(position).getBank_icon());
        holder.tvBankName.setText(datas.get(position).getCard_name());
        holder.tvBankAccount.setText(datas.get(position).getCard_number());
        // Only an is_default equal to 1 checks the box. Any other value clears it, which also
        // resets a recycled row.
        holder.cbDefault.setChecked(datas.get(position).getIs_default() == 1 ? true : false);

        // A final copy of holder, needed because holder is assigned in two branches and the
        // anonymous listener can capture only a final local.
        final ViewHolder viewHolder = holder;
        // 设置默认银行卡
        holder.llDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox state set above decides the outcome: a card that is already the
                // default only gets a toast, otherwise the activity is asked to make this position
                // the default.
                if (viewHolder.cbDefault.isChecked()) {
                    Toast.makeText(context, "该银行卡已是默认卡", Toast.LENGTH_SHORT).show();
                } else {
                    context.bankCardEdit(position);
                }
            }
        });

        // 删除银行卡
        holder.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidUtils.createDialog("是否删除该银行卡？", context, new AndroidUtils.DialogInterface() {
                    @Override
                    public void yes() {
                        // Runs only after the dialog's yes; choosing no does nothing.
                        context.bankCardDelete(position);
                    }

                    @Override
                    public void no() {
                    }
                });
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.img_bank_logo)
        ImageView imgBankLogo;
        @Bind(R.id.tv_bank_name)
        TextView tvBankName;
        @Bind(R.id.tv_bank_account)
        TextView tvBankAccount;
        @Bind(R.id.cb_default)
        CheckBox cbDefault;
        @Bind(R.id.ll_default)
        LinearLayout llDefault;
        @Bind(R.id.ll_delete)
        LinearLayout llDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setData(List<BankBean.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
}
