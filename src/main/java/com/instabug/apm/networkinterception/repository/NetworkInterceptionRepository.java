package com.instabug.apm.networkinterception.repository;

import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;

/** Holds the app's network log listener, which sanitizes captured logs; null when none is set. */
public interface NetworkInterceptionRepository {
    NetworkLogListener getNetworkLogListener();
}
