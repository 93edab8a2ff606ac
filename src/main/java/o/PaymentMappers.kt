/*
 * Turns Apollo GraphQL results and failures into the app's own result types. handleErrors is
 * applied to a stream of responses and routes every failure to an ErrorResult error signal:
 * transport exceptions go through handleError, and responses that arrive but carry GraphQL errors
 * go through mapErrorResponse. The toPaymentResult extensions copy each mutation's nested
 * PaymentResult into the shared PaymentResult, and toWalletDetails builds WalletDetails from the
 * OTP-with-KYC validation data, defaulting isLinked to false and always setting statusSuccess.
 */
package o

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletMetaMapDetails
import com.alralin.graphql.api.AmazonpayOrderMutation
import com.alralin.graphql.api.BnplAutoDebitPayMutation
import com.alralin.graphql.api.BnplPayWithOtpMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.api.WalletAutoDebitMutation
import com.alralin.graphql.api.WalletCreateOrderMutation
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.functions.Function
import org.json.JSONObject

/**
 * The order matters: onErrorResumeNext first replaces a stream exception with an ErrorResult
 * error, which ends the stream before switchMap runs, so switchMap only sees real responses and
 * checks each one for GraphQL errors.
 */
internal fun <T> Observable<Response<T>>.handleErrors(): Observable<Response<T>> {
    return this
        .onErrorResumeNext(Function { exception: Throwable -> handleError<T>(exception) })
        .switchMap(Function { response: Response<T> -> mapErrorResponse(response) })
}

private fun <T> handleError(exception: Throwable): Observable<Response<T>> {
    return when (exception) {
        is ApolloNetworkException -> {
            // Internet connection problem
            errorResultObservable("FE001", "No network connection")
        }
        is ApolloHttpException -> {
            // rawResponse or its body may be null, which leaves message null and yields the
            // unknown error below; the body text is read once here and reused for parsing.
            var message = exception.rawResponse()?.body?.string()

            try {
                if (message != null) {
                    // For a body like {"errors":[{"error":{"code":"A1","message":"Bad"}}]} this
                    // emits ErrorResult("A1", "Bad"); if the path is missing, parseErrorObject
                    // returns null and the elvis gives the unknown error.
                    parseErrorObject(message)
                        ?.let { error ->
                            val errorCode = error.getString("code")
                            // getString throws JSONException when "code" or "message" is absent,
                            // which the catch below turns into the unknown error.
                            val info = error.getString("message")
                            errorResultObservable(errorCode, info)
                        }
                        ?: unknownErrorResultObservable()
                } else {
                    unknownErrorResultObservable()
                }
            } catch (e: Exception) {
                // Also catches the JSONException that JSONObject throws when the body is not valid
                // JSON, so a malformed error page never escapes as a raw exception.
                unknownErrorResultObservable()
            }
        }
        else -> {
            unknownErrorResultObservable()
        }
    }
}

/**
 * Only the first GraphQL error is inspected; its customAttributes must hold an "error" map with
 * string "code" and "message" for a specific ErrorResult.
 */
private fun <T> mapErrorResponse(response: Response<T>): Observable<Response<T>>? {
    return if (response.hasErrors()) {
        try {
            response.errors
                ?.firstOrNull()
                ?.customAttributes
                ?.let {
                    // The safe casts give null instead of throwing, so a non-map "error" or a
                    // non-string code or message falls through to the unknown error rather than
                    // the catch.
                    val error = it["error"] as? Map<*, *>
                    val errorCode = error?.get("code") as? String
                    val info = error?.get("message") as? String
                    if (errorCode != null && info != null) {
                        Observable.error(ErrorResult(errorCode, info))
                    } else {
                        unknownErrorResultObservable()
                    }
                }
        } catch (e: Exception) {
            unknownErrorResultObservable()
        }
    } else {
        // A response without errors is passed on unchanged as a single-item stream.
        Observable.just(response)
    }
}

private fun <T> errorResultObservable(
    errorCode: String,
    info: String
): Observable<Response<T>> {
    // The ErrorResult reaches subscribers through onError, not as a normal emission.
    return Observable.error(ErrorResult(errorCode, info))
}

private fun <T> unknownErrorResultObservable(): Observable<Response<T>> {
    return Observable.error(ErrorResult.unknown())
}

/**
 * Attempt to parse the json string into a json object. If successful, try to parse the property
 * "errors" into an array. If at least one error element is present, try to take the first element
 * as a json object. If successful, return its "error" object
 */
private fun parseErrorObject(message: String): JSONObject? {
    // The opt calls return null on a missing or wrongly typed step, so only the constructor can
    // throw, on invalid JSON, and the caller catches that.
    return JSONObject(message)
        .optJSONArray("errors")
        ?.optJSONObject(0)
        ?.optJSONObject("error")
}

/**
 * Mapping from WalletAutoDebitMutation.PaymentResult to PaymentResult
 *
 */

