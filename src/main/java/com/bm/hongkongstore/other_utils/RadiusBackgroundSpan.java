/*
 * Replaces a run of text with a rounded-rectangle tag: the text is redrawn in white at 80% of the
 * surrounding size over a filled background. getSize reserves the tag's width plus a trailing gap.
 * draw uses the same scaled paint, so both widths agree. The tag is centred vertically on the
 * surrounding text, not on the line box.
 */
package com.bm.hongkongstore.other_utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 圆角背景的文字标签（如商品名前的“自营”）：背景为color，文字为白色、字号为原字号的0.8倍
 */
public class RadiusBackgroundSpan extends ReplacementSpan {

    private final int color;
    /** 圆角半径（px） **/
    private final int radius;
    /** 标签左右的内边距（px） **/
    private final int padding;
    /** 标签与后面文字的间距（px） **/
    private final int margin;

    /**
     * @param color  背景颜色
     * @param radius 圆角半径（px）
     */
    public RadiusBackgroundSpan(int color, int radius, Context context) {
        this.color = color;
        this.radius = radius;
        float density = context.getResources().getDisplayMetrics().density;
        // 4dp rounded to pixels: at density 3, padding and margin are both 12 px.
        this.padding = (int) (4 * density + 0.5f);
        this.margin = (int) (4 * density + 0.5f);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint small = smallPaint(paint);
        // Width = scaled text width + padding on both sides + margin. For 40 px of text at density
        // 3 that is 40 + 24 + 12 = 76 px. The margin is reserved but never painted, which leaves
        // the gap before the following text.
        return (int) (small.measureText(text, start, end) + padding * 2 + margin);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Paint small = smallPaint(paint);
        Paint.FontMetrics fm = small.getFontMetrics();
        Paint.FontMetrics big = paint.getFontMetrics();
        float textWidth = small.measureText(text, start, end);
        // 标签与原文字垂直居中
        float centerY = y + (big.ascent + big.descent) / 2;
        // Half the scaled text height plus 2 px, so the background reaches slightly above and
        // below the glyphs.
        float halfHeight = (fm.descent - fm.ascent) / 2 + 2;
        RectF rect = new RectF(x, centerY - halfHeight, x + textWidth + padding * 2, centerY + halfHeight);

        // The paint is shared with the rest of the line, so its colour and style are restored
        // after the background is drawn.
        int oldColor = paint.getColor();
        Paint.Style oldStyle = paint.getStyle();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(oldColor);
        paint.setStyle(oldStyle);

        small.setColor(Color.WHITE);
        // This baseline puts the midpoint between the scaled text's ascent and descent on centerY.
        float baseline = centerY - (fm.ascent + fm.descent) / 2;
        canvas.drawText(text, start, end, x + padding, baseline, small);
    }

    private static Paint smallPaint(Paint paint) {
        // Works on a copy, so changing the size and colour never touches the caller's paint.
        Paint small = new Paint(paint);
        small.setTextSize(paint.getTextSize() * 0.8f);
        return small;
    }
}
