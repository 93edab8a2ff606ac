/*
 * Asks GraphQlInterfaceProvider on every call; nothing is cached here.
 */
package core

import common.GraphQlInterfaceProvider
import o.PaymentApi

/** The payments backend's GraphQL calls for the UPI handlers in this package. */
internal object PaymentApiProvider {
    fun paymentApi(): PaymentApi = GraphQlInterfaceProvider.provide()
}
