/*
 * Wraps a Single source so that a consumer sees the success value before it is passed on.
 * Subscribing wraps the downstream observer in a DoOnSuccessObserver. onSubscribe and onError pass
 * straight through, while onSuccess runs the consumer first and forwards the value only when the
 * consumer returns normally.
 */
package reactive.single.operators;

import io.reactivex.disposables.Disposable;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.functions.Consumer;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/**
 * calls a consumer with the success value of a Single when it happens
 *
 * @param <T> the value type
 */
public final class SingleDoOnSuccess<T> extends Single<T> {

    public final SingleSource<T> source;

    public final Consumer<? super T> onSuccessAction;

    public SingleDoOnSuccess(SingleSource<T> source, Consumer<? super T> onSuccessAction) {
        this.source = source;
        this.onSuccessAction = onSuccessAction;
    }

    @Override
    public void subscribeActual(final SingleObserver<? super T> observer) {
        source.subscribe(new DoOnSuccessObserver(observer));
    }

    public final class DoOnSuccessObserver implements SingleObserver<T> {

        public final SingleObserver<? super T> downstream;

        public DoOnSuccessObserver(SingleObserver<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            try {
                // If the consumer throws, the value is never delivered and the exception becomes
                // the downstream error; for example, an IllegalStateException from the consumer
                // arrives as onError(IllegalStateException), with no onSuccess.
                onSuccessAction.accept(value);
            } catch (Throwable e) {
                // Fatal errors such as VirtualMachineError are rethrown here rather than sent to
                // onError.
                Exceptions.throwIfFatal(e);
                downstream.onError(e);
                return;
            }

            downstream.onSuccess(value);
        }

    }
}
