/*
 * Base for a view component that inflates a data-bound layout into a given container and drives it
 * from a presenter. The constructor inflates and adds the layout, obtains and starts the
 * presenter, then listens for the container's window attach and detach. On attach, the presenter's
 * page view model is bound to the layout and its view events and flow states are subscribed to.
 * Flow states and flow-result requests are forwarded to the hosting BaseActivity, found by
 * unwrapping the container's context. On detach the presenter is released and the subscription
 * disposed.
 */
package com.app.dream11.chat;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.Disposable;
import app.BasePresenter;
import io.reactivex.Observable;

public abstract class ComponentHelper<T> implements BasePresenter.FlowStateResultListener {

  private final ViewGroup component;
  private ViewDataBinding rootBinding;
  private CustomViewBasePresenter<T> presenter;
  private Disposable disposable;

  /**
   * Order matters: initView must set rootBinding before its root is added. getLayout and
   * getScreenPresenter run inside this constructor, so subclass implementations must not rely on
   * subclass fields that are not yet initialized.
   */
  public ComponentHelper(final ViewGroup component) {
    Intrinsics.checkNotNullParameter(component, "component");

    this.component = component;
    initView();
    presenter = getScreenPresenter();
    component.addView(rootBinding != null ? rootBinding.getRoot() : null);
    if (presenter != null) {
      presenter.onStart();
    }
    final View.OnAttachStateChangeListener mTopAttachStateListener = new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        onAttached();
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        onDetached();
      }
    };
    component.addOnAttachStateChangeListener(mTopAttachStateListener);
  }

  public final ViewGroup getComponent() {
    return component;
  }

  protected final ViewDataBinding getRootBinding() {
    return rootBinding;
  }

  protected final void setRootBinding(ViewDataBinding rootBinding) {
    this.rootBinding = rootBinding;
  }

  public final CustomViewBasePresenter<T> getPresenter() {
    return presenter;
  }

  public final void setPresenter(CustomViewBasePresenter<T> presenter) {
    this.presenter = presenter;
  }

  public final Disposable getDisposable$app_proProdRelease() {
    return disposable;
  }

  public final void setDisposable$app_proProdRelease(Disposable disposable) {
    this.disposable = disposable;
  }

  protected final void onAttached() {
    if (presenter != null) {
      presenter.setFlowStateForResultListener(this);
    }
    // Pushes the current page view model to the binding on each attach, so a re-attached component
    // shows the latest state.
    onPageVMUpdate(presenter != null ? presenter.getPageVM() :null);
    // The subscription is kept so onDetached can dispose it. View events go to onViewEvent and
    // flow states to onFlowStateChange.
    disposable = presenter != null ? presenter
        .onResume(it -> {
          Intrinsics.checkNotNullParameter(ComponentHelper.this, "this$0");
          Intrinsics.checkNotNullExpressionValue(it, "it");
          onViewEvent(it);
        }, event -> {
          Intrinsics.checkNotNullParameter(ComponentHelper.this, "this$0");
          Intrinsics.checkNotNullExpressionValue(event, "it");
          onFlowStateChange(event);
        }) : null;
  }

  protected final void onFlowStateChange(FlowState flowState) {
    Intrinsics.checkNotNullParameter(flowState, "flowState");

    Context it = component.getContext();
    Intrinsics.checkNotNullExpressionValue(it, "component.context");
    Context it2 = unwrapContext(it);
    // When no BaseActivity sits behind the context, the flow state is silently dropped.
    BaseActivity activity = (it2 instanceof BaseActivity) ? (BaseActivity) it2 : null;
    if (activity != null) {
      activity.performFlowOperation(flowState);
    }
  }

  public final Context unwrapContext(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");

    // Follows getBaseContext through nested wrappers, for example a theme wrapper around the
    // activity, and stops at the first BaseActivity.
    for (Context c = context; ; ) {
      if ((c instanceof BaseActivity) || !(c instanceof ContextWrapper)) {
        // Reached for a non-wrapper context that is not a BaseActivity too, which is returned as
        // is for callers to type-check.
        return c;
      }

      c = ((ContextWrapper) c).getBaseContext();
      Intrinsics.checkNotNullExpressionValue(c, "context as ContextWrapper).baseContext");
    }
  }

  public abstract int getLayout();

  public abstract int getBindingVariableId();

  public abstract CustomViewBasePresenter<T> getScreenPresenter();

  public final void initView() {
    rootBinding = DataBindingUtil
        .inflate(LayoutInflater.from(component.getContext()), getLayout(), null, false);
  }

  public final ViewDataBinding getRootViewBinding() {
    return rootBinding;
  }

  public void onPageVMUpdate(final T pageVM) {
    // Subclasses returning an id of zero or less skip binding entirely.
    if (getBindingVariableId() > 0) {
      if (rootBinding != null) {
        rootBinding.setVariable(getBindingVariableId(), pageVM);
      }
    }
  }

  /**
   * Ignores view events by default; override to handle them.
   */
  public void onViewEvent(Object o) {
    Intrinsics.checkNotNullParameter(o, "o");
  }

  @Override
  public Observable<FlowStateResult> postFlowStateForGettingResult(FlowState state) {
    Intrinsics.checkNotNullParameter(state, "flowState");

    Context it = component.getContext();
    Intrinsics.checkNotNullExpressionValue(it, "component.context");
    Context it2 = this.unwrapContext(it);
    BaseActivity activity = (it2 instanceof BaseActivity) ? (BaseActivity) it2 : null;
    // Returns null rather than an observable when no BaseActivity is found, so callers must check
    // for null.
    return activity != null ? activity.performFlowOperationForResult(state) : null;
  }

  @Override
  public void postFlowStateResult(FlowStateResult event) {
  }

  /**
   * Clears the result listener before destroying the presenter, then disposes the subscription
   * taken in onAttached.
   */
  protected void onDetached() {
    if (presenter != null) {
      presenter.setFlowStateForResultListener(null);
    }
    if (presenter != null) {
      presenter.onDestroy();
    }
    if (disposable != null) {
      disposable.dispose();
    }
  }
}
