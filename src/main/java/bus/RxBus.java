package bus;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.CompletableSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The app's Rx event bus (events are app.event.EventMessage): screens post codes that other
 * screens observe while they live.
 */
public class RxBus {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance.
     */
    private static volatile RxBus instance;

    /**
     * toSerialized lets post be called from several threads at once, which a bare PublishSubject
     * must not receive.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * Sends event to every current observer of its type.
     */
    public void post(Object event) {
        // A PublishSubject keeps nothing, so an event posted while no one observes is lost.
        bus.onNext(event);
    }

    /**
     * Events of eventType posted from now on, until owner is destroyed. Call on the main thread.
     */
    public <T> Observable<T> observe(LifecycleOwner owner, Class<T> eventType) {
        CompletableSubject destroyed = CompletableSubject.create();
        // An owner already destroyed sends no ON_DESTROY and the stream would never end, so call
        // this before destruction.
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Removed so the lifecycle keeps no reference to this observer after
                    // destruction.
                    source.getLifecycle().removeObserver(this);
                    destroyed.onComplete();
                }
            }
        });
        return bus.ofType(eventType).takeUntil(destroyed.toObservable());
    }

    /**
     * Stops a subscription made on observe; null or already disposed is ignored.
     */
    public void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
