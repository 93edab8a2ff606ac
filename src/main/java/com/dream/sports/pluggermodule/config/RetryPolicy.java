/*
 * The constants carry no data; the spacing of retries is computed from which one is chosen.
 */
package com.dream.sports.pluggermodule.config;

/**
 * How the waits between a request's retries grow, as the JavaScript config names it: the same
 * wait each time, growing with each attempt, or with its square (NetworkRetrialPolicy's spacing).
 */
public enum RetryPolicy {
    LINEAR,
    INCREMENTAL,
    QUADRATIC
}
