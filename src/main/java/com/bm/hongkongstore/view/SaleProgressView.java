/*
 * Draws a rounded progress bar for a limited-quantity sale: a translucent track in the app's base
 * colour, a solid fill sized by current over total, and a white label at the left end.
 * setTotalAndCurrentCount stores the counts and calls invalidate, so onDraw reads them through
 * ratio() on the next frame. The constructor fixes the colours, the text size and the default
 * height that onMeasure falls back on.
 */
package com.bm.hongkongstore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.bm.hongkongstore.R;

/**
 * 抢购进度条：按 已抢数量/总数量 填充，条上显示“已抢N件”，抢完显示“已售罄”
 */
public class SaleProgressView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Default bar height: 16dp converted to pixels, rounded to the nearest pixel by adding 0.5
     * before the int cast.
     */
    private final int defaultHeight;
    private int total;
    private int current;

    public SaleProgressView(Context context) {
        this(context, null);
    }

    public SaleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = ContextCompat.getColor(context, R.color.base_color);
        progressPaint.setColor(color);
        // The track uses the base colour at alpha 0x40, about a quarter opaque, so the solid fill
        // stands out against it.
        bgPaint.setColor(Color.argb(0x40, Color.red(color), Color.green(color), Color.blue(color)));
        textPaint.setColor(Color.WHITE);
        float density = getResources().getDisplayMetrics().density;
        // scaledDensity makes the 10sp label follow the user's font-size setting as well as the
        // screen density.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        defaultHeight = (int) (16 * density + 0.5f);
    }

    /**
     * @param total   总数量
     * @param current 已抢（已售）数量
     */
    public void setTotalAndCurrentCount(int total, int current) {
        // Negative counts become 0. A current value above total is kept here and capped later in
        // ratio().
        this.total = Math.max(0, total);
        this.current = Math.max(0, current);
        invalidate();
    }

    /** 已抢的比例（0到1） **/
    private float ratio() {
        if (total <= 0) {
            return 0;
        }
        // The float cast avoids integer division. For example, 30 of 120 gives 0.25, and 150 of
        // 120 is capped at 1.
        return Math.min(1f, (float) current / total);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width always takes the spec's size whatever its mode. Height resolves the default
        // against the spec: EXACTLY wins, and AT_MOST takes the smaller of the two.
        setMeasuredDimension(width, resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        float w = getWidth();
        float radius = h / 2;
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, bgPaint);
        float ratio = ratio();
        if (ratio > 0) {
            // The fill is at least h wide so a small ratio still draws a full round cap. For
            // example, with w 300, h 16 and ratio 0.02, the width 6 becomes 16.
            rect.set(0, 0, Math.max(h, w * ratio), h);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
        // The sold-out text needs a positive total that current has reached; a total of 0 always
        // shows the count.
        String text = total > 0 && current >= total ? "已售罄" : "已抢" + current + "件";
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Centres the text vertically: ascent is negative and descent positive, so subtracting
        // their average from the midline puts the glyphs' middle at h/2.
        float baseline = h / 2 - (fm.ascent + fm.descent) / 2;
        // Starting at x = radius keeps the label clear of the rounded left end.
        canvas.drawText(text, radius, baseline, textPaint);
    }
}
