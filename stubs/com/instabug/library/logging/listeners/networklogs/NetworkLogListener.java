/* Stand-in for the Instabug SDK's NetworkLogListener (not resolvable here). */
package com.instabug.library.logging.listeners.networklogs;

public interface NetworkLogListener {
    NetworkLogSnapshot onNetworkLogCaptured(NetworkLogSnapshot snapshot);
}
