/*
 * Tests WebViewActivity, which shows the URL from its intent under the title from the same intent.
 * Leaving goes through an exit dialog. Confirming it finishes with RESULT_CANCELED and a JSON
 * Result carrying the user-cancelled error, the same result shape the payment screens return.
 */
package com.alralin.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.Result;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private WebViewActivity open(String title, String url) {
        // createIntent carries both the title and the URL. setup runs create, start and resume, so
        // the page is already loaded when the test reads it.
        Intent intent = WebViewActivity.Companion.createIntent(context, title, url);
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent);
        return controller.setup().get();
    }

    @Test
    public void showsThePageNamedInTheIntentUnderItsTitle() {
        WebViewActivity activity = open("Terms", "https://pay.example/terms");

        assertEquals("Terms", activity.getTitle().toString());
        assertEquals("https://pay.example/terms", shadowOf(activity.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void confirmingCancelEndsWithAUserCancelledResult() {
        WebViewActivity activity = open("Terms", "https://pay.example/terms");
        // The dialog is built directly instead of through the back button, so the test only has to
        // press its positive button.
        AlertDialog dialog = activity.createExitDialog();
        dialog.show();

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled after the click, so work the button handler posts has run
        // before finish and the result are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        String json = shadowOf(activity).getResultIntent().getStringExtra("result");
        // Parsed as a raw Result because only the error code is read.
        Result<?> result = new Gson().fromJson(json, Result.class);
        assertEquals(ErrorResult.userCancelled().getCode(), result.getError().getCode());
    }
}
