/*
 * Generic fragment base that binds a data-binding layout to a BasePresenter for view model type T.
 * onCreate sets up the progress helper, restores a saved flow state, gets the presenter and, when
 * enabled, passes it performance params. onCreateView inflates the binding once, subscribes to
 * data view events, starts the presenter with the current flow state and may forward a pending
 * group-invite deeplink. onResume subscribes to the presenter's streams, and onPause disposes that
 * subscription, so the two must stay paired. The flow state is saved under one bundle key, and the
 * presenter is released in onDestroy.
 */
package com.app.dream11.dream11;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatflowstates.GroupInvitePopupFlowState;
import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import io.reactivex.disposables.Disposable;
import common.ErrorDispatcher;
import common.ErrorInfo;
import io.reactivex.Observable;
import app.PerformanceParams;
import common.PerformanceUtils;
import app.BasePresenter;
import common.ProgressHelper;

@SuppressWarnings("all")
public abstract class BaseFragmentMVP<T> extends BaseFragment implements
    BasePresenter.FlowStateResultListener {

  /**
   * Set in onCreate and nulled in onDestroy; valid only between those two calls.
   */
  BasePresenter<T> presenter;

  /**
   * Comes from presenter.onCreateView and is disposed in onDestroyView.
   */
  private Disposable dataDisposable;
  /**
   * Assigned in onResume and disposed in onPause.
   */
  Disposable disposable;
  ProgressHelper progressable;
  /**
   * Kept across onDestroyView and cleared only in onCreate and onDestroy, so a recreated view
   * reuses the same binding.
   */
  ViewDataBinding binding = null;
  private static final String FLOW_STATE = "flowState";
  /**
   * Pending deeplink, consumed in onCreateView.
   */
  private FlowState deeplinkflowState = null;

  @CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    progressable = new ProgressHelper(getContext());
    progressable.setLoading(false);
    // Restores only when no flow state is set yet, so one set before onCreate wins over the saved
    // one.
    updateFlowStateIfNull(savedInstanceState);

    // The presenter must exist first, because the performance params are handed to it.
    presenter = getPresenter();
    setPerformanceCommonParamsToPresenter();
    // Forces the first onCreateView after creation to inflate and pass true to postViewCreated.
    binding = null;
  }

  /*Stores a deeplink flow state that is handled once the view is created*/
  public void setDeeplinkflowState(FlowState deeplinkflowState){
    this.deeplinkflowState = deeplinkflowState;
  }
  public void setPerformanceCommonParamsToPresenter(){
    // False by default, so no params are sent unless a subclass enables tracking.
    if(shouldTrackPerformanceEvents()){
      String loadInstanceId = PerformanceUtils.getLoadInstanceId(getLoadInstanceIdComponentName());
      String prevScreenNameFromFlowState = getPrevScreenNameFromFlowState();
      PerformanceParams performanceCommonParams = new PerformanceParams(loadInstanceId,prevScreenNameFromFlowState,getActiveScreenName());
      presenter.setPerformanceCommonParams(performanceCommonParams);
    }
  }

  private void updateFlowStateIfNull(Bundle savedInstanceState){
    // Needs a FlowState under FLOW_STATE and no current state. Because none was set, setFlowState
    // stores it without calling onNewFlowState.
    if (savedInstanceState != null
        && savedInstanceState.getSerializable(FLOW_STATE) instanceof FlowState && getFlowState() == null) {
      setFlowState((FlowState) (savedInstanceState.getSerializable(FLOW_STATE)));
    }
  }

  @CallSuper
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    boolean shouldCallPostViewCreated = false;
    // On a reused binding postViewCreated gets false; BaseFragment.onDestroyView has already
    // detached its root from the old parent.
    if (binding == null) {
      shouldCallPostViewCreated = true;
      binding = DataBindingUtil.inflate(inflater, getFragmentLayout(), container, false);
      binding.setLifecycleOwner(this);
    }
    // Attached again on each view creation and cleared in onDestroyView.
    presenter.setFlowStateForResultListener(this);
    dataDisposable = presenter.onCreateView(this::onDataViewEvent);
    // Repeats the restore in case onCreate did not restore a state.
    updateFlowStateIfNull(savedInstanceState);
    rootView = binding.getRoot();

    postViewCreated(shouldCallPostViewCreated,savedInstanceState);

    // Starts after postViewCreated, so subclass view setup comes first; the flow state may be
    // null.
    presenter.onStart(getFlowState());
    postPresenterStart();

    FlowState deepLinkFlowState = this.deeplinkflowState;
    // Forwards only a GROUP_INVITE deeplink while the current flow is not one, and the current
    // flow state must be non-null here. Without a group id the deeplink stays pending for the next
    // onCreateView.
    if(deepLinkFlowState != null && deepLinkFlowState.getFlowState() == FlowStates.GROUP_INVITE && this.getFlowState().getFlowState() != FlowStates.GROUP_INVITE){
      String groupId = deepLinkFlowState.getString("groupId");
      if(!TextUtils.isEmpty(groupId)){
        GroupInvitePopupFlowState groupInvitePopupFlowState = new GroupInvitePopupFlowState(groupId);
        ((ReactHomeActivity)getBaseActivity()).handleFlowState(groupInvitePopupFlowState);
        this.deeplinkflowState = null;
      }
    }

    return rootView;
  }

  public abstract BasePresenter<T> getPresenter();

  public abstract int getFragmentLayout();

  public boolean shouldTrackPerformanceEvents(){
    return false;
  }

  public abstract void onPageVMUpdate(T viewModel);

  public void onDataViewEvent(Object viewEvent) {

  }

  @Deprecated
  public void onViewEvent(Object viewEvent) {

  }

  public void postViewCreated(boolean isCreated, Bundle savedInstanceState){};

  public void postPresenterStart(){};

  @Override
  public void onSaveInstanceState(@Nullable Bundle outState) {
    if (outState != null) {
      // Saved before super, which adds the screen name and event flag.
      outState.putSerializable(FLOW_STATE, getFlowState());
    }
    super.onSaveInstanceState(outState);
  }

  @Override
  @CallSuper
  public void onDestroyView() {
    // Super runs first and detaches the view. Clearing the listener and disposing are wrapped so a
    // failure is printed rather than thrown.
    super.onDestroyView();
    try {
      presenter.setFlowStateForResultListener(null);
      if (dataDisposable != null && !dataDisposable.isDisposed()) {
        dataDisposable.dispose();
      }
    } catch (Exception e) {
      dataDisposable = null;
      e.printStackTrace();
    }
    presenter.unsubscribe();
    rootView = null;
  }

  @CallSuper
  @Override
  @SuppressLint("CheckResult")
  public void onStart() {
    super.onStart();
  }

  @CallSuper
  @Override
  public void onPause() {
    super.onPause();
    presenter.onPause();
    // Disposes the subscription made in the matching onResume.
    disposable.dispose();
  }

  @CallSuper
  @Override
  public void onResume() {
    super.onResume();
    // Shows the toolbar again on each resume.
    showToolBar();
    disposable = presenter
        .onResume(this::onFlowStateChange, this::onPageVMUpdate, this::onError, this::onSuccessMessage,
            this::onWarningMessage, this::showHideProgressBar, this::onViewEvent);
  }

  @CallSuper
  @Override
  public void onStop() {
    super.onStop();
  }

  public void showHideProgressBar(Boolean flag) {
    if (flag) {
      progressable.show();
    } else {
      progressable.hide();
    }
  }

  protected void setProgressbarMessage(String text){
    progressable.setMessage(text);
  }

  public void onError(ErrorInfo errorInfo) {
    // Anchored to rootView, which is null after onDestroyView.
    showError(rootView, errorInfo);
  }

  public void onError(ErrorModel errorModel) {
    // Converts through ErrorDispatcher and uses the ErrorInfo overload.
    onError(ErrorDispatcher.getInstance().toErrorInfo(errorModel));
  }

  public ViewDataBinding getRootBinding() {
    return binding;
  }

  public void onFlowStateChange(FlowState flowState) {
    getBaseActivity().performFlowOperation(flowState);
  }

  public void onSuccessMessage(String msg){
    // Empty button text and the long flag set.
    showSnackBar(binding.getRoot(),"",msg,true);
  }

  public void onWarningMessage(String msg){
    showWarningSnackBar(binding.getRoot(),"",msg);
  }

  @CallSuper
  @Override
  public void onDestroy() {
    // The presenter is destroyed before the references are cleared and before super runs.
    presenter.onDestroy();
    presenter = null;
    binding = null;
    super.onDestroy();
  }

  @Override
  public View getRootView() {
    return rootView;
  }

  @Override
  public void postFlowStateResult(FlowStateResult flowStateResult) {
    getBaseActivity().setResultAndFinish(flowStateResult);
  }

  @Override
  public Observable<FlowStateResult> postFlowStateForGettingResult(FlowState flowState) {
    return getBaseActivity().performFlowOperationForResult(flowState);
  }

  public String getLoadInstanceIdComponentName(){
    return getActiveScreenName();
  }

  public String getPrevScreenNameFromFlowState(){
    // Order: the sourcestate's flow string, then sources' toString, then the "source" argument,
    // then getDefaultSource. Example: no sourcestate and sources "home" gives "home". The flow
    // state and its extras must be non-null.
    Serializable sources = (Serializable)getFlowState().getExtras().get("sources");
    FlowState customState = (FlowState) getFlowState().getExtras().get("sourcestate");
    if(customState!=null && !TextUtils.isEmpty(customState.getFlowState().getString())){
      return customState.getFlowState().getString();
    }else if (sources != null && !TextUtils.isEmpty(sources.toString())) {
      return sources.toString();
    }else if(getArguments() != null && getArguments().containsKey("source")){
      return this.requireArguments().getString("source");
    }
    return getDefaultSource();
  }


  public String getDefaultSource(){
      // An empty default; subclasses may override.
      return "";
  }


}
