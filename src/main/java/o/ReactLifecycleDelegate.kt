/*
 * Lets code in this package use shared.ReactLifecycleDelegate by its short name.
 */
package o

typealias ReactLifecycleDelegate = shared.ReactLifecycleDelegate
