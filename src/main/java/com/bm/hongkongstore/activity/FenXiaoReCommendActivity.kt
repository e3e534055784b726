/*
 * Shows who recommended the current user, with a paged list of the users under them. initData asks
 * for the recommender and loads page 1. Pull-down resets page to 1 and reloads, while pull-up
 * moves to the next page. loadData merges each reply into datas, which the adapter shows. Tapping
 * a row stores that member's id and name in Application and opens FenXiaoAchievementActivity.
 */
package com.bm.hongkongstore.activity

import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.bm.hongkongstore.R
import com.bm.hongkongstore.adapter.FenXiaoRecommendAdapter
import com.bm.hongkongstore.application.Application
import com.bm.hongkongstore.base.BaseActivity
import com.bm.hongkongstore.model.FenXiaoChildUserBean
import com.bm.hongkongstore.model.FenXiaoSuperUserBean
import com.bm.hongkongstore.net_utils.DataUtils
import com.bm.hongkongstore.net_utils.ThreadFromUtils
import com.bm.hongkongstore.other_utils.register
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView
import rx.Observer

/**
 * 我的推荐人 入口
 */
class FenXiaoReCommendActivity : BaseActivity() {
    /**
     * Number of the page being requested. onLoadMore raises it before the request, and onError
     * lowers it again when above 1, so a failed page is asked for again on the next pull-up.
     */
    var page=1
    /**
     * The adapter gets this same list at construction, so every change must be followed by
     * notifyDataSetChanged. Click handling casts each item to
     * FenXiaoChildUserBean.DataBean.ResultBean.
     */
    var datas= arrayListOf<Any>()
    val recommend_person_refresh by lazy {
        findViewById(R.id.recommend_person_refresh) as TwinklingRefreshLayout
    }
    val recommend_me_tv by lazy {
        findViewById(R.id.recommend_me_tv) as TextView
    }
    val adapter=FenXiaoRecommendAdapter(this,datas)
    override fun getLay(): Int {
        return R.layout.fenxiao_recommend_lay
    }

    override fun initView() {
        val backIv = findViewById(R.id.back_iv) as ImageView
        val titleTv = findViewById(R.id.title_tv) as TextView
        backIv.visibility = View.VISIBLE
        titleTv.text = "我的推荐人"
        backIv.setOnClickListener {
            popActivity()
        }
        val listView= findViewById(R.id.recommend_person_list) as ListView
        listView.adapter=adapter
        // The id and name go into Application under "memberId" and "memberName" before the next
        // screen starts, so they must be stored first.
        listView.setOnItemClickListener{
            parent,view,position,id->
            Application.put("memberId",(datas[position] as FenXiaoChildUserBean.DataBean.ResultBean).member_id)
            Application.put("memberName",(datas[position] as FenXiaoChildUserBean.DataBean.ResultBean).name)
            startActivity(FenXiaoAchievementActivity::class.java)
        }
        recommend_person_refresh.setEnableLoadmore(true)
        recommend_person_refresh.setEnableRefresh(true)
    }

    override fun initData() {
        //获取上级用户
        DataUtils.API_SERVICE.fenxiaoSuperUser.compose(ThreadFromUtils.defaultSchedulers<FenXiaoSuperUserBean>()).subscribe(object : Observer<FenXiaoSuperUserBean> {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable?) {

            }

            override fun onNext(p0: FenXiaoSuperUserBean?) {
                // Only a non-null response with result 0 shows no recommender. Every other case,
                // including a null response, takes the else branch and shows uname.
                if(p0!=null&&p0.result==0){
                    recommend_me_tv.text="没有推荐人"
                }else{
                    recommend_me_tv.text="我的推荐人："+p0?.data?.uname
                }
            }
        }).register(subscriptionManager)
        // The list request starts right after the recommender request is sent, without waiting for
        // its reply.
        loadData()
    }

    private fun loadData() {
        javashopLoadShow()
        DataUtils.API_SERVICE.getFenXiaoChildUsers(page).compose(ThreadFromUtils.defaultSchedulers<FenXiaoChildUserBean>()).subscribe(object : Observer<FenXiaoChildUserBean> {
            override fun onCompleted() {

            }

            // Example: if loading page 3 fails, page drops back to 2 and the next pull-up asks for
            // 3 again. Page 1 stays at 1.
            override fun onError(e: Throwable?) {
                if(page>1){
                    page--
                }
                javashopLoadDismiss()
                finshLoad()
            }

            override fun onNext(p0: FenXiaoChildUserBean?) {
                // Pages above 1 append to the list. An empty or missing page only shows "没有更多！"
                // and leaves the list as it was.
                if(page>1){
                    if(p0==null||p0.data==null||p0.data.result==null||p0.data.result.size<=0){
                        toastL("没有更多！")
                    }else{
                        datas.addAll(p0.data.result)
                        adapter.notifyDataSetChanged()
                    }
                }else{
                    // Page 1 replaces the list: it is cleared before adding. A refresh that
                    // returns nothing therefore leaves the list empty.
                    if(datas.size>0){
                        datas.clear()
                        adapter.notifyDataSetChanged()
                    }
                    p0?.let {
                        if(it.data!=null&&it.data.result!=null&&it.data.result.size>0){
                            datas.addAll(it.data.result)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
                javashopLoadDismiss()
                finshLoad()
            }
        }).register(subscriptionManager)
    }

    /**
     * Ends both the load-more and refresh indicators whatever gesture started the load. It is
     * called from onNext and onError, since onCompleted does nothing.
     */
    private fun finshLoad() {
        recommend_person_refresh.finishLoadmore()
        recommend_person_refresh.finishRefreshing()
    }


    override fun initOper() {
        val sinaView=SinaRefreshView(this)
        recommend_person_refresh.setHeaderView(sinaView)
        recommend_person_refresh.setOnRefreshListener(object :RefreshListenerAdapter(){
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                // Raised before the request. If the request fails, onError undoes the rise.
                page++
                loadData()
            }
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                page=1
                loadData()
            }
        })
    }
}
