/*
 * Declares the card payment operations. Three calls report back through a ResponseListener, and
 * two start a payment from an Activity with a request code. Every method takes an encoded request
 * string and a checksum along with its own operation-specific arguments.
 */
package o;

import android.app.Activity;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.cards.BinDetailsPaymentFlow;
import com.alralin.commons.cards.BinInfo;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.SavedCardModel;

import java.util.List;

public interface CardPaymentApi {
    void deleteSavedCard(String base64Request, String checksum, String cardId, ResponseListener<Boolean> responseListener);

    void fetchBinInfo(String base64Request, String checksum, String cardNumber, BinDetailsPaymentFlow binDetailsPaymentFlow, ResponseListener<BinInfo> responseListener);

    void fetchSavedCards(String base64Request, String checksum, ResponseListener<List<SavedCardModel>> responseListener);

    /**
     * Takes no listener; the Activity and requestCode are the only handles passed for the outcome.
     * The saved-card variant below swaps CardDetails for a card id and security code.
     */
    void startPayment(Activity activity, int requestCode, String base64Request, String checksum, CardDetails cardDetails, ConsentType consentType);

    void startPaymentWithSavedCard(Activity activity, int requestCode, String base64Request, String checksum, String cardId, String securityCode, ConsentType consentType);
}
