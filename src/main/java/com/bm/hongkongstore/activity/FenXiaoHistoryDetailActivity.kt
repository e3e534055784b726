/*
 * Shows the detail of one record: initView reads the id stored under "applyId" by the list screen,
 * and loadData fetches that record with getFenXiaoHistoryDetail. onNext fills four TextViews: the
 * text of the last log entry, apply_money with a currency sign in front, apply_remark, and a
 * status label derived from wr_status. On error the loader is dismissed and a retry toast is
 * shown, preceded by the exception message when the error is an HttpException.
 */
package com.bm.hongkongstore.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bm.hongkongstore.R
import com.bm.hongkongstore.application.Application
import com.bm.hongkongstore.base.BaseActivity
import com.bm.hongkongstore.model.FenXiaoHistoryDetailBean
import com.bm.hongkongstore.model.RestfulShell
import com.bm.hongkongstore.net_utils.DataUtils
import com.bm.hongkongstore.net_utils.ThreadFromUtils
import com.bm.hongkongstore.other_utils.register
import retrofit2.HttpException
import rx.Observer

class FenXiaoHistoryDetailActivity : BaseActivity() {

    private var applyId = 0

    override fun initView() {
        // The stored value must be an Int for this cast to succeed. loadData sends applyId, so it
        // has to be set before loadData runs.
        applyId = Application.get("applyId",true) as Int
        val back = findViewById<ImageView>(R.id.back_iv)
        val tTV = findViewById<TextView>(R.id.title_tv)
        back.visibility = View.VISIBLE
        tTV.text = "提现详情"
        back.setOnClickListener({ popActivity() })
    }

    override fun initData() {
        loadData()
    }

    private fun loadData(){
        javashopLoadShow()
        val subscribe = DataUtils.API_SERVICE.getFenXiaoHistoryDetail(applyId)
                .compose(ThreadFromUtils.defaultSchedulers())
                .subscribe(object : Observer<RestfulShell<FenXiaoHistoryDetailBean>> {
                    @SuppressLint("WrongViewCast")
                    override fun onNext(t: RestfulShell<FenXiaoHistoryDetailBean>?) {
                        javashopLoadDismiss()
                        // A null reply or null data leaves every field as laid out; only the
                        // loader is dismissed.
                        if(t!=null&&t.data!=null){
                            val history_log = findViewById<TextView>(R.id.fenxiao_history_log)
                            val logs = t.data.logs
                            // Only the newest entry is shown, and last() needs logs to hold at
                            // least one element.
                            val lastLog = logs.last()
                            history_log.text = lastLog.log
                            val wrStatus = t.data.withdrawApply.wr_status
                            // Only 1, 2 and 3 have their own labels. Any other value, including 0
                            // or a negative number, falls through to the else label.
                            val state = when(wrStatus){
                                1 -> "提交申请"
                                2 -> "审核通过"
                                3 -> "审核失败"
                                else ->{
                                    "已转账"
                                }
                            }

                            val history_price = findViewById<TextView>(R.id.fenxiao_history_price)
                            // The sign is joined to apply_money's string form; a value of 12.5
                            // shows as ￥12.5.
                            history_price.text = "￥"+t.data.withdrawApply.apply_money
                            val history_remark = findViewById<TextView>(R.id.fenxiao_history_remark)
                            history_remark.text = t.data.withdrawApply.apply_remark

                            val history_state = findViewById<TextView>(R.id.fenxiao_history_state)
                            history_state.text = state
                        }
                    }

                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable?) {
                        javashopLoadDismiss()
                        // An HttpException produces two toasts: first its own message through the
                        // application context, then the generic retry text below.
                        if(e is HttpException){
                            Toast.makeText(Application.getContext(),e.message,Toast.LENGTH_SHORT).show()
                        }
                        toastL("加载失败,请重试")
                    }
                })
        subscribe.register(subscriptionManager)
    }

    override fun getLay(): Int {
        return R.layout.fenxiao_history_detail_lay
    }

    override fun initOper() {
    }

}
