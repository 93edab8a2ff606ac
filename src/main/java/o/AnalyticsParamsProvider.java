/*
 * Lets an implementation build its own base params. DefaultImpls holds the default body as a
 * static method that takes the provider as its first argument.
 */
package o;

import com.alralin.commons.AuthModel;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * Gives a payment analytics event its base params. By default they are the payment's own keys,
 * read off its AuthModel: PaymentAnalytics.createPaymentParams of its merchant key, account key,
 * customer id, order number and amount.
 */
public interface AnalyticsParamsProvider {
    HashMap<String, Object> getBaseParams(AuthModel authModel);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static HashMap<String, Object> getBaseParams(AnalyticsParamsProvider provider, AuthModel authModel) {
            // A null authModel throws here, before any getter runs. The customer must also be set,
            // because its id is read directly.
            Intrinsics.checkNotNull(authModel, "authModel");
            // The result is copied into a new HashMap, so callers can add keys without touching
            // the map that createPaymentParams returned.
            return new HashMap<>(PaymentAnalytics.Companion.createPaymentParams(authModel.getMerchantKey(),
                    authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(),
                    authModel.getAmount()));
        }
    }
}
