package o;

import com.alralin.commons.cards.BinDetailsPaymentFlow;
import com.alralin.commons.cards.BinInfo;

import internal.CardService;
import io.reactivex.Single;

/**
 * The card number field's BIN lookup: internal.CardService's BIN request on the payments backend,
 * as an observable that starts when subscribed to and is cancelled when disposed.
 */
public final class BinDetailsRepository {
    private BinDetailsRepository() {
    }

    public static unsetSystemUiFlag<BinInfo> getBinInfo(String base64Request, String checksum, String bin,
            BinDetailsPaymentFlow paymentFlow) {
        return unsetSystemUiFlag.wrap(Single.<BinInfo>create(emitter -> emitter.setDisposable(
                CardService.INSTANCE.fetchBinInfo(base64Request, checksum, bin, paymentFlow)
                        .subscribe(emitter::onSuccess, emitter::tryOnError))).toObservable());
    }
}
