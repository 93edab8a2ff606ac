/*
 * A static-only wrapper with a private constructor that converts whatever
 * CardOperations.INSTANCE.cardBinInfo returns into an Observable with toObservable. All four
 * arguments pass through unchanged and nothing is cached here, so every call asks cardBinInfo
 * again.
 */
package o;

import com.alralin.commons.cards.BinDetailsPaymentFlow;
import com.alralin.commons.cards.BinInfo;

import sdk.CardOperations;
import io.reactivex.Observable;

/**
 * The card number field's BIN lookup: sdk.CardOperations' BIN request on the payments backend,
 * as an observable that starts when subscribed to and is cancelled when disposed.
 */
public final class BinDetailsRepository {
    private BinDetailsRepository() {
    }

    public static Observable<BinInfo> getBinInfo(String base64Request, String checksum, String bin,
            BinDetailsPaymentFlow paymentFlow) {
        return CardOperations.INSTANCE.cardBinInfo(base64Request, checksum, bin, paymentFlow).toObservable();
    }
}
