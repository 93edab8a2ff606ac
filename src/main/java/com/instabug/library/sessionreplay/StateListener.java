/*
 * Callback that receives one boolean state value.
 */
package com.instabug.library.sessionreplay;

public interface StateListener {
    void onStateChanged(boolean z);
}
