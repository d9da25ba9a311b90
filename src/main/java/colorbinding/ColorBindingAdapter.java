package colorbinding;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Binding adapter for a text colour given as a colour resource id (R.color.*).
 */
public class ColorBindingAdapter {

    public static void setTextColor(TextView textView, int colorRes) {
        // A colorRes of 0 leaves the current text colour unchanged.
        if (colorRes != 0) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
        }
    }
}
