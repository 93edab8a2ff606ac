/*
 * Text view that renders URLs as clickable spans through UrlTransformationMethod and a
 * MovementMethods movement method, and forwards span clicks to an OnLinkClickListener. Touches are
 * passed to the movement method only when the text is a Spannable.
 */
package com.app.dream11.ui

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.view.MotionEvent
import com.app.dream11.R
import o.MovementMethods
import o.UrlTransformationMethod

class LinkableCustomTextView : CustomTextView, DreamUrlSpan.OnUrlClickListener {

  private var linkClickListener: OnLinkClickListener? = null

  private var underlineLinks: Boolean = true

  constructor(context: Context) : super(context)

  /**
   * underline_links is read first, because setupTextView hands its value to the transformation;
   * only this constructor calls setupTextView.
   */
  constructor(context: Context, attr: AttributeSet) : super(context, attr) {
    val typedArray =
      context.obtainStyledAttributes(
        attr, R.styleable.LinkableCustomTextView
      )

    try {
      underlineLinks =
          typedArray.getBoolean(R.styleable.LinkableCustomTextView_underline_links, true)
    } finally {
      typedArray.recycle()
    }

    setupTextView()
  }

  fun setOnLinkClickListener(linkClickListener: OnLinkClickListener?) {
    this.linkClickListener = linkClickListener
  }

  /**
   * The transformation keeps the value it was built with, so this takes effect only at the next
   * setupTextView call.
   */
  fun setUnderlineLinks(underlineLinks: Boolean) {
    this.underlineLinks = underlineLinks
  }

  fun setupTextView() {
    isFocusableInTouchMode = true
    setTextIsSelectable(true)
    setTransformationMethod(
      UrlTransformationMethod(
        this,
        underlineLinks
      )
    )
    movementMethod = MovementMethods.factory.createMovementMethod()
  }

  override fun onTouchEvent(event: MotionEvent?): Boolean {
    // Non-spannable text returns false, leaving the touch unconsumed.
    if (text is Spannable) {
      return movementMethod.onTouchEvent(
        this,
        text as Spannable, event
      )
    }
    return false
  }

  override fun onUrlClicked(url: String) {
    if (linkClickListener != null) {
      linkClickListener?.onUrlLinkClicked(url)
    }
  }

  /**
   * An invoked URL is reported to the listener as a long click.
   */
  override fun onUrlInvoked(url: String) {
    if (linkClickListener != null) {
      linkClickListener!!.onUrlLinkLongClicked(url)
    }
  }

  //region Interfaces
  interface OnLinkClickListener {
    fun onUrlLinkClicked(url: String)

    fun onUrlLinkLongClicked(url: String)
  }
  //endregion
}
