/*
 * Emits a countdown in seconds to an Observer on the Android main thread, with the timer itself
 * subscribed on the io scheduler.
 */
package timer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public abstract class RxTimer {

    /**
     * 倒数计时
     *
     * @param interval      计时间隔
     * @param countdownTime 计时总时间
     */
    public static void countdown(Long interval, Long countdownTime, Observer observer) {
        // The first tick comes at once, then one every interval seconds; take(countdownTime + 1)
        // with total minus tick index gives 3, 2, 1, 0 for countdownTime 3, then completes.
        Observable<Long> countObservable = Observable.interval(0, interval, TimeUnit.SECONDS)
                .take(countdownTime + 1)
                .map(aLong -> subtract(countdownTime, aLong));
        countObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static Long subtract(Long total, Long integer) {
        return total - integer;
    }

}
