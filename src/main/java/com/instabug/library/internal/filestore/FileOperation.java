package com.instabug.library.internal.filestore;

import com.instabug.library.sessionreplay.monitoring.MonitoringReadException;
import com.instabug.library.sessionreplay.monitoring.MonitoringStateException;
import com.instabug.library.sessionreplay.monitoring.MonitoringStoreException;
import com.instabug.library.sessionreplay.monitoring.MonitoringWriteException;

import org.json.JSONException;

/**
 * This interface is used to indicate that classes can perform an operation or a selection on the given input.
 */
public interface FileOperation {
    /**
     * Input and output are untyped. Implementations cast the input, so a wrong type throws
     * ClassCastException, which some implementations catch and report.
     */
    Object invoke(Object input) throws MonitoringStoreException, MonitoringWriteException, MonitoringReadException,
            MonitoringStateException, JSONException;
}
