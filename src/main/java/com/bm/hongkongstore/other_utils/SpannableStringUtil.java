package com.bm.hongkongstore.other_utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Helpers that rebuild the whole text with one span and set it on the view, replacing any earlier
 * spans.
 */
public class SpannableStringUtil {

    /**
     * 设置文字颜色
     * @param html
     * @param start
     * @param end
     * @param color
     * @param textView
     */
    public static void setTextColor(String html, int start, int end, int color, TextView textView) {
        SpannableString builder = new SpannableString(html);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(color);
        // INCLUSIVE_EXCLUSIVE means text inserted at start takes the colour but text inserted at
        // end does not; start and end are character offsets within html.
        builder.setSpan(yellowSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * 设置文字大小
     * @param html
     * @param start
     * @param end
     * @param textView
     */
    public static void setTextSize(String html, int start, int end, TextView textView) {
        SpannableString builder = new SpannableString(html);
        //AbsoluteSizeSpan 为文字大小，单位dip
        AbsoluteSizeSpan blueSpan = new AbsoluteSizeSpan(12, true);
        builder.setSpan(blueSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }
}
