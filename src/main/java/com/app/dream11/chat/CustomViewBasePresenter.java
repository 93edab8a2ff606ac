/*
 * Base presenter for a custom view that holds a lazily created page view-model and relays view
 * events and flow states to consumers the view attaches. onStart builds the VM through
 * initializeVM only when none is set, then hands it to postPageVM. Events travel through two
 * publish subjects and are delivered on the Android main thread to the consumers passed to
 * onResume. Subclasses add their own subscriptions to the shared composite, which unSubscribe and
 * onDestroy dispose.
 */
package com.app.dream11.chat;

import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import o.ErrorLogger;
import app.BasePresenter;

public abstract class CustomViewBasePresenter<T> {

  private T pageVM;
  /**
   * Publish subjects keep no history, so events posted while no consumer is attached through
   * onResume are not delivered later.
   */
  private final PublishSubject<FlowState> flowStateSubject;
  private BasePresenter.FlowStateResultListener flowStateForResultListener;
  /**
   * Not final because getCompositeDisposable replaces it once it is disposed, so subscriptions
   * added after onDestroy go into a fresh composite.
   */
  private CompositeDisposable compositeDisposable;
  private final PublishSubject<Object> viewEventSubject;

  public abstract T initializeVM();

  public T getPageVM() {
    return pageVM;
  }

  public void setPageVM(T pageVM) {
    this.pageVM = pageVM;
  }

  public CustomViewBasePresenter() {
    flowStateSubject = PublishSubject.create();
    compositeDisposable = new CompositeDisposable();
    viewEventSubject = PublishSubject.create();
  }

  public final void onStart() {
    // A VM that is already set is kept. If initializeVM returns null, postPageVM is skipped.
    if (getPageVM() == null) {
      setPageVM(initializeVM());
    }

    T pageVM = getPageVM();
    if (pageVM != null) {
      postPageVM(pageVM);
    }
  }

  protected final CompositeDisposable getCompositeDisposable() {
    if (compositeDisposable.isDisposed()) {
      compositeDisposable = new CompositeDisposable();
    }
    return compositeDisposable;
  }

  public final void unSubscribe() {
    try {
      if (!compositeDisposable.isDisposed()) {
        compositeDisposable.dispose();
      }
    } catch (Exception e) {
      ErrorLogger.logError(e);
    }
  }

  public final void setFlowStateForResultListener(BasePresenter.FlowStateResultListener flowStateForResultListener) {
    this.flowStateForResultListener = flowStateForResultListener;
  }

  public final void postViewEvent(Object viewEvent) {
    viewEventSubject.onNext(viewEvent);
  }

  public final void postFlowState(FlowState flowState) {
    flowStateSubject.onNext(flowState);
  }

  /**
   * Returns null when no listener has been set, so callers must check before subscribing.
   */
  protected final Observable<FlowStateResult> postFlowStateForResult(FlowState flowState) {
    BasePresenter.FlowStateResultListener flowResultListener = flowStateForResultListener;
    if (flowResultListener != null) {
      return flowResultListener.postFlowStateForGettingResult(flowState);
    }

    return null;
  }

  public void onDestroy() {
    unSubscribe();
  }

  public final Disposable onResume(
    Consumer<Object> viewEventConsumer,
    Consumer<FlowState> flowStateConsumer
  ) {
    // This is a local composite, separate from the field. The caller owns the returned Disposable
    // and must dispose it, because unSubscribe does not touch these two subscriptions.
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    compositeDisposable.add(
      viewEventSubject
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          viewEventConsumer,
          (Throwable t) -> onErrorOnSubscribe(t)
        )
    );

    compositeDisposable.add(
      flowStateSubject
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          flowStateConsumer,
          (Throwable t) -> onErrorOnSubscribe(t)
        )
    );

    return compositeDisposable;
  }

  protected final void onErrorOnSubscribe(Throwable t) {
    // subscription errors are ignored
  }

  public void postPageVM(T pageVM) {
    // subclasses may override to observe a newly posted page VM
  }
}
