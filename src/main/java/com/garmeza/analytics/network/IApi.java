package com.garmeza.analytics.network;

import o.AudioAttributesImplApi21$Builder;
import o.State;
import o.barrier;
import o.executeOnExecutor;
import o.usageToString;

/**
 * Both calls post to the same path; only the request body type differs between batch and single
 * events.
 */
public interface IApi {
    @AudioAttributesImplApi21$Builder($values = "/process")
    executeOnExecutor<Void> batchEvent(@usageToString barrier uploadRequest);

    @AudioAttributesImplApi21$Builder($values = "/process")
    executeOnExecutor<Void> trackEvent(@usageToString State eventRequest);
}
