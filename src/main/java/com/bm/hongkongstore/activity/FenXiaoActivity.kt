/*
 * Shows a menu screen from the fenxiao_lay layout: the back arrow pops this activity, and each of
 * five row layouts opens its own activity. The local setOnClickListener helper looks up a view by
 * id and attaches a listener, so each row needs only one call in initView.
 */
package com.bm.hongkongstore.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bm.hongkongstore.R
import com.bm.hongkongstore.base.BaseActivity

class FenXiaoActivity : BaseActivity() {
    override fun initOper() {
    }

    override fun initData() {
    }

    override fun initView() {
        val findViewById = findViewById<ImageView>(R.id.back_iv)
        val findViewById2 = findViewById<TextView>(R.id.title_tv)
        findViewById.visibility = View.VISIBLE
        findViewById2.text = "分销管理"
        findViewById.setOnClickListener { popActivity() }
        setOnClickListener(R.id.recommend_person_lay) { startActivity(FenXiaoReCommendActivity::class.java) }
        setOnClickListener(R.id.achievement_person_lay) { startActivity(FenXiaoAchievementActivity::class.java) }
        setOnClickListener(R.id.money_setting_person_lay) { startActivity(FenXiaoSettingActivity::class.java) }
        setOnClickListener(R.id.moeny_post_person_lay) { startActivity(FenXiaoMoneyPostActivity::class.java) }
        setOnClickListener(R.id.money_history_person_lay) { startActivity(FenXiaoHistoryActivity::class.java) }
    }

    override fun getLay(): Int {
        return R.layout.fenxiao_lay
    }

    /**
     * rid must exist in the current layout. The lookup result is used without a null check, so a
     * missing id fails when the listener is attached.
     */
    fun setOnClickListener(rid: Int, click: View.OnClickListener) {
        val findViewById = findViewById<View>(rid)
        findViewById.setOnClickListener(click)
    }
}
