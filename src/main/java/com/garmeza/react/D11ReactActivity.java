/*
 * Hosts a React Native screen whose delegate is an ExtrasMapper built with the result of
 * ReactActivityCallbacks.init(). onCreate attaches a UserLogLifecycleObserver to the activity
 * lifecycle and styles the window. For some values of the intent's "route" extra it also resizes
 * the window for the keyboard. Resume events, permission results and activity results go to static
 * hooks in ReactActivityCallbacks, and each hook is checked for null before it is called.
 * onDestroy removes the same observer that onCreate added.
 */
package com.garmeza.react;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.garmeza.react.utils.UserLogLifecycleObserver;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

import o.ExtrasMapper;

import shared.LoggingApplication;
import shared.NoResult;
import shared.R;
import shared.ReactActivityCallbacks;
import shared.TriFunction;

public class D11ReactActivity extends ReactActivity {

    /**
     * Set in onCreate and read back through the getter, so onDestroy removes exactly the instance
     * that was registered.
     */
    public UserLogLifecycleObserver userLogLifecycleObserver;

    public final void setUserLogLifecycleObserver(UserLogLifecycleObserver observer) {
        userLogLifecycleObserver = observer;
    }

    public final UserLogLifecycleObserver getUserLogLifecycleObserver() {
        return userLogLifecycleObserver;
    }

    @Override
    public ReactActivityDelegate createReactActivityDelegate() {
        // ReactActivity calls this to get its delegate; ReactActivityCallbacks.init() runs each
        // time this method is invoked.
        return new ExtrasMapper(this, ReactActivityCallbacks.init());
    }

    /**
     * Controls whether onCreate applies the white window background; D11ReactTransparentActivity
     * overrides it to return false.
     */
    public boolean shouldUseWhiteBackground() {
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Saved instance state is not passed to the superclass.
        super.onCreate(null);

        // Uses the runtime class, so a subclass reports its own name, e.g.
        // "D11ReactTransparentActivity".
        String canonicalName = getClass().getSimpleName();
        Context applicationContext = getApplicationContext();
        // The observer gets null when the application context is not a LoggingApplication.
        LoggingApplication application = applicationContext instanceof LoggingApplication
                ? (LoggingApplication) applicationContext : null;
        setUserLogLifecycleObserver(new UserLogLifecycleObserver(canonicalName, application));
        getLifecycle().addObserver(getUserLogLifecycleObserver());
        if (shouldUseWhiteBackground()) {
            getWindow().setBackgroundDrawableResource(R.drawable.bg_white_no_corners);
        }

        // These routes resize the window when the keyboard is shown.
        if ("GroupChatWindow".equals(getIntent().getStringExtra("route")) || "DMChatWindow".equals(getIntent().getStringExtra("route")) || "AddCashPayments".equals(getIntent().getStringExtra("route")) ||
            "PrivateContest".equals(getIntent().getStringExtra("route")) || "UPCTextField".equals(getIntent().getStringExtra("route")) || "Withdrawal".equals(getIntent().getStringExtra("route"))
            || "MiniProfile".equals(getIntent().getStringExtra("route")) || "GroupInfo".equals(getIntent().getStringExtra("route")) || "CreateGroup".equals(getIntent().getStringExtra("route"))) {
            // Only the nine listed routes switch to resize mode; a missing "route" extra gives
            // null, every equals check fails, and the window keeps its default mode.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.black_status_bar));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The resume is forwarded only after the superclass has handled it.
        ReactActivityCallbacks.onActivityResumed(this);
    }

    @Override
    public void onPause() {
        // Any Throwable from super.onPause is printed and swallowed instead of propagating.
        try {
            super.onPause();
        } catch (Throwable th) {
            th.printStackTrace();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The callback may be unset, in which case only the superclass handles the result.
        TriFunction function = ReactActivityCallbacks.getPermissionResultCallback();
        if (function != null) {
            function.invoke(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the observer registered in onCreate, found through the getter.
        getLifecycle().removeObserver(getUserLogLifecycleObserver());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two independent callbacks receive the same arguments: the main one first, then the extra
        // one, and either may be absent.
        TriFunction<Integer, Integer, Intent, NoResult> function = ReactActivityCallbacks.getActivityResultCallback();
        if (function != null) {
            function.invoke(requestCode, resultCode, data);
        }
        TriFunction<Integer, Integer, Intent, NoResult> function2 = ReactActivityCallbacks.getExtraActivityResultCallback();
        if (function2 != null) {
            function2.invoke(requestCode, resultCode, data);
        }
    }
}
