/*
 * Because the class is sealed, a when over its three cases needs no else branch.
 */
package o

import retrofit2.Response

/**
 * How a feature-flag fetch ended (FeatureFlagMediator.performFetch): a successful response, an
 * HTTP error response (304 included), or an exception with its message.
 */
sealed class NetworkResult<out T> {
    class Success<T>(val response: Response<T>) : NetworkResult<T>()

    class HttpError<T>(val response: Response<T>) : NetworkResult<T>()

    /**
     * Typed Nothing, so with out T one instance fits any NetworkResult<T>.
     */
    class ApiException(val message: String?) : NetworkResult<Nothing>()
}
