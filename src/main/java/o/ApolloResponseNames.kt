package o

import com.apollographql.apollo.api.Response

/**
 * Apollo's Response under the name that the o/ response mappers (NonUiContext*) and
 * GraphQLRepositoryImpl call it by; valueOf() is its data, null when the response carries none.
 */
typealias onRetainNonConfigurationInstance<T> = Response<T>

fun <T> Response<T>.valueOf(): T? = data
