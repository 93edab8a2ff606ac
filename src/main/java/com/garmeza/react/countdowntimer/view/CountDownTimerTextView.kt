/*
 * Shows a React Native countdown as text, counting down to endTimeEpoch and refreshing about once
 * a second while the view is attached to a window. Attaching starts an RxJava interval on the main
 * thread and renders the text at once; detaching disposes the subscription. Each tick reads the
 * current time, from the application's SyncClock if it has one and otherwise from the system
 * clock, and passes it with the display flags to TimerFormatter. When the formatter reports the
 * end, ticking stops and an onTimerEnd event goes to JavaScript for this view's id.
 */
package com.garmeza.react.countdowntimer.view

import android.content.Context
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.views.text.ReactTextView
import lib.ContentDescriptionProvider
import io.reactivex.disposables.CompositeDisposable
import lib.SyncClock
import io.reactivex.Observable
import lib.TimerFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.Date
import java.util.concurrent.TimeUnit

class CountDownTimerTextView(context: Context) : ReactTextView(context) {
    private var showSeconds = false
    var showSecondsWithFormat = false
    var showColonInTimer = false
        set(value) {
            field = value
        }
    var endTimeEpoch: Long = 0
    var prefixText: String = ""
    var suffixText: String = " left"
    var shouldShowSuffix = true
    var shouldShowPrefix = true

    /**
     * When false, updateText still checks for the end and emits onTimerEnd but never changes the
     * displayed text.
     */
    var shouldSetTimeOnEachTicker = true

    /**
     * This is false if the application does not implement ContentDescriptionProvider, because
     * the safe cast then yields null.
     */
    private val hasContentDescription = (context.applicationContext as? ContentDescriptionProvider)?.isContentDescriptionEnabled() == true
    private var timerFormatter: TimerFormatter = TimerFormatter()

    private var subscription: CompositeDisposable = CompositeDisposable()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Ticks are scheduled before the first render, so a timer that has already ended is
        // cancelled and reported during this first render.
        scheduleTicks()
        initText()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelTicks()
    }

    /**
     * @param showSeconds sets whether seconds should be a part of the time string. Default is false.
     */
    fun setShouldShowSeconds(showSeconds: Boolean) {
        this.showSeconds = showSeconds
        // Restarts ticking only if a subscription is live; a detached or finished timer stays
        // stopped.
        if (!subscription.isDisposed) {
            cancelTicks()
            scheduleTicks()
        }
    }

    private fun setTimerText(timerText: String) {
        text = timerText
        tag = "timer"
        // The tag is always set, but the content description only when the application enables it.
        if (hasContentDescription) contentDescription = "timer"
    }

    private fun scheduleTicks() {
        // With no end time set (zero or negative), any running ticks are stopped and nothing is
        // scheduled.
        if (endTimeEpoch > 0) {
            // Disposes the old composite and creates a new one, because a disposed
            // CompositeDisposable disposes anything added to it later.
            subscription.dispose()
            subscription = CompositeDisposable()
            // The first tick is delayed by the millisecond remainder of the current time, e.g. 345
            // ms when the clock reads ...12,345 ms, and later ticks follow every 1000 ms.
            subscription.add(Observable.interval(Date().time % 1000, 1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object: Consumer<Long> {
                override fun accept(t: Long?) {
                    tick()
                }

                fun tick() {
                    updateText()
                }
            }))
        } else {
            cancelTicks()
        }
    }

    private fun initText() {
        updateText()
    }

    private fun buildText(timerText: String?): String {
        // A null value, meaning the timer ended, is shown as "0s"; e.g. "5m" with the default
        // suffix becomes "5m left".
        var text = timerText ?: "0s"
        when {
            shouldShowPrefix -> text = prefixText + text
        }
        when {
            shouldShowSuffix -> text += suffixText
        }
        return text
    }

    private fun updateText() {
        val json = context.applicationContext as? SyncClock
        val timeFromSyncClock = json?.currentTimeMillis() ?: System.currentTimeMillis()
        val timeDiff = timerFormatter.format(endTimeEpoch, showSeconds, timeFromSyncClock, showSecondsWithFormat, showColonInTimer)
        // A null result means the timer has ended
        timeDiff ?: cancelTicks().also {
            // Runs only on the null result, after the ticks are disposed, so no further tick
            // repeats the event until ticks are scheduled again.
            emitTimerEnd()
        }

        if (shouldSetTimeOnEachTicker) {
                setTimerText(buildText(timeDiff))
        }
    }

    private fun cancelTicks() {
        try {
            // Any exception from disposal is printed and swallowed, so detaching and ending never
            // throw here.
            subscription.dispose()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun emitTimerEnd() {
        val reactContext = context
        // Outside a ReactContext no event is sent.
        if (reactContext is ReactContext) {
            val event = reactContext.getJSModule(RCTEventEmitter::class.java)
            event?.receiveEvent(id, "onTimerEnd", null)
        }
    }
}
