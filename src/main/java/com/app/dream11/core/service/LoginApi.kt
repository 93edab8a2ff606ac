/*
 * Sends the account operations as RxJava streams. Each public method hands send a function that
 * builds its Apollo call. send creates the client when the stream is subscribed and maps every
 * response through data, so callers receive either the payload or an ErrorModel.
 */
package com.app.dream11.core.service

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.app.dream11.core.service.graphql.api.MeQuery
import com.app.dream11.core.service.graphql.api.VerifyMobileSendOTPMutation
import com.app.dream11.core.service.graphql.api.VerifyMobileValidateOTPMutation
import com.app.dream11.model.ErrorModel
import io.reactivex.Observable
import okhttp3.OkHttpClient

/**
 * The account operations of the app's GraphQL backend that the mobile-verify sheet's features send
 * (the operations and arguments of the app's GraphQL repository): send a code to a number, validate
 * the code, and the signed-in user's profile. The backend's address is the setting
 * "login.graphql.url" (a run or a test points it at this machine), read on each call; while it is
 * unset, each call fails without sending. An answer with errors fails with the first error as an
 * ErrorModel (its msgCode from the error's "msgCode" attribute).
 */
object LoginApi {
    const val ENDPOINT_SETTING = "login.graphql.url"

    private val okHttpClient by lazy { OkHttpClient() }

    /**
     * site is optional and sent as an Input.
     */
    fun sendOtp(mobileNumber: String, site: String?): Observable<VerifyMobileSendOTPMutation.Data> =
        send { it.mutate(VerifyMobileSendOTPMutation(mobileNumber, Input.fromNullable(site))) }

    fun validateOtp(mobileNumber: String, otp: String): Observable<VerifyMobileValidateOTPMutation.Data> =
        send { it.mutate(VerifyMobileValidateOTPMutation(mobileNumber, otp)) }

    fun me(): Observable<MeQuery.Data> = send { it.query(MeQuery()) }

    /**
     * Because of defer, the setting is read at subscription time. Each subscription builds its own
     * ApolloClient on the shared OkHttpClient.
     */
    private fun <D> send(call: (ApolloClient) -> ApolloCall<D>): Observable<D> = Observable.defer {
        val endpoint = System.getProperty(ENDPOINT_SETTING)?.takeIf { it.isNotBlank() }
            ?: return@defer Observable.error<D>(IllegalStateException("$ENDPOINT_SETTING is not set"))
        val client = ApolloClient.builder().serverUrl(endpoint).okHttpClient(okHttpClient).build()
        Rx2Apollo.from(call(client)).map { data(it) }
    }

    private fun <D> data(response: Response<D>): D {
        // Errors are checked before data, so any data that came with an error is discarded. An
        // error without a "msgCode" attribute gives a null msgCode.
        response.errors?.firstOrNull()?.let {
            throw ErrorModel(it.customAttributes["msgCode"]?.toString(), it.message)
        }
        // A response with neither errors nor data still fails.
        return response.data ?: throw ErrorModel("No data")
    }
}
