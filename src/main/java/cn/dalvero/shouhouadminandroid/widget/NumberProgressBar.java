/*
 * Horizontal bar drawn on one line in three parts: a reached bar from the left, the percentage
 * text after it, and an unreached bar to the right end. Defaults come from screen density and can
 * be overridden by UpdateAppNumberProgressBar attributes. setProgress and setMax check their input
 * and redraw; onMeasure sets the height to the taller of text and bars.
 */
package cn.dalvero.shouhouadminandroid.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.dalvero.shouhouadminandroid.R;

/**
 * 下载进度条:已完成部分、百分比文字、未完成部分
 */
public class NumberProgressBar extends View {

    private int max = 100;
    private int progress;
    private int reachedColor = Color.rgb(66, 145, 241);
    private int unreachedColor = Color.rgb(204, 204, 204);
    private int textColor = Color.rgb(66, 145, 241);
    private float reachedHeight;
    private float unreachedHeight;
    private float textOffset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Defaults: reached bar 1.5dp, unreached 1dp, gap 3dp; text 10sp.
        reachedHeight = 1.5f * density;
        unreachedHeight = 1f * density;
        textOffset = 3f * density;
        paint.setTextSize(10f * context.getResources().getDisplayMetrics().scaledDensity);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UpdateAppNumberProgressBar);
        // XML values are taken as given, without the range checks the setters apply.
        max = a.getInt(R.styleable.UpdateAppNumberProgressBar_progress_max, max);
        progress = a.getInt(R.styleable.UpdateAppNumberProgressBar_progress_current, progress);
        reachedColor = a.getColor(R.styleable.UpdateAppNumberProgressBar_progress_reached_color, reachedColor);
        unreachedColor = a.getColor(R.styleable.UpdateAppNumberProgressBar_progress_unreached_color, unreachedColor);
        textColor = a.getColor(R.styleable.UpdateAppNumberProgressBar_progress_text_color, textColor);
        reachedHeight = a.getDimension(R.styleable.UpdateAppNumberProgressBar_progress_reached_bar_height, reachedHeight);
        unreachedHeight = a.getDimension(R.styleable.UpdateAppNumberProgressBar_progress_unreached_bar_height, unreachedHeight);
        textOffset = a.getDimension(R.styleable.UpdateAppNumberProgressBar_progress_text_offset, textOffset);
        paint.setTextSize(a.getDimension(R.styleable.UpdateAppNumberProgressBar_progress_text_size, paint.getTextSize()));
        a.recycle();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Out-of-range values are ignored and the old progress stays; with max 100, both 101 and
        // -1 change nothing.
        if (progress >= 0 && progress <= max) {
            this.progress = progress;
            invalidate();
        }
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // Zero or negative values are ignored, so a setter call cannot make max zero.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the larger of text height and the thicker bar, plus vertical padding; width
        // takes the spec size.
        int height = (int) Math.max(paint.descent() - paint.ascent(), Math.max(reachedHeight, unreachedHeight))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer math truncates: 37 of 120 gives 3700 / 120 = 30%.
        String text = progress * 100 / max + "%";
        float textWidth = paint.measureText(text);
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // The reached bar spans only width minus text and both gaps, so the text still fits at
        // full; e.g. width 300, text 30, gap 6, progress 50 of 100 ends at left + 129.
        float reachedEnd = left + (width - textWidth - 2 * textOffset) * progress / max;
        // At zero no reached bar is drawn and the text starts at the left edge.
        if (progress > 0) {
            paint.setColor(reachedColor);
            canvas.drawRect(left, centerY - reachedHeight / 2, reachedEnd, centerY + reachedHeight / 2, paint);
        }
        paint.setColor(textColor);
        float textStart = progress > 0 ? reachedEnd + textOffset : left;
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // and centers the text.
        canvas.drawText(text, textStart, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        float unreachedStart = textStart + textWidth + textOffset;
        // At full progress the text end plus gap reaches the right edge exactly, so no unreached
        // bar is drawn.
        if (unreachedStart < left + width) {
            paint.setColor(unreachedColor);
            canvas.drawRect(unreachedStart, centerY - unreachedHeight / 2, left + width, centerY + unreachedHeight / 2, paint);
        }
    }
}
