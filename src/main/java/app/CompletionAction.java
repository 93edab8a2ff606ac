package app;

import io.reactivex.functions.Action;

/** RxJava's Action under the name that BasePresenter's subscribe takes for completion. */
public interface CompletionAction extends Action {
}
