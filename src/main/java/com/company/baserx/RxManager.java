package com.company.baserx;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps a screen's RxBus listeners and requests so that clear() can drop them all at once.
 */
public class RxManager {
    private final RxBus mRxBus = RxBus.getInstance();
    /** each registered observable with its event name */
    private final Map<Observable<?>, String> mObservables = new HashMap<>();
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * Listens to eventName on the RxBus; the action runs on the main thread.
     */
    public <T> void on(String eventName, Action1<T> action1) {
        Observable<T> observable = mRxBus.register(eventName);
        mObservables.put(observable, eventName);
        mCompositeSubscription.add(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(action1, Throwable::printStackTrace));
    }

    /**
     * Kotlin presenters pass null when their model is missing and no request was made.
     */
    public void add(Subscription m) {
        if (m != null) {
            mCompositeSubscription.add(m);
        }
    }

    public void clear() {
        mCompositeSubscription.clear();
        for (Map.Entry<Observable<?>, String> entry : mObservables.entrySet()) {
            mRxBus.unregister(entry.getValue(), entry.getKey());
        }
        mObservables.clear();
    }

    public void post(Object tag, Object content) {
        mRxBus.post(tag, content);
    }
}
