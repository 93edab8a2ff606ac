/*
 * Stand-in for Amazon Pay's SDK (com.amazon.apay.hardened.external.AmazonPay), which no public
 * registry serves: the charge page and the sign-in that links the wallet, for the app's Amazon
 * Pay parts. Each opens its page in the request's custom tab (the merchant goes with it); the page
 * answers the app's screen with its result intent. Sign-in follows OAuth's PKCE: the app gets back
 * the page's code with the verifier whose challenge it sent.
 */
package com.amazon.apay.hardened.external;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.amazon.apay.hardened.external.model.APayRequestContext;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public final class AmazonPay {
    /** Where Amazon's sign-in page sends its code back to the app. */
    public static final String REDIRECT_URI = "amzn://apay/link";
    /** Amazon's sign-in page. */
    public static final String AUTHORIZE_URL = "https://www.amazon.in/ap/oa";

    private AmazonPay() {
    }

    /** The charge page of url, in the request's custom tab. */
    public static Intent getChargeIntent(APayRequestContext request, String url) {
        Intent intent = request.getCustomTabsIntent().intent;
        intent.setData(Uri.parse(url));
        intent.putExtra("merchant_id", request.getMerchantId());
        return intent;
    }

    /** Amazon's sign-in for the merchant, asking for a code for the verifier's challenge. */
    public static Intent getAuthorizationIntent(APayRequestContext request, String codeVerifier) {
        Uri uri = Uri.parse(AUTHORIZE_URL).buildUpon()
                .appendQueryParameter("client_id", request.getMerchantId())
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("redirect_uri", REDIRECT_URI)
                .appendQueryParameter("code_challenge", codeChallenge(codeVerifier))
                .appendQueryParameter("code_challenge_method", "S256")
                .build();
        return getChargeIntent(request, uri.toString());
    }

    /** A new random PKCE verifier. */
    public static String newCodeVerifier() {
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /** The code that the sign-in page returned (its redirect's "code"), or null. */
    public static String getAuthorizationCode(Intent result) {
        Uri data = result == null ? null : result.getData();
        return data == null ? null : data.getQueryParameter("code");
    }

    private static String codeChallenge(String codeVerifier) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(codeVerifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.encodeToString(hash, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
