/*
 * Text view that turns the first occurrence of each comma-separated phrase from the text_value
 * attribute into a clickable span, drawn in defaultColor and optionally underlined. The
 * constructor reads the attributes and styles the text once, so only text present at inflation
 * gets links, and a later setText without spans replaces them. Taps go to the ClickCallBack given
 * through setOnClickCallBack.
 */
package cn.dalvero.shouhouadminandroid.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import cn.dalvero.shouhouadminandroid.R;

/**
 * 文本中的链接文字(text_value,多个以英文逗号分隔)显示为可点击的样式,点击时回调该链接的序号(从 0 开始)
 */
public class AutoLinkStyleTextView extends AppCompatTextView {

    private int defaultColor = Color.BLUE;
    private boolean hasUnderLine;
    private String textValue;
    private ClickCallBack clickCallBack;

    public AutoLinkStyleTextView(Context context) {
        this(context, null);
    }

    public AutoLinkStyleTextView(Context context, AttributeSet attrs) {
        // Passes the platform text view style as default, so it looks like an ordinary TextView.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoLinkStyleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // An unset color keeps blue and an unset underline stays false.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoLinkStyleTextView, defStyleAttr, 0);
        defaultColor = a.getColor(R.styleable.AutoLinkStyleTextView_AutoLinkStyleTextView_default_color, defaultColor);
        hasUnderLine = a.getBoolean(R.styleable.AutoLinkStyleTextView_AutoLinkStyleTextView_has_under_line, false);
        textValue = a.getString(R.styleable.AutoLinkStyleTextView_AutoLinkStyleTextView_text_value);
        a.recycle();
        // Runs once, after super has applied the XML text.
        applyLinkStyle();
    }

    public void setOnClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    private void applyLinkStyle() {
        CharSequence text = getText();
        // Without phrases or text the view stays plain.
        if (TextUtils.isEmpty(textValue) || TextUtils.isEmpty(text)) {
            return;
        }
        SpannableString spannable = new SpannableString(text);
        String content = text.toString();
        // e.g. text_value Terms,Privacy gives Terms index 0 and Privacy index 1; a phrase not
        // found is skipped but keeps its index, so later indexes don't shift.
        String[] links = textValue.split(",");
        for (int i = 0; i < links.length; i++) {
            final int index = i;
            // indexOf finds only the first match, so a repeated phrase later in the text stays
            // plain.
            int start = content.indexOf(links[i]);
            if (start < 0) {
                continue;
            }
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The callback is read at tap time, so setting it after construction still
                    // works.
                    if (clickCallBack != null) {
                        clickCallBack.onClick(index);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Sets this span's color and underline in place of the default link look.
                    ds.setColor(defaultColor);
                    ds.setUnderlineText(hasUnderLine);
                }
            }, start, start + links[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
        // The movement method lets spans receive taps; a transparent highlight hides the tap
        // background.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Receives the tapped phrase's position in text_value.
     */
    public interface ClickCallBack {
        void onClick(int position);
    }
}
