/*
 * Wraps a card payment call and reports its progress to a ResponseListener. The constructor
 * null-checks and keeps the request fields. execute subscribes to ApiClient.payWithCard on the
 * RxJava io scheduler and delivers results on the Android main thread. A returned token becomes a
 * Complete event carrying its URL, and a failure becomes an Error event. Every subscription is
 * held in one CompositeDisposable, so dispose cancels all of this object's calls.
 */
package app;

import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.cards.ConsentType;
import com.alralin.graphql.api.PayWithCardMutation;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

public final class PayWithCardRequest implements DisposableTask {

    private final String base64Request;
    private final ConsentType consentType;
    private final String cvv;
    private final String checksum;
    private final String cardToken;
    /**
     * Owned by this object; after dispose, RxJava disposes any subscription added later right
     * away.
     */
    private final CompositeDisposable disposables;


    public PayWithCardRequest(String base64Request, String checksum, String cvv, String cardToken, ConsentType consentType) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cvv, "");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        Intrinsics.checkNotNullParameter(consentType, "consentType");

        this.base64Request = base64Request;
        this.checksum = checksum;
        this.cvv = cvv;
        this.cardToken = cardToken;
        this.consentType = consentType;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Executes this request and returns the generated url via the listener.
     */
    public void execute(final ResponseListener<String> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        final CompositeDisposable requestDisposables = this.disposables;
        // Listener events arrive on the main thread because observeOn follows subscribeOn;
        // LoadingOnSubscribe is attached before subscribe, so it runs as the subscription starts.
        requestDisposables.add(ApiClient.payWithCard(base64Request, checksum, cvv, cardToken, consentType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(
                new LoadingOnSubscribe(listener)).subscribe(token -> {
            emitComplete(listener, token);
        }, e -> {
            emitError(listener, e);
        }));
    }


    private static final void emitLoading(ResponseListener listener) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.onEvent((Response) Response.Loading.INSTANCE);
    }

    private static final void emitComplete(ResponseListener listener, PayWithCardMutation.PayWithCardToken token) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.onEvent((Response) new Response.Complete<>(token.getUrl()));
    }

    private static final void emitError(ResponseListener listener, Throwable e) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullExpressionValue(e, "");
        // Errors reach the listener as events and are never rethrown, so the stream ends without
        // an uncaught error.
        listener.onEvent((Response) new Response.Error(e));
    }

    @Override
    public void dispose() {
        // Cancels every subscription made by execute on this object.
        this.disposables.dispose();
    }

    // Gives other classes access to emitLoading.
    public static void notifyLoading(ResponseListener listener) {
        emitLoading(listener);
    }
}
