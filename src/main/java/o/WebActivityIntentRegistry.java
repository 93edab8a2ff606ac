/*
 * Keeps a weak set of TrustedWebActivityIntent objects and passes onStart, invoke and onDestroy on
 * to every one of them. Each loop goes over the collection returned by
 * onGetSmallIconId.InstrumentAction(intents), not over the set itself.
 */
package o;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class WebActivityIntentRegistry implements ConnectionHolder$WrapperFactory {
    /**
     * Backed by a WeakHashMap, so an intent that nothing else references can drop out of the set
     * without remove being called.
     */
    private final Set<TrustedWebActivityIntent<?>> intents =
            Collections.newSetFromMap(new WeakHashMap<TrustedWebActivityIntent<?>, Boolean>());

    public void add(TrustedWebActivityIntent<?> intent) {
        intents.add(intent);
    }

    public void remove(TrustedWebActivityIntent<?> intent) {
        intents.remove(intent);
    }

    @Override
    public void onStart() {
        for (TrustedWebActivityIntent<?> intent0 : onGetSmallIconId.InstrumentAction(intents)) {
            intent0.onStart();
        }
    }

    @Override
    public void invoke() {
        for (TrustedWebActivityIntent<?> intent0 : onGetSmallIconId.InstrumentAction(intents)) {
            intent0.invoke();
        }
    }

    @Override
    public void onDestroy() {
        for (TrustedWebActivityIntent<?> intent0 : onGetSmallIconId.InstrumentAction(intents)) {
            intent0.onDestroy();
        }
    }

    public List<TrustedWebActivityIntent<?>> getIntents() {
        return onGetSmallIconId.InstrumentAction(intents);
    }

    public void clear(){
        intents.clear();
    }
}
