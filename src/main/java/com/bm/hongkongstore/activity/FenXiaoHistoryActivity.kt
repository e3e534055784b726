/*
 * Shows a paged list of records from getFenXiaoHistory. Pull-to-refresh reloads page 1, and
 * load-more asks for the next page. initData, onRefresh and onLoadMore all go through loadData,
 * which shares the page counter and the datas list that was handed to the adapter. Tapping a row
 * stores its apply_id under "applyId" in Application and opens FenXiaoHistoryDetailActivity, which
 * reads that key back.
 */
package com.bm.hongkongstore.activity

import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.bm.hongkongstore.R
import com.bm.hongkongstore.adapter.FenXiaoHistoryAdapter
import com.bm.hongkongstore.application.Application
import com.bm.hongkongstore.base.BaseActivity
import com.bm.hongkongstore.model.FenXIaoHistoryListBean
import com.bm.hongkongstore.model.RestfulShell
import com.bm.hongkongstore.net_utils.DataUtils
import com.bm.hongkongstore.net_utils.ThreadFromUtils
import com.bm.hongkongstore.other_utils.register
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView
import rx.Observer

class FenXiaoHistoryActivity : BaseActivity() {

    /**
     * 1-based page number sent to getFenXiaoHistory. onLoadMore and onError adjust it, and
     * onRefresh resets it.
     */
    private var page = 1
    private lateinit var listView : ListView
    private var datas = ArrayList<FenXIaoHistoryListBean>()
    /**
     * After being passed here, datas changes only through clear and addAll, each followed by
     * notifyDataSetChanged.
     */
    private val adapter = FenXiaoHistoryAdapter(this,datas)
    private lateinit var refreshView : TwinklingRefreshLayout

    override fun initView() {
        val back = findViewById<ImageView>(R.id.back_iv)
        val tTV = findViewById<TextView>(R.id.title_tv)
        back.visibility = View.VISIBLE
        tTV.text = "提现记录"
        back.setOnClickListener({ popActivity() })
        refreshView = findViewById(R.id.history_refrrsh)
        val headerView = SinaRefreshView(this)
        refreshView.setHeaderView(headerView)
        refreshView.setEnableRefresh(true)
        refreshView.setEnableLoadmore(true)
        refreshView.setOnRefreshListener(object : RefreshListenerAdapter(){
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                // The page is advanced before the request, rolled back if the load fails, and not
                // rolled back if it returns nothing.
                page ++
                loadData()
            }

            // Resetting to 1 sends onNext into its replace branch, which clears the old rows
            // before adding the new ones.
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                page = 1
                loadData()
            }
        })

        listView = findViewById(R.id.history_list)
        listView.adapter = adapter
        listView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            val fenXIaoHistoryListBean = datas.get(position)
            // The detail screen reads this key in its initView to choose which record to fetch.
            Application.put("applyId",fenXIaoHistoryListBean.apply_id)
            startActivity(FenXiaoHistoryDetailActivity::class.java)
        }
        
    }

    override fun initData() {
        loadData()
    }

    /**
     * Ends both the refresh and the load-more indicators, whichever one started the request, so
     * the success and error paths can share one call.
     */
    private fun finshLoad(){
        refreshView.finishRefreshing()
        refreshView.finishLoadmore()
    }

    private fun loadData(){
        // The loading dialog shown here is dismissed in both onNext and onError.
        javashopLoadShow()
        val subscribe = DataUtils.API_SERVICE.getFenXiaoHistory(page)
                .compose(ThreadFromUtils.defaultSchedulers())
                .subscribe(object : Observer<RestfulShell<List<FenXIaoHistoryListBean>>> {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable?) {
                        // Example: a load-more from page 2 raises page to 3; if that request
                        // fails, page drops back to 2, so the next load-more asks for 3 again. A
                        // failed page-1 load stays at 1.
                        if(page>1) page--
                        javashopLoadDismiss()
                        finshLoad()
                        toastL("加载失败,请重试")
                    }

                    override fun onNext(t: RestfulShell<List<FenXIaoHistoryListBean>>?) {
                        javashopLoadDismiss()
                        // Pages after the first append to the existing rows. A null or empty reply
                        // leaves the list unchanged and only shows a toast.
                        if(page>1){
                            if(t!=null&&t.data!=null&&!t.data.isEmpty()){
                                datas.addAll(t.data)
                                adapter.notifyDataSetChanged()
                            }else{
                                toastL("没有更多")
                            }
                        }else{
                            // Page 1 replaces the list: old rows are cleared first, so a null or
                            // empty reply leaves the list empty.
                            if(datas.size>0){
                                datas.clear()
                                adapter.notifyDataSetChanged()
                            }
                            if(t!=null&&t.data!=null&&!t.data.isEmpty()){
                                datas.addAll(t.data)
                                adapter.notifyDataSetChanged()
                            }
                        }
                        finshLoad()
                    }
                })
        // Registering with subscriptionManager places the request under the base activity's shared
        // subscription handling.
        subscribe.register(subscriptionManager)
    }

    override fun getLay(): Int {
        return R.layout.fenxiao_history_lay
    }

    override fun initOper() {
    }

}
