/*
 * Declares the Retrofit endpoints the SDK posts to: initialising the SDK, saving responses and
 * flow actions, registering attributes, pages and events, tracking events, triggering campaigns,
 * requesting a page upload URL, and posting a raw body to an arbitrary URL. Every method except
 * uploadFile takes the same seven identity headers, so callers pass the API key, user reference,
 * locale, SDK, platform, app version and test-user flag on each request, with the payload as an
 * already serialized String body. Each method returns an unexecuted Call<ResponseBody>; nothing is
 * sent until the caller executes or enqueues it, and the raw body is left for the caller to read
 * and close.
 */
package so.plotline.insights.Network;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.Call;
import retrofit2.http.Url;
import retrofit2.http.Headers;
import retrofit2.http.Body;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface InsightsApi {

    /**
     * The static Content-Type header is sent alongside the per-call headers; because the path
     * begins with a slash, Retrofit resolves it against the host root of the base URL, dropping
     * any path the base URL carries.
     */
    @Headers("Content-Type: application/json")
    @POST("/sdk/save-response")
    Call<ResponseBody> saveResponse(@Header("api-key") String apiKey, @Header("ref-id") String userId,
                                                 @Header("locale") String locale,
                                                 @Header("sdk") String sdk,
                                                 @Header("platform") String platform,
                                                 @Header("app-version") String versionName,
                                                 @Header("test-user") String test_user,
                                                 @Body String body);

    /**
     * Unlike the other JSON endpoints, initSdk declares no static Content-Type, so the content
     * type sent is whatever the String body's converter assigns.
     */
    @POST("/sdk/init")
    Call<ResponseBody> initSdk(@Header("api-key") String apiKey, @Header("ref-id") String userId,
                                            @Header("locale") String locale,
                                            @Header("sdk") String sdk,
                                            @Header("platform") String platform,
                                            @Header("app-version") String versionName,
                                            @Header("test-user") String test_user,
                                            @Body String body);

    /**
     * Same header set and String body as saveResponse; only the path differs, so a change to the
     * shared headers must be repeated on every method here.
     */
    @Headers("Content-Type: application/json")
    @POST("/sdk/flow/save-action")
    Call<ResponseBody> saveFlowAction(@Header("api-key") String apiKey,
                                              @Header("ref-id") String userId,
                                              @Header("locale") String locale,
                                              @Header("sdk") String sdk,
                                              @Header("platform") String platform,
                                              @Header("app-version") String versionName,
                                              @Header("test-user") String test_user,
                                              @Body String body);


    /**
     * Retrofit omits a header whose argument is null, so callers without a test-user value still
     * produce a valid request rather than an empty header.
     */
    @Headers("Content-Type: application/json")
    @POST("/sdk/attribute/register")
    Call<ResponseBody> registerAttribute(@Header("api-key") String apiKey,
                                                 @Header("ref-id") String userId,
                                                 @Header("locale") String locale,
                                                 @Header("sdk") String sdk,
                                                 @Header("platform") String platform,
                                                 @Header("app-version") String versionName,
                                                 @Header("test-user") String testUser,
                                                 @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/sdk/campaign/trigger")
    Call<ResponseBody> triggerCampaign(@Header("api-key") String apiKey, @Header("ref-id") String userId,
                                                 @Header("locale") String locale,
                                                 @Header("sdk") String sdk,
                                                 @Header("platform") String platform,
                                                 @Header("app-version") String versionName,
                                                 @Header("test-user") String test_user,
                                                 @Body String body);

    /**
     * The only endpoint that adds an eighth header, test-user-token, after the standard seven;
     * callers must supply it in that argument position.
     */
    @Headers("Content-Type: application/json")
    @POST("/sdk/page/get-upload-url")
    Call<ResponseBody> getUploadUrl(@Header("api-key") String apiKey,
                                                                  @Header("ref-id") String userId,
                                                                  @Header("locale") String locale,
                                                                  @Header("sdk") String sdk,
                                                                  @Header("platform") String platform,
                                                                  @Header("app-version") String versionName,
                                                                  @Header("test-user") String test_user,
                                                                  @Header("test-user-token") String test_user_token,
                                                                  @Body String body);
    @POST
    Call<ResponseBody> uploadFile(@Url String url, @Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST("/sdk/page/register")
    Call<ResponseBody> registerPage(@Header("api-key") String apiKey,
                                                 @Header("ref-id") String userId,
                                                 @Header("locale") String locale,
                                                 @Header("sdk") String sdk,
                                                 @Header("platform") String platform,
                                                 @Header("app-version") String versionName,
                                                 @Header("test-user") String test_user,
                                                 @Body String body);


    /**
     * The ResponseBody is returned unconverted; callers that ignore it must still close it, or the
     * underlying OkHttp connection is not released.
     */
    @Headers("Content-Type: application/json")
    @POST("/sdk/event/track")
    Call<ResponseBody> trackEvent(@Header("api-key") String apiKey,
                                               @Header("ref-id") String userId,
                                               @Header("locale") String locale,
                                               @Header("sdk") String sdk,
                                               @Header("platform") String platform,
                                               @Header("app-version") String versionName,
                                               @Header("test-user") String test_user,
                                               @Body String body);


    /**
     * Shares its header list and String body with trackEvent; the two differ only in path.
     */
    @Headers("Content-Type: application/json")
    @POST("/sdk/event/register")
    Call<ResponseBody> registerEvent(@Header("api-key") String apiKey,
                                               @Header("ref-id") String userId,
                                               @Header("locale") String locale,
                                               @Header("sdk") String sdk,
                                               @Header("platform") String platform,
                                               @Header("app-version") String versionName,
                                               @Header("test-user") String test_user,
                                               @Body String body);
}
