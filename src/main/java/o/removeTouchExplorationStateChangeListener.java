package o;

import io.reactivex.functions.Consumer;

/**
 * RxJava 2's Consumer under the name its callers use.
 */
public interface removeTouchExplorationStateChangeListener<T> extends Consumer<T> {
}
