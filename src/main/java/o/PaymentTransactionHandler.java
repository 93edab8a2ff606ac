/*
 * Entry points for starting a payment flow or transaction, either from string arguments or from a
 * prepared TransactionRequest. Only the single-string overload declares the SDK's init exception.
 */
package o;

import com.phonepe.intent.sdk.api.PhonePeInitException;
import com.phonepe.intent.sdk.api.TransactionRequest;

public interface PaymentTransactionHandler {
    void startFlow(String first, String second, String third);

    void startTransaction(String first, String second, String third);

    void startTransaction(String first, String second, String third, String fourth, String fifth);

    void startTransaction(TransactionRequest request);

    void startTransaction(String first) throws PhonePeInitException;
}
