package com.alralin.commons

/**
 * The outcome a payment screen returns to its caller as JSON in the "result" extra: data on
 * success, error otherwise.
 */
data class Result<T>(val data: T?, val error: ErrorResult?)
