package o

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import io.reactivex.Observable

/**
 * Turns a response that carries GraphQL errors into an error of the stream, so that a payment
 * call never hands partial data on as a success; the message joins the server's error messages.
 */
fun <T> Observable<Response<T>>.catchGraphQLErrors(): Observable<Response<T>> = map { response ->
  val errors = response.errors
  if (!errors.isNullOrEmpty()) {
    throw ApolloException(errors.joinToString("; ") { it.message })
  }
  response
}
