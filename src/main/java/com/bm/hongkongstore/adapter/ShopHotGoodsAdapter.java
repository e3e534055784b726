/*
 * Shows search results for stores, one row per SearchShop.DataBean with the store logo, name,
 * follower count and up to five goods. getView builds or recycles a ViewHolder, fills the row, and
 * wires taps: the join button opens a store screen and each goods slot opens the goods detail
 * screen. Both taps store the chosen id in Application ("storeid" or "goodsid") before starting
 * the activity, so the next screen reads it from there. Activities are started on the
 * SreachStoreActivity passed in, while image loading and inflation use the given Context.
 */
package com.bm.hongkongstore.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.GoodsNewDetailActivity;
import com.bm.hongkongstore.activity.HealthActivity;
import com.bm.hongkongstore.activity.ShopActivity;
import com.bm.hongkongstore.activity.SreachStoreActivity;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.image_utils.GildeRoundTransform;
import com.bm.hongkongstore.model.SearchShop;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class ShopHotGoodsAdapter extends BaseAdapter {
	/**
	 * Held by reference; a null list gives an empty adapter.
	 */
	private List<SearchShop.DataBean> data;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Used to start activities and run the slide-in transition, which must be called on an
	 * Activity.
	 */
	private SreachStoreActivity activity;

	public ShopHotGoodsAdapter(List<SearchShop.DataBean> data,
			Context context, SreachStoreActivity activity) {
		this.data = data;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.activity = activity;
	}

    /**
     * Loads an image with a rounded-corner transform, showing image_loading while it loads and
     * image_error on failure.
     */
    private void initImage(String image, ImageView view) {
        Glide.with(context).load(image)
                .fitCenter()
                .transform(new GildeRoundTransform(context, 1))
                .crossFade()
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_error)
                .into(view);
    }

	@Override
	public int getCount() {
		return data != null ? data.size() : 0;
	}

	@Override
	public SearchShop.DataBean getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Every view, including the five goods slots, is looked up once per new row; recycled rows
		// reuse the holder stored in the tag.
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.search_shop_item, null);
			holder.logo = (ImageView) convertView.findViewById(R.id.store_logo);
			holder.store_name = (TextView) convertView
					.findViewById(R.id.store_name);
			holder.store_join = (Button) convertView
					.findViewById(R.id.store_join);
			holder.store_love = (TextView) convertView
					.findViewById(R.id.store_love);
			holder.goods_images[0] = (ImageView) convertView
					.findViewById(R.id.store_goods_1);
			holder.goods_images[1] = (ImageView) convertView
					.findViewById(R.id.store_goods_2);
			holder.goods_images[2] = (ImageView) convertView
					.findViewById(R.id.store_goods_3);
			holder.goods_images[3] = (ImageView) convertView
					.findViewById(R.id.store_goods_4);
			holder.goods_images[4] = (ImageView) convertView
					.findViewById(R.id.store_goods_5);
			holder.goods_price[0] = (TextView) convertView
					.findViewById(R.id.store_goods_price_1);
			holder.goods_price[1] = (TextView) convertView
					.findViewById(R.id.store_goods_price_2);
			holder.goods_price[2] = (TextView) convertView
					.findViewById(R.id.store_goods_price_3);
			holder.goods_price[3] = (TextView) convertView
					.findViewById(R.id.store_goods_price_4);
			holder.goods_price[4] = (TextView) convertView
					.findViewById(R.id.store_goods_price_5);
			holder.goodsll[0] = (LinearLayout) convertView
					.findViewById(R.id.goodsll_1);
			holder.goodsll[1] = (LinearLayout) convertView
					.findViewById(R.id.goodsll_2);
			holder.goodsll[2] = (LinearLayout) convertView
					.findViewById(R.id.goodsll_3);
			holder.goodsll[3] = (LinearLayout) convertView
					.findViewById(R.id.goodsll_4);
			holder.goodsll[4] = (LinearLayout) convertView
					.findViewById(R.id.goodsll_5);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final SearchShop.DataBean dataBean = getItem(position);
        // The logo URL goes through AndroidUtils.TestImagePlun before loading, while goods
        // thumbnails below are passed to setImageForError as they are.
        AndroidUtils.setImageForError(context,holder.logo,AndroidUtils.TestImagePlun(dataBean.getStore_logo()));
		holder.store_name.setText(dataBean.getStore_name());
		// When the count is zero the text is cleared, so a recycled row does not keep the
		// previous store's count.
		if (dataBean.getStore_collect() != 0) {
			holder.store_love.setText(dataBean.getStore_collect() + "人关注！");
		} else {
			holder.store_love.setText("");
		}
		holder.store_join.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Application.put("storeid", dataBean.getStore_id());
				Intent intent = new Intent();

				// A store id of 7 opens HealthActivity; every other store id opens ShopActivity.
				if (dataBean.getStore_id() == 7) {
					intent.setClass(activity, HealthActivity.class);
				} else{
					intent.setClass(activity, ShopActivity.class);
				}

				// FLAG_ACTIVITY_NEW_TASK is added before the start.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			}
		});

		if (dataBean.getGoodsList().size() < 5) {
			// hide the unused goods slots, from the last one down
			for (int j = 1; j <= (5 - dataBean.getGoodsList().size()); j++) {
				// Slots are hidden from index 4 downward; with two goods, j runs 1 to 3 and hides
				// goodsll[4], goodsll[3] and goodsll[2].
				holder.goodsll[5 - j].setVisibility(View.GONE);
			}
		}
		// Each used slot is made visible again because a recycled row may have had it hidden for a
		// store with fewer goods.
		for (int i = 0; i < dataBean.getGoodsList().size(); i++) {
			holder.goodsll[i].setVisibility(View.VISIBLE);
            AndroidUtils.setImageForError(context,holder.goods_images[i],dataBean.getGoodsList().get(i).getThumbnail());
			holder.goods_price[i]
					.setText("￥" + dataBean.getGoodsList().get(i).getPrice());
			// Copied into a final local so the click listener captures the slot index of this pass
			// of the loop.
			final int finalI = i;
			holder.goodsll[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Application.put("goodsid", dataBean.getGoodsList()
							.get(finalI).getGoods_id());
					Intent intent = new Intent(activity,
							GoodsNewDetailActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					activity.startActivity(intent);
					activity.overridePendingTransition(R.anim.push_left_in,
							R.anim.push_left_out);
				}
			});
		}

		return convertView;
	}

	class ViewHolder {
		ImageView logo;
		TextView store_name;
		TextView store_love;
		Button store_join;
		/**
		 * Each array has five entries, one per goods slot, indexed 0 to 4 to match store_goods_1
		 * to store_goods_5 and their price and layout views.
		 */
		ImageView[] goods_images = new ImageView[5];
		TextView[] goods_price = new TextView[5];
		LinearLayout[] goodsll = new LinearLayout[5];
	}
}
