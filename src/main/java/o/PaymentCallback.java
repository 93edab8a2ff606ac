/*
 * Four callbacks an implementer receives: error, loading, a request with data, and a result.
 */
package o;

import com.alralin.commons.PaymentResult;

public interface PaymentCallback {
    void onError(Throwable error);

    void onLoading();

    void onRequest(String request, String data);

    void onResult(PaymentResult paymentResult);
}
