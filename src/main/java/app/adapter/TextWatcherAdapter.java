package app.adapter;

import android.widget.EditText;

import app.textwatch.SimpleTextWatcher;

/**
 * Binding adapter that adds the view model's text watcher to an EditText.
 */
public class TextWatcherAdapter {

    /**
     * A null watcher is skipped. Each call adds one more listener, and none is ever removed here.
     */
    public static void setSimpleTextWatcher(EditText editText, SimpleTextWatcher textWatcher) {
        if (textWatcher != null) {
            editText.addTextChangedListener(textWatcher);
        }
    }
}
