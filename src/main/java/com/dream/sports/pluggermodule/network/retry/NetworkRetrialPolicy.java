/*
 * Enumerates three network retry policies: linear, incremental and quadratic.
 */
package com.dream.sports.pluggermodule.network.retry;

public enum NetworkRetrialPolicy {
    LINEAR,
    INCREMENTAL,
    QUADRATIC;
}
