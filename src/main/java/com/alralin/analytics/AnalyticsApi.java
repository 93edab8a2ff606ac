/*
 * Retrofit service with one call that POSTs an EventBatch as the request body and ignores any
 * response body.
 */
package com.alralin.analytics;

import o.EventBatch;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AnalyticsApi {
  @POST("/contentListener")
  Call<Void> trackEvent(@Body EventBatch model);
}
