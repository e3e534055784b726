/*
 * Adapts a list of performance records for a ListView, showing each record's order number, final
 * amount and formatted end time on one row. Rows are recycled: a ViewHolder stored in the row's
 * tag keeps the three TextViews, so each view is looked up only when its row is first inflated.
 */
package com.bm.hongkongstore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.bm.hongkongstore.R
import com.bm.hongkongstore.model.FenXiaoPerformance
import com.bm.hongkongstore.other_utils.AndroidUtils

import java.util.ArrayList

/**
 * The list is typed Any, but getView casts every item to FenXiaoPerformance, so any other element
 * type throws ClassCastException. Because data is a var, after replacing or changing it, call
 * notifyDataSetChanged to refresh the list.
 */
class FenXiaoAchievementHistoryAdapter(val context: Context, var data: ArrayList<Any>) : BaseAdapter() {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val viewHolder: ViewHolder
        var convertView = convertView
        if(convertView==null){
            // Passing a null parent means the layout params on the root of the item layout are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.fenxiao_achievemnet_history_item_lay,null)
            viewHolder = ViewHolder(convertView)
            convertView.tag = viewHolder
        }else {
            viewHolder = convertView.tag as ViewHolder
        }
        val bean=getItem(position) as FenXiaoPerformance
        viewHolder.achievement_history_item_sn.text="订单号："+bean.sn
        viewHolder.achievement_history_item_price.text="${bean.final_money}"
        viewHolder.achievement_history_item_time.text="提现时间"+ AndroidUtils.toString(bean.end_time,"yyyy-MM-dd HH:mm:ss")
        return convertView!!
    }

    override fun getItem(position: Int): Any {
        return data[position]
    }

    /**
     * The id is only the position, so ids are not stable when the list changes.
     */
    override fun getItemId(position: Int): Long {
       return position.toLong()
    }

    override fun getCount(): Int {
        return data.size
    }

    class ViewHolder(itemView: View){
        var achievement_history_item_sn:TextView
        var achievement_history_item_price:TextView
        var achievement_history_item_time:TextView
        init {
            achievement_history_item_sn = itemView.findViewById(R.id.achievement_history_item_sn)
            achievement_history_item_price = itemView.findViewById(R.id.achievement_history_item_price)
            achievement_history_item_time = itemView.findViewById(R.id.achievement_history_item_time)
        }
    }
}
