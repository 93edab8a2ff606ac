package common

/**
 * Apollo's optional GraphQL input value under the name the pay-later repository uses.
 */
typealias GraphQlInput<V> = com.apollographql.apollo.api.Input<V>
