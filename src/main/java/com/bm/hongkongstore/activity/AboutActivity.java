/*
 * Shows a fixed info page in a WebView: about us, service terms or refund terms, chosen by the
 * "comefrom" intent extra. initView reads that extra into resion and sets the title. initData
 * turns resion into an HTML string in company. initOper configures the WebView and loads company,
 * so the three must run in that order. The WebView client shows and hides the base class's loading
 * indicator, and on API 23+ each scroll posts a sticky TabEvent with the scroll offset.
 */
package com.bm.hongkongstore.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.TabEvent;
import com.bm.hongkongstore.other_utils.JWebViewClient;

import org.greenrobot.eventbus.EventBus;

/**
 * 关于我们页面
 */

public class AboutActivity extends BaseActivity {
    /**
     * These fields stay package-private because the generated AboutActivity$$ViewBinder assigns
     * them directly and sets them to null on unbind.
     */
    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.web_view)
    WebView webView;
    @Bind(R.id.header_fl1)
    FrameLayout headerFl1;
    //标识比如协议或者关于我们
    private String resion = null;
    /**
     * HTML shown in the WebView, built by initData; it stays null when resion matches none of the
     * three keys.
     */
    private String company = null;

    /**
     * Must run before initData, which reads the resion set here; a missing or unknown key leaves
     * titleTv unchanged.
     */
    @Override
    protected void initView() {
        //初始化标题
        backIv.setVisibility(View.VISIBLE);
        headerFl1.setBackgroundColor(Color.parseColor("#fd5328"));
        // This is null when the extra is absent; the checks below put the literal first, so a null
        // resion matches no branch instead of throwing.
        resion = getIntent().getStringExtra("comefrom");
        //设置标题
        if ("about_us".equals(resion)) {
            titleTv.setText("关于我们");
        } else if ("service_rule".equals(resion)) {
            titleTv.setText("服务条款");
        } else if ("refund_rule".equals(resion)) {
            titleTv.setText("退换条款");
        }
    }

    @Override
    protected void initData() {
        // Each key gets its own inline HTML string, mostly with 15px paragraphs, so changing the
        // page wording means editing these literals.
        if ("about_us".equals(resion)) {
            company = "<html>" +
                    "<head/>" +
                    "<body>" +
                    "<center>" +
                    "<h2>合作商家</h2>" +
                    "<p style='font-size: 15px'>示例商户一</p>" +
                    "<p style='font-size: 15px'>示例商户二</p>" +
                    "<p style='font-size: 15px'>示例商户三</p>" +
                    "<p style='font-size: 15px'>示例商户四</p>" +
                    "<p style='font-size: 15px'>示例商户五</p>" +
                    "<p style='font-size: 15px'>示例商户六</p>" +
                    "<p style='font-size: 15px'>示例商户七</p>" +
                    "<p style='font-size: 15px'>示例商户八</p>" +
                    "<p style='font-size: 15px'>示例商户九</p>" +
                    "<p style='font-size: 15px'>示例商户十</p>" +
                    "<p style='font-size: 15px'>示例商户十一</p>" +
                    "<p style='font-size: 15px'>示例商户十二</p>" +
                    "<p style='font-size: 12px'>copyright©示例开发方</p>" +
                    "</center>" +
                    "</body>" +
                    "</html>";

        } else if ("service_rule".equals(resion)) {
            company = "<html>" +
                    "<head/>" +
                    "<body>" +
                    "<h3>服务条款</h3>" +
                    "<p style='font-size: 15px'>任何使用香港电商的用户均应仔细阅读本声明，用户可选择不使用香港电商，一旦注册使用即视为已阅读知晓并予以认可本声明。</p >" +
                    "<p style='font-size: 15px'>1.因不可抗力或其他无法控制的原因造成系统崩溃或无法正常使用，从而导致交易无法完成或丢失有关信息、记录等，我们将不承担责任。但我们会尽可能协助处理善后事宜，并努力使客户减少可能遭受的经济损失；</p >" +
                    "<p style='font-size: 15px'>2.由于您将用户密码告知他人或与他人共享注册帐户导致的个人信息泄漏，我们概不负责。</p >" +
                    "</body>" +
                    "</html>" +
                    "<h3>客户监督</h3>" +
                    "<p style='font-size: 15px'>我们希望通过不懈努力，为客户提供最佳服务，我们在给客户提供服务的全程中接受客户的监督。" +
                    "<h3>争议处理</h3>" +
                    "如果客户与app之间发生任何争议，可根据相关法律来解决。" +
                    "</p >";
        } else if ("refund_rule".equals(resion)) {
            company = "<html>" +
                    "<head/>" +
                    "<body>" +
                    "<h3>一般退换</h3>" +
                    "<p style='font-size: 15px'>1.所有已开启，使用或损毁之商品，如非质量问题恕不接受任何换货或退货，本公司保留确定商品是否有上述情况的绝对权力；</p >" +
                    "<p style='font-size: 15px'>2.本店保留以上细则之最后及绝对决定权。</p >" +
                    "</body>" +
                    "</html>" +
                    "<h3>质量问题退换</h3>" +
                    "<p style='font-size: 15px'>1.本店作为中间零售商，顾客对产品质量有怀疑，本店无法作出专业判断，如顾客在使用产品后对产品质量有怀疑（开封后产品使用不少于80%），本店会将受怀疑产品送回供货商鉴定，如属于质量变异本店立即作出退换处理，但若没有质量等问题，则不接受退换；</p >" +
                    "<p style='font-size: 15px'>2.顾客如有异议，本公司可以委托第三方（香港专业化验所）代为检验，所产生费用由顾客先行垫付；</p >" +
                    "<p style='font-size: 15px'>3.以上程序需时，请顾客耐心等待。</p >";
        }
    }

    @Override
    protected void initOper() {
        // The settings and client must be in place before the load below, so that this load starts
        // the loading indicator.
        initWebView();
        //加载数据
        webView.loadDataWithBaseURL(null, company, "text/html", "utf-8", null);
    }


    @Override
    protected int getLay() {
        return R.layout.about_lay;
    }

    /**
     * The view binder wires this to back_iv through a debouncing listener; popActivity comes from
     * BaseActivity.
     */
    @OnClick(R.id.back_iv)
    public void back() {
        popActivity();
    }

    /**
     * 设置Web视图
     */
    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // setMixedContentMode exists only from Lollipop, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setJavaScriptEnabled(true);//设置js可用
        webView.getSettings().setSupportZoom(false);//禁用放大缩小功能
        webView.getSettings().setBuiltInZoomControls(false);//禁用缩放按钮
        // start shows the base class's loading indicator, and both error and over hide it, so it
        // is dismissed whether or not the load succeeds; action ignores its log text.
        webView.setWebViewClient(new JWebViewClient(new JWebViewClient.WebViewListener() {
            @Override
            public void action(String log) {
            }

            @Override
            public void start() {
                javashopLoadShow();
            }

            @Override
            public void error() {
                javashopLoadDismiss();
            }

            @Override
            public void over() {
                javashopLoadDismiss();
            }
        }));
        // Page scripts can reach this activity as window.app; the SuppressLint on this method
        // silences lint's warning for this call.
        webView.addJavascriptInterface(this, "app");
        webView.setVerticalScrollBarEnabled(false);
        // View.setOnScrollChangeListener needs API 23, so older devices post no scroll events.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // postSticky keeps only the latest TabEvent, so a subscriber that registers later
            // still gets the last scrollY; every scroll passes false.
            webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    //发送粘性事件给首页接收并改变标签栏状态
                    EventBus.getDefault().postSticky(new TabEvent(false, scrollY));
                }
            });
        }
    }
}
