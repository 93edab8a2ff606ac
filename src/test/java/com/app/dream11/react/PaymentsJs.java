/*
 * Stands in for JavaScript when testing the payment module. The constructor starts a local GraphQL
 * server that answers from a table, points the endpoint system property at it, initialises
 * AlraLin, and resumes a ReactApplicationContext on a plain activity. It then takes the
 * D11PaymentManager from the app's package modules. A test calls promise() for each module call
 * and reads the result with answer(). opened(), start() and returns() carry pages between the
 * screen and the module. Everything waits through await(), which keeps running the main looper,
 * and stop() must run after each test to clear the property and shut the server.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.alralin.nonui.AlraLin;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import common.GraphQlInterfaceProvider;
import o.ReactPackageList;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import shared.ReactActivityCallbacks;

/**
 * JavaScript's side of the payments: the payment module that the app's package gives JavaScript
 * (by its name), on a React screen, with its promise's answer; the payments GraphQL service on
 * this machine answering each operation from a table. React's own screen can't start on the JVM,
 * so a screen's result reaches the module the way that screen hands it on (ReactActivityCallbacks).
 */
final class PaymentsJs {
    /**
     * Started in the constructor; tests read its recorded requests in order with takeRequest.
     */
    final MockWebServer server = new MockWebServer();
    /**
     * A real, set-up activity: the context is resumed on it, so it is where the module starts
     * pages and shows progress.
     */
    final Activity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    /**
     * Stays null if the package has no module of that name, and calls on it then fail.
     */
    final D11PaymentManager payments;
    /**
     * Holds the resolved value, or an AssertionError on rejection; null means no answer yet.
     */
    private final AtomicReference<Object> answer = new AtomicReference<>();

    /** A base64 request of the order. */
    static String request(String orderNumber, double amount) {
        // URL-safe base64 of the order JSON. The amount is a double, so request("ORD-W", 100)
        // writes "amount":100.0.
        return Base64.getUrlEncoder().encodeToString(("{\"merchantKey\":\"m-1\",\"accountKey\":\"a-1\",\"orderNumber\":\""
                + orderNumber + "\",\"amount\":" + amount + ",\"customer\":{\"id\":\"c-1\",\"phone\":\"9800000001\"},"
                + "\"postPaymentUrl\":{\"success\":\"https://shop.test/ok\",\"failure\":\"https://shop.test/ko\"}}")
                .getBytes(StandardCharsets.UTF_8));
    }

    /**
     * operations: the GraphQL field of each operation and the data it answers with, or "errors:message",
     * or "refused:CODE:message" (a GraphQL error whose "error" attribute carries the server's code and message).
     */
    PaymentsJs(Map<String, String> operations) throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The body is read from a clone, so takeRequest can still read the recorded
                // request's body in the tests.
                String body = request.getBody().clone().readUtf8();
                for (Map.Entry<String, String> operation : operations.entrySet()) {
                    // An operation is found by its field name followed by "(", as in
                    // "walletOtpSend(". The first table entry found in the body wins, and Map.of
                    // gives no iteration order.
                    if (body.contains(operation.getKey() + "(")) {
                        String data = operation.getValue();
                        if (data.startsWith("refused:")) {
                            // The split is limited to three parts so the message may itself
                            // contain colons: "refused:E1:no: funds" gives code "E1" and message
                            // "no: funds".
                            String[] refusal = data.split(":", 3);
                            return new MockResponse().setBody("{\"data\":null,\"errors\":[{\"message\":\"" + refusal[2]
                                    + "\",\"error\":{\"code\":\"" + refusal[1] + "\",\"message\":\"" + refusal[2] + "\"}}]}");
                        }
                        // "errors:" is seven characters long, so substring(7) is the message
                        // alone.
                        return new MockResponse().setBody(data.startsWith("errors:")
                                ? "{\"data\":null,\"errors\":[{\"message\":\"" + data.substring(7) + "\"}]}"
                                : "{\"data\":{\"" + operation.getKey() + "\":" + data + "}}");
                    }
                }
                // An operation that is missing from the table gets a 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Set before AlraLin.init and before the modules are created, so anything that reads the
        // endpoint at that point already sees the local server.
        System.setProperty(GraphQlInterfaceProvider.ENDPOINT_SETTING, server.url("/graphql").toString());
        AlraLin.init(RuntimeEnvironment.getApplication());
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // Makes screen the context's current activity, which the module uses to start pages.
        context.onHostResume(screen);
        D11PaymentManager module = null;
        // Creates every native module of the app's package and keeps the one named
        // D11PaymentManager; if several have that name, the last one wins.
        for (NativeModule candidate : new ReactPackageList(ReactPackageList.APP_MODULES, ReactPackageList.APP_VIEW_MANAGERS)
                .createNativeModules(context)) {
            if ("D11PaymentManager".equals(candidate.getName())) {
                module = (D11PaymentManager) candidate;
            }
        }
        payments = module;
    }

    void stop() throws Exception {
        // Cleared so the next test's harness sets its own server's URL.
        System.clearProperty(GraphQlInterfaceProvider.ENDPOINT_SETTING);
        server.shutdown();
    }

    PromiseImpl promise() {
        // Cleared before each call so answer() waits for this call's result and never returns a
        // stale one.
        answer.set(null);
        // Resolving stores the first argument. Rejecting stores an AssertionError naming the
        // rejection's second argument, which answer() then throws.
        return new PromiseImpl(args -> answer.set(args[0]), args -> answer.set(new AssertionError("rejected: " + args[1])));
    }

    /** The promise's answer, once it has one. */
    ReadableMap answer() throws InterruptedException {
        await(() -> answer.get() != null);
        if (answer.get() instanceof AssertionError) {
            // A rejection fails the test here, at the point the answer is read.
            throw (AssertionError) answer.get();
        }
        return (ReadableMap) answer.get();
    }

    /** The next screen that was opened from the React screen. */
    ShadowActivity.IntentForResult opened() throws InterruptedException {
        return opened(screen);
    }

    static ShadowActivity.IntentForResult opened(Activity from) throws InterruptedException {
        AtomicReference<ShadowActivity.IntentForResult> next = new AtomicReference<>();
        // getNextStartedActivityForResult consumes the start it returns. updateAndGet therefore
        // keeps the first non-null start, so the last check of the condition does not pull off a
        // second one and lose it.
        await(() -> next.updateAndGet(it -> it != null ? it : shadowOf(from).getNextStartedActivityForResult()) != null);
        return next.get();
    }

    /** Builds the screen that the intent opens. */
    static <T extends Activity> T start(Class<T> page, Intent intent) {
        // setup() takes the activity through creation and resumption with this intent.
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /** The page's result goes back to the React screen that opened it, and on to the module. */
    void returns(ShadowActivity.IntentForResult opened, Activity page) throws InterruptedException {
        // The page must have finished itself. Its result is then passed with the original
        // requestCode, so the module can match it to the page it started.
        await(page::isFinishing);
        ReactActivityCallbacks.getActivityResultCallback()
                .invoke(opened.requestCode, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Ten seconds from now.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass runs the work posted to the main looper, and the sleep lets the server and
            // network threads move on.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The condition is checked once more, so a wait that ran out fails with an AssertionError.
        assertTrue(done.getAsBoolean());
    }
}
