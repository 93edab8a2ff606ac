/*
 * Sends the buy-now-pay-later GraphQL calls. Each method passes base64Request to asAuthModel and
 * copies the resulting merchant, account and customer fields into the query, plus the order
 * number, amount and callback URLs for the two payment calls. The raw base64Request and checksum
 * are forwarded unchanged. Every call returns an Observable subscribed on the RxJava IO scheduler.
 * The only shared state is the single GraphQL interface.
 */
package common

import com.alralin.commons.asAuthModel
import com.apollographql.apollo.api.Input
import com.alralin.graphql.api.BnplAutoDebitPayMutation
import com.alralin.graphql.api.BnplEligibilityQuery
import com.alralin.graphql.api.BnplInitiatePaymentMutation
import com.alralin.graphql.api.BnplInitiatePaymentResendOtpMutation
import com.alralin.graphql.api.BnplPayWithOtpMutation
import com.alralin.graphql.api.BnplUnlinkUserMutation
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import o.PaymentCallbackInput
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable

internal object BnplRepository {
    // The GraphQL interface is created on first use.
    private val graphQlLazy = lazy { GraphQlInterfaceProvider.provide() }
    private val graphQlInterface by graphQlLazy

    fun checkEligibility(
        bnplName: BNPL,
        base64Request: String,
        checksum: String
    ): Observable<BnplEligibilityQuery.Data?> {

        // asAuthModel runs on the caller's thread before the Observable exists, so if it throws,
        // the exception reaches the caller directly instead of arriving as onError on the IO
        // scheduler.
        val data = asAuthModel(base64Request)
        // Input.fromNullable marks phone, email and meta as present even when they are null, so a
        // missing field is sent as an explicit null rather than left out. The eligibility check
        // sends the amount but no order number.
        return graphQlInterface.bnplEligibility(
            merchantKey = data.merchantKey,
            accountKey = data.accountKey,
            customer = Customer(
                data.customer.id,
                Input.fromNullable(data.customer.phone),
                Input.fromNullable(data.customer.email),
                Input.fromNullable(data.customer.meta)
            ),
            bnplName = bnplName,
            amount = data.amount,
            checksum = checksum,
            base64Request = base64Request
        ).subscribeOn(Schedulers.io())
    }

    fun unlinkUser(
        bnplName: BNPL,
        base64Request: String,
        checksum: String
    ):
        Observable<BnplUnlinkUserMutation.BnplUnlinkUser?> {
        val data = asAuthModel(base64Request)
        // Unlike the payment calls, this mutation carries no amount, order number or callback
        // URLs.
        return graphQlInterface.bnplUnlinkUser(
            merchantKey = data.merchantKey,
            accountKey = data.accountKey,
            customer = Customer(
                data.customer.id,
                Input.fromNullable(data.customer.phone),
                Input.fromNullable(data.customer.email),
                Input.fromNullable(data.customer.meta)
            ),
            bnplName = bnplName,
            base64Request = base64Request,
            checksum = checksum
        ).subscribeOn(Schedulers.io())
    }

    /**
     * offerTags is passed through as given, null included.
     */
    fun initiatePayment(
        bnplName: BNPL,
        base64Request: String,
        checksum: String,
        offerTags: List<String>?
    ):
        Observable<BnplInitiatePaymentMutation.BnplInitiatePayment?> {
        val data = asAuthModel(base64Request)
        // A null orderNumber is sent as an empty string. The callback URLs use Input.optional, so
        // a null failure or success URL is left out of the variables. If postPaymentUrl itself is
        // null, a PaymentCallbackInput is still built, with both fields absent.
        return graphQlInterface.bnplInitiatePayment(
            merchantKey = data.merchantKey,
            accountKey = data.accountKey,
            orderNumber = data.orderNumber ?: "",
            amount = data.amount,
            postPaymentUrl = PaymentCallbackInput(
                failure = Input.optional(data.postPaymentUrl?.failure),
                success = Input.optional(data.postPaymentUrl?.success)
            ),
            customer = Customer(
                data.customer.id,
                Input.fromNullable(data.customer.phone),
                Input.fromNullable(data.customer.email),
                Input.fromNullable(data.customer.meta)
            ),
            bnplName = bnplName,
            offerTags = offerTags,
            base64Request = base64Request,
            checksum = checksum
        ).subscribeOn(Schedulers.io())
    }

    fun resendPaymentOtp(
        bnplName: BNPL,
        transactionRefNo: String,
        base64Request: String,
        checksum: String
    ):
        Observable<BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp?> {
        val data = asAuthModel(base64Request)
        // The interface names the raw request and checksum base64String and checkSum here, and the
        // reference transactionRefNumber. The payment calls use different names.
        return graphQlInterface.bnplResendOtp(
            merchantKey = data.merchantKey,
            accountKey = data.accountKey,
            customer = Customer(
                data.customer.id,
                Input.fromNullable(data.customer.phone),
                Input.fromNullable(data.customer.email),
                Input.fromNullable(data.customer.meta)
            ),
            bnplName = bnplName,
            transactionRefNumber = transactionRefNo,
            base64String = base64Request,
            checkSum = checksum
        ).subscribeOn(Schedulers.io())
    }

    /**
     * This method takes transactionRefNo before otp, the reverse of the interface's positional
     * order, so the two signatures do not line up.
     */
    fun payWithOtp(
        transactionRefNo: String,
        otp: String,
        bnplName: BNPL,
        base64Request: String,
        checksum: String
    ):
        Observable<BnplPayWithOtpMutation.BnplPayWithOtp?> {
        val data = asAuthModel(base64Request)
        // The first five arguments are passed by position, so their order must match the
        // bnplPayWithOtp signature: otp before transactionRefNo.
        return graphQlInterface.bnplPayWithOtp(
            otp,
            transactionRefNo,
            bnplName,
            data.merchantKey,
            data.accountKey,
            customer = Customer(
                data.customer.id,
                Input.fromNullable(data.customer.phone),
                Input.fromNullable(data.customer.email),
                Input.fromNullable(data.customer.meta)
            ),
            base64String = base64Request,
            checkSum = checksum
        ).subscribeOn(Schedulers.io())
    }

    fun autoDebitPay(
        bnplName: BNPL,
        base64Request: String,
        checksum: String,
        offerTags: List<String>?
    ):
        Observable<BnplAutoDebitPayMutation.BnplAutoDebitPay?> {
        val data = asAuthModel(base64Request)
        // These variables match initiatePayment field for field, so a change to how payment
        // variables are built must be made in both methods.
        return graphQlInterface.bnplAutoDebitPay(
            merchantKey = data.merchantKey,
            accountKey = data.accountKey,
            orderNumber = data.orderNumber ?: "",
            amount = data.amount,
            postPaymentUrl = PaymentCallbackInput(
                failure = Input.optional(data.postPaymentUrl?.failure),
                success = Input.optional(data.postPaymentUrl?.success)
            ),
            customer = Customer(
                data.customer.id,
                Input.fromNullable(data.customer.phone),
                Input.fromNullable(data.customer.email),
                Input.fromNullable(data.customer.meta)
            ),
            bnplName = bnplName,
            offerTags = offerTags,
            base64Request = base64Request,
            checksum = checksum
        ).subscribeOn(Schedulers.io())
    }
}
