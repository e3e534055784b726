/*
 * Shows the bonuses held in a Bonus object as selectable list rows, each with its store name,
 * amount, minimum spend and validity dates, and sums the amounts of the checked ones. A tap on a
 * row goes to the listener given at construction, together with the checkbox state at that moment.
 * getView reads each bean's check flag but never writes it. Both the checkbox and getTypeMoney
 * therefore reflect whatever flag the beans hold.
 */
package com.bm.hongkongstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.Bonus;
import com.bm.hongkongstore.other_utils.AndroidUtils;

public class ConfrimOrderBounsAdapter extends BaseAdapter
{
    private Context context;
    private LayoutInflater inflater;
    public Bonus bonusList;
    private onClickListener listener;

    public ConfrimOrderBounsAdapter(Context context, Bonus bonusList, onClickListener listener)
    {
        this.context = context;
        this.bonusList = bonusList;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Zero rows when either the Bonus object or its data list is null.
        return bonusList != null && bonusList.getData() != null ? bonusList.getData().size() : 0;
    }

    @Override
    public Bonus.DataBean getItem(int position)
    {
        return bonusList.getData().get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.order_bouns_item_1, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)convertView.getTag();
        }

        // A final copy of the holder, so the click listener below can read this row's checkbox.
        final ViewHolder localViewHolder = holder;
        Bonus.DataBean dataBean = bonusList.getData().get(position);

        holder.select_cd.setChecked(dataBean.isCheck());
        holder.store_name.setText(dataBean.getStore_name());
        // The amount is printed with no decimals, so 9.6 shows as 10.
        holder.money_tv.setText(String.format("%.0f", dataBean.getType_money()));
        holder.mimAmount_tv.setText(String.format(context.getString(R.string.string_m_n_yky), dataBean.getMin_goods_amount()));
        // Both dates go through AndroidUtils.toString with the yyyy.MM.dd pattern and are joined
        // by " - ".
        holder.date_tv.setText(AndroidUtils.toString(dataBean.getUse_start_date(), "yyyy.MM.dd") + " - " + AndroidUtils.toString(dataBean.getUse_end_date(), "yyyy.MM.dd"));

        // The listener is attached again on every bind, so a recycled row reports its current
        // position. It passes the checkbox state as it stands when the row is tapped.
        convertView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                listener.onClick(getItem(position), localViewHolder.select_cd.isChecked());
            }
        });
        return convertView;
    }

    public double getTypeMoney()
    {
        // Adds the type_money of checked beans only. With beans worth 10 and 20 both checked and
        // one worth 5 unchecked, the result is 30.0.
        double money = 0;
        for (Bonus.DataBean dataBean:bonusList.getData()) {
            if (dataBean.isCheck()){
                money+=dataBean.getType_money();
            }
        }
        return money;
    }

    static class ViewHolder
    {
        //选中
        @Bind(R.id.select_cb)CheckBox select_cd;
        //可用的
        @Bind(R.id.bonus_bg)RelativeLayout bonus_bg;
        //不可用的
        @Bind(R.id.idddd)RelativeLayout bonus_bg_disable;
        @Bind(R.id.store_name)TextView store_name;
        @Bind(R.id.money_tv)TextView money_tv;
        @Bind(R.id.mimAmount_tv)TextView mimAmount_tv;
        @Bind(R.id.date_tv)TextView date_tv;
        public ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }

    public interface onClickListener
    {
        void onClick(Bonus.DataBean bonusBean, boolean isChecked);
    }
}
