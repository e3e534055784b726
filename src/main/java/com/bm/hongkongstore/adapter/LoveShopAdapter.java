/*
 * Lists followed shops in swipeable rows, each with a logo, a name and a delete icon. fillValues
 * binds a row: tapping its content opens the shop page, while tapping the delete icon or
 * long-pressing the content asks for confirmation and then calls DataUtils.unCollectStore. On
 * success it removes the shop from the shared list, refreshes the rows, posts a LikeEvent and a
 * FavoriteUpdataEvent, and shows or hides the empty-state view. Both the data list and the noData
 * view come from the caller and are changed here.
 */
package com.bm.hongkongstore.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.HealthActivity;
import com.bm.hongkongstore.activity.ShopActivity;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.event.FavoriteUpdataEvent;
import com.bm.hongkongstore.event.LikeEvent;
import com.bm.hongkongstore.model.LoveStoreModel;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.view.MyDialog;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoveShopAdapter extends BaseSwipeAdapter {

    private List<LoveStoreModel.DataBean> data;
    private LayoutInflater inflater;
    private Activity context;
    /**
     * Empty-state view, made visible once the last shop is removed and hidden while any remain.
     */
    private LinearLayout noData;


    public LoveShopAdapter(List<LoveStoreModel.DataBean> data, Activity context, LinearLayout noData) {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.noData = noData;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public LoveStoreModel.DataBean getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        // Every row uses the same swipe layout id, so the layout from generateView must contain
        // it.
        return R.id.swite;
    }

    @Override
    public View generateView(int i, ViewGroup viewGroup) {
        // Inflated with a null parent, so the row root's layout attributes have no parent to
        // resolve against.
        return inflater.inflate(R.layout.love_store_lay, null);
    }

    @Override
    public void fillValues(final int position, View view) {
        // The views are looked up again on every fill, because no holder is kept on the row.
        ViewHolder holder = new ViewHolder();
        holder.logo = (ImageView) view.findViewById(R.id.store_logo);
        holder.store_name = (TextView) view.findViewById(R.id.store_name);
        holder.store_love = (TextView) view.findViewById(R.id.store_love);
        holder.store_join = (Button) view.findViewById(R.id.store_join);
        holder.delete_favgoods = (ImageView) view.findViewById(R.id.delete_favgoods);
        holder.content = (LinearLayout) view.findViewById(R.id.content);
        final LoveStoreModel.DataBean model = getItem(position);
        AndroidUtils.setImageForError(context, holder.logo, AndroidUtils.TestImagePlun(model.getShop_logo()));
        holder.store_name.setText(model.getShop_name());
        // The count and one are added before the label is appended; for example, a count of 4
        // gives "5 人关注". The text is then set but hidden.
        holder.store_love.setText(model.getCount() + 1 + " 人关注");
        holder.store_love.setVisibility(View.INVISIBLE);
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shop id is stored under "storeid" for the page about to open. Shop id 7
                // opens HealthActivity, and every other id opens ShopActivity.
                Application.put("storeid", model.getShop_id());
                Intent intent = new Intent();
                if (model.getShop_id() == 7) {
                    intent.setClass(context, HealthActivity.class);
                } else {
                    intent.setClass(context, ShopActivity.class);
                }
                // With NEW_TASK the activity can be started from this context outside the usual
                // task rules; the push-left transition follows.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                context.overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
            }
        });
        holder.delete_favgoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is fetched again at tap time, using the position captured when the row
                // was filled.
                final LoveStoreModel.DataBean model = getItem(position);
                AndroidUtils.createDialog("确认取消对" + model.getShop_name() + "的关注？", context, new AndroidUtils.DialogInterface() {
                    @Override
                    public void yes() {
                        final MyDialog dialog = AndroidUtils.createLoadingDialog(context);
                        dialog.show();
                        // The loading dialog stays up until the request reports back; both
                        // callbacks dismiss it first.
                        DataUtils.unCollectStore(model.getShop_id(), new DataUtils.Get<ToCart>() {
                            @Override
                            public void Errors(Throwable e) {
                                dialog.dismiss();
                                AndroidUtils.show(e.getMessage());
                            }

                            @Override
                            public void Success(ToCart toCart) {
                                dialog.dismiss();
                                // Removal is by object, the first equal element, not by index, and
                                // then the rows are redrawn from the shorter list.
                                data.remove(model);
                                notifyDataSetChanged();
                                // The LikeEvent is sticky, so subscribers that register later
                                // still receive it; the FavoriteUpdataEvent reaches only the
                                // subscribers registered now.
                                EventBus.getDefault().postSticky(new LikeEvent(1));
                                EventBus.getDefault().post(new FavoriteUpdataEvent());
                                AndroidUtils.show("取消关注成功！");
                                if (data.size() == 0) {
                                    noData.setVisibility(View.VISIBLE);
                                } else {
                                    noData.setVisibility(View.GONE);
                                }
                            }
                        });
                    }

                    @Override
                    public void no() {

                    }
                });
            }
        });

        // A long press on the content offers the same unfollow flow as the delete icon; returning
        // true consumes the press, so no click follows it.
        holder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                final LoveStoreModel.DataBean model = getItem(position);
                AndroidUtils.createDialog("确认取消对" + model.getShop_name() + "的关注？", context, new AndroidUtils.DialogInterface() {
                    @Override
                    public void yes() {
                        final MyDialog dialog = AndroidUtils.createLoadingDialog(context);
                        dialog.show();
                        DataUtils.unCollectStore(model.getShop_id(), new DataUtils.Get<ToCart>() {
                            @Override
                            public void Errors(Throwable e) {
                                dialog.dismiss();
                                AndroidUtils.show(e.getMessage());
                            }

                            @Override
                            public void Success(ToCart toCart) {
                                dialog.dismiss();
                                data.remove(model);
                                notifyDataSetChanged();
                                EventBus.getDefault().postSticky(new LikeEvent(1));
                                EventBus.getDefault().post(new FavoriteUpdataEvent());
                                AndroidUtils.show("取消关注成功！");
                                if (data.size() == 0) {
                                    noData.setVisibility(View.VISIBLE);
                                } else {
                                    noData.setVisibility(View.GONE);
                                }
                            }
                        });
                    }

                    @Override
                    public void no() {

                    }
                });
                return true;
            }
        });

    }

    /**
     * Plain holder, filled fresh in each fillValues call.
     */
    class ViewHolder {
        ImageView logo;
        TextView store_name;
        TextView store_love;
        Button store_join;
        ImageView delete_favgoods;
        LinearLayout content;
    }
}
