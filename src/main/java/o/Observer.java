/*
 * Callbacks for a stream's subscription handle, values, errors and completion.
 */
package o;

public interface Observer<T> {
   void onComplete();

   void onError(Throwable error);

   void onNext(T value);

   void onSubscribe(getRowCount subscription);
}
