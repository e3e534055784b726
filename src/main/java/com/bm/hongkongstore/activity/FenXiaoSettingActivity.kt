/*
 * Loads the user's saved withdrawal bank details into four text fields and lets the user edit and
 * save them again. initData requests the current settings and fills the fields when the response
 * carries data. The confirm button calls confrim, which checks that every field is filled before
 * it sends them all in one save request. Both requests run on ThreadFromUtils.defaultSchedulers
 * and register their subscriptions with subscriptionManager.
 */
package com.bm.hongkongstore.activity

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.bm.hongkongstore.R
import com.bm.hongkongstore.base.BaseActivity
import com.bm.hongkongstore.model.FenXiaoSettingBean
import com.bm.hongkongstore.model.RestfulShell
import com.bm.hongkongstore.net_utils.DataUtils
import com.bm.hongkongstore.net_utils.ThreadFromUtils
import com.bm.hongkongstore.other_utils.register

import retrofit2.HttpException

import rx.Observer

class FenXiaoSettingActivity : BaseActivity() {

    /**
     * Each view is looked up on first access, so the layout from getLay must be set before any of
     * these properties is read.
     */
    private val NameEt:EditText by lazy {
        findViewById<EditText>(R.id.fenxiao_setting_name)
    }
    private val cardNumEt:EditText by lazy {
        findViewById<EditText>(R.id.fenxiao_setting_CardNum)
    }
    private val banNameEt:EditText by lazy {
        findViewById<EditText>(R.id.fenxiao_setting_bankName)
    }
    private val bankNumEt:EditText by lazy {
        findViewById<EditText>(R.id.fenxiao_setting_bankNum)
    }
    private val confrimBtn:Button by lazy {
        findViewById<Button>(R.id.fenxiao_setting_confrim)
    }

    override fun getLay(): Int{
        return R.layout.fenxiao_money_setting_lay
    }

    override fun initView() {
        val backBtn =findViewById<ImageView>(R.id.back_iv)
        val titleTv = findViewById<TextView>(R.id.title_tv)
        backBtn.visibility = View.VISIBLE
        titleTv.text = "提现设置"
        backBtn.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                popActivity()
            }
        })

        confrimBtn.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                confrim()
            }
        })
    }

    override fun initOper() {

    }

    override fun initData() {
        DataUtils.API_SERVICE.fenXiaoSetting
                .compose(ThreadFromUtils.defaultSchedulers())
                .subscribe(object :Observer<RestfulShell<FenXiaoSettingBean>>{
                    // Only HttpException failures show a toast. Any other error leaves the fields
                    // empty with no message.
                    override fun onError(e: Throwable?) {
                        if(e is HttpException){
                            Toast.makeText(com.bm.hongkongstore.application.Application.getContext(),e.message,Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onNext(t: RestfulShell<FenXiaoSettingBean>?) {
                        // The model fields map to views whose names do not match: bankName goes to
                        // banNameEt, openingBank to bankNumEt and bankCard to cardNumEt. Keep this
                        // mapping in step with the one in confrim.
                        if(t?.data!=null){
                            banNameEt.setText(t.data!!.bankName)
                            NameEt.setText(t.data!!.name)
                            bankNumEt.setText(t.data!!.openingBank)
                            cardNumEt.setText(t.data!!.bankCard)
                        }
                    }

                    override fun onCompleted() {

                    }

                }).register(subscriptionManager)
    }

    private fun confrim(){
        // openICCard comes from bankNumEt, which initData fills from openingBank, so the same
        // value makes the round trip back to the server.
        val openICCard = bankNumEt.text.toString()
        val iccardNumber = cardNumEt.text.toString()
        val trueName = NameEt.text.toString()
        val bankName = banNameEt.text.toString()
        // The checks run in this order: bank name, card number, real name, opening bank. Only the
        // first empty field shows a toast. isEmpty does not trim, so a field holding only spaces
        // passes.
        if(bankName.isEmpty()){
            toastL("请完善所属银行信息")
            return
        }
        if(iccardNumber.isEmpty()){
            toastL("请完善银行卡号")
            return
        }
        if(trueName.isEmpty()){
            toastL("请完善真实姓名")
            return
        }
        if(openICCard.isEmpty()){
            toastL("请完善开户行号")
            return
        }
        // The loading indicator shown here is dismissed in both onError and onNext. onCompleted
        // does not touch it.
        javashopLoadShow()
        // The arguments are positional. Their order here (bank name, real name, card number,
        // opening bank) must match the service method's parameter order.
        DataUtils.API_SERVICE.saveFenXiaoSetting(bankName,trueName,iccardNumber,openICCard)
                .compose(ThreadFromUtils.defaultSchedulers())
                .subscribe(object :Observer<RestfulShell<Any?>>{
                    // On failure the screen stays open and the typed values remain in the fields,
                    // so the user can retry.
                    override fun onError(e: Throwable?) {
                        javashopLoadDismiss()
                        toastL("保存失败，请重试！")
                    }

                    // A result of 1 counts as saved and closes the screen; any other value shows
                    // the server's message and keeps the form open.
                    override fun onNext(t: RestfulShell<Any?>?) {
                        javashopLoadDismiss()
                        if (t?.result != 1) {
                            toastL(t?.message)
                            return
                        }
                        toastL("保存成功")
                        popActivity()
                    }

                    override fun onCompleted() {

                    }

                }).register(subscriptionManager)
    }
}
