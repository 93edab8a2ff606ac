package com.alralin.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alralin.commons.cards.BinInfo;

import common.GraphQlInterfaceProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The card number field: grouping, the Luhn and Amex rules, and the BIN lookup that sets its length. */
@RunWith(RobolectricTestRunner.class)
public class DPayEditTextTest {

    private static final MockWebServer server = new MockWebServer();

    @BeforeClass
    public static void pointThePaymentsBackendAtThisMachine() throws Exception {
        server.start();
        System.setProperty(GraphQlInterfaceProvider.ENDPOINT_SETTING, server.url("/graphql").toString());
    }

    @AfterClass
    public static void stop() throws Exception {
        System.clearProperty(GraphQlInterfaceProvider.ENDPOINT_SETTING);
        server.shutdown();
    }

    private static final class Listener implements DPayEditText.CardListener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onValidationChanged(boolean isComplete, boolean isAmex) {
            events.add(isComplete + "/" + isAmex);
        }

        @Override
        public void onBinInfo(BinInfo info) {
            events.add("bin " + info.getBinMetaData().getBrand());
        }

        @Override
        public void onBinCleared() {
            events.add("cleared");
        }
    }

    private static String last(List<String> events) {
        return events.get(events.size() - 1);
    }

    @Test
    public void aTypedNumberIsGroupedAndItsBinLookedUp() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"data\":{\"cardBinDetails\":{\"__typename\":\"CardBinDetails\","
                + "\"bin\":\"411111\",\"issuer\":\"HDFC\",\"type\":{\"__typename\":\"CardType\",\"name\":\"VISA\","
                + "\"cvvLength\":[3],\"validLength\":[16],\"artwork\":[]}}}}"));
        DPayEditText field = new DPayEditText(RuntimeEnvironment.getApplication());
        Listener listener = new Listener();
        String request = Base64.getUrlEncoder().encodeToString(
                "{\"merchantKey\":\"m\",\"accountKey\":\"a\",\"customer\":{\"id\":\"c\"}}".getBytes(StandardCharsets.UTF_8));
        field.configure(listener, request, "sum-1", false);

        field.setText("4111111111111111");

        assertEquals("4111 1111 1111 1111", field.getText().toString());
        assertEquals("true/false", last(listener.events));
        long end = System.currentTimeMillis() + 10_000;
        while (!listener.events.contains("bin VISA") && !listener.events.contains("cleared") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(listener.events.toString(), listener.events.contains("bin VISA"));
        assertEquals(16, field.getMaxCardNumberLength());
    }

    @Test
    public void aNumberFailingTheLuhnCheckOrAnAmexNumberIsNotComplete() {
        DPayEditText field = new DPayEditText(RuntimeEnvironment.getApplication());
        Listener listener = new Listener();
        field.configure(listener, "", "", false);

        field.setText("4111111111111112");
        assertEquals("false/false", last(listener.events));
        assertFalse(field.shouldMoveToNext());

        field.setText("378282246310005");
        assertEquals("false/true", last(listener.events));
    }
}
