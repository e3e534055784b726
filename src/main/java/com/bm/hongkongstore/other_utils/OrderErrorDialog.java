/*
 * Shows a modal dialog listing goods that could not be ordered, with a message and a back button.
 * Callers chain build, the optional setters and then show. show reads the message and goods list
 * when it runs, while the callback is read only when the back button is clicked. The nested
 * Adapter sizes each row from the screen width to fit the dialog and fills it through its
 * ViewHolder, whose views ButterKnife binds.
 */
package com.bm.hongkongstore.other_utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.model.OrderCreateErrorGoods;

import java.util.ArrayList;
import java.util.List;

/**
 * some order created, it quit(error/exception) because of many unexpected factors.
 * when it quit, we will show it/them for user to recognize aim to  avoid repeat operation.
 * it shows like this.
 */
public class OrderErrorDialog {

    public interface OrderErrorDialogIInter {
        /**
         * 点击了返回按钮回调
         */
        void callBack(Dialog dialog);
    }

    private Activity activity;
    private Dialog dialog;

    private String message;
    private ArrayList<OrderCreateErrorGoods> goodsList;
    private OrderErrorDialogIInter iInter;

    /**
     * Private so that instances come only from build.
     */
    private OrderErrorDialog(Activity activity) {
        this.activity = activity;
    }

    public OrderErrorDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public OrderErrorDialog setGoodsData(ArrayList<OrderCreateErrorGoods> list) {
        goodsList = list;
        return this;
    }

    public OrderErrorDialog setCallBack(OrderErrorDialogIInter iInter) {
        this.iInter = iInter;
        return this;
    }

    public static OrderErrorDialog build(Activity activity) {
        return new OrderErrorDialog(activity);
    }

    public void show() {

        // Each call creates a new Dialog. The content box is 80% of the screen width wide and half
        // the screen width tall, for example 864 by 540 pixels when SCREEN_WIDTH is 1080.
        dialog = new Dialog(activity, R.style.Dialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.order_create_error_goods_layout, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (Application.SCREEN_WIDTH * 0.8), (int) (Application.SCREEN_WIDTH * 0.5));
        dialog.setContentView(contentView, layoutParams);

        TextView messageTv = (TextView) contentView.findViewById(R.id.order_error_message_tv);
        TextView backTv = (TextView) contentView.findViewById(R.id.order_error_back_tv);
        ListView goodsLv = (ListView) contentView.findViewById(R.id.order_error_goods_lv);
        TextView tvHolder = (TextView) contentView.findViewById(R.id.order_holder);
        // A null list hides the ListView and shows the placeholder text instead; an empty list
        // still gets an adapter and simply shows no rows.
        if (goodsList != null) {
            goodsLv.setAdapter(new Adapter(goodsList, activity));
        } else {
            goodsLv.setVisibility(View.GONE);
            tvHolder.setVisibility(View.VISIBLE);
        }
        messageTv.setText(message == null ? "" : message);
        // The click only passes the dialog to the callback and does not dismiss it, so the
        // callback has to close it; with no callback set, the button does nothing.
        backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iInter != null) {
                    iInter.callBack(dialog);
                }
            }
        });

        // Taps outside the dialog cannot close it, but the back key can.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
    }

    static class Adapter extends BaseAdapter {

        private List<OrderCreateErrorGoods> datas;
        private LayoutInflater inflater;

        public Adapter(List<OrderCreateErrorGoods> datas, Activity activity) {
            this.datas = datas;
            inflater = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            // Returns 0 for a null list; show itself builds an adapter only when the list is
            // non-null.
            return datas != null ? datas.size() : 0;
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
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                // Inflating without a parent leaves the root's layout params unset, so the branch
                // that creates new LayoutParams is the usual one.
                view = inflater.inflate(R.layout.order_create_error_goods, null);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                // Rows are as wide as the dialog minus 30dp and as tall as half the dialog height
                // minus 10dp, and the image box is a square of row height minus 11dp. With
                // SCREEN_WIDTH 1080 and dp2px giving 90, 30 and 33: width is 864 - 90 = 774,
                // height is 270 - 30 = 240, and the image side is 240 - 33 = 207.
                double width = Application.SCREEN_WIDTH * 0.8 - AndroidUtils.dp2px(inflater.getContext(), 30);
                double height = Application.SCREEN_WIDTH * 0.5 / 2 - AndroidUtils.dp2px(inflater.getContext(), 10);
                if (layoutParams == null) {
                    layoutParams = new LinearLayout.LayoutParams((int) width, (int) height);
                } else {
                    layoutParams.width = (int) width;
                    layoutParams.height = (int) height;
                }
                view.setLayoutParams(layoutParams);

                holder = new ViewHolder(view);
                LinearLayout.LayoutParams imageParamas = (LinearLayout.LayoutParams) holder.imageParent.getLayoutParams();
                imageParamas.width = (int) (height - AndroidUtils.dp2px(inflater.getContext(), 11));
                imageParamas.height = (int) (height - AndroidUtils.dp2px(inflater.getContext(), 11));
                holder.imageParent.setLayoutParams(imageParamas);
                // The holder is kept in the tag so that recycled rows skip inflating and resizing.
                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();
            }

            OrderCreateErrorGoods goods = (OrderCreateErrorGoods) getItem(position);

            holder.goodsNameTv.setText(goods.getName());
            AndroidUtils.setImageForError(view.getContext(), holder.goodsImageIv, goods.getImage());

            return view;
        }

        /**
         * Its fields are filled by the ButterKnife binder for this class when the constructor
         * calls bind, and each id must exist in the row layout.
         */
        class ViewHolder {

            @Bind(R.id.order_error_goodsname_tv)
            TextView goodsNameTv;
            @Bind(R.id.order_error_goods_image_iv)
            ImageView goodsImageIv;
            @Bind(R.id.order_error_image_parent)
            RelativeLayout imageParent;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }


}
