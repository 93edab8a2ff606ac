/*
 * Collects every item of an `ObservableSource` into one container and emits that container once
 * when the source completes. Each subscription gets its own initial container from the supplier,
 * rejected if null. A `CollectorObserver` passes each item and the container to the accumulator,
 * then hands the container downstream through `onSuccess`. A supplier failure reaches the observer
 * without subscribing to the source. An accumulator failure disposes upstream and becomes
 * `onError`, and the `done` flag lets only one terminal signal through.
 */
package o;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;
import io.reactivex.ObservableSource;

public final class getMovementGranularities<T, U> extends appendRecord<U> {
   final Callable<? extends U> supplier;
   final ObservableSource<T> source;
   final AccessibilityManagerCompat<? super U, ? super T> accumulator;

   public getMovementGranularities(ObservableSource<T> source, Callable<? extends U> supplier, AccessibilityManagerCompat<? super U, ? super T> accumulator) {
      this.source = source;
      this.supplier = supplier;
      this.accumulator = accumulator;
   }

   @Override
   protected void Instrument(AccessibilityEventCompat<? super U> observer) {
      Object initialValue;
      try {
         // The supplier is called once per subscription, so separate subscribers never share a
         // container; a null result throws with this message, which the catch below reports.
         initialValue = addTouchExplorationStateChangeListenerWrapper.$values(this.supplier.call(), "The initialSupplier returned a null value");
      } catch (Throwable e) {
         // The source is not subscribed in this case; `EmptyDisposable.error` gives the observer
         // an empty disposable and then the error.
         EmptyDisposable.error(e, observer);
         return;
      }

      this.source.subscribe(new getMovementGranularities.CollectorObserver<>(observer, (U)initialValue, this.accumulator));
   }

   static final class CollectorObserver<T, U> implements onControllableInsetsChanged<T>, getMovementGranularity {
      final AccessibilityEventCompat<? super U> downstream;
      final AccessibilityManagerCompat<? super U, ? super T> collector;
      /**
       * The same container object is used for the whole subscription; the accumulator changes it
       * in place, and this reference is what gets emitted.
       */
      final U value;
      getMovementGranularity upstream;
      boolean done;

      CollectorObserver(AccessibilityEventCompat<? super U> downstream, U value, AccessibilityManagerCompat<? super U, ? super T> collector) {
         this.downstream = downstream;
         this.collector = collector;
         this.value = value;
      }

      @Override
      public void onSubscribe(getMovementGranularity d) {
         // `DisposableHelper.validate` accepts only the first upstream, so a second `onSubscribe`
         // does not replace it.
         if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
         }
      }

      @Override
      public void dispose() {
         this.upstream.dispose();
      }

      @Override
      public boolean isDisposed() {
         return this.upstream.isDisposed();
      }

      @Override
      public void onNext(T t) {
         if (!this.done) {
            try {
               // If the accumulator throws, upstream is disposed first so no more items arrive;
               // `onError` then sets `done`, so any items already in flight are skipped.
               this.collector.accept(this.value, t);
            } catch (Throwable e) {
               this.upstream.dispose();
               this.onError(e);
            }
         }
      }

      @Override
      public void onError(Throwable t) {
         if (this.done) {
            // An error arriving after a terminal event goes to `setLiveRegion.Instrument` instead
            // of downstream, so downstream sees at most one terminal signal.
            setLiveRegion.Instrument(t);
         } else {
            this.done = true;
            this.downstream.onError(t);
         }
      }

      @Override
      public void onComplete() {
         if (!this.done) {
            this.done = true;
            // A source that completes with no items emits the supplier's initial value unchanged.
            this.downstream.onSuccess(this.value);
         }
      }
   }
}
