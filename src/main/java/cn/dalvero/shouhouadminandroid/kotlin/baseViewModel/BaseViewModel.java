/*
 * Holds a log tag that defaults to the concrete subclass's simple name, which subclasses may
 * replace.
 */
package cn.dalvero.shouhouadminandroid.kotlin.baseViewModel;

public abstract class BaseViewModel {
    protected String TAG = getClass().getSimpleName();

    public final String getTAG() {
        return TAG;
    }

    protected final void setTAG(String str) {
        TAG = str;
    }

}
