package app;

import io.reactivex.functions.Consumer;

/** RxJava's Consumer under the name that BasePresenter's subscribers are given as. */
public interface ValueConsumer<T> extends Consumer<T> {
}
