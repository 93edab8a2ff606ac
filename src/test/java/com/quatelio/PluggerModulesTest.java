/*
 * Tests the React native modules QuateLio, EvbeRia, ZensaVel and EvnoRa, taken from the app's
 * module list, against a MockWebServer. setUp points the system property plugger.api.url at the
 * server, resets Plugger, builds the modules keyed by name, and awaits QuateLio's
 * initializePlugger with a config. That config holds the api key "key-1", a feature-flag default,
 * an experiment default and an event batch size of 2. Each test then calls one module. The
 * promise-based calls go through await, which turns a React promise into a blocking future, and
 * the tests check returned values and the requests the server recorded.
 */
package com.quatelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.app.dream11.react.ShadowNativeMaps;
import com.app.dream11.react.ShadowReactBridge;
import com.evberia.EvbeRiaModule;
import com.evnora.EvnoRaModule;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.soloader.SoLoader;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zensavel.ZensaVelModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import o.ReactPackageList;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import plugger.HttpConfig;
import plugger.Plugger;

/**
 * The Plugger modules (B10-B13), taken from the package list by their JavaScript names, against a
 * stand-in Plugger server that holds two flags and two experiments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowReactBridge.class, ShadowNativeMaps.Readable.class, ShadowNativeMaps.Writable.class},
        instrumentedPackages = "com.facebook.react.bridge")
public class PluggerModulesTest {
    // Every request the modules make lands here, so the tests can read headers, bodies and the
    // total request count.
    private final MockWebServer server = new MockWebServer();
    private final Map<String, NativeModule> modules = new HashMap<>();

    // Pairs the arguments as key, value, key, value. An odd count throws
    // ArrayIndexOutOfBoundsException, a non-String key throws ClassCastException, and for a
    // repeated key the last value wins.
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    // Resolving completes the future with the first argument, or null if there is none. Rejecting
    // completes it with an AssertionError that carries the rejection's "message". get then waits
    // up to 10 seconds, so a rejection surfaces as an ExecutionException, and a promise never
    // settled throws TimeoutException.
    private static Object await(java.util.function.Consumer<PromiseImpl> call) throws Exception {
        CompletableFuture<Object> result = new CompletableFuture<>();
        call.accept(new PromiseImpl(args -> result.complete(args.length > 0 ? args[0] : null),
                args -> result.completeExceptionally(new AssertionError(((ReadableMap) args[0]).getString("message")))));
        return result.get(10, TimeUnit.SECONDS);
    }

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        // Routes by path: /feature-flags returns one config holding new_home and max_teams, and
        // /experiments returns home_layout at variant B and onboarding at control.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.equals("/feature-flags")) {
                    return new MockResponse().setBody("{\"data\":[{\"name\":\"home\",\"config\":{\"new_home\":\"true\",\"max_teams\":\"6\"}}]}");
                } else if (path.equals("/experiments")) {
                    return new MockResponse().setBody("{\"experiments\":["
                            + "{\"experimentId\":\"home_layout\",\"variantName\":\"B\",\"variables\":{\"columns\":2}},"
                            + "{\"experimentId\":\"onboarding\",\"variantName\":\"control\",\"variables\":{\"skip\":false}}]}");
                }
                // /events is accepted with 200; any other path gets 404.
                return new MockResponse().setResponseCode(path.equals("/events") ? 200 : 404);
            }
        });
        server.start();
        // Requests reach this server even though the config's apiBaseUrl names another host, as
        // the api-key check in the flag test shows.
        System.setProperty("plugger.api.url", server.url("/").toString());
        // Clears any Plugger state left from an earlier test before the modules are initialized
        // again.
        Plugger.reset();
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // Only native modules are created here; the view-manager list is empty.
        for (NativeModule module : new ReactPackageList(ReactPackageList.APP_MODULES, List.of()).createNativeModules(context)) {
            modules.put(module.getName(), module);
        }

        // Numbers are doubles (2.0, 60000.0) because numbers from JavaScript arrive as doubles in
        // React maps. shouldFetchOnInit is false, so initialization itself fetches nothing.
        JavaOnlyMap config = JavaOnlyMap.of(
                "httpConfig", JavaOnlyMap.of("apiBaseUrl", "https://plugger.invalid/", "shouldRetry", false),
                "clientConfig", JavaOnlyMap.of("apiKey", "key-1"),
                "plugins", JavaOnlyArray.of(
                        map("name", "FEATURE_FLAGS", "config", map("shouldFetchOnInit", false,
                                "defaultValues", map("app", map("dark_mode", "off")))),
                        map("name", "EXPERIMENTS", "config", map("shouldFetchOnInit", false,
                                "defaultValues", map("checkout_flow", map("steps", 3)))),
                        map("name", "EVENTS", "config", map("batchingConfig", map("batchSize", 2.0, "batchInterval", 60000.0)))));
        QuateLioModule quateLio = (QuateLioModule) modules.get("QuateLio");
        // Waits until initialization settles so every test starts with Plugger configured.
        await(promise -> quateLio.initializePlugger(config, promise));
    }

    @After
    public void tearDown() throws Exception {
        // Clears the property so it can't reach the next test, then stops the server.
        System.clearProperty("plugger.api.url");
        server.shutdown();
    }

    @Test
    public void featureFlagsAreTheServersElseTheDefaults() throws Exception {
        EvbeRiaModule evbeRia = (EvbeRiaModule) modules.get("EvbeRia");
        assertTrue(evbeRia.getFeatureFlagsPluginSync());
        await(evbeRia::fetchFeatureFlags);

        // The server's "true" wins over the caller's default "false".
        assertEquals("true", evbeRia.getFeatureFlagValueSync("new_home", "false"));
        assertEquals(Map.of("value", "6", "source", "SERVER"), evbeRia.getFeatureFlagValueWithSourceSync("max_teams"));
        // dark_mode exists only among the configured defaults, so its source is STATIC.
        assertEquals(Map.of("value", "off", "source", "STATIC"), evbeRia.getFeatureFlagValueWithSourceSync("dark_mode"));
        // The first request carries the configured api key in its header.
        assertEquals("key-1", server.takeRequest().getHeader("api-key"));
    }

    @Test
    public void aFlagThatNoneHoldsGetsTheCallersDefault() {
        EvbeRiaModule evbeRia = (EvbeRiaModule) modules.get("EvbeRia");
        assertTrue(evbeRia.getFeatureFlagsPluginSync());

        // A flag that neither the server nor the defaults hold returns the caller's default "3".
        assertEquals("3", evbeRia.getFeatureFlagValueSync("no_such_flag", "3"));
    }

    @Test
    public void experimentVariantsAreTheServersAndAnExperimentItLacksGetsItsDefault() throws Exception {
        ZensaVelModule zensaVel = (ZensaVelModule) modules.get("ZensaVel");
        await(zensaVel::getExperimentPlugin);
        // The fetch must finish before the variants are read.
        await(promise -> zensaVel.fetchExperiments(new JavaOnlyMap(), promise));

        JsonObject variants = JsonParser.parseString((String) await(zensaVel::getExperimentVariants)).getAsJsonObject();
        assertEquals("B", variants.getAsJsonObject("home_layout").get("variantName").getAsString());
        assertEquals("control", variants.getAsJsonObject("onboarding").get("variantName").getAsString());
        assertEquals("{\"columns\":2}", await(promise -> zensaVel.getAllVariables("home_layout", promise)));
        // checkout_flow is absent from the server's answer, so its variables come from the
        // configured default {"steps":3}.
        assertEquals("{\"steps\":3}", await(promise -> zensaVel.getAllVariables("checkout_flow", promise)));
    }

    @Test
    public void settingUpTheExperimentsAgainKeepsTheFetchedVariants() throws Exception {
        ZensaVelModule zensaVel = (ZensaVelModule) modules.get("ZensaVel");
        await(zensaVel::getExperimentPlugin);
        await(promise -> zensaVel.fetchExperiments(new JavaOnlyMap(), promise));
        // Asking for the experiment plugin again after the fetch must not drop the fetched
        // variants.
        await(zensaVel::getExperimentPlugin);

        assertEquals("{\"columns\":2}", await(promise -> zensaVel.getAllVariables("home_layout", promise)));
    }

    @Test
    public void theExperimentsHttpConfigKeepsItsOmittedRetrialCodes() {
        HttpConfig config = ZensaVelModule.buildHttpConfig((HashMap<String, Object>) map("apiBaseUrl", "https://plugger.invalid/",
                "shouldRetry", true, "retrialConfig", map("attempts", 2.0, "omittedRetrialCodes", new ArrayList<>(List.of(401.0, 403.0)))));

        // The codes arrive as doubles 401.0 and 403.0 and come out as the integer set {401, 403}.
        assertEquals(Set.of(401, 403), config.getRetryConfig().getOmittedCodes());
    }

    @Test
    public void aWronglyTypedExperimentsHttpConfigIsRefused() {
        // shouldRetry given as the string "false" instead of a boolean is refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> ZensaVelModule.buildHttpConfig(
                (HashMap<String, Object>) map("apiBaseUrl", "https://plugger.invalid/", "shouldRetry", "false")));
    }

    @Test
    public void firedEventsAreSentInOneBatch() throws Exception {
        EvnoRaModule evnoRa = (EvnoRaModule) modules.get("EvnoRa");
        await(evnoRa::getEventsPlugin);

        List<String> destinations = new ArrayList<>(List.of("IN_HOUSE", "CLEVERTAP"));
        // The first event's result is kept to check the per-destination entry it returns.
        Object first = await(promise -> evnoRa.fireEvent(JavaOnlyMap.of("name", "TeamCreated",
                "props", map("teamId", 11), "destinations", destinations), promise));
        await(promise -> evnoRa.fireEvent(JavaOnlyMap.of("name", "ContestJoined",
                "props", map("contestId", 42), "destinations", destinations), promise));

        assertTrue(String.valueOf(first), String.valueOf(first).contains("\"CLEVERTAP\":{\"name\":\"TeamCreated\""));
        // With a batch size of 2, the second event completes the batch, which is sent without
        // waiting the 60000 ms interval; takeRequest waits up to 10 seconds for it.
        RecordedRequest batch = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/events", batch.getPath());
        String body = batch.getBody().readUtf8();
        // One body holds both events and their props, so they were sent together.
        assertTrue(body, body.contains("\"eventName\":\"TeamCreated\"") && body.contains("\"eventName\":\"ContestJoined\"")
                && body.contains("\"contestId\":42"));
        // One request in all: initialization, the plugin setup and the first event sent nothing on
        // their own.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void withoutAServerTheFetchIsRejected() throws Exception {
        // The property is cleared after setUp has already initialized Plugger, so only the later
        // fetch lacks a server URL.
        System.clearProperty("plugger.api.url");
        EvbeRiaModule evbeRia = (EvbeRiaModule) modules.get("EvbeRia");
        evbeRia.getFeatureFlagsPluginSync();

        try {
            await(evbeRia::fetchFeatureFlags);
            // Reached only if the fetch resolves; this exception is not an ExecutionException, so
            // it escapes the catch and fails the test.
            throw new IllegalStateException("fetched");
        } catch (java.util.concurrent.ExecutionException e) {
            // The rejection's message names the missing property.
            assertTrue(e.getCause().getMessage(), e.getCause().getMessage().contains("plugger.api.url"));
        }
        // The configured defaults are still served after the failed fetch, and the server received
        // no request.
        assertEquals(Map.of("value", "off", "source", "STATIC"), evbeRia.getFeatureFlagValueWithSourceSync("dark_mode"));
        assertEquals(0, server.getRequestCount());
    }
}
