/*
 * provide makes a new payment service on each call, each with its own client whose single
 * interceptor may redirect requests. When the system property holds a URL that OkHttp can parse,
 * every request's URL is replaced by it in full. An unset or unparseable value leaves requests
 * untouched.
 */
package common

import o.GraphQlPaymentService
import o.PaymentApi
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient

/**
 * The payments backend's GraphQL calls for the repositories in this package. When the
 * "payments.graphql.url" setting names an endpoint (a run or a test points it at this machine),
 * every request goes there instead of the service's own address.
 */
object GraphQlInterfaceProvider {
    const val ENDPOINT_SETTING = "payments.graphql.url"

    fun provide(): PaymentApi = GraphQlPaymentService(client())

    /**
     * The setting is read on each request, so a service made before it was set (the repositories
     * hold theirs for the life of the process) follows it too.
     */
    private fun client(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val endpoint = System.getProperty(ENDPOINT_SETTING)?.toHttpUrlOrNull()
            // Only the URL changes; method, headers and body are kept from the original request.
            chain.proceed(
                if (endpoint == null) chain.request()
                else chain.request().newBuilder().url(endpoint).build()
            )
        }
        .build()
}
