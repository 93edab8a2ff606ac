/*
 * Retrofit declaration of three GET calls fetching mock payloads for a device id sent as the
 * deviceId query parameter; only the feature-flag call adds an OSName header.
 */
package com.app.dream11.react;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import o.DrsExperimentMocks;
import o.MockResponse;

import org.jetbrains.annotations.NotNull;

public interface MobitoApi {
    @Headers({"OSName:Android"})
    @GET("mock/getFeatureFlagMocks")
    @NotNull
    Call<MockResponse> getMobitoFeatureFlag(@Query("deviceId") @NotNull String deviceID);
    
    @GET("mock/getDRSExperimentMocks")
    @NotNull
    Call<DrsExperimentMocks> getDRSExperimentMocks(@Query("deviceId") @NotNull String deviceID);
    
    /**
     * The leading slash resolves this path from the host root, ignoring any path in the base URL.
     */
    @GET("/sendbird")
    @NotNull
    Call<MockResponse> getSendbirdMocks(@Query("deviceId") @NotNull String deviceID);
}
