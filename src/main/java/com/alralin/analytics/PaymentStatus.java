/*
 * Enumerates three payment outcome values: success, failure and cancellation.
 */
package com.alralin.analytics;

public enum PaymentStatus {
  SUCCESS,
  FAIL,
  CANCELLED
}
