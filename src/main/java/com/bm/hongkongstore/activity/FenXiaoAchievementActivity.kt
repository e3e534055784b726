/*
 * Shows a distribution performance screen: a summary in a list header, plus three tabs (orders,
 * refund orders, history) that share one ListView. initData fetches a summary, either for a
 * passed-in member or with null, fills the header, stores it in `current`, then selects the order
 * tab. click highlights the chosen tab, swaps in that tab's adapter and calls loadData, which
 * fetches rows keyed by `current`. The red text color of a tab is the only record of which tab is
 * selected. Tapping a history row makes that record `current` and reopens the order tab.
 */
package com.bm.hongkongstore.activity

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import com.bm.hongkongstore.R
import com.bm.hongkongstore.adapter.FenXiaoAchievementHistoryAdapter
import com.bm.hongkongstore.adapter.FenXiaoAchievementOrderAdapter
import com.bm.hongkongstore.application.Application
import com.bm.hongkongstore.base.BaseActivity
import com.bm.hongkongstore.model.FenXiaoOrderWithMe
import com.bm.hongkongstore.model.FenXiaoPerformance
import com.bm.hongkongstore.model.RestfulShell
import com.bm.hongkongstore.net_utils.DataUtils
import com.bm.hongkongstore.net_utils.ThreadFromUtils
import com.bm.hongkongstore.other_utils.register

import rx.Observer

/**
 * 分销-业绩
 */
class FenXiaoAchievementActivity : BaseActivity() {

    /**
     * Record whose sn and bill_id key the order and refund requests, and whose member_id keys the
     * history request; null until initData gets data, and replaced when a history row is tapped.
     */
    var current:FenXiaoPerformance? = null
    /**
     * memberId -1 means no member was passed, so initData asks for the summary with null; an empty
     * memberName leaves the tab labels unchanged.
     */
    var memberId = -1; var memberName="" //指定的会员信息
    lateinit var listview: ListView
    lateinit var headerView: View

    lateinit var order: TextView//订单
    lateinit var refund: TextView//退单
    lateinit var history: TextView//历史业绩

    /**
     * Adapters are fields so each tab's rows persist while the ListView switches between them;
     * order and refund use separate instances of the same adapter class.
     */
    private val orderAdapter = FenXiaoAchievementOrderAdapter(this, ArrayList())
    private val histroyAdapter = FenXiaoAchievementHistoryAdapter(this, arrayListOf())
    private val returnAdapyer = FenXiaoAchievementOrderAdapter(this, ArrayList())

