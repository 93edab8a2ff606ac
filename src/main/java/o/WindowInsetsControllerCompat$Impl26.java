package o;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * RxJava 2's ObservableOnSubscribe under the name its callers use, handed the emitter as
 * o.setSystemUiFlag.
 */
public interface WindowInsetsControllerCompat$Impl26<T> extends ObservableOnSubscribe<T> {
    void subscribe(setSystemUiFlag<T> emitter) throws Exception;

    @Override
    default void subscribe(ObservableEmitter<T> emitter) throws Exception {
        subscribe(new setSystemUiFlag<>(emitter));
    }
}
