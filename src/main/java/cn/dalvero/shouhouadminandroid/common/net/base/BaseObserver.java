/*
 * Routes the result of an RxJava request whose items are HttpResponse wrappers: each item goes to
 * onSuccess when isOk() is true and to onFail otherwise, and stream errors go to onFalse. onFinish
 * runs after both paths. onFail clears UserInfo and opens LoginActivity for a logged-out code, and
 * passes comment_time_out to the onFalseAlert hook.
 */
package cn.dalvero.shouhouadminandroid.common.net.base;

import android.util.Log;

import cn.dalvero.shouhouadminandroid.common.ui.activity.LoginActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import user.UserInfo;

public abstract class BaseObserver<T> implements Observer<HttpResponse<T>> {

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull HttpResponse<T> response) {
        // 获取响应码
        if (response.isOk()) {
            onSuccess(response);
        } else {
            onFail(new OkhttpException(response.getInfo(), response.getError()));
        }
        // Runs once per emitted item, after either branch, so an observable that emits several
        // responses triggers onFinish several times.
        onFinish();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        onFalse(e);
        onFinish();
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(HttpResponse<T> response);

    public void onFinish() {
    }

    ;

    public void onFalse(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    ;

    /**
     * Switches on the server error code; a null code goes to the default branch.
     */
    public void onFail(OkhttpException e) {
        switch (String.valueOf(e.getError())) {
            case "user_not_logged":
                Log.e("tag", "登录过期");
                ToastUtils.showShort("登录过期,请重新登录");
                UserInfo.clear();
                // Clears stored user data, then starts LoginActivity; the current screen is not
                // finished here.
                ActivityUtils.startActivity(LoginActivity.class);
                break;
            case "comment_time_out":
                onFalseAlert(e);
                break;
            default:
                ToastUtils.showShort(e.getMessage());
                break;
        }
    }

    ;

    /**
     * Empty by default, so a comment_time_out code shows nothing unless a subclass overrides this.
     */
    public void onFalseAlert(OkhttpException e) {
    }

    ;
}
