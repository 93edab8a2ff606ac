/*
 * Observable that emits each element of an Iterable to a subscriber and then completes.
 * subscribeActual takes a fresh iterator for each subscription and signals errors or immediate
 * completion itself. Otherwise it hands a FromIterableDisposable to the observer. That disposable
 * either pushes elements in a loop (run) or, if the observer took synchronous fusion during
 * onSubscribe, is drained by the observer calling poll.
 */
package o;

import io.reactivexport.internal.disposables.e;

import java.util.Iterator;

public final class FromIterableObservable extends BaseObservable {
   final Iterable iterable;

   public FromIterableObservable(Iterable iterable) {
      this.iterable = iterable;
   }

   @Override
   public void subscribeActual(Observer observer) {
      Iterator iterator;
      try {
         // A failure from iterator() or from the first hasNext() is reported through e.a(error,
         // observer), and no disposable is created.
         iterator = this.iterable.iterator();
      } catch (Throwable error) {
         InputConnectionCompat$OnCommitContentListener.values(error);
         e.a(error, observer);
         return;
      }

      boolean hasNext;
      try {
         hasNext = iterator.hasNext();
      } catch (Throwable error) {
         InputConnectionCompat$OnCommitContentListener.values(error);
         e.a(error, observer);
         return;
      }

      // An empty iterable completes at once through e.a(observer).
      if (!hasNext) {
         e.a(observer);
      } else {
         FromIterableDisposable disposable = new FromIterableDisposable(observer, iterator);
         // onSubscribe must come before run so the observer can request fusion or dispose first.
         // If it fused, the loop is skipped and the observer pulls items with poll instead.
         observer.onSubscribe(disposable);
         if(!disposable.outputFused) {
            disposable.run();
         }
      }
   }

   static final class FromIterableDisposable extends BasicQueueDisposable {
      final Iterator iterator;
      final Observer downstream;
      boolean outputFused;
      volatile boolean disposed;
      boolean started;
      boolean done;

      FromIterableDisposable(Observer downstream, Iterator iterator) {
         this.downstream = downstream;
         this.iterator = iterator;
      }

      @Override
      public void clear() {
         // Marks the sequence finished, so later polls return null.
         this.done = true;
      }

      @Override
      public void dispose() {
         this.disposed = true;
      }

      @Override
      public boolean isDisposed() {
         return this.disposed;
      }

      @Override
      public boolean isEmpty() {
         return this.done;
      }

      @Override
      public Object poll() {
         // hasNext was already true in subscribeActual, so the first poll skips the check and
         // takes next directly. Later polls check hasNext and, when it is exhausted, set done and
         // return null as the end signal.
         if (this.done) {
            return null;
         } else if (!this.started) {
            this.started = true;
         } else if (!this.iterator.hasNext()) {
            this.done = true;
            return null;
         }

         // A null element raises an exception instead of being emitted.
         return ObjectUtils.requireNonNull(this.iterator.next(), "The iterator returned a null value");
      }

      // Accepts synchronous fusion (mode 1) when it is requested.
      @Override
      public int a(int mode) {
         if ((mode & 1) != 0) {
            this.outputFused = true;
            return 1;
         }

         // Any mode without bit 1 is refused with 0, which leaves run to push the items.
         return 0;
      }

      void run() {
         // Each pass calls next first because hasNext was true on entry. Disposal is checked
         // before each next and right after each onNext, so an observer that disposes receives no
         // further signals.
         while (!this.isDisposed()) {
            Object item;
            try {
               item = ObjectUtils.requireNonNull(this.iterator.next(), "The iterator returned a null value");
            } catch (Throwable error) {
               InputConnectionCompat$OnCommitContentListener.values(error);
               this.downstream.onError(error);
               return;
            }

            this.downstream.onNext(item);
            if (this.isDisposed()) {
               return;
            }

            boolean hasNext;
            try {
               hasNext = this.iterator.hasNext();
            } catch (Throwable error) {
               InputConnectionCompat$OnCommitContentListener.values(error);
               this.downstream.onError(error);
               return;
            }

            if (!hasNext) {
               // onComplete is skipped if the observer disposed between the last onNext and the
               // exhaustion check.
               if (!this.isDisposed()) {
                  this.downstream.onComplete();
               }

               return;
            }
         }

      }
   }
}