    override fun initView() {

        // The member is read only when the "memberId" key is present; the casts expect an Int and
        // a String.
        if (Application.get("memberId", false) != null) {
            memberId = Application.get("memberId", true) as Int
            memberName = Application.get("memberName", true) as String
        }
//1.基础
        findViewById<ImageView>(R.id.back_iv).apply {
            visibility = View.VISIBLE
            setOnClickListener { popActivity() }
        }
        findViewById<TextView>(R.id.title_tv).text = "我的业绩"
//2.header
        headerView = layoutInflater.inflate(R.layout.fenxiao_achievemnet_header_lay, null)
        listview = findViewById(R.id.achievement_list)
        // The header takes list position 0, so adapter row n sits at position n+1.
        listview.addHeaderView(headerView)
        order = findViewById(R.id.achievement_order)
        refund = findViewById(R.id.achievement_refund_order)
        history = findViewById(R.id.achievement_history)
        // Each tab goes through click, which also reloads its data.
        for (view in arrayOf(order, refund, history)) {
            view.setOnClickListener { click(view) }
        }
        listview.onItemClickListener = object : AdapterView.OnItemClickListener {

            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // position 0 is the header view
                if (history.currentTextColor==Color.RED&&position>0)  {
                    current = histroyAdapter.data[position-1] as FenXiaoPerformance
                    // Selecting the order tab after replacing current reloads orders for the
                    // tapped period.
                    click(order)
                }
            }
        }
    }

    /**
     * Example: tapping refund turns refund red and order and history black, sets returnAdapyer on
     * the list and calls loadData(refund).
     */
    private fun click(view: TextView) {
        for (view1 in arrayOf(order, refund, history))
            if (view == view1) {
                view.setTextColor(Color.RED)
                when (view) {
                    order -> {listview.adapter=(orderAdapter); loadData(order)}
                    refund -> {listview.adapter=(returnAdapyer); loadData(refund)}
                    history -> {listview.adapter=(histroyAdapter); loadData(history)}
                }
            } else
                view1.setTextColor(Color.BLACK)
    }

    fun getdata(): ArrayList<FenXiaoOrderWithMe.DataBean>{
        val bean= FenXiaoOrderWithMe.DataBean()
        bean.uname="aaaaaaaaaaa"
        bean.order_sn="111111111111"
        bean.create_time=1528341111
        bean.rebate_point=1
        bean.pushmoney=111.11
        val bean1= FenXiaoOrderWithMe.DataBean()
        bean1.uname="bbbbbbbbbb"
        bean1.order_sn="2222222222222"
        bean1.create_time=1528342222
        bean1.rebate_point=2
        bean1.pushmoney=222.22
        val bean2= FenXiaoOrderWithMe.DataBean()
        bean2.uname="ccccccccccc"
        bean2.order_sn="333333333333"
        bean2.create_time=1528343333
        bean2.rebate_point=3
        bean2.pushmoney=333.33
        val list = arrayListOf<FenXiaoOrderWithMe.DataBean>()
        list.add(bean)
        list.add(bean1)
        list.add(bean2)
        return list
    }

    override fun getLay(): Int {
        return R.layout.fenxiao_achievement_lay
    }

    private fun loadData(view: TextView) {
        // Shadows the field; with no record yet, it returns before showing the loader, and the
        // list stays as it was.
        val current = current ?: return
        // Every callback of each request below dismisses this loader.
        javashopLoadShow()
        if (view == order) {
            // bill_id must be non-null here, or !! throws before the request is made.
            DataUtils.API_SERVICE.getFenXiaoOrderWithMe(current.sn, current.bill_id!!).compose(ThreadFromUtils.defaultSchedulers()).subscribe(object : Observer<FenXiaoOrderWithMe> {
                override fun onError(e: Throwable) {
                    javashopLoadDismiss()
                }

                override fun onNext(t: FenXiaoOrderWithMe?) {
                    javashopLoadDismiss()
                    if (t?.data != null) {
                        // Contents are replaced, not appended, so reopening a tab shows only the
                        // latest response.
                        orderAdapter.data.clear()
                        orderAdapter.data.addAll(t.data!!)
                        orderAdapter.notifyDataSetChanged()

                        if (t.data!!.size==0){
                            val data = arrayListOf<FenXiaoOrderWithMe.DataBean>()
                            orderAdapter.data.clear()
                            orderAdapter.data.addAll(data)
                            orderAdapter.notifyDataSetChanged()
                        }
                    }
                }

                override fun onCompleted() {
                    javashopLoadDismiss()
                }
            }).apply { register(subscriptionManager) }
        } else if (view == refund) {
            DataUtils.API_SERVICE.getFenXiaoReturnOrderWithMe(current.sn, current.bill_id!!).compose(ThreadFromUtils.defaultSchedulers()).subscribe(object : Observer<FenXiaoOrderWithMe> {
                override fun onError(e: Throwable) {
                    javashopLoadDismiss()
                }

                override fun onNext(t: FenXiaoOrderWithMe?) {
                    javashopLoadDismiss()
                    // A response with null data leaves the previous refund rows in place.
                    if (t?.data != null) {
                        returnAdapyer.data.clear()
                        returnAdapyer.data.addAll(t.data!!)
                        returnAdapyer.notifyDataSetChanged()

                    }
                }

                override fun onCompleted() {
                    javashopLoadDismiss()
                }
            }).apply { register(subscriptionManager) }
        } else if (view == history) {

                    // History is keyed by the record's member_id rather than by sn and bill_id.
                    DataUtils.API_SERVICE.getFenXiaoSheetOrderWithMe(current?.member_id).compose(ThreadFromUtils.defaultSchedulers()).subscribe(object : Observer<Any> {
                override fun onError(e: Throwable) {
                    javashopLoadDismiss()
                }

                override fun onNext(t: Any?) {
                    // The response arrives typed as Any and is cast, then passed to the typed
                    // overload below, which the static type selects.
                    onNext(t as RestfulShell<List<FenXiaoPerformance>>?)
                }

                fun onNext(t: RestfulShell<List<FenXiaoPerformance>>?) {
                    javashopLoadDismiss()
                    if (t?.data != null) {
                        // The same replace-then-notify pattern as the other tabs.
                        histroyAdapter.data.clear()
                        histroyAdapter.data.addAll(t.data!!)
                        histroyAdapter.notifyDataSetChanged()
                    }

                }

                override fun onCompleted() {
                    javashopLoadDismiss()
                }
            }).apply { register(subscriptionManager) }

        }
    }

    override fun initOper() {}


    /**
     * Requests the passed member's summary when memberId is set, otherwise calls getMyPerformance
     * with null.
     */
    override fun initData() {
       (if(memberId==-1) DataUtils.API_SERVICE.getMyPerformance(null).compose(ThreadFromUtils.defaultSchedulers()) else DataUtils.API_SERVICE.getMyPerformance(memberId).compose(ThreadFromUtils.defaultSchedulers())).subscribe(object : Observer<RestfulShell<FenXiaoPerformance>> {
            override fun onError(e: Throwable) {
                // The order tab is still selected on failure; loadData then returns early if no
                // record was ever set.
                click(order)
            }

            override fun onNext(t: RestfulShell<FenXiaoPerformance>?) {
                if (t?.data != null) {
                    current = t.data
                    // Header amounts are shown with a "￥" prefix followed by the raw field value.
                    headerView.findViewById<TextView>(R.id.achoevement_commission).text = "￥"+t.data!!.final_money
                    headerView.findViewById<TextView>(R.id.achoevement_pay).text = "￥"+t.data!!.push_money
                    headerView.findViewById<TextView>(R.id.achoevement_refund).text = "￥"+t.data!!.return_push_money
                    // Tab labels are rewritten to name the member only when a name was passed.
                    if (memberName.length>0){
                        order.text = "与"+memberName+"相关的订单"
                        refund.text = "与"+memberName+"相关的退货单"
                        history.text = memberName+"的历史业绩"
                    }

                }
                // Runs after current is set, so the order list loads for the new summary; with
                // null data it loads only if an earlier record exists.
                click(order)
            }

            override fun onCompleted() {
                // Completion also selects the order tab, which reloads its list.
                click(order)
            }
        }).apply { register(subscriptionManager) }
    }
    }
