/*
 * Shows store bonus coupons as cards in a RecyclerView. Each card is sized from the screen width
 * and shows the discount amount and the minimum spend. A tap on a card passes that bonus and the
 * card's "get" layout to the BonusListener the caller supplied.
 */
package com.bm.hongkongstore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.model.StoreBonus;
import com.bm.hongkongstore.other_utils.AndroidUtils;

import java.util.List;

public class HealthBonusAdapter extends RecyclerView.Adapter<HealthBonusAdapter.VH> {
    private List<StoreBonus.DataBean> data;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Called on every card tap, so it must not be null.
     */
    private BonusListener lisener;

    public HealthBonusAdapter(List<StoreBonus.DataBean> data, Context context, BonusListener lisener) {

        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.lisener = lisener;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {

        ViewGroup.LayoutParams linearParams = holder.bouns_rl.getLayoutParams();
        // Half of the screen width left after 30dp of spacing; e.g. 1080px at density 3 gives
        // (1080 - 90) / 2 = 495.
        linearParams.width = (Application.SCREEN_WIDTH - AndroidUtils.dp2px(context, 30)) / 2;
        // Integer arithmetic runs left to right, keeping a 536:210 ratio; e.g. 495 * 210 / 536 =
        // 103950 / 536 = 193px.
        linearParams.height = (Application.SCREEN_WIDTH - AndroidUtils.dp2px(context, 30)) / 2 * 210 / 536;
        holder.bouns_rl.setLayoutParams(linearParams);

        // No decimals, rounding half up, e.g. 20.0 gives "20" and 9.5 gives "10".
        holder.discount_money.setText(String.format("%.0f", data.get(position).getType_money()));
        // E.g. a minimum of 100 gives "满100元可使用".
        holder.condition.setText("满" + String.format("%.0f", data.get(position).getMin_goods_amount()) + "元可使用");
        holder.v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the card is bound, and the list is read when the
                // tap happens.
                lisener.buyBonus(data.get(position), holder.get);
            }
        });
    }

    @Override
    public HealthBonusAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_ attributes on the item's root are not applied.
        return new HealthBonusAdapter.VH(inflater.inflate(R.layout.health_bonus_lay, null));
    }

    /**
     * Lets the caller handle a tap with the bonus and the "get" view it came from.
     */
    public interface BonusListener {
        void buyBonus(StoreBonus.DataBean dataBean, View view);
    }

    /**
     * Inner class; it looks up its views by id once, when the holder is created.
     */
    public class VH extends RecyclerView.ViewHolder {
        View v;
        TextView discount_money, condition;
        LinearLayout get;
        RelativeLayout bouns_rl;

        public VH(View itemView) {
            super(itemView);
            v = itemView;
            discount_money = (TextView) v.findViewById(R.id.discount_money);
            condition = (TextView) v.findViewById(R.id.condition);
            get = (LinearLayout) v.findViewById(R.id.get);
            bouns_rl = (RelativeLayout) v.findViewById(R.id.bouns_rl);
        }
    }
}
