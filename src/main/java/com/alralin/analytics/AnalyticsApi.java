package com.alralin.analytics;

import common.Endpoint;
import common.Payload;
import o.EventBatch;
import o.executeOnExecutor;

public interface AnalyticsApi {
  /**
   * Every event is sent to the same path with the event as the request body.
   */
  @Endpoint(path = "/contentListener")
  executeOnExecutor<Void> trackEvent(@Payload EventBatch model);
}
