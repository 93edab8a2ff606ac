/*
 * A static lookup of the React context that DreamApplication holds, for code that has no reference
 * to the application.
 */
package common;

import android.content.Context;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.bridge.ReactContext;

/** The app's running React context, or null while React has none. */
public final class ReactContextProvider {
    private ReactContextProvider() {
    }

    /**
     * The context argument is never read. The result always comes from the DreamApplication
     * singleton.
     */
    public static ReactContext getReactContext(Context context) {
        return DreamApplication.getInstance().getReactContext();
    }
}
