/*
 * A state listener that also accepts further listeners to register.
 */
package com.instabug.library.sessionreplay;

public interface ListenerRegistry extends StateListener {
    void addListener(StateListener stateListener);
}
