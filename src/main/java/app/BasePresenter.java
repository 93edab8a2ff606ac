/*
 * A base presenter for a page. It holds the page view model and a set of Rx subjects (page model,
 * flow state, errors, success and warning messages, progress bar, view events and data events).
 * The page subscribes to these through onResume and onCreateView, and every one is observed on the
 * Android main thread. onStart must run first so the model exists: it builds the model once
 * through initializeVM and posts it. Background work goes through subscribe into a disposable bag
 * that is recreated lazily and cleared by unsubscribe. Flow-state results go to an optional
 * listener.
 */
package app;

import androidx.databinding.ObservableField;

import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter<T> {

    /**
     * Carries postDataViewEvent values to the consumer from onCreateView. As a PublishSubject, it
     * loses anything posted before that subscription exists.
     */
    private PublishSubject<Object> dataPublishSubject = PublishSubject.create();
    public T pageVM;
    private CompositeDisposable compositeDisposable;
    /**
     * An ObservableField, so data-binding observers are notified on each set.
     */
    protected ObservableField<PerformanceParams> performanceCommonParams = new ObservableField<>();
    public FlowState flowState;
    /**
     * Optional: while it is null, postFlowStateForResult returns null and postResult does nothing.
     */
    private FlowStateResultListener flowStateForResultListener;

    public interface FlowStateResultListener {
        Observable<FlowStateResult> postFlowStateForGettingResult(FlowState flowState);

        void postFlowStateResult(FlowStateResult flowState);
    }

    private PublishSubject<Object> viewEventSubject = PublishSubject.create();
    private PublishSubject<ErrorModel> errorSubject = PublishSubject.create();
    private PublishSubject<FlowState> flowStateSubject = PublishSubject.create();
    /**
     * These two are BehaviorSubjects, so each new onResume subscriber first receives the latest
     * page model and progress state. The PublishSubjects only deliver values posted after
     * subscription.
     */
    private BehaviorSubject<T> pageVMSubject = BehaviorSubject.create();
    private BehaviorSubject<Boolean> progressBarSubject = BehaviorSubject.create();
    private PublishSubject<String> successMessageSubject = PublishSubject.create();
    private PublishSubject<String> warningMessageSubject = PublishSubject.create();

    public void setFlowStateForResultListener(FlowStateResultListener flowStateResultListener) {
        this.flowStateForResultListener = flowStateResultListener;
    }

    /**
     * The flow state is replaced on every call, but the model is built only while pageVM is null.
     * A second onStart keeps the existing model, which the BehaviorSubject still replays.
     */
    public void onStart(FlowState flowState) {
        this.flowState = flowState;
        if (pageVM == null) {
            pageVM = initializeVM();
            postPageVM(pageVM);
        }
    }

    /**
     * The caller owns the returned Disposable. It is not in the presenter's bag, so unsubscribe
     * does not end it.
     */
    public Disposable onCreateView(Consumer<Object> actionListener) {
        return dataPublishSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(actionListener, this::onErrorOnSubscribe);
    }

    abstract public T initializeVM();

    /**
     * Subclasses can keep adding work after unsubscribe, because a null or disposed bag is
     * replaced here.
     */
    protected CompositeDisposable getCompositeDisposable() {
        configureDisposable();
        return compositeDisposable;
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it at once, which is why a fresh
     * one is created instead of reusing it.
     */
    private CompositeDisposable configureDisposable() {
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    protected <K> void subscribe(Observable<K> observable,
                                 Consumer<K> onSuccessConsumer,
                                 Consumer<Throwable> onErrorConsumer,
                                 Action onSuccessCompleteAction) {
        // The work subscribes on Schedulers.io() and delivers on the UI scheduler; the subscription
        // lives in the presenter's own bag.
        configureDisposable().add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccessConsumer, onErrorConsumer, onSuccessCompleteAction));
    }

    /**
     * Empty hook that receives errors from the page-facing subscriptions in onCreateView and
     * onResume. Subclasses may override it.
     */
    protected void onErrorOnSubscribe(Throwable throwable) {
    }

    /**
     * Unsubscribe/dispose active subscriptions
     */
    public void unsubscribe() {
        // Nulling the field after dispose lets configureDisposable start a new bag. Exceptions
        // from disposing are reported rather than thrown to the caller.
        try {
            if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
                compositeDisposable.dispose();
                compositeDisposable = null;
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    public void onPause() {

    }

    protected T getPageVM() {
        return pageVM;
    }

    public void onDestroy() {
    }

    /**
     * Replaces the field and emits the model, so the emitted value is what later subscribers get
     * replayed.
     */
    public void postPageVM(T pageVM) {
        this.pageVM = pageVM;
        pageVMSubject.onNext(pageVM);
    }

    public void postViewEvent(Object viewEvent) {
        viewEventSubject.onNext(viewEvent);
    }

    protected void postFlowState(FlowState flowState) {
        flowStateSubject.onNext(flowState);
    }

    public void postError(ErrorModel errorValue) {
        errorSubject.onNext(errorValue);
    }

    /**
     * Wraps a bare message into an ErrorModel via ErrorValues before posting.
     */
    public void postError(String errorMessage) {
        errorSubject.onNext(ErrorValues.createErrorValue(errorMessage));
    }

    /** A mapped error (AnalyticsFeature.mapError) is posted as the message it carries. */
    public void postError(o.ErrorFeatureResponse response) {
        // If the data is not an ErrorMessage, including when it is null, an empty string is posted
        // as the error.
        Object data = response.getData();
        postError(data instanceof com.app.dream11.model.ErrorMessage ? ((com.app.dream11.model.ErrorMessage) data).getMessage() : "");
    }

    public void postDataViewEvent(Object dataViewEvent) {
        dataPublishSubject.onNext(dataViewEvent);
    }

    public void postSuccessMessage(String successMessage) {
        successMessageSubject.onNext(successMessage);
    }

    public void postWarningMessage(String warningMessage) {
        warningMessageSubject.onNext(warningMessage);
    }

    /**
     * The last show or hide value is kept and replayed to the next subscriber, so a page that
     * resubscribes gets the current state.
     */
    public void showHideProgressBar(boolean show) {
        progressBarSubject.onNext(show);
    }

    /**
     * Each call builds a separate CompositeDisposable that the caller disposes, for example when
     * the page pauses. The presenter's own bag and its background work are not affected.
     */
    public Disposable onResume(Consumer<FlowState> flowStateConsumer,
                                     Consumer<T> pageVMConsumer,
                                     Consumer<ErrorModel> errorValueConsumer,
                                     Consumer<String> successMessageConsumer,
                                     Consumer<String> warningMessageConsumer,
                                     Consumer<Boolean> progressBarConsumer,
                                     Consumer<Object> viewEventConsumer) {

        // A local bag that shadows the field; it holds only this call's seven subscriptions.
        CompositeDisposable compositeDisposable = new CompositeDisposable();

        compositeDisposable.add(pageVMSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pageVMConsumer, this::onErrorOnSubscribe));

        compositeDisposable.add(flowStateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(flowStateConsumer, this::onErrorOnSubscribe));

        compositeDisposable.add(errorSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorValueConsumer, this::onErrorOnSubscribe));

        compositeDisposable.add(successMessageSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successMessageConsumer, this::onErrorOnSubscribe));

        compositeDisposable.add(warningMessageSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(warningMessageConsumer, this::onErrorOnSubscribe));

        compositeDisposable.add(progressBarSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progressBarConsumer, this::onErrorOnSubscribe));

        compositeDisposable.add(viewEventSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewEventConsumer, this::onErrorOnSubscribe));

        return compositeDisposable;
    }

    /** The scheduler a presenter's requests run on. */
    protected io.reactivex.Scheduler ioScheduler() {
        // subscribe calls Schedulers.io() directly, so overriding this method does not change that
        // path.
        return Schedulers.io();
    }

    /** The scheduler a presenter's results reach its page on. */
    protected io.reactivex.Scheduler mainScheduler() {
        return AndroidSchedulers.mainThread();
    }

    /** Runs block (e.g. an analytics event); what it throws is reported, not thrown on. */
    protected void executeSafely(Runnable block) {
        // Only Exception is caught; an Error thrown by block still propagates.
        try {
            block.run();
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    protected String getSource() {
        // Returns an empty string when there is no flow state or no source state. Otherwise it
        // returns the toString of the source's flow state.
        if (flowState != null && flowState.getSourceState() != null) {
            return flowState.getSourceState().getFlowState().toString();
        }
        return "";
    }

    public FlowState getFlowState() {
        if (flowState != null) {
            return flowState;
        }
        return null;
    }

    /**
     * Returns null when no listener is set, so callers must check the result before subscribing to
     * it.
     */
    protected Observable<FlowStateResult> postFlowStateForResult(FlowState flowState) {
        if (this.flowStateForResultListener != null) {
            return this.flowStateForResultListener.postFlowStateForGettingResult(flowState);
        }
        return null;
    }

    /**
     * The result is dropped when no listener is set.
     */
    protected void postResult(FlowStateResult flowStateResult) {
        if (this.flowStateForResultListener != null) {
            this.flowStateForResultListener.postFlowStateResult(flowStateResult);
        }
    }

   public void setPerformanceCommonParams(PerformanceParams performanceParams){
        this.performanceCommonParams.set(performanceParams);
   }

   public ObservableField<PerformanceParams> getPerformanceCommonParams() {
        return performanceCommonParams;
   }
}
