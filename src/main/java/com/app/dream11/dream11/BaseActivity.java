/*
 * Results from opened screens come back through performFlowOperationForResult. Each call takes a
 * fresh request code and parks an AsyncSubject under it, and onActivityResult completes that
 * subject when the opened screen closes. Subclasses choose the flows they show by overriding
 * handleFlowState, and every other flow starts its parent activity through createIntent. The
 * toolbar, content frame and toolbar image are found by id in activity_base on each call, so the
 * getters return null once a subclass replaces the whole content view.
 */
package com.app.dream11.dream11;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;
import com.app.dream11Pro.R;

import java.io.Serializable;
import java.util.Map;

import common.CoreComponent;
import common.CoreComponentProvider;
import common.SecureScreen;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.AsyncSubject;

import o.FlowOperationHandler;
import o.FragmentHelper;
import io.reactivex.Observable;

/**
 * Base of the app's native screens: a toolbar over a content frame, and the flow navigation
 * between screens. A screen is opened for a FlowState, which travels in its intent under
 * FLOW_STATE with each extra copied beside it; the opened activity gets it in handleFlowState once
 * its own onCreate is done. A screen opened for a result answers with setResultAndFinish. A
 * SecureScreen's window is kept from being captured.
 */
public class BaseActivity extends AppCompatActivity implements FlowOperationHandler {
    public static final String FLOW_STATE = "Flow_State";
    public static final String FLOW_STATE_RESULT = "Flow_State_Result";
    /**
     * Request codes run from here up to 0xFFFF, the largest value that fits in the lower 16 bits
     * FragmentActivity allows for request codes, and then wrap back.
     */
    private static final int FIRST_RESULT_REQUEST = 0x4000;

