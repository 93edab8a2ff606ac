/*
 * Passes each captured network log to the app's listener and writes the listener's answer back.
 * The log is mapped to a snapshot, and the listener may return a changed snapshot or null. A
 * non-null snapshot has its URL copied onto the original log, which is then marked modified. The
 * result is null when the listener returns null or clears the URL, and the second case is also
 * logged as an error.
 */
package com.instabug.apm.networkinterception.sanitization;

import com.instabug.apm.logger.internal.InternalApmLogger;
import com.instabug.apm.model.APMNetworkLog;
import com.instabug.apm.networkinterception.map.NetworkLogUpdater;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;
import com.instabug.library.map.Mapper;

/**
 * {@link Sanitizer} implementation that invokes {@link NetworkLogListener} and returns {@link
 * APMNetworkLog}
 */
public final class UserDefinedSanitizer implements Sanitizer {

    private final NetworkLogListener networkLogListener;

    private final Mapper mapper;

    private final InternalApmLogger logger;

    public UserDefinedSanitizer(NetworkLogListener networkLogListener, Mapper mapper, InternalApmLogger logger) {
        this.networkLogListener = networkLogListener;
        this.mapper = mapper;
        this.logger = logger;
    }

    /**
     * @param item to be sanitized
     * @return an {@link APMNetworkLog} object in case everything is fine, or null if something went
     * wrong
     */
    public APMNetworkLog sanitizeLog(APMNetworkLog item) {
        APMNetworkLog result = null;

        // The mapper must produce a NetworkLogSnapshot, or this cast throws ClassCastException.
        NetworkLogSnapshot snapshot = networkLogListener.onNetworkLogCaptured(
                (NetworkLogSnapshot) mapper.map(item)
        );

        if (snapshot != null) {
            // applySnapshot changes item in place and returns the same object, so the caller's log
            // is already altered even when this method then returns null for a missing URL.
            final APMNetworkLog apmNetworkLog = NetworkLogUpdater.applySnapshot(item, snapshot);
            String url = apmNetworkLog.getUrl();

            if (url != null) {
                result = apmNetworkLog;
            } else {
                result = null;
            }

            if (result == null) {
                logger.e("Removing URL property from the network request is not allowed." +
                        " Please contact support for more information.");
            }
        }

        return result;
    }

    @Override
    public Object sanitize(Object item) {
        // A non-APMNetworkLog argument throws ClassCastException here.
        return sanitizeLog((APMNetworkLog) item);
    }
}
