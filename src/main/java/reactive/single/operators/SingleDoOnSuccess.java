package reactive.single.operators;

import disposal.DisposableHandle;

import errors.FatalErrors;

import functions.ValueConsumer;

import rx.AbstractSingle;
import rx.SingleResultObserver;
import rx.SingleResultSource;

/**
 * calls a consumer with the success value of a Single when it happens
 *
 * @param <T> the value type
 */
public final class SingleDoOnSuccess<T> extends AbstractSingle<T> {

    public final SingleResultSource<T> source;

    public final ValueConsumer<? super T> onSuccessAction;

    public SingleDoOnSuccess(SingleResultSource<T> source, ValueConsumer<? super T> onSuccessAction) {
        this.source = source;
        this.onSuccessAction = onSuccessAction;
    }

    @Override
    public void subscribeActual(final SingleResultObserver<? super T> observer) {
        source.subscribe(new DoOnSuccessObserver(observer));
    }

    /**
     * Subscription and error signals pass through unchanged; only a success value goes through the
     * action first.
     */
    public final class DoOnSuccessObserver implements SingleResultObserver<T> {

        public final SingleResultObserver<? super T> downstream;

        public DoOnSuccessObserver(SingleResultObserver<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSubscribe(DisposableHandle d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            // The action runs before the value is forwarded, so downstream sees its side effects
            // already applied.
            try {
                onSuccessAction.accept(value);
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                downstream.onError(e);
                return;
            }

            // Reached only when the action returned normally.
            downstream.onSuccess(value);
        }

    }
}
