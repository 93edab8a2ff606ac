package so.plotline.insights.Network;

import o.AudioAttributesCompat$AudioManagerHidden;
import o.AudioAttributesImplApi21$Builder;
import o.AudioAttributesImplApi26$Builder;
import o.executeOnExecutor;
import o.getFocusChangeHandler;
import o.setContentType;
import o.usageToString;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Every method except uploadFile calls a path under /sdk/. Each one sends the same seven strings
 * in the same order, named "api-key", "ref-id", "locale", "sdk", "platform", "app-version" and
 * "test-user", followed by a String body. The value passed as userId goes out under "ref-id". All
 * seven are plain Strings, so arguments given in the wrong order still compile and are sent under
 * the wrong names.
 */
public interface InsightsApi {

    /**
     * Posts to /sdk/save-response with the JSON content-type line. The body is an
     * already-serialized String, so the caller must build valid JSON text itself.
     */
    @setContentType(valueOf = "Content-Type: application/json")
    @AudioAttributesImplApi21$Builder($values = "/sdk/save-response")
    executeOnExecutor<ResponseBody> saveResponse(@AudioAttributesCompat$AudioManagerHidden(Instrument = "api-key") String apiKey, @AudioAttributesCompat$AudioManagerHidden(Instrument = "ref-id") String userId,
                                                 @AudioAttributesCompat$AudioManagerHidden(Instrument = "locale") String locale,
                                                 @AudioAttributesCompat$AudioManagerHidden(Instrument = "sdk") String sdk,
                                                 @AudioAttributesCompat$AudioManagerHidden(Instrument = "platform") String platform,
                                                 @AudioAttributesCompat$AudioManagerHidden(Instrument = "app-version") String versionName,
                                                 @AudioAttributesCompat$AudioManagerHidden(Instrument = "test-user") String test_user,
                                                 @usageToString String body);

    /**
     * Posts to /sdk/init. It is the only String-body method here with no content-type annotation
     * of its own.
     */
    @AudioAttributesImplApi21$Builder($values = "/sdk/init")
    executeOnExecutor<ResponseBody> initSdk(@AudioAttributesCompat$AudioManagerHidden(Instrument = "api-key") String apiKey, @AudioAttributesCompat$AudioManagerHidden(Instrument = "ref-id") String userId,
                                            @AudioAttributesCompat$AudioManagerHidden(Instrument = "locale") String locale,
                                            @AudioAttributesCompat$AudioManagerHidden(Instrument = "sdk") String sdk,
                                            @AudioAttributesCompat$AudioManagerHidden(Instrument = "platform") String platform,
                                            @AudioAttributesCompat$AudioManagerHidden(Instrument = "app-version") String versionName,
                                            @AudioAttributesCompat$AudioManagerHidden(Instrument = "test-user") String test_user,
                                            @usageToString String body);

    /**
     * Posts to /sdk/flow/save-action with the shared seven named strings and a JSON String body.
     */
    @setContentType(valueOf = "Content-Type: application/json")
    @AudioAttributesImplApi21$Builder($values = "/sdk/flow/save-action")
    executeOnExecutor<ResponseBody> saveFlowAction(@AudioAttributesCompat$AudioManagerHidden(Instrument = "api-key") String apiKey,
                                              @AudioAttributesCompat$AudioManagerHidden(Instrument = "ref-id") String userId,
                                              @AudioAttributesCompat$AudioManagerHidden(Instrument = "locale") String locale,
                                              @AudioAttributesCompat$AudioManagerHidden(Instrument = "sdk") String sdk,
                                              @AudioAttributesCompat$AudioManagerHidden(Instrument = "platform") String platform,
                                              @AudioAttributesCompat$AudioManagerHidden(Instrument = "app-version") String versionName,
                                              @AudioAttributesCompat$AudioManagerHidden(Instrument = "test-user") String test_user,
                                              @usageToString String body);


    /**
     * Posts to /sdk/attribute/register. The parameter is spelled testUser here, but it is still
     * sent under "test-user" like in the other methods.
     */
    @setContentType(valueOf = "Content-Type: application/json")
    @AudioAttributesImplApi21$Builder($values = "/sdk/attribute/register")
    executeOnExecutor<ResponseBody> registerAttribute(@AudioAttributesCompat$AudioManagerHidden(Instrument = "api-key") String apiKey,
                                                 @AudioAttributesCompat$AudioManagerHidden(Instrument = "ref-id") String userId,
                                                 @AudioAttributesCompat$AudioManagerHidden(Instrument = "locale") String locale,
                                                 @AudioAttributesCompat$AudioManagerHidden(Instrument = "sdk") String sdk,
                                                 @AudioAttributesCompat$AudioManagerHidden(Instrument = "platform") String platform,
                                                 @AudioAttributesCompat$AudioManagerHidden(Instrument = "app-version") String versionName,
                                                 @AudioAttributesCompat$AudioManagerHidden(Instrument = "test-user") String testUser,
                                                 @usageToString String body);

