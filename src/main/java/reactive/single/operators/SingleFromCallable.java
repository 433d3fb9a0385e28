/*
 * Turns a Callable into a Single that runs the callable once per subscription, on the subscribing
 * thread. The observer receives an empty Disposable first. That Disposable is checked before the
 * call and again before any signal is sent, so a dispose made inside onSubscribe skips the call
 * entirely, and a later one suppresses delivery.
 */
package reactive.single.operators;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.concurrent.Callable;

public final class SingleFromCallable<T> extends Single<T> {

    public final Callable<? extends T> callable;

    public SingleFromCallable(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {

        // Has no upstream to cancel; it only records the observer's dispose request for the checks
        // that follow.
        Disposable d = Disposables.empty();
        observer.onSubscribe(d);
        if (d.isDisposed()) {
            return;
        }

        T value;

        try {
            // A null result becomes a NullPointerException carrying this message and is then
            // handled like any other thrown error.
            value = ObjectHelper.requireNonNull(callable.call(), "The callable returned a null value");
        } catch (Throwable e) {
            // Fatal errors are rethrown to the caller instead of being delivered through onError
            // or the global handler.
            Exceptions.throwIfFatal(e);
            if (!d.isDisposed()) {
                observer.onError(e);
            } else {
                // Already disposed: hand the error to the global handler
                RxJavaPlugins.onError(e);
            }
            return;
        }

        // Disposal during call() drops the value silently, whereas an error in that case still
        // reaches RxJavaPlugins.
        if (!d.isDisposed()) {
            observer.onSuccess(value);
        }
    }

}
