/*
 * Runs Apollo GraphQL queries and mutations as RxJava 2 observables and turns failures into error
 * signals. Each public call builds a client from a factory, wraps the call with Rx2Apollo, turns
 * HTTP failures into GraphQLError, then checks the response for GraphQL errors and emits the first
 * one as a GraphQLError in place of the response. Every error, whichever step raised it, finally
 * passes through the optional errorMapper.
 */
package o

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garmeza.infra.graphql.models.GraphQLError
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.math.BigDecimal

/**
 * The factories receive the operation, so a client can be chosen per operation; reactQuery uses
 * the second factory. With a null errorMapper, errors reach subscribers unchanged.
 */
class ApolloDataSource<Q : Throwable>(
    private val createApolloClient: (Operation<*, *, *>) -> ApolloClient,
    private val createReactApolloClient: (Operation<*, *, *>) -> ApolloClient,
    private val errorMapper: ((Throwable) -> Q)?
) : DataSource {

    /**
     * Keys read from an Apollo error's custom attributes (status, error) and from the nested error
     * map (the rest).
     */
    private val statusKey = "status"
    private val errorKey = "error"
    private val msgCodeKey = "MsgCode"
    private val msgTextKey = "MsgText"
    private val msgTitleKey = "MsgTitle"
    private val msgActionTitleKey = "MsgActionTitle"
    private val codeKey = "code"
    private val messageKey = "message"
    private val defaultMessage = "Something went wrong, please try again"

    override fun <T> query(query: Query<*, T, *>): Observable<Response<T>> {
        return createApolloClient(query).query(query).fetch().onErrorResumeNext(mapErrorToHostModel())
    }

    override fun <T> mutate(mutation: Mutation<*, T, *>): Observable<Response<T>> {
        return createApolloClient(mutation).mutate(mutation).fetch().onErrorResumeNext(mapErrorToHostModel())
    }

    override fun <T> reactQuery(query: Query<*, T, *>): Observable<Response<T>> {
        return createReactApolloClient(query).query(query).fetch().onErrorResumeNext(mapErrorToHostModel())
    }

    private fun <T> ApolloCall<T>.fetch() = this.fetchWithErrors(allowErrors = false)

    /**
     * HTTP failures are converted before flatMap, so a response is inspected only when the call
     * itself succeeded; a response with errors becomes an error signal, not an emitted value.
     */
    private fun <T> ApolloCall<T>.fetchWithErrors(allowErrors: Boolean): Observable<Response<T>> =
        Rx2Apollo.from(this)
            .onErrorResumeNext(errorToObservable(this))
            .flatMap { res ->
                res.mapResponse(allowErrors)
            }

    private fun <T> errorToObservable(call: ApolloCall<T>): Function<Throwable, ObservableSource<out Response<T>>> {
        return Function { e -> handleCallError(call, e) }
    }

    /**
     * Only ApolloHttpException is rewrapped, keeping its HTTP code and message with the operation
     * name; other throwables pass through as they are.
     */
    private fun <T> handleCallError(call: ApolloCall<T>, e: Throwable): Observable<Response<T>> {
        val opName = call.operation().name().name()
        val error = when (e) {
            is ApolloHttpException -> GraphQLError(opName, e.code(), e.message())
            else -> e
        }
        return Observable.error(error)
    }

    private fun <T> mapErrorToHostModel(): Function<Throwable, ObservableSource<out Response<T>>> {
        return Function { e -> mapError(e) }
    }

    private fun <T> mapError(e: Throwable): Observable<Response<T>> {
        return Observable.error(errorMapper?.invoke(e) ?: e)
    }

    private fun <T> Response<T>.mapResponse(allowErrors: Boolean): ObservableSource<Response<T>> {
        val errorModel = findError(this, allowErrors)
        return if (errorModel != null) {
            Observable.error(errorModel)
        } else {
            Observable.just(this)
        }
    }

    /**
     * Since toErrorModel never returns null, the result is the model of the first error in the
     * list; it is null only when errors() gives null or an empty list.
     */
    fun <T> findError(tResponse: Response<T>, allowErrors: Boolean): GraphQLError? {
        return tResponse.errors()?.asSequence()?.mapNotNull { error ->
            toErrorModel(error, tResponse.operation().name().name(), allowErrors)
        }?.firstOrNull()
    }

    private fun toErrorModel(apolloError: Error, opName: String, allowErrors: Boolean): GraphQLError {
        val customAttributes = apolloError.customAttributes()
        // Without a status attribute, the error carries status 0 and Apollo's own message.
        if (customAttributes.isEmpty() || !customAttributes.containsKey(statusKey)) {
            return GraphQLError(opName, 0, "", "", apolloError.message())
        }

        // A status not stored as a BigDecimal becomes 0.
        val status = (customAttributes[statusKey] as? BigDecimal)?.toInt() ?: 0
        // The error details are only read when errors are not allowed or the status is 403
        val error = when {
            // If the details are skipped or the error entry is not a map, the result keeps only
            // opName and status.
            !allowErrors || status == 403 -> customAttributes[errorKey] as? Map<*, *>
            else -> null
        } ?: return GraphQLError(opName, status, "", "", "")

        var code = error[msgCodeKey] as? String ?: ""
        val message = error[msgTextKey] as? String ?: defaultMessage
        error[msgTitleKey]
        val actionTitle = error[msgActionTitleKey] as? String ?: ""

        // A non-blank string under code replaces MsgCode; MsgCode "A1" with code "" keeps "A1".
        error[codeKey]
            ?.takeIf { it is String }
            ?.let {
                it as String
            }
            .orEmpty()
            .takeIf { it.isNotBlank() }
            ?.let {
                code = it
            }

        // The message prefers a non-blank message field, then MsgText, then defaultMessage;
        // message "  " with no MsgText gives defaultMessage.
        val altMessage = error[messageKey] as? String ?: ""
        return GraphQLError(
            opName,
            status,
            code,
            actionTitle,
            altMessage.takeIf { data -> data.isNotBlank() } ?: message
        )
    }
}