    /**
     * Posts to /sdk/campaign/trigger with the shared seven named strings and a JSON String body.
     */
    @setContentType(valueOf = "Content-Type: application/json")
    @AudioAttributesImplApi21$Builder($values = "/sdk/campaign/trigger")
    executeOnExecutor<ResponseBody> triggerCampaign(@AudioAttributesCompat$AudioManagerHidden(Instrument = "api-key") String apiKey, @AudioAttributesCompat$AudioManagerHidden(Instrument = "ref-id") String userId,
                                                 @AudioAttributesCompat$AudioManagerHidden(Instrument = "locale") String locale,
                                                 @AudioAttributesCompat$AudioManagerHidden(Instrument = "sdk") String sdk,
                                                 @AudioAttributesCompat$AudioManagerHidden(Instrument = "platform") String platform,
                                                 @AudioAttributesCompat$AudioManagerHidden(Instrument = "app-version") String versionName,
                                                 @AudioAttributesCompat$AudioManagerHidden(Instrument = "test-user") String test_user,
                                                 @usageToString String body);

    /**
     * Posts to /sdk/page/get-upload-url. It is the only method that also sends "test-user-token",
     * which sits after "test-user" and before the body. Callers must pass nine arguments here, not
     * eight.
     */
    @setContentType(valueOf = "Content-Type: application/json")
    @AudioAttributesImplApi21$Builder($values = "/sdk/page/get-upload-url")
    executeOnExecutor<ResponseBody> getUploadUrl(@AudioAttributesCompat$AudioManagerHidden(Instrument = "api-key") String apiKey,
                                                                  @AudioAttributesCompat$AudioManagerHidden(Instrument = "ref-id") String userId,
                                                                  @AudioAttributesCompat$AudioManagerHidden(Instrument = "locale") String locale,
                                                                  @AudioAttributesCompat$AudioManagerHidden(Instrument = "sdk") String sdk,
                                                                  @AudioAttributesCompat$AudioManagerHidden(Instrument = "platform") String platform,
                                                                  @AudioAttributesCompat$AudioManagerHidden(Instrument = "app-version") String versionName,
                                                                  @AudioAttributesCompat$AudioManagerHidden(Instrument = "test-user") String test_user,
                                                                  @AudioAttributesCompat$AudioManagerHidden(Instrument = "test-user-token") String test_user_token,
                                                                  @usageToString String body);
    /**
     * Takes a full URL rather than a path under /sdk/, and a RequestBody rather than a String.
     * None of the seven named strings are sent, and the content type comes from the RequestBody.
     */
    @AudioAttributesImplApi26$Builder
    executeOnExecutor<ResponseBody> uploadFile(@getFocusChangeHandler String url, @usageToString RequestBody body);

    /**
     * Posts to /sdk/page/register with the shared seven named strings and a JSON String body.
     */
    @setContentType(valueOf = "Content-Type: application/json")
    @AudioAttributesImplApi21$Builder($values = "/sdk/page/register")
    executeOnExecutor<ResponseBody> registerPage(@AudioAttributesCompat$AudioManagerHidden(Instrument = "api-key") String apiKey,
                                                 @AudioAttributesCompat$AudioManagerHidden(Instrument = "ref-id") String userId,
                                                 @AudioAttributesCompat$AudioManagerHidden(Instrument = "locale") String locale,
                                                 @AudioAttributesCompat$AudioManagerHidden(Instrument = "sdk") String sdk,
                                                 @AudioAttributesCompat$AudioManagerHidden(Instrument = "platform") String platform,
                                                 @AudioAttributesCompat$AudioManagerHidden(Instrument = "app-version") String versionName,
                                                 @AudioAttributesCompat$AudioManagerHidden(Instrument = "test-user") String test_user,
                                                 @usageToString String body);


    /**
     * Posts to /sdk/event/track. It has the same parameter list as registerEvent, so only the path
     * tells the two calls apart.
     */
    @setContentType(valueOf = "Content-Type: application/json")
    @AudioAttributesImplApi21$Builder($values = "/sdk/event/track")
    executeOnExecutor<ResponseBody> trackEvent(@AudioAttributesCompat$AudioManagerHidden(Instrument = "api-key") String apiKey,
                                               @AudioAttributesCompat$AudioManagerHidden(Instrument = "ref-id") String userId,
                                               @AudioAttributesCompat$AudioManagerHidden(Instrument = "locale") String locale,
                                               @AudioAttributesCompat$AudioManagerHidden(Instrument = "sdk") String sdk,
                                               @AudioAttributesCompat$AudioManagerHidden(Instrument = "platform") String platform,
                                               @AudioAttributesCompat$AudioManagerHidden(Instrument = "app-version") String versionName,
                                               @AudioAttributesCompat$AudioManagerHidden(Instrument = "test-user") String test_user,
                                               @usageToString String body);


    /**
     * Posts to /sdk/event/register with the same arguments as trackEvent.
     */
    @setContentType(valueOf = "Content-Type: application/json")
    @AudioAttributesImplApi21$Builder($values = "/sdk/event/register")
    executeOnExecutor<ResponseBody> registerEvent(@AudioAttributesCompat$AudioManagerHidden(Instrument = "api-key") String apiKey,
                                               @AudioAttributesCompat$AudioManagerHidden(Instrument = "ref-id") String userId,
                                               @AudioAttributesCompat$AudioManagerHidden(Instrument = "locale") String locale,
                                               @AudioAttributesCompat$AudioManagerHidden(Instrument = "sdk") String sdk,
                                               @AudioAttributesCompat$AudioManagerHidden(Instrument = "platform") String platform,
                                               @AudioAttributesCompat$AudioManagerHidden(Instrument = "app-version") String versionName,
                                               @AudioAttributesCompat$AudioManagerHidden(Instrument = "test-user") String test_user,
                                               @usageToString String body);
}
