/*
 * Lists the goods of a checkout as list rows, each showing the thumbnail, name, spec text,
 * purchase price and quantity of one CartModel.ProductListBean. getView inflates a row only when
 * no recycled view is passed in. It keeps the row's ViewHolder in the view's tag, so later calls
 * reuse the already bound views instead of looking them up again.
 */
package com.bm.hongkongstore.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.CartModel;
import com.bm.hongkongstore.other_utils.AndroidUtils;

import java.util.ArrayList;

public class CheckoutGoodsAdapter extends BaseAdapter
{
	private Activity context;
	/**
	 * Public; getCount and getItem read this list on each call rather than keeping a copy of it.
	 */
	public ArrayList<CartModel.ProductListBean> goodsList;

	public CheckoutGoodsAdapter(Activity context, ArrayList<CartModel.ProductListBean> goodsList)
	{
		this.context = context;
		this.goodsList = goodsList;
	}
	
	@Override
	public int getCount()
	{
		// A null list yields zero rows.
		return goodsList != null ? goodsList.size() : 0;
	}
	
	@Override
	public CartModel.ProductListBean getItem(int position)
	{
		return goodsList.get(position);
	}
	
	@Override
	public long getItemId(int position)
	{
		// Positions serve as ids, so an id names a row only while the list keeps its order.
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		if (convertView == null)
		{
			convertView = context.getLayoutInflater().inflate(R.layout.item_checkout_goods_list, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder)convertView.getTag();
		}
		
		final CartModel.ProductListBean item = getItem(position);
		
		AndroidUtils.setImageForError(context, holder.thumbnail_iv, item.getGoods_image());
		holder.name_tv.setText(item.getName());
		holder.spec_tv.setText(item.getSpecString());
		// The price gets two decimals, so 12.5 shows as ￥12.50, and a quantity of 3 shows as x3.
		holder.price_tv.setText(String.format("￥%.2f", item.getPurchase_price()));
		holder.number_tv.setText(String.format("x%d", item.getNum()));

		return convertView;
	}
	
	static class ViewHolder
	{
		@Bind(R.id.thumbnail_iv)ImageView thumbnail_iv;
		@Bind(R.id.name_tv)TextView name_tv;
		@Bind(R.id.spec_tv)TextView spec_tv;
		@Bind(R.id.price_tv)TextView price_tv;
		@Bind(R.id.number_tv)TextView number_tv;
		@Bind(R.id.bouns_pro)TextView bouns_pro;
		@Bind(R.id.full_money)TextView full_money;
		@Bind(R.id.free_ship)TextView free_ship;
		@Bind(R.id.proma_goods)TextView proma_goods;
		@Bind(R.id.pro_point)TextView pro_point;
		@Bind(R.id.sale)LinearLayout sale_ll;
		public ViewHolder(View view)
		{
			ButterKnife.bind(this, view);
		}
	}
}
