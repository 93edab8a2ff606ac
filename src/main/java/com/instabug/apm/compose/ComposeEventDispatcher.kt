/*
 * Sends Compose lifecycle events (composition, measuring and layout, rendering and dispose), each
 * tagged with an id and a screen name, to a set of registered listeners. Every public event method
 * passes its listener callback to the private dispatchEvent. That method records one
 * EventTimeMetricCapture at once, then runs the callback for each listener on an executor supplied
 * by ComposeSpansServiceLocator. The shared listener set can change at any time, so which
 * listeners get an event depends on the set's contents when the executor runs the task, not when
 * the event was fired.
 */
package com.instabug.apm.compose

import com.instabug.apm.compose.compose_spans.ComposeSpansServiceLocator
import com.instabug.apm.model.EventTimeMetricCapture
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.Executor

/**
 * An event dispatcher which will control:
 *  - one event source
 *  - and listeners.
 */
object ComposeEventDispatcher {
    /**
     * The synchronized wrapper guards add and remove but not iteration, so dispatch must hold the
     * set's own monitor; being a HashSet, adding an equal listener twice keeps one entry.
     */
    internal val listeners = Collections.synchronizedSet(HashSet<ComposeEventListener>())
    /**
     * The executor is created on the first dispatched event, not when the object loads.
     */
    private val executor: Executor by lazy { ComposeSpansServiceLocator.createExecutor() }

    // Captures the event time on the caller's thread, then notifies every listener on the executor.
    private inline fun dispatchEvent(
        id: Int,
        eventSource: String,
        crossinline block: (ComposeEventListener, Int, String, EventTimeMetricCapture) -> Unit
    ) {
        // The time is captured before the hand-off so it reflects when the event happened rather
        // than when the executor ran, and all listeners share this one capture.
        val eventTimeMetricCapture = EventTimeMetricCapture()
        executor.execute {
            // Locking on the set blocks addListener and removeListener from other threads until
            // every listener has been notified.
            synchronized(listeners) {
                // If a listener throws, the loop ends and later listeners miss this event.
                listeners.forEach { block(it, id, eventSource, eventTimeMetricCapture) }
            }
        }
    }

    fun addListener(listener: ComposeEventListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ComposeEventListener) {
        listeners.remove(listener)
    }

    /**
     * Each event method returns right away, and listeners are notified later on the executor.
     */
    fun onMeasuringAndLayoutStarted(id: Int, screenName: String) {
        dispatchEvent(id, screenName) { listener, eventId, eventScreenName, metricCapture ->
            listener.onMeasuringAndLayoutStarted(eventId, eventScreenName, metricCapture)
        }
    }

    fun onCompositionStarted(id: Int, screenName: String) {
        dispatchEvent(id, screenName) { listener, eventId, eventScreenName, metricCapture ->
            listener.onCompositionStarted(eventId, eventScreenName, metricCapture)
        }
    }

    fun onMeasuringAndLayoutEnded(id: Int, screenName: String) {
        dispatchEvent(id, screenName) { listener, eventId, eventScreenName, metricCapture ->
            listener.onMeasuringAndLayoutEnded(eventId, eventScreenName, metricCapture)
        }
    }

    fun onCompositionEnded(id: Int, screenName: String) {
        dispatchEvent(id, screenName) { listener, eventId, eventScreenName, metricCapture ->
            listener.onCompositionEnded(eventId, eventScreenName, metricCapture)
        }
    }

    fun onRenderingStarted(id: Int, screenName: String) {
        dispatchEvent(id, screenName) { listener, eventId, eventScreenName, metricCapture ->
            listener.onRenderingStarted(eventId, eventScreenName, metricCapture)
        }
    }

    fun onRenderingEnded(id: Int, screenName: String) {
        dispatchEvent(id, screenName) { listener, eventId, eventScreenName, metricCapture ->
            listener.onRenderingEnded(eventId, eventScreenName, metricCapture)
        }
    }

    fun onDispose(id: Int, screenName: String) {
        dispatchEvent(id, screenName) { listener, eventId, eventScreenName, metricCapture ->
            listener.onDispose(eventId, eventScreenName, metricCapture)
        }
    }

    /**
     * Same as addListener.
     */
    fun plusAssign(listener: ComposeEventListener) {
        addListener(listener)
    }

    /**
     * Same as removeListener.
     */
    fun minusAssign(listener: ComposeEventListener) {
        removeListener(listener)
    }
}
