/*
 * Callback that acts on an Android Context together with a HandlerInput.
 */
package app;

import android.content.Context;

public interface ContextHandler {
    void handle(Context context, HandlerInput input);
}
