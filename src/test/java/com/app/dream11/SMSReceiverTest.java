/*
 * Tests SMSReceiver, which reads a received SMS from the raw PDUs in its intent and posts the code
 * it finds as an OtpEvent on the shared event bus. The test registers itself on EventBusHolder as
 * a subscriber, feeds onReceive a hand-built SMS_RECEIVED intent and collects the codes that are
 * posted. A message whose number has only five digits posts nothing.
 */
package com.app.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import common.BusSubscriber;
import common.OtpEvent;
import o.EventBusHolder;

/**
 * A plain Application replaces the app's own application class, so that class's startup code does
 * not run in these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SMSReceiverTest {
    /** SMS-DELIVER from +919876543210, 7-bit text "482913 is your code". */
    private static final String OTP_PDU =
            "00040C9119896745230100002621411100000013349C2C179B81D27350FE5D9783C66F7219";

    private final List<String> codes = new ArrayList<>();

    /**
     * BusSubscriber marks the method the bus delivers OtpEvent to once this instance is
     * registered.
     */
    @BusSubscriber
    public void onEvent(OtpEvent event) {
        codes.add(event.getText());
    }

    @After
    public void tearDown() {
        // The bus is a process-wide singleton, so each test unregisters here. Otherwise later
        // tests would deliver events into this stale list.
        EventBusHolder.getInstance().unregister(this);
    }

    private static Intent sms(String hex) {
        // Two hex characters make one byte; an odd-length string would lose its last character.
        byte[] pdu = new byte[hex.length() / 2];
        for (int i = 0; i < pdu.length; i++) {
            pdu[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        // Matches the platform's SMS_RECEIVED shape: a "pdus" extra holding an Object array of
        // byte arrays, here with one part.
        return new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[]{pdu});
    }

    @Test
    public void codeInSmsIsPostedToSubscribers() {
        EventBusHolder.getInstance().register(this);

        // A bare Fragment satisfies the constructor, and onReceive is called directly with the
        // application context.
        new SMSReceiver(new Fragment()).onReceive(RuntimeEnvironment.getApplication(), sms(OTP_PDU));

        // Exactly one event, so the message yields a single code.
        assertEquals(1, codes.size());
        assertEquals("482913", codes.get(0));
    }

    @Test
    public void smsWithFiveDigitsPostsNothing() {
        EventBusHolder.getInstance().register(this);

        // "Your code is 12345"
        new SMSReceiver(new Fragment()).onReceive(RuntimeEnvironment.getApplication(),
                sms("00040C9119896745230100002621411100000012D9775D0E1ABFC965507A0E8AC966B41A"));

        assertTrue(codes.isEmpty());
    }
}