    /**
     * Subclasses add their subscriptions here, and all of them are disposed in onDestroy.
     */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Keyed by request code; an entry lives from the start of the opened activity until its result
     * arrives.
     */
    private final SparseArray<AsyncSubject<FlowStateResult>> pendingResults = new SparseArray<>();
    private int nextResultRequest = FIRST_RESULT_REQUEST;
    private FragmentHelper fragmentHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (shouldSetOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and keeps the window's content out of recents thumbnails,
        // for every screen that implements SecureScreen.
        if (this instanceof SecureScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_base);
        Toolbar toolbar = getToolbar();
        // The toolbar becomes the action bar only when the theme has not already supplied one,
        // since the support library will not replace a window action bar.
        if (toolbar != null && getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // A restored activity gets its fragments back from the fragment manager.
        if (savedInstanceState == null) {
            // Runs after the subclass's onCreate has built its views. A launch without a
            // FLOW_STATE extra passes null, so every handleFlowState override must accept null.
            handleFlowState(getIntentFlowState(getIntent()));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        FlowState flowState = getIntentFlowState(intent);
        // A new intent without a flow state leaves the current screen as it is.
        if (flowState != null) {
            handleFlowState(flowState);
        }
    }

    @Override
    protected void onPause() {
        // Runs before super.onPause, while the focused view still has its window token; a screen
        // with no focused view is skipped.
        if (shouldHideSoftInput()) {
            View focus = getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (focus != null && imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }

    private static FlowState getIntentFlowState(Intent intent) {
        Serializable extra = intent != null ? intent.getSerializableExtra(FLOW_STATE) : null;
        // An extra of another type, or no extra, reads as null.
        return extra instanceof FlowState ? (FlowState) extra : null;
    }

    /**
     * Shows flowState in this activity; true when it was shown here. The base shows none.
     */
    public boolean handleFlowState(FlowState flowState) {
        return false;
    }

    /**
     * Opens flowState: in this activity when it shows that flow, otherwise in the flow's own
     * activity.
     */
    @Override
    public void performFlowOperation(FlowState flowState) {
        // Example: a flow that the subclass shows returns true and opens nothing new; the base's
        // false starts the flow's parent activity.
        if (!handleFlowState(flowState)) {
            startActivity(createIntent(flowState));
        }
    }

    /**
     * Opens flowState's activity for a result. The single FlowStateResult it answers with is
     * emitted when it closes; closing without one gives an unsuccessful result.
     */
    public Observable<FlowStateResult> performFlowOperationForResult(FlowState flowState) {
        int requestCode = nextResultRequest;
        // Example: after 0xFFFF the next call uses 0x4000 again; every other call steps up by one.
        nextResultRequest = nextResultRequest == 0xFFFF ? FIRST_RESULT_REQUEST : nextResultRequest + 1;
        // An AsyncSubject emits only its last value and only after it completes, so a caller who
        // subscribes late still gets the result.
        AsyncSubject<FlowStateResult> result = AsyncSubject.create();
        pendingResults.put(requestCode, result);
        startActivityForResult(createIntent(flowState), requestCode);
        return result;
    }

    /**
     * Answers the activity that opened this one for a result, then closes.
     */
    public void setResultAndFinish(FlowStateResult result) {
        // The opener's onActivityResult reads this back with getSerializableExtra under
        // FLOW_STATE_RESULT.
        setResult(RESULT_OK, new Intent().putExtra(FLOW_STATE_RESULT, result));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AsyncSubject<FlowStateResult> pending = pendingResults.get(requestCode);
        // Codes this activity did not hand out, such as a fragment's, are left to super.
        if (pending != null) {
            pendingResults.remove(requestCode);
            Serializable extra = data != null ? data.getSerializableExtra(FLOW_STATE_RESULT) : null;
            // Example: a back press returns RESULT_CANCELED with no data, which becomes new
            // FlowStateResult(false); a RESULT_OK without the extra gives the same.
            FlowStateResult result = resultCode == RESULT_OK && extra instanceof FlowStateResult
                    ? (FlowStateResult) extra : new FlowStateResult(false);
            // onNext and then onComplete, because the subject releases its value only on
            // completion.
            pending.onNext(result);
            pending.onComplete();
        }
    }

    private Intent createIntent(FlowState flowState) {
        // The flow names the activity class that shows it.
        Intent intent = new Intent(this, flowState.getFlowState().getParentActivity());
        intent.putExtra(FLOW_STATE, flowState);
        // Extras travel both inside the FlowState and as top-level extras, so the opened screen
        // can read them either way.
        for (Map.Entry<String, Serializable> extra : flowState.getExtras().entrySet()) {
            intent.putExtra(extra.getKey(), extra.getValue());
        }
        if (flowState.isTaskToBeCleared()) {
            // CLEAR_TASK takes effect only together with NEW_TASK; the opened screen becomes the
            // only activity in its task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * The fragment helper of the content frame.
     */
    public FragmentHelper getFragmentHelper() {
        if (fragmentHelper == null) {
            // Created on first use and kept; bound to the content frame.
            fragmentHelper = new FragmentHelper(getSupportFragmentManager(), R.id.content_frame);
        }
        return fragmentHelper;
    }

    /**
     * The fragment the content frame shows, or null.
     */
    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Puts view in the content frame in place of what it held.
     */
    public void setChildsContent(View view) {
        ViewGroup frame = findViewById(R.id.content_frame);
        // A subclass that replaced the whole layout has no content frame, so the view becomes the
        // whole content.
        if (frame != null) {
            frame.removeAllViews();
            frame.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            setContentView(view);
        }
    }

    public Toolbar getToolbar() {
        return findViewById(R.id.toolbar);
    }

    public ImageView getToolbarImage() {
        return findViewById(R.id.toolbar_image);
    }

    public void showToolbar() {
        setToolbarVisible(true);
    }

    public void hideToolbar() {
        setToolbarVisible(false);
    }

    private void setToolbarVisible(boolean visible) {
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        // A toolbar that is not the action bar is still shown or hidden by the step above.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (visible) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }

    public void showBackArrow() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public void setStatusBarColor(int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    public void setToolbarBackgroundColor(int colorRes) {
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, colorRes));
        }
    }

    public void setBlacktoolbar() {
        setToolbarBackgroundColor(R.color.nav_toolbar_black);
    }

    /**
     * The application's core component, for the screen and its fragments.
     */
    public CoreComponent provideCoreComponent() {
        // The application must implement CoreComponentProvider; any other application fails here
        // with a ClassCastException.
        return ((CoreComponentProvider) getApplication()).provideCoreComponent();
    }

    /**
     * The name analytics give the screen now shown.
     */
    public String getActiveScreenName() {
        // The simple class name, so renaming a subclass renames the screen in analytics unless the
        // subclass overrides this.
        return getClass().getSimpleName();
    }

    /**
     * Whether the soft keyboard is hidden when the screen pauses.
     */
    public boolean shouldHideSoftInput() {
        return true;
    }

    /**
     * Whether the screen is held in portrait.
     */
    public boolean shouldSetOrientation() {
        return true;
    }
}
