package com.alralin.analytics;

import common.AnalyticsEvent;
import common.ApiCall;
import common.Endpoint;
import common.Payload;

public interface AnalyticsApi {
  /**
   * Every event is sent to the same path with the event as the request body.
   */
  @Endpoint(path = "/contentListener")
  ApiCall<Void> trackEvent(@Payload AnalyticsEvent model);
}