internal fun WalletAutoDebitMutation.PaymentResult.toPaymentResult(): PaymentResult {
    // statusMessage is filled from subStatusName, so both fields of the result carry the same
    // value; status itself is copied unchanged.
    return PaymentResult(
        status = this.status,
        statusMessage = this.subStatusName,
        orderId = this.orderId,
        amount = this.amount,
        transactionId = this.transactionId,
        subStatusName = this.subStatusName,
        subStatus = this.subStatus,
        paymentMode = this.paymentMode,
        currency = this.currency
    )
}

/**
 * Mapping from VerifyAndUpdateTxnMutation.PaymentResult to PaymentResult
 *
 */

internal fun VerifyAndUpdateTxnMutation.PaymentResult.toPaymentResult(): PaymentResult {
    // Same field copy as the auto-debit mapper; each mutation nests its own PaymentResult type, so
    // every type needs its own mapper even though the fields match.
    return PaymentResult(
        status = this.status,
        statusMessage = this.subStatusName,
        orderId = this.orderId,
        amount = this.amount,
        transactionId = this.transactionId,
        subStatusName = this.subStatusName,
        subStatus = this.subStatus,
        paymentMode = this.paymentMode,
        currency = this.currency
    )
}

/**
 * Mapping from AmazonpayOrderMutation.PaymentResult to PaymentResult
 *
 */

internal fun AmazonpayOrderMutation.PaymentResult.toPaymentResult(): PaymentResult {
    return PaymentResult(
        status = this.status,
        statusMessage = this.subStatusName,
        orderId = this.orderId,
        amount = this.amount,
        transactionId = this.transactionId,
        subStatusName = this.subStatusName,
        subStatus = this.subStatus,
        paymentMode = this.paymentMode,
        currency = this.currency
    )
}

/**
 * Mapping from WalletCreateOrderMutation.PaymentResult to PaymentResult
 *
 */

internal fun WalletCreateOrderMutation.PaymentResult.toPaymentResult(): PaymentResult {
    return PaymentResult(
        status = this.status,
        statusMessage = this.subStatusName,
        orderId = this.orderId,
        amount = this.amount,
        transactionId = this.transactionId,
        subStatusName = this.subStatusName,
        subStatus = this.subStatus,
        paymentMode = this.paymentMode,
        currency = this.currency
    )
}

/**
 * Mapping from BnplPayWithOtpMutation.PaymentResult to PaymentResult
 *
 */

internal fun BnplPayWithOtpMutation.PaymentResult.toPaymentResult(): PaymentResult {
    return PaymentResult(
        status = this.status,
        statusMessage = this.subStatusName,
        orderId = this.orderId,
        amount = this.amount,
        transactionId = this.transactionId,
        subStatusName = this.subStatusName,
        subStatus = this.subStatus,
        paymentMode = this.paymentMode,
        currency = this.currency
    )
}

/**
 * Mapping from BnplAutoDebitPayMutation.PaymentResult to PaymentResult
 *
 */

internal fun BnplAutoDebitPayMutation.PaymentResult.toPaymentResult(): PaymentResult {
    return PaymentResult(
        status = this.status,
        statusMessage = this.subStatusName,
        orderId = this.orderId,
        amount = this.amount,
        transactionId = this.transactionId,
        subStatusName = this.subStatusName,
        subStatus = this.subStatus,
        paymentMode = this.paymentMode,
        currency = this.currency
    )
}


/**
 * Mapping from WalletValidateOtpWithKycMutation.Data to WalletDetails
 *
 */

internal fun WalletValidateOtpWithKycMutation.Data.toWalletDetails(): WalletDetails =
    WalletDetails(
        wallet = Wallet.ALRALIN,
        isLinked = this.walletValidateOtpWithKyc.isLinked ?: false,
        balance = this.walletValidateOtpWithKyc.balance,
        statusMessage = this.walletValidateOtpWithKyc.displayMessage,
        statusSuccess = true,
        creditLimitAvailable = this.walletValidateOtpWithKyc.paymentPartnerMeta?.asAlraLinWalletMeta
            ?.creditLimitAvailable,
        debitLimitAvailable = this.walletValidateOtpWithKyc.paymentPartnerMeta?.asAlraLinWalletMeta
            ?.debitLimitAvailable,
        metaInfo = this.walletValidateOtpWithKyc.paymentPartnerMeta?.asAlraLinWalletMeta?.meta?.let {
            // meta must be a LinkedHashMap whose "map" entry is also a LinkedHashMap; these casts
            // are unchecked at the generic level and throw if meta or "map" has another type or
            // "map" is absent.
            val optInfo = it as LinkedHashMap<String, Any>
            val optInfo1 = optInfo["map"] as LinkedHashMap<String, Any>
            // Serialising the untyped map to JSON and reading it back lets Gson bind its keys to
            // WalletMetaMapDetails fields by name; keys without a matching field are dropped and
            // missing ones stay unset.
            val ty = Gson().toJson(optInfo1, LinkedHashMap::class.java)
            val str = Gson().fromJson(ty, WalletMetaMapDetails::class.java)
            str
        } )
