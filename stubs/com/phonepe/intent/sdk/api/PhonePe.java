/*
 * Stand-in for PhonePe's intent SDK (com.phonepe.intent.sdk.api.PhonePe), which no public registry
 * serves: only the calls the payment code makes. It answers from what is installed on the device:
 * the PhonePe app ("com.phonepe.app") is available when a package manager finds it, and a
 * transaction opens that app with the request's data.
 */
package com.phonepe.intent.sdk.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class PhonePe {
    public static final String PACKAGE_NAME = "com.phonepe.app";

    private static Context context;

    private PhonePe() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    private static Context requireContext() throws PhonePeInitException {
        if (context == null) {
            throw new PhonePeInitException("PhonePe.init was not called");
        }
        return context;
    }

    private static boolean isAppInstalled() throws PhonePeInitException {
        try {
            requireContext().getPackageManager().getPackageInfo(PACKAGE_NAME, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Answers SUCCESS when the PhonePe app is installed, else PHONEPE_APP_NOT_INSTALLED.
     */
    public static void checkAvailability(AvailabilityCheckRequest request, CheckPhonePeAvailabilityCallback callback)
            throws PhonePeInitException {
        boolean installed = isAppInstalled();
        callback.onResponse(installed, installed ? "SUCCESS" : "PHONEPE_APP_NOT_INSTALLED");
    }

    /**
     * Without the PhonePe app there is no UPI account to find; with it, the stand-in takes the
     * account as registered.
     */
    public static void isUPIAccountRegistered(ShowPhonePeCallback callback) throws PhonePeInitException {
        callback.onResponse(isAppInstalled());
    }

    public static Intent getTransactionIntent(TransactionRequest request) throws PhonePeInitException {
        requireContext();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(PACKAGE_NAME);
        intent.putExtra("data", request.getData());
        intent.putExtra("checksum", request.getChecksum());
        intent.putExtra("url", request.getUrl());
        return intent;
    }
}
