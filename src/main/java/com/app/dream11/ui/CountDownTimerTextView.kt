/*
 * Shows a live countdown to an end time. Setting the end time stores its epoch millis, builds a
 * RemainingTime from it and restarts a once-a-second Rx interval whose ticks call updateTime on
 * the main thread. Attaching to a window restarts the ticking and detaching disposes it. When
 * RemainingTime returns no text, the timer stops, the listener gets onTimerCompleted with the end
 * Date, and a zero value is still drawn.
 */
package com.app.dream11.ui

import android.content.Context
import android.util.AttributeSet
import com.app.dream11.R
import o.OnCountDownTimerListener
import o.TimeLeft as RemainingTime
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import java.util.Date
import java.util.concurrent.TimeUnit

class CountDownTimerTextView : CustomTextView {

  private var paused = false

  private var endTime: Date? = null

  /**
   * Zero means no end time has been set, and startTimer refuses to tick while it is zero.
   */
  private var endTimeEpoch: Long = 0

  private var listener: OnCountDownTimerListener? = null

  private var remainingTime: RemainingTime? = null

  private var showSuffix: Boolean = true
  private var suffixText: String = " left"
  private var daysText: String = "days"

  private var timerDisposable: CompositeDisposable = CompositeDisposable()

  constructor(context: Context) : super(context) {
    suffixText = context.getString(R.string.timer_left)
    daysText = context.getString(R.string.days_left)
  }

  constructor(context: Context, attr: AttributeSet) : super(context, attr) {
    val typedArray =
      context.obtainStyledAttributes(attr, R.styleable.CountDownTimerTextView)

    try {
      setPausedState(
          typedArray.getBoolean(R.styleable.CountDownTimerTextView_paused, false))
      suffixText = context.getString(R.string.timer_left)
      daysText = context.getString(R.string.days_left)
    } finally {
      typedArray.recycle()
    }
  }

  /**
   * A null date is ignored, so the previous end time and timer stay in place.
   */
  fun setEndTime(endTime: Date?) {
    if (endTime != null) {
      this.endTime = endTime
      setEndTimeEpoch(endTime.time)
    }
  }

  fun setShouldShowSuffix(shouldShow: Boolean) {
    showSuffix = shouldShow
  }

  fun setSuffixText(text: String) {
    suffixText = text
  }

  fun setDaysText(text: String) {
    daysText = text
  }

  /**
   * The old subscription is stopped before RemainingTime is rebuilt, so no tick runs against the
   * previous end time.
   */
  fun setEndTimeEpoch(endTime: Long) {
    endTimeEpoch = endTime
    stopTimer()
    remainingTime = RemainingTime(endTimeEpoch)
    startTimer()
  }

  fun setOnCountDownTimerListener(listener: OnCountDownTimerListener?) {
    this.listener = listener
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    startTimer()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    stopTimer()
  }

  private fun setPausedState(paused: Boolean) {
    this.paused = paused
    if (paused) {
      startTimer()
    } else {
      stopTimer()
    }
  }

  private fun showText(text: String) {
    setText(text)
  }

  private fun startTimer() {
    // Ticking needs both an unpaused view and a positive epoch; otherwise any running timer is
    // disposed.
    if (!paused && endTimeEpoch > 0) {
      // A disposed CompositeDisposable drops anything added to it later, so a fresh one replaces
      // it before subscribing.
      timerDisposable.dispose()
      timerDisposable = CompositeDisposable()

      // ticks once a second on the main thread and refreshes the text
      timerDisposable.add(
        Observable.interval((Date().time % 1000), 1000, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe({
            updateTime()
          })
      )
    } else {
      stopTimer()
    }
  }

  fun updateTime() {
    val remainingText = remainingTime?.remainingText()
    // Null marks completion; the text below still shows the formatted zero.
    if (remainingText == null) {
      stopTimer()
      listener?.onTimerCompleted(endTime)
    }
    showText(formatTime(remainingText))
  }

  private fun formatTime(text: String?): String {
    // Null becomes "0s" and "days" is swapped for daysText; with suffix " left", null is shown as
    // "0s left".
    var formatted = (text ?: "0s").replace("days", daysText)
    if (showSuffix) {
      formatted += suffixText
    }
    return formatted
  }

  private fun stopTimer() {
    try {
      timerDisposable.dispose()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
