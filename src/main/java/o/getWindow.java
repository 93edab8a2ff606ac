/*
 * Applies a mapping function to each item of an ObservableSource. values(...) subscribes the
 * source with a MapSubscriber that wraps the downstream observer. Items either arrive through
 * onNext, are mapped, and are passed on, or are pulled through poll() when fusion is negotiated.
 * Each mapped value goes through addTouchExplorationStateChangeListenerWrapper.$values together
 * with a null-value message.
 */
package o;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class getWindow<T, U> extends getCollectionItemInfo<T, U> {
    final Function<? super T, ? extends U> mapper;

    public getWindow(ObservableSource<T> source, Function<? super T, ? extends U> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public void values(onControllableInsetsChanged<? super U> t) {
        values.subscribe(new MapSubscriber<>(t, mapper));
    }

    static final class MapSubscriber<T, U> extends extrasIntList<T, U> {
        final Function<? super T, ? extends U> mapper;

        MapSubscriber(onControllableInsetsChanged<? super U> actual, Function<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public void onNext(T t) {
            // While the inherited values flag is set, incoming items are dropped.
            if (values) {
                return;
            }
            // A nonzero $values sends null downstream without applying the mapper.
            if ($values != 0) {
                valueOf.onNext(null);
                return;
            }

            U v;

            try {
                v = addTouchExplorationStateChangeListenerWrapper.$values(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                InstrumentAction(ex);
                return;
            }
            valueOf.onNext(v);
        }

        @Override
        public int requestFusion(int mode) {
            // Fusion negotiation is delegated to the inherited Instrument(mode).
            return Instrument(mode);
        }

        @Override
        public U poll() throws Exception {
            T t = Instrument.poll();
            // A null item from the queue is returned as null without calling the mapper.
            return t != null ? addTouchExplorationStateChangeListenerWrapper.$values(mapper.apply(t), "The mapper function returned a null value.") : null;
        }

    }
}
