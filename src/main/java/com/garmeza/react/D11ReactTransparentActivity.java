/*
 * A variant of D11ReactActivity that fades in and out, skips the white window background, and
 * drops back presses that come too soon after the last one it handled. The nested Companion builds
 * intents for it by packing route params into extras through ReactRouteParamsBundles.
 */
package com.garmeza.react;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import shared.ReactRouteParams;
import shared.ReactRouteParamsBundles;

public final class D11ReactTransparentActivity extends D11ReactActivity {

    public static final Companion Companion = new Companion();

    /**
     * Throttle window for back presses, fixed at 1000 ms by the constructor.
     */
    private final int backPressIntervalMs;
    private long lastBackPressTime;

    public D11ReactTransparentActivity() {
        backPressIntervalMs = 1000;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fade is requested before super.onCreate, so it applies to this activity's entrance.
        overridePendingFadeTransition();
        super.onCreate(null);
    }

    public final void overridePendingFadeTransition() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onPause() {
        // Only a finishing activity gets the fade-out; an ordinary pause keeps the default
        // transition.
        if (isFinishing()) {
            overridePendingFadeTransition();
        }
        super.onPause();
    }

    // Ignores back presses that come within backPressIntervalMs of the last handled one.
    @Override
    public void onBackPressed() {
        // lastBackPressTime starts at 0, so the first press passes. If the last press was handled
        // at 5000, a press at 5800 is dropped because 6000 is not less than 5800, while a press at
        // 6001 is handled.
        if (lastBackPressTime + backPressIntervalMs < System.currentTimeMillis()) {
            lastBackPressTime = System.currentTimeMillis();
            super.onBackPressed();
        }
    }

    @Override
    public boolean shouldUseWhiteBackground() {
        return false;
    }

    /** The transparent React screen opened at a route with its params. */
    public static Intent createIntent(Context context, ReactRouteParams routeParams) {
        return Companion.createIntent(context, routeParams);
    }

    public static final class Companion {

        private Companion() {}

        public static Intent createIntent(Context context, ReactRouteParams routeParams) {
            Intent intent = new Intent(context, D11ReactTransparentActivity.class);
            // All route params travel as intent extras, so the superclass can read "route" from
            // the intent.
            intent.putExtras(ReactRouteParamsBundles.toBundle(routeParams));
            return intent;
        }
    }
}
