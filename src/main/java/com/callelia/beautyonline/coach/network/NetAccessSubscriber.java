/*
 * Errors are logged as their string form under a fixed tag and completion is ignored. Unless a
 * subclass overrides onError, a failed request leaves only a log line. The unsubscribe helper also
 * skips subscriptions that have already ended, so cancelling twice does nothing.
 */
package com.callelia.beautyonline.coach.network;

import com.callelia.library.common.tools.LogUtil;

import rx.Subscriber;
import rx.Subscription;

/**
 * A request's subscriber: callers write onNext; the end and errors are handled here.
 */
public abstract class NetAccessSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e("NetAccessSubscriber", String.valueOf(e));
    }

    /**
     * 取消请求；未发出的请求（null）跳过
     */
    public static void unsubscribe(Subscription... subscriptions) {
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }
}
