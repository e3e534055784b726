/*
 * Fills a list with child users: each row shows a round avatar passed to
 * AndroidUtils.setImageForError, plus name, level, member count and rebate total. Like the other
 * adapters, it recycles rows by storing a ViewHolder in the view's tag and reads the shared data
 * list directly for count and items. Elements are typed Any, so each must be a
 * FenXiaoChildUserBean.DataBean.ResultBean for the cast in getView to succeed.
 */
package com.bm.hongkongstore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.bm.hongkongstore.R
import com.bm.hongkongstore.model.FenXiaoChildUserBean
import com.bm.hongkongstore.other_utils.AndroidUtils
import de.hdodenhof.circleimageview.CircleImageView

class FenXiaoRecommendAdapter(val context:Context, var data: ArrayList<Any>)
    : BaseAdapter(){
    override fun getView(position : Int , convertView:View? , parent: ViewGroup?):View {
        var view  : View
        val holder : ViewHolder
        if (convertView == null){
            view = LayoutInflater.from(context).inflate(R.layout.fenxiao_recommed_person_item , null)
            holder = ViewHolder(view)
            view.tag = holder
        }else{
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        val bean = getItem(position) as FenXiaoChildUserBean.DataBean.ResultBean
        // This runs on every bind, recycled rows included, with this item's face value and the
        // holder's image view.
        AndroidUtils.setImageForError(context, holder.recommend_item_face, bean.face)
        holder.recommend_item_level.text = "等级：" + bean.tpl_name
        holder.recommend_item_name.text = bean.name
        holder.recommend_item_num.text = "推荐人数：" + bean.member_num + "人"
        holder.recommend_item_price.text = "返利：￥" + bean.rebate_total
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
        var recommend_item_face : CircleImageView = itemView.findViewById(R.id.recommend_item_face)
        var recommend_item_name : TextView = itemView.findViewById(R.id.recommend_item_name)
        var recommend_item_level : TextView = itemView.findViewById(R.id.recommend_item_level)
        var recommend_item_num : TextView = itemView.findViewById(R.id.recommend_item_num)
        var recommend_item_price : TextView = itemView.findViewById(R.id.recommend_item_price)
    }
}
