/*
 * Base class for frame callbacks that runs the subclass's onFrame and sends any RuntimeException
 * to a JS exception handler instead of letting it escape doFrame. Because doFrame is final,
 * subclasses put their work in onFrame.
 */
package o;

import com.facebook.react.bridge.JSExceptionHandler;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.ChoreographerCompat;

public abstract class SafeFrameCallback extends ChoreographerCompat.FrameCallback {
    private final JSExceptionHandler exceptionHandler;

    protected abstract void onFrame(long frameTime);

    @Deprecated
    public SafeFrameCallback(ReactContext reactContext) {
        this(reactContext.getExceptionHandler());
    }

    protected SafeFrameCallback(JSExceptionHandler exceptionHandler) {
        this.exceptionHandler = exceptionHandler;
    }

    @Override
    public final void doFrame(long frameTime) {
        try {
            onFrame(frameTime);
        } catch (RuntimeException e) {
            this.exceptionHandler.handleException(e);
        }
    }
}
