/*
 * Base Android fragment that connects each screen to shared app services. On create it builds an
 * AppController, fetches the app data provider, restores the screen name and event flag from saved
 * state, and reports the current screen to the controller. On start it sends a screen-loaded
 * analytics event. A user-log observer is added to the host activity's lifecycle on attach and
 * removed on detach. Toolbar, title, error and snackbar helpers delegate to the host BaseActivity,
 * ErrorDispatcher or SnackBarUtils. The flow state kept here is passed on to subclasses through
 * onNewFlowState when it is replaced.
 */
package com.app.dream11.dream11;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11Pro.R;
import com.garmeza.react.utils.UserLogLifecycleObserver;

import java.lang.annotation.Annotation;
import java.util.Map;

import common.AppController;
import common.AppLogger;
import common.Analytics;
import common.CoreComponent;
import common.ErrorDispatcher;
import common.ErrorInfo;
import common.HasCoreComponent;
import common.ScreenContainer;
import common.ScreenName;
import common.SnackBarUtils;

public class BaseFragment extends Fragment implements HasCoreComponent {
  /**
   * Both bundle keys are written in onSaveInstanceState and read in restoreBundleParams, so the
   * two must change together.
   */
  private static final String EXTRA_SCREEN_NAME = "screen_name";
  private static final String EXTRA_SHOULD_SEND_EVENT = "should_send_event";
  protected AppController appController;

  protected AppLogger logger = new AppLogger(this);

  protected IAppDataProvider provider;
  private FlowState flowState;
  private String title;

  /**
   * An empty or null value makes sendEvents fall back to the class's simple name.
   */
  private String mScreenName = "";
  private boolean mShouldSendEvent = true;

