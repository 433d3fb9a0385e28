package reactive.single.operators;

import checks.NullChecks;

import disposal.DisposableHandle;

import errors.FatalErrors;

import hooks.ErrorHooks;

import rx.AbstractSingle;
import rx.SingleResultObserver;

import java.util.concurrent.Callable;

public final class SingleFromCallable<T> extends AbstractSingle<T> {

    public final Callable<? extends T> callable;

    public SingleFromCallable(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribeActual(SingleResultObserver<? super T> observer) {

        DisposableHandle d = io.reactivex.disposables.a_2.b();
        // The handle goes out before the callable runs, so an observer that disposes inside
        // onSubscribe stops call() from ever running.
        observer.onSubscribe(d);
        if (d.isDisposed()) {
            return;
        }

        T value;

        try {
            // A null result fails here with this message and takes the same error path as a
            // throwing call().
            value = NullChecks.requireNonNull(callable.call(), "The callable returned a null value");
        } catch (Throwable e) {
            FatalErrors.throwIfFatal(e);
            if (!d.isDisposed()) {
                observer.onError(e);
            } else {
                // Already disposed: hand the error to the global handler
                ErrorHooks.onError(e);
            }
            return;
        }

        // Disposal during call() drops the value silently, whereas an error in that case still
        // reaches ErrorHooks.
        if (!d.isDisposed()) {
            observer.onSuccess(value);
        }
    }

}
