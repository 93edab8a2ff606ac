/*
 * Runs a pay-and-save-card request and reports to a ResponseListener: Loading, then either
 * Complete with the returned URL or Error. The request runs on the io scheduler, and results
 * arrive on the Android main thread. Each subscription goes into one CompositeDisposable, so
 * cancel stops any call in flight. At subscription, the encoded request is also converted into an
 * auth model and stored in PaymentAuthStore.shared before Loading is sent.
 */
package o;

import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentType;
import com.alralin.graphql.api.PayAndSaveCardMutation;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

public final class PayAndSaveCardCall implements CancellableCall {
    private final String base64Request;
    private final String checksum;
    private final CardDetails cardDetails;
    private final ConsentType consentType;
    /**
     * In RxJava, anything added after dispose is disposed at once, so payAndSaveCard does nothing
     * useful once cancel has run.
     */
    private final CompositeDisposable disposables;

    public PayAndSaveCardCall(String base64Request, String checksum, CardDetails cardDetails, ConsentType consentType) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardDetails, "cardDetails");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        this.base64Request = base64Request;
        this.checksum = checksum;
        this.cardDetails = cardDetails;
        this.consentType = consentType;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void cancel() {
        this.disposables.dispose();
    }

    public void payAndSaveCard(ResponseListener<String> responseListener) {
        Intrinsics.checkNotNullParameter(responseListener, "listener");
        // doOnSubscribe runs the LoadingNotifier when the chain is subscribed, ahead of any
        // result. Each call starts another independent request.
        this.disposables.add(CardPaymentService.payAndSaveCard(this.base64Request, this.checksum, this.cardDetails, this.consentType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new LoadingNotifier(this, responseListener)).subscribe(card -> onSuccess(responseListener, card), e -> onError(responseListener, e)));
    }

    private static final void showLoading(PayAndSaveCardCall payAndSaveCardCall, ResponseListener responseListener) {
        Intrinsics.checkNotNullParameter(payAndSaveCardCall, "this$0");
        Intrinsics.checkNotNullParameter(responseListener, "$listener");
        // Stores the auth model derived from this call's base64Request in the shared store before
        // the Loading event is sent.
        PaymentAuthStore.shared.setAuthModel(ExtensionsKt.asAuthModel(payAndSaveCardCall.base64Request));
        responseListener.onEvent((Response) Response.Loading.INSTANCE);
    }

    private static final void onSuccess(ResponseListener responseListener, PayAndSaveCardMutation.PayAndSaveCard payAndSaveCard) {
        Intrinsics.checkNotNullParameter(responseListener, "$listener");
        // Only the URL of the mutation result is forwarded; the listener never sees the rest of
        // PayAndSaveCard.
        responseListener.onEvent((Response) new Response.Complete<>(payAndSaveCard.getUrl()));
    }

    private static final void onError(ResponseListener responseListener, Throwable error) {
        Intrinsics.checkNotNullParameter(responseListener, "$listener");
        Intrinsics.checkNotNullExpressionValue(error, "it");
        // Any error from the chain ends here as Response.Error, and the stream then terminates, so
        // no Complete follows.
        responseListener.onEvent((Response) new Response.Error(error));
    }

    /**
     * Exposes the private showLoading to other classes.
     */
    public static void notifyLoading(PayAndSaveCardCall payAndSaveCardCall, ResponseListener responseListener) {
        showLoading(payAndSaveCardCall, responseListener);
    }
}
