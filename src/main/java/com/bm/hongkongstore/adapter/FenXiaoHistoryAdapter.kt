/*
 * Binds each withdrawal-history record to a row showing the amount, a status label and the
 * application time, reusing rows through a ViewHolder kept in the view's tag. The adapter reads
 * its data list directly, so callers change rows by updating that list and notifying the view.
 */
package com.bm.hongkongstore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.bm.hongkongstore.R
import com.bm.hongkongstore.model.FenXIaoHistoryListBean
import com.bm.hongkongstore.other_utils.AndroidUtils

class FenXiaoHistoryAdapter(val context:Context,var data: ArrayList<FenXIaoHistoryListBean>)
    : BaseAdapter(){
    override fun getView(position : Int , convertView:View? , parent: ViewGroup?):View {
        var view  : View
        val holder : ViewHolder
        if (convertView == null){
            view = LayoutInflater.from(context).inflate(R.layout.fenxiao_history_item_lay , null)
            holder = ViewHolder(view)
            view.tag = holder
        }else{
            view = convertView
            holder = convertView.tag as ViewHolder
        }
        val bean = getItem(position) as FenXIaoHistoryListBean
        // apply_money is concatenated into the label, so a null amount shows as the text null.
        holder.history_item_price.text = "提现金额:￥" + bean.apply_money + "元"
        var s = ""
        // Status codes 1, 2 and 3 each get their own label; any other value, such as 0 or an
        // unexpected code, falls to the else label.
        when(bean.wr_status){
            1 -> s = "提交申请"
            2 -> s = "审核通过"
            3 -> s = "审核失败"
            else -> s = "已转账"
        }
        holder.history_item_state.text = s
        holder.history_item_time.text = AndroidUtils.toString(bean.apply_time , "yyyy-MM-dd HH:mm:ss")
        return view
    }

    override fun getItem(position: Int): Any {
        return data.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return data.size
    }

    class ViewHolder(itemView: View) {
        var history_item_time : TextView = itemView.findViewById(R.id.history_item_time)
        var history_item_state : TextView = itemView.findViewById(R.id.history_item_state)
        var history_item_price : TextView = itemView.findViewById(R.id.history_item_price)

    }
}
