/*
 * Declares the pay-later operations. Availability, eligibility and payment submission report their
 * results through a ResponseListener. startPayLater starts the flow from an Activity with a
 * request code. Every call takes an id and a details string.
 */
package o;

import android.app.Activity;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.paylater.PayLaterAvailbilityDetails;
import com.alralin.commons.paylater.PayLaterEnum;

public interface PayLaterGateway {
    void fetchAvailability(
            String id,
            String details,
            ResponseListener<PayLaterAvailbilityDetails> responseListener,
            PayLaterEnum paymentType
    );

    void submitPayment(String id, String details, ResponseListener<PaymentResult> responseListener);
    void startPayLater(Activity activity, int requestCode, String id, String details, PayLaterEnum paymentType);
    void checkEligibility(String id, String details, ResponseListener<Boolean> responseListener, PayLaterEnum paymentType);
}