  protected View rootView = null;
  /**
   * Built in a field initializer, so DreamApplication.getInstance() is already called when the
   * fragment is constructed.
   */
  private final UserLogLifecycleObserver userLogObsvr = new UserLogLifecycleObserver(
      getClass().getSimpleName(), DreamApplication.getInstance());

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before setScreenName below, which reports to this controller only when it is
    // non-null.
    appController = new AppController();
    provider = DreamApplication.getInstance().getAppDataProvider();
    // Restoring here, before onStart, means the first sendEvents already uses the saved name and
    // flag.
    restoreBundleParams(savedInstanceState);
    setScreenName();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs on every start, so returning to the screen sends the event again unless
    // shouldSendEvents returns false.
    sendEvents();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // getBaseActivity casts the host, so the host activity must be a BaseActivity.
    this.getBaseActivity().getLifecycle().addObserver(userLogObsvr);
  }

  public void setOverFlowIcon() {
    Drawable overFlowIcon = ContextCompat.getDrawable(getContext(), R.drawable.overflow_help);
    if (getBaseActivity() != null && getBaseActivity().getToolbar() != null) {
      getBaseActivity().getToolbar().setOverflowIcon(overFlowIcon);
    }
  }

  @CallSuper
  @Override
  public void onSaveInstanceState(@Nullable Bundle outState) {
    // The parameter is marked nullable, so nothing is written when no bundle is given.
    if (outState != null) {
      outState.putBoolean(EXTRA_SHOULD_SEND_EVENT, mShouldSendEvent);
      outState.putString(EXTRA_SCREEN_NAME, mScreenName);
    }
    super.onSaveInstanceState(outState);
  }

  private void restoreBundleParams(@Nullable Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      // The defaults equal the field initial values, so a bundle without these keys leaves
      // behaviour unchanged.
      mScreenName = savedInstanceState.getString(EXTRA_SCREEN_NAME, "");
      mShouldSendEvent = savedInstanceState.getBoolean(EXTRA_SHOULD_SEND_EVENT, true);
    }
  }

  public BaseActivity getBaseActivity() {
    // Returns null while the fragment is detached.
    return ((BaseActivity) getActivity());
  }

  public void showError(View view, ErrorModel errorModel) {
    ErrorDispatcher.getInstance().show(view, errorModel);
  }

  public void showError(View view, ErrorInfo errorInfo) {
    ErrorDispatcher.getInstance().show(view, errorInfo);
  }

  public void showError(View view, ErrorModel errorModel, boolean withAction) {
    ErrorDispatcher.getInstance().show(view, errorModel, withAction);
  }

  public void showSnackBar(View view, String text, String button_text, boolean islong) {
    SnackBarUtils.show(getContext(), view, text, button_text, islong);
  }

  public void showWarningSnackBar(View view, String title, String message) {
    SnackBarUtils.showWarning(getContext(), view, title, message);
  }

  public void showError(View view, String error, String message) {
    showError(view, new ErrorModel("", error, message));
  }

  public void showError(View view, String error, String message, boolean withAction) {
    showError(view, new ErrorModel("", error, message), withAction);
  }

  /**
   * Converts through ErrorDispatcher and then uses the ErrorInfo overload.
   */
  public void showError(View view, Throwable throwable) {
    showError(view, ErrorDispatcher.getInstance().toErrorInfo(throwable));
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
    // Inside a ScreenContainer parent only the stored title changes and the activity's toolbar is
    // left alone.
    if (getParentFragment() != null && getParentFragment() instanceof ScreenContainer) {
      return;
    }
    // showToolBar checks for a null activity itself; the check after it stops the remaining
    // toolbar changes.
    showToolBar();

    if (getBaseActivity() == null) {
      return;
    }

    getBaseActivity().showBackArrow();

    CustomTextView tvTitle = getBaseActivity().findViewById(R.id.tv_title);
    if (tvTitle != null) {
      // Padding is cleared and the view made visible; the header image and toolbar image are
      // hidden below, so only this text remains in the header.
      tvTitle.setPadding(0, 0, 0, 0);
      tvTitle.setVisibility(View.VISIBLE);
      tvTitle.setText(title);
    }

    View headerIcon = getBaseActivity().findViewById(R.id.home_header_image);
    if (headerIcon != null) headerIcon.setVisibility(View.GONE);

    if (getBaseActivity().getToolbarImage() != null) {
      getBaseActivity().getToolbarImage().setVisibility(View.GONE);
    }
  }

  public void showBackArrow() {
    getBaseActivity().showBackArrow();
  }

  public void showToolBar() {
    if (getBaseActivity() != null) {
      getBaseActivity().showToolbar();
    }
  }

  public void hideToolBar() {
    if (getBaseActivity() != null) {
      getBaseActivity().hideToolbar();
    }
  }

  @Override
  public void onResume() {
    AppLogger.log("resumed " + getClass().getSimpleName());
    super.onResume();
    // Reports the screen again on every resume, not only on create.
    setScreenName();
  }

  @Override
  public void onPause() {
    AppLogger.log("paused " + getClass().getSimpleName());
    super.onPause();
  }

  /*
   * Reads the screen name from the ScreenName annotation, if present, and passes it to the AppController
   */
  private void setScreenName() {
    // Defaults to the simple class name, and a ScreenName annotation overrides it. Errors are
    // printed and the default is kept. This name goes only to the AppController and never changes
    // mScreenName.
    String screenName = getClass().getSimpleName();
    try {
      Annotation[] annotations = getClass().getAnnotations();
      for (Annotation annotation : annotations) {
        if (annotation instanceof ScreenName) {
          ScreenName screen = (ScreenName) annotation;
          screenName = screen.value();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    if (appController != null) {
      appController.setCurrentScreen(screenName);
    }
  }

  protected void performFlowOperation(FlowState flowState) {
    getBaseActivity().performFlowOperation(flowState);
  }

  // onNewFlowState is only called when a flow state was already set
  public void setFlowState(FlowState flowState) {
    // Example: setting A stores it silently; setting B then calls onNewFlowState(B); setting null
    // calls it with null; a later C is stored silently because the prior value was null.
    boolean isNotNull = this.flowState != null;
    this.flowState = flowState;
    if (isNotNull) {
      onNewFlowState(flowState);
    }
  }

  /**
   * Empty hook for subclasses.
   */
  public void onNewFlowState(FlowState flowState) {

  }

  public void changeStatusBarColor(int colorResourceId) {
    getBaseActivity().setStatusBarColor(colorResourceId);
  }

  public FlowState getFlowState() {
    return flowState;
  }

  /**
   * When override this method at any level in heirarchy, be sure to call super implementation if
   * you still want to keep parent class's implementation. The map returned is sent as extra
   * params with the screen loaded event.
   */
  protected Map<String, Object> getExtraScreenLoadedParams() {
    // Null means the screen-loaded event carries no extra params.
    return null;
  }

  /**
   * When override this method at any level in heirarchy, be sure to call super implementation if
   * you still want to keep parent class's implementation.
   */
  protected boolean shouldSendEvents() {
    return mShouldSendEvent;
  }

  public void sendEvents() {
    if (shouldSendEvents()) {
      // TextUtils.isEmpty treats null and "" alike, so either sends the class's simple name.
      Analytics.trackScreenLoaded(TextUtils.isEmpty(mScreenName) ? getClass().getSimpleName()
          : mScreenName, getExtraScreenLoadedParams());

    }
  }

  public void setShouldSendEvent(boolean shouldSendEvent) {
    mShouldSendEvent = shouldSendEvent;
  }

  public void setScreenName(String screenName) {
    mScreenName = screenName;
  }

  /**
   * Ignores both the ScreenName annotation and mScreenName.
   */
  public String getActiveScreenName() {
    return getClass().getSimpleName();
  }

  public String getScreenName() {
    return mScreenName;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    this.getBaseActivity().getLifecycle().removeObserver(userLogObsvr);
  }

  @Override
  public CoreComponent provideCoreComponent() {
    // Requires an attached BaseActivity host.
    return getBaseActivity().provideCoreComponent();
  }

  @Override
  public void onDestroyView() {
    // Runs before super.onDestroyView, while getView still returns the view.
    removeViewFragment();
    super.onDestroyView();
  }

  private void removeViewFragment() {
    // Detaches the view from its parent so it can be attached again later. Only the rootView
    // fallback branch clears the field.
    final View view = getView();
    if (view != null) {
      removeView(view);
    } else if (rootView != null) {
      removeView(rootView);
      rootView = null;
    }
  }

  public View getRootView() {
    return rootView;
  }

  private void removeView(View view) {
    // Assumes the parent, when present, is a ViewGroup.
    ViewGroup parent = (ViewGroup) view.getParent();
    if (parent != null) {
      parent.removeView(view);
    }
  }

  public boolean onBackPressed() {
    // Default false; subclasses override to handle back presses.
    return false;
  }

  public boolean shouldShowChatNotification(@Nullable String groupId) {
    // Returns false for every group id, null included.
    return false;
  }
}
