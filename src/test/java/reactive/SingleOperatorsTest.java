/*
 * Checks two Single operators from reactive.single.operators against RxJava's TestObserver: a
 * callable's value passing through a success side effect, a null from the callable, and a side
 * effect that throws.
 */
package reactive;

import static org.junit.Assert.assertEquals;

import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import reactive.single.operators.SingleDoOnSuccess;
import reactive.single.operators.SingleFromCallable;

public class SingleOperatorsTest {

    @Test
    public void valueGoesThroughTheSideEffectToTheObserver() {
        List<String> seen = new ArrayList<>();
        new SingleDoOnSuccess<>(new SingleFromCallable<>(() -> "news"), seen::add)
                .test().assertResult("news");
        // The consumer saw the value exactly once.
        assertEquals(List.of("news"), seen);
    }

    @Test
    public void nullFromTheCallableArrivesAsAnError() {
        new SingleFromCallable<>(() -> null).test()
                .assertNoValues()
                .assertError(e -> e instanceof NullPointerException
                        && "The callable returned a null value".equals(e.getMessage()));
    }

    @Test
    public void aThrowingSideEffectTurnsTheValueIntoThatError() {
        IllegalStateException failure = new IllegalStateException("consumer");
        TestObserver<String> observer = new SingleDoOnSuccess<>(new SingleFromCallable<>(() -> "news"),
                value -> { throw failure; }).test();
        // The very exception instance arrives, not a wrapper around it, and no value reaches the
        // observer.
        observer.assertNoValues().assertError(failure);
    }
}
