// Stand-in for BubbleSeekBar (com.xw.repo, not served on Maven Central): a plain SeekBar (0-100) that also takes a float progress.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class BubbleSeekBar extends SeekBar {
    public BubbleSeekBar(Context context) {
        super(context);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        // Rounded to an int; BubbleSeekBar keeps float progress.
        setProgress(Math.round(progress));
    }
}
