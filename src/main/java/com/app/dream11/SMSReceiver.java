/*
 * Reads incoming SMS while a fragment is resumed, joins the message parts, takes the first run of
 * six digits from the text and posts it as an OtpEvent on the shared event bus. onResume registers
 * the receiver and onPause unregisters it, so it only listens once it is added as an observer to a
 * lifecycle. The registration accepts only broadcasts from senders holding BROADCAST_SMS.
 */
package com.app.dream11;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsMessage;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import common.CodeUtils;
import common.ErrorLogger;
import o.EventBusHolder;
import common.OtpEvent;

public class SMSReceiver extends BroadcastReceiver implements DefaultLifecycleObserver {
    private final ErrorLogger logger = new ErrorLogger(this);

    /**
     * Held weakly so the receiver does not keep the fragment alive; if the reference is cleared,
     * onResume and onPause fail inside their try blocks and only log.
     */
    private final WeakReference<Fragment> fragmentRef;

    public SMSReceiver(Fragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getExtras() != null) {
            final Bundle bundle = intent.getExtras();
            SmsMessage[] msgs;
            if (bundle != null) {
                // A multipart SMS arrives as one raw PDU per part under "pdus".
                final Object[] pdus = (Object[]) bundle.get("pdus");
                String msgFrom = null, msgBody = "";
                if (pdus != null) {
                    msgs = new SmsMessage[pdus.length];
                    try {
                        for (int i = 0; i < pdus.length; i++) {
                            msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                            if (msgs[i] != null) {
                                // Parts are appended in order, so a code split across parts is
                                // still found; msgFrom ends up as the sender of the last decoded
                                // part.
                                msgBody += msgs[i].getMessageBody().toString();
                                msgFrom = msgs[i].getOriginatingAddress();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // msgFrom stays null unless at least one part decoded, so nothing is scanned
                    // then.
                    if (msgFrom != null && msgBody != null) {
                        String otp = extractCode(msgBody);
                        // extractCode returns "" when there is no match, and the length check
                        // keeps only six-digit results.
                        if (!CodeUtils.isInvalid(otp) && otp.length() == 6) {
                            final OtpEvent otpEvent = new OtpEvent(otp, 0);
                            EventBusHolder.getInstance().post(otpEvent);
                        }
                    }
                }
            }
        }
    }

    private static String extractCode(String message) {
        // Matches the first six digits even inside a longer number: "Code 1234567" yields
        // "123456".
        Pattern pattern = Pattern.compile("(\\d{6})");
        Matcher matcher = pattern.matcher(message);
        return matcher.find() ? matcher.group(1) : "";
    }

    @Override
    public void onResume(final LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        try {
            fragmentRef.get().getContext().registerReceiver(this, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"),
                    android.Manifest.permission.BROADCAST_SMS, null);
        } catch (Exception e) {
            ErrorLogger.log("Error while Telephony registering", e);
        }
    }

    @Override
    public void onPause(final LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        try {
            // Undoes the onResume registration; unregistering a receiver that was never registered
            // throws, which is caught and logged.
            fragmentRef.get().getContext().unregisterReceiver(this);
        } catch (Exception e) {
            ErrorLogger.log("Error while Telephony registering", e);
        }
    }
}
