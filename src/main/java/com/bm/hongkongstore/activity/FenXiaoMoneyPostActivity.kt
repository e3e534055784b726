/*
 * Lets the user ask to withdraw distribution earnings. initData fetches the amount that can be
 * withdrawn, shows it and keeps it in basePrice. confrim checks the typed amount against that
 * limit, then posts the amount and remark. A success closes the screen. Because basePrice starts
 * at 0.0, every positive amount is refused until the fetch succeeds.
 */
package com.bm.hongkongstore.activity

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bm.hongkongstore.R
import com.bm.hongkongstore.base.BaseActivity
import com.bm.hongkongstore.model.RestfulShell
import com.bm.hongkongstore.net_utils.DataUtils
import com.bm.hongkongstore.net_utils.ThreadFromUtils
import com.bm.hongkongstore.other_utils.register
import rx.Observer

/**分销提现申请*/
class FenXiaoMoneyPostActivity : BaseActivity() {
    /**
     * Withdrawal limit written only by initData. It stays 0.0 unless the fetch returns result 1,
     * and confrim refuses any amount above it.
     */
    private var basePrice = 0.0
    private val showPrice by lazy {
        findViewById(R.id.get_money_tv) as TextView
    }
    private val remarkEt by lazy {
        findViewById(R.id.get_money_remark) as EditText
    }
    private val inputPrice by lazy {
        findViewById(R.id.get_money_price_et) as EditText
    }
    private val confirmBtn by lazy {
        findViewById(R.id.get_money_confrim) as Button
    }

    override fun getLay(): Int {
        return R.layout.fenxiao_money_post_lay
    }

    override fun initView() {
        val backIv = findViewById(R.id.back_iv) as ImageView
        val titleTv = findViewById(R.id.title_tv) as TextView
        backIv.visibility = View.VISIBLE
        titleTv.text = "提现申请"
        backIv.setOnClickListener {
            popActivity()
        }
        confirmBtn.setOnClickListener {
            confrim()
        }

    }

    /**
     * Checks run in order: empty text, not a number, above basePrice. Only after all three pass
     * does it show the loader and post. Example: with basePrice 50.0, input "60" is refused, while
     * "50" passes because the test is strictly greater-than.
     */
    private fun confrim() {
        var priceTxt = inputPrice.text.toString()
        var remarkTxt = remarkEt.text.toString()
        if (priceTxt.isEmpty()) {
            toastL("请输入提现金额")
            return
        }
        var doublePrice=priceTxt.toDoubleOrNull()
        if(doublePrice==null){
            toastL("金额输入不合法")
            return
        }
        if(doublePrice>basePrice){
            toastL("超出可提现金额")
            return
        }
        // The loader is dismissed in both onNext and onError, so it never stays up after a reply
        // or a failure.
        javashopLoadShow()
        DataUtils.API_SERVICE.getMoneyForFenXiao(priceTxt, remarkTxt).compose(ThreadFromUtils.defaultSchedulers<RestfulShell<Any>>()).subscribe(object : Observer<RestfulShell<Any>> {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable?) {
                javashopLoadDismiss()
                toastL(e?.localizedMessage)
            }

            override fun onNext(p0: RestfulShell<Any>) {
                javashopLoadDismiss()
                // Only result 1 counts as accepted. Any other result shows the server message and
                // keeps the screen open for another try.
                if (p0.result != 1) {
                    toastL(p0?.message)
                } else {
                    toastL("申请成功")
                    popActivity()
                }
            }
        }).register(subscriptionManager)
    }


    override fun initData() {
        //获取可提现金额
        DataUtils.API_SERVICE.fenXiaoMoney.compose(ThreadFromUtils.defaultSchedulers<RestfulShell<Double>>()).subscribe(object : Observer<RestfulShell<Double>> {
            override fun onCompleted() {

            }

            // A failed fetch resets the limit to 0.0, so later submissions are refused.
            override fun onError(e: Throwable?) {
                showPrice.text = "暂无可提现金额"
                basePrice = 0.0
            }

            // A null response changes neither the label nor the limit. A non-null response with
            // any result other than 1 resets both, as onError does.
            override fun onNext(p0: RestfulShell<Double>?) {
                p0?.let {
                    if (it?.result == 1) {
                        basePrice = it.data
                        showPrice.text = "可提现金额：" + it?.data + "元"

                    } else {
                        showPrice.text = "暂无可提现金额"
                        basePrice = 0.0
                    }
                }

            }
        })
    }


    override fun initOper() {

    }
}
