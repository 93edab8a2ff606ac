/*
 * Turns app, activity and fragment lifecycle callbacks into events emitted through
 * ReactEventEmitter. App callbacks emit "app_state"; activity and fragment callbacks emit
 * "<route>_state", but only for D11ReactActivity and D11ReactFragment instances. Every event
 * carries a one-entry map under "state". Each send first looks up the current ReactContext from
 * the application's ReactInstanceManager and does nothing when there is none.
 */
package com.garmeza.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContext;

import java.util.HashMap;

import shared.EventPayloads;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;
import shared.ReactEventEmitter;
import shared.ReactLifecycleDelegate;

public final class ReactLifecycleDelegateImpl implements ReactLifecycleDelegate {

    /**
     * Constant names are sent as payload strings via toString, so renaming a constant changes what
     * listeners receive.
     */
    public enum AppState {
        Created,
        Resumed,
        Paused
    }

    public enum ActivityState {
        Resumed,
        Paused,
        Stopped
    }

    public enum FragmentState {
        Resumed,
        Paused,
        Stopped
    }

    /**
     * May be null; getReactContext then returns null and no event is sent.
     */
    private final ReactApplication application;

    public ReactLifecycleDelegateImpl(ReactApplication application) {
        this.application = application;
    }

    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        sendAppState(AppState.Created);
    }

    @Override
    public void onResume(LifecycleOwner lifecycleOwner) {
        sendAppState(AppState.Resumed);
    }

    @Override
    public void onPause(LifecycleOwner lifecycleOwner) {
        // Sends the same event that sendAppState(AppState.Paused) would build.
        sendPausedState();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        sendActivityState(activity, ActivityState.Resumed);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        sendActivityState(activity, ActivityState.Paused);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        sendActivityState(activity, ActivityState.Stopped);
    }

    @Override
    public void onFragmentResumed(Fragment fragment) {
        sendFragmentState(fragment, FragmentState.Resumed);
    }

    @Override
    public void onFragmentPaused(Fragment fragment) {
        sendFragmentState(fragment, FragmentState.Paused);
    }

    @Override
    public void onFragmentStopped(Fragment fragment) {
        sendFragmentState(fragment, FragmentState.Stopped);
    }

    private void sendAppState(AppState appState) {
        ReactContext reactContext = getReactContext(application);
        if (reactContext == null) {
            return;
        }
        // Builds a payload such as {"state": "Created"}; the trailing false is passed to the
        // emitter unchanged.
        HashMap map = MapsKt.hashMapOf(TuplesKt.to("state", appState.toString()));
        ReactEventEmitter.emit(
                reactContext,
                "app_state",
                new EventPayloads.Payload.MapPayload(map),
                false);
    }

    private void sendPausedState() {
        ReactContext reactContext = getReactContext(application);
        if (reactContext == null) {
            return;
        }
        HashMap map = MapsKt.hashMapOf(TuplesKt.to("state", AppState.Paused.toString()));
        ReactEventEmitter.emit(
                reactContext,
                "app_state",
                new EventPayloads.Payload.MapPayload(map),
                false);
    }

    private void sendActivityState(Activity activity, ActivityState activityState) {
        // Lifecycle events from other activities are ignored.
        if (!(activity instanceof D11ReactActivity)) {
            return;
        }
        ReactContext reactContext = getReactContext(application);
        if (reactContext == null) {
            return;
        }

        Intent intent = activity.getIntent();
        String route = intent != null ? intent.getStringExtra("route") : null;
        // A route of "Withdrawal" yields the event "Withdrawal_state"; a missing intent or extra
        // yields just "_state".
        String routeName = (route != null ? route : "") + "_state";
        HashMap map = MapsKt.hashMapOf(TuplesKt.to("state", activityState.toString()));
        ReactEventEmitter.emit(
                reactContext,
                routeName,
                new EventPayloads.Payload.MapPayload(map),
                false);
    }

    private void sendFragmentState(Fragment fragment, FragmentState fragmentState) {
        if (!(fragment instanceof D11ReactFragment)) {
            return;
        }
        ReactContext reactContext = getReactContext(application);
        if (reactContext == null) {
            return;
        }

        Bundle arguments = fragment.getArguments();
        // The route sits inside the nested "arg_initial_params" bundle; a missing level at any
        // point falls back to an empty route.
        Bundle initialParams = arguments != null ? arguments.getBundle("arg_initial_params") : null;
        String route = initialParams != null ? initialParams.getString("route") : null;
        String routeName = (route != null ? route : "") + "_state";
        HashMap map = MapsKt.hashMapOf(TuplesKt.to("state", fragmentState.toString()));
        ReactEventEmitter.emit(
                reactContext,
                routeName,
                new EventPayloads.Payload.MapPayload(map),
                false);
    }

    private static ReactContext getReactContext(ReactApplication application) {
        if (application == null) {
            return null;
        }
        // getCurrentReactContext can return null before React has initialized, and every caller
        // then skips emitting.
        return application.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    }
}
