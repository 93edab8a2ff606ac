/*
 * Returns PaymentApi as GraphQlInterfaceProvider.provide() supplies it, calling provide() on every
 * request.
 */
package o

import common.GraphQlInterfaceProvider

/** The payments backend's GraphQL calls for PhonePePaymentHandler. */
internal object GraphQlProvider {
    fun provideInterface(): PaymentApi = GraphQlInterfaceProvider.provide()
}
