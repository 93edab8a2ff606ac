/*
 * Retrofit calls that both POST to /process, one with a batch upload body, one with a single
 * event.
 */
package com.garmeza.analytics.network;

import retrofit2.http.POST;
import o.State;
import o.barrier;
import retrofit2.Call;
import retrofit2.http.Body;

public interface IApi {
    @POST("/process")
    Call<Void> batchEvent(@Body barrier uploadRequest);

    @POST("/process")
    Call<Void> trackEvent(@Body State eventRequest);
}
