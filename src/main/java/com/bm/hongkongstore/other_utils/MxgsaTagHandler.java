/*
 * Gives Html.fromHtml handling for list and table tags it does not render itself, writing line
 * breaks, spaces and bullet spans into the output Editable as the parser streams through. An
 * opening li leaves a zero-width marker span at the current end. The matching closing li finds
 * that marker, removes it and puts a BulletSpan over the text between.
 */
package com.bm.hongkongstore.other_utils;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.BulletSpan;

import org.xml.sax.XMLReader;

/**
 * Html.fromHtml 不认识的标签的处理：列表项（li）前加圆点，列表、表格行结束时换行，单元格之间留空格，
 * 让店铺介绍等富文本在TextView中保持分行。
 */
public class MxgsaTagHandler implements Html.TagHandler {

    private final Context context;

    public MxgsaTagHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        String t = tag.toLowerCase();
        // Opening and closing tags of these containers both just force a line break, so a list or
        // row starts and ends on its own line.
        if ("ul".equals(t) || "ol".equals(t) || "table".equals(t) || "tr".equals(t)) {
            ensureNewLine(output);
        } else if ("li".equals(t)) {
            if (opening) {
                ensureNewLine(output);
                output.setSpan(new ListItem(), output.length(), output.length(), Spannable.SPAN_MARK_MARK);
            } else {
                ensureNewLine(output);
                // Takes the last ListItem in the array that getSpans returns.
                ListItem mark = lastMark(output);
                if (mark != null) {
                    int start = output.getSpanStart(mark);
                    output.removeSpan(mark);
                    // An empty li leaves no text between the marker and the end, so no bullet is
                    // drawn.
                    if (start < output.length()) {
                        // The bullet gap is 8dp rounded to pixels: at density 2.75 that is 22.5,
                        // which becomes 22 px.
                        int gap = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
                        output.setSpan(new BulletSpan(gap), start, output.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        } else if (("td".equals(t) || "th".equals(t)) && !opening) {
            // Closing cells append two spaces so the texts of neighbouring cells stay apart on the
            // row's line.
            output.append("  ");
        }
    }

    private static void ensureNewLine(Editable output) {
        // Skips empty output and text that already ends in a newline, so repeated tags never pile
        // up blank lines.
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append("\n");
        }
    }

    private static ListItem lastMark(Editable output) {
        ListItem[] marks = output.getSpans(0, output.length(), ListItem.class);
        return marks.length == 0 ? null : marks[marks.length - 1];
    }

    /** 标记一个列表项的开始位置 **/
    private static class ListItem {
    }
}
