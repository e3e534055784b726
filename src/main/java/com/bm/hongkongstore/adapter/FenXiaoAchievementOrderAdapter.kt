/*
 * A list adapter that turns each element of a shared list into a row showing an order's rebate
 * percentage, level, nickname, amount, order number and creation time. getCount and getItem read
 * the data list directly, so callers change the rows by updating that list and notifying the list
 * view. getView reuses a recycled row by reading the ViewHolder from its tag, or else inflates a
 * new row and attaches a holder, then fills the fields from the item.
 */
package com.bm.hongkongstore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.bm.hongkongstore.R
import com.bm.hongkongstore.model.FenXiaoOrderWithMe
import com.bm.hongkongstore.other_utils.AndroidUtils

class FenXiaoAchievementOrderAdapter(val context:Context, var data: ArrayList<Any>)
    : BaseAdapter(){
    override fun getView(position : Int , convertView:View? , parent: ViewGroup?):View {
        var view  : View
        val holder : ViewHolder
        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // is stored in the tag; the else branch relies on that tag having been set here.
        if (convertView == null){
            view = LayoutInflater.from(context).inflate(R.layout.fenxiao_achievemnet_item_lay , null)
            holder = ViewHolder(view)
            view.tag = holder
        }else{
            view = convertView
            holder = convertView.tag as ViewHolder
        }
        // The list is typed Any, so any element that is not a FenXiaoOrderWithMe.DataBean throws
        // ClassCastException here.
        val bean = getItem(position) as FenXiaoOrderWithMe.DataBean
        holder.achievement_item_fan.text = "返点" + bean.rebate_point + "%"
        holder.achievement_item_level.text = "级别：" + bean.lv
        holder.achievement_item_nikename.text = "昵称：" + bean.uname
        holder.achievement_item_price.text = "金额：￥" + bean.pushmoney
        holder.achievement_item_sn.text = "订单号：" + bean.order_sn
        // The labels above use plain string concatenation, so a null property shows as the text
        // null.
        holder.achievement_item_time.text = AndroidUtils.toString(bean.create_time , "yyyy-MM-dd HH:mm:ss")
        return view
    }

    override fun getItem(position: Int): Any {
        return data.get(position)
    }

    /**
     * Ids are just positions, so they do not stay with an item when the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return data.size
    }

    class ViewHolder(itemView: View) {
        var achievement_item_sn : TextView = itemView.findViewById(R.id.achievement_item_sn)
        var achievement_item_nikename: TextView = itemView.findViewById(R.id.achievement_item_nikename)
        var achievement_item_level: TextView = itemView.findViewById(R.id.achievement_item_level)
        var achievement_item_fan: TextView = itemView.findViewById(R.id.achievement_item_fan)
        var achievement_item_price: TextView = itemView.findViewById(R.id.achievement_item_price)
        var achievement_item_time: TextView = itemView.findViewById(R.id.achievement_item_time)

    }
}
