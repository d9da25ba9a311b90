/*
 * Process-wide registry of Activities, kept in a static Stack in push order, that can finish one
 * tracked activity or every one but the last pushed.
 */
package timer;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
    private static Stack stack = new Stack();
    private final String TAG = this.getClass().getSimpleName();
    private static ActivityStack instance;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void push(Activity activity) {
        stack.add(activity);
    }

    public void finishActivity(Activity activity) {
        if (activity != null && stack.contains(activity)) {
            stack.remove(activity);
            activity.finish();
        }
    }

    public void finishOthers() {
        for (int i = 0; i < stack.size() - 1; i++) {
            if (null != stack.get(i)) {
                Activity activity = (Activity) stack.get(i);
                activity.finish();
                // Removing shifts later elements down, so i steps back to revisit the same index,
                // while the size() - 1 bound spares the top entry.
                stack.remove(i);
                i--;
            }
        }
    }
}
