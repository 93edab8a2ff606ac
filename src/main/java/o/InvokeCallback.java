/*
 * Adapts a Listener to Kotlin's () -> Unit, so it can be handed over wherever a no-argument
 * function is expected.
 */
package o;

import common.CallbackResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback that hands each call to its binding, as the data binding compiler's
 * generated callbacks for lambda attributes do (the "onClick" adapter takes a () -> Unit).
 */
public final class InvokeCallback implements Function0<Unit> {

    public interface Listener {
        CallbackResult onCallbackInvoke();
    }

    private final Listener listener;
    private final int sourceId;

    public InvokeCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    /**
     * The listener's CallbackResult is dropped, and invoke always returns Unit.INSTANCE.
     */
    @Override
    public Unit invoke() {
        listener.onCallbackInvoke();
        return Unit.INSTANCE;
    }
}
