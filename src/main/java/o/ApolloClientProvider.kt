/*
 * Builds Apollo GraphQL clients on the network client's OkHttp client and registers each header
 * entry as a custom type adapter. With cached set, one lazily built client serves all operations;
 * otherwise each call builds a client whose server url comes from the operation.
 */
package o

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation

class ApolloClientProvider(private val networkClient: NetworkClient, private val graphQLBaseUrl: String, private val appType: String, private val listOfAdapter: List<RequestHeader<*>>, private val cached: Boolean) {

    // Single client against the base url, shared by all operations when cached is set
    private val apolloClient : ApolloClient by lazy {
        with(ApolloClient.builder().let { it.serverUrl(graphQLBaseUrl).okHttpClient(networkClient.okHttpClient()) }){
            // The fold passes the builder through each entry in list order; an empty list builds
            // with no adapters.
            listOfAdapter.fold(this){ apolloClient, requestHeader -> apolloClient.addCustomTypeAdapter(requestHeader.name(), requestHeader.value()) }.build()
        }
    }

    fun <T: Throwable> withErrorHandler(listener: (Throwable) -> T) : GraphQLClient {
        return ClientErrorHandler(this::getApolloClient, this::getApolloClient, listener)
    }

    fun getApolloClient(operation: Operation<*, *, *>): ApolloClient {
        if (cached) {
            return apolloClient
        }
        // Builds a fresh client on every call, so nothing is reused between operations.
        return with(ApolloClient.builder().let { it.serverUrl(buildKey(operation)).okHttpClient(networkClient.okHttpClient()) }){
            listOfAdapter.fold(this){ apolloClient, requestHeader -> apolloClient.addCustomTypeAdapter(requestHeader.name(), requestHeader.value()) }.build()
        }
    }

    fun buildKey(operation: Operation<*, *, *>): String {
        // A Mutation class named AddItem with appType "web" gives the base url, then
        // "/mutation/web/", then KeyPosition.sanitize("AddItem").
        return "$graphQLBaseUrl/${operationType(operation)}/${appType}/${KeyPosition.sanitize(operation::class.java.simpleName)}"
    }

    companion object {
        /**
         * Any operation that is not a Mutation is labelled query.
         */
        private fun operationType(operation: Operation<*,*,*>) = if (operation is Mutation<*,*,*>) "mutation" else "query"
    }
}
