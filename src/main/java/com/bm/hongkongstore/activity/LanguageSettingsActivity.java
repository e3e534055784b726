/*
 * Lets the user choose English, Traditional Chinese (Hong Kong) or Simplified Chinese. The choice
 * is saved as a language code and a country code, and the app's resources are switched to it. The
 * activity then returns to the home screen so that the screens are built again in the new
 * language. The radio button checked on entry is worked out from the same two saved values.
 */
package com.bm.hongkongstore.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.other_utils.ConstantGlobal;
import com.bm.hongkongstore.other_utils.SharedPreferencesUtil;

import java.util.Locale;

/**
 * 语言设置页面：选择的语言和国家保存在SharedPreferences中（ConstantGlobal的键），并应用到资源配置后回到首页
 */
public class LanguageSettingsActivity extends BaseActivity {

    private RadioGroup languageRg;

    @Override
    protected int getLay() {
        return R.layout.language_settings_act;
    }

    @Override
    protected void initView() {
        ImageView backIv = (ImageView) findViewById(R.id.back_iv);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
        ((TextView) findViewById(R.id.title_tv)).setText("语言设置");
        languageRg = (RadioGroup) findViewById(R.id.language_rg);
    }

    @Override
    protected void initData() {
        // With nothing saved, the defaults zh and CN select Simplified Chinese.
        String language = SharedPreferencesUtil.getString(this, ConstantGlobal.LOCALE_LANGUAGE, "zh");
        String country = SharedPreferencesUtil.getString(this, ConstantGlobal.LOCALE_COUNTRY, "CN");
        // The language is tested before the country, so English wins whatever country is stored. A
        // stored zh/TW pair matches neither test and falls to Simplified Chinese.
        if ("en".equals(language)) {
            languageRg.check(R.id.language_en_rb);
        } else if ("HK".equals(country)) {
            languageRg.check(R.id.language_hk_rb);
        } else {
            languageRg.check(R.id.language_cn_rb);
        }
    }

    @Override
    protected void initOper() {
        languageRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.language_en_rb) {
                    setLocale(Locale.ENGLISH);
                } else if (checkedId == R.id.language_hk_rb) {
                    setLocale(new Locale("zh", "HK"));
                } else {
                    setLocale(Locale.SIMPLIFIED_CHINESE);
                }
            }
        });
    }

    private void setLocale(Locale locale) {
        // Both codes are saved before they are applied. Locale.ENGLISH has an empty country, so
        // English stores an empty country code, and initData recognises it by its language alone.
        SharedPreferencesUtil.putString(this, ConstantGlobal.LOCALE_LANGUAGE, locale.getLanguage());
        SharedPreferencesUtil.putString(this, ConstantGlobal.LOCALE_COUNTRY, locale.getCountry());
        Application.applyLanguage(getApplicationContext().getResources());
        // 回到首页，页面按新的语言重新显示
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP removes any activities above an existing home screen in the task; this screen
        // then finishes itself.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
