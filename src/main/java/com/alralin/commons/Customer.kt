/*
 * Describes the customer nested in AuthModel; only id is required.
 */
package com.alralin.commons

import o.of

data class Customer(
    @of(`$values` = "id")
    val id: String,
    @of(`$values` = "phone")
    val phone: String? = null,
    @of(`$values` = "email")
    val email: String? = null,
    @of(`$values` = "meta")
    val meta: String? = null
)
