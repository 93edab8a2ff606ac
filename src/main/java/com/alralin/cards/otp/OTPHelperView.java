/*
 * Custom layout that inflates one layout holding three panels (waiting for the code, code not
 * detected, code submit) and shows one of them according to the integer passed to setState. The
 * host sets the listener, wait seconds, auto-submit seconds (default 5) and resend limit first,
 * because the timers and the limit check read those fields only when setState runs. setOtpValue
 * stores and displays the received code. Button clicks and timer expiry are forwarded to the
 * OtpHelperEventListener, and onSubmitOtp is tagged "manual" or "auto". reset stops both
 * CountDownTimers when the view is no longer needed.
 */
package com.alralin.cards.otp;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import common.OtpHelperEventListener;
import common.R;

public final class OTPHelperView extends ConstraintLayout {
  /**
   * Countdown started by state 2. It is cancelled by a long press on the cancel button, by a new
   * state 2, or by reset.
   */
  private CountDownTimer autoSubmitTimer;
  private Button cancelAutoSubmitButton;
  private OtpHelperEventListener eventListener;
  private Button enterOtpManuallyButton;
  private Button enterOtpManuallyButton2;
  private ConstraintLayout otpNotDetectedState;
  /**
   * Length of the auto-submit countdown in seconds. It is read only when state 2 starts the timer,
   * so changing it does not affect a countdown that is already running.
   */
  private int otpSubmitSeconds;
  private ConstraintLayout otpSubmitState;
  private TextView otpText;
  private String otpValue;
  /**
   * Wait countdown length in seconds, read when state 1 starts. Its default of 0 gives a
   * zero-length CountDownTimer, which finishes at once and reports a timeout.
   */
  private int otpWaitTimerValue;
  /**
   * Number of resend clicks so far. It grows even when no listener is set and is never reset here.
   */
  private int resendCount;
  private Button resendOtpButton;
  /**
   * Defaults to 0, so until it is set, state 5 disables resend at once because 0 <= resendCount
   * always holds.
   */
  private int resendLimit;
  private TextView selectOneMsg;
  /**
   * Holds the last value passed to setState, including codes that change nothing on screen.
   */
  private int state;
  private Button submitOtpButton;
  private TextView timerText;
  private TextView tvOtpSubmit;
  /**
   * Countdown started by state 1. It is cancelled by setOtpValue, by states 0 and 4, by
   * cancelWaitTimer and by reset.
   */
  private CountDownTimer waitTimer;
  private ConstraintLayout waitingForOtpState;

  /**
   * All three constructors set the same defaults before inflating, so every instance starts with
   * an empty code and a 5-second auto-submit time.
   */
  public OTPHelperView(Context context) {
      super(context);
      this.otpValue = "";
      this.otpSubmitSeconds = 5;
      initViews(context);
  }

  public OTPHelperView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.otpValue = "";
      this.otpSubmitSeconds = 5;
      initViews(context);
  }

  public OTPHelperView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.otpValue = "";
      this.otpSubmitSeconds = 5;
      initViews(context);
  }

  public final void setOtpSubmitSeconds(int seconds) {
      this.otpSubmitSeconds = seconds;
  }

  /**
   * Inflates the layout into this view and caches its children. Any id missing from the layout
   * leaves its field null, which is why every later use checks for null first.
   */
  private final void initViews(Context context) {
      LayoutInflater.from(context).inflate(R.layout.layout_otp_helper_dp, this);
      this.waitingForOtpState = findViewById(R.id.waiting_for_otp_state);
      this.otpNotDetectedState = findViewById(R.id.otp_not_detected_state);
      this.otpSubmitState = findViewById(R.id.otp_submit_state);
      this.tvOtpSubmit = (TextView) findViewById(R.id.tv_otp_submit);
      this.timerText = (TextView) findViewById(R.id.otp_timer_value);
      findViewById(R.id.otp_helper_pbar);
      this.enterOtpManuallyButton = (Button) findViewById(R.id.enter_otp_manually);
      this.enterOtpManuallyButton2 = (Button) findViewById(R.id.enter_otp_manually1);
      this.cancelAutoSubmitButton = (Button) findViewById(R.id.btn_cancel_auto_submit);
      this.resendOtpButton = (Button) findViewById(R.id.resend_otp);
      this.submitOtpButton = (Button) findViewById(R.id.submit_otp);
      this.otpText = (TextView) findViewById(R.id.tv_otp);
      this.selectOneMsg = (TextView) findViewById(R.id.select_one_msg);
      View manualButton = this.enterOtpManuallyButton;
      if (manualButton != null) {
          manualButton.setOnClickListener(v -> onEnterOtpManuallyClicked(this));
      }
      View manualButton2 = this.enterOtpManuallyButton2;
      if (manualButton2 != null) {
          manualButton2.setOnClickListener(v -> onManualEntryClicked(this));
      }
      View resendButton = this.resendOtpButton;
      if (resendButton != null) {
          resendButton.setOnClickListener(v -> onResendOtpClicked(this));
      }
      View submitButton = this.submitOtpButton;
      if (submitButton != null) {
          submitButton.setOnClickListener(v -> onSubmitOtpClicked(this));
      }
      View cancelButton = this.cancelAutoSubmitButton;
      if (cancelButton != null) {
          // Auto submit is cancelled only by a long press.
          cancelButton.setOnLongClickListener(v -> onCancelAutoSubmitLongClicked(this));
      }
  }

  /**
   * Click handlers take the view as a parameter and do nothing beyond their own step when no
   * listener has been set.
   */
  private static final void onEnterOtpManuallyClicked(OTPHelperView otpHelperView) {
      OtpHelperEventListener listener = otpHelperView.eventListener;
      if (listener != null) {
          listener.onEnterOtpManually();
      }
  }

  private static final void onManualEntryClicked(OTPHelperView otpHelperView) {
      OtpHelperEventListener listener = otpHelperView.eventListener;
      if (listener != null) {
          listener.onManualEntrySelected();
      }
  }

  /**
   * The count is raised before notifying, so the state 5 check sees this click even if the
   * listener changes state synchronously.
   */
  private static final void onResendOtpClicked(OTPHelperView otpHelperView) {
      otpHelperView.resendCount++;
      OtpHelperEventListener listener = otpHelperView.eventListener;
      if (listener != null) {
          listener.onResendOtp();
      }
  }

  /**
   * Submits whatever otpValue holds, which is "" until setOtpValue is called.
   */
  private static final void onSubmitOtpClicked(OTPHelperView otpHelperView) {
      OtpHelperEventListener listener = otpHelperView.eventListener;
      if (listener != null) {
          listener.onSubmitOtp(otpHelperView.otpValue, "manual");
      }
  }

  /**
   * Stops the auto-submit countdown, switches the submit panel to manual mode and notifies the
   * listener. Returning true consumes the long press so no plain click follows it.
   */
  public static final boolean onCancelAutoSubmitLongClicked(OTPHelperView otpHelperView) {
      CountDownTimer countDownTimer = otpHelperView.autoSubmitTimer;
      if (countDownTimer != null) {
          countDownTimer.cancel();
      }
      otpHelperView.showOtpReceived();
      OtpHelperEventListener listener = otpHelperView.eventListener;
      if (listener != null) {
          listener.onCancelAutoSubmit();
      }
      return true;
  }

  public final void setOTPHelperEventListener(OtpHelperEventListener listener) {
      this.eventListener = listener;
  }

  /**
   * Besides storing and showing the code, this cancels the wait countdown because a code has
   * arrived. It does not change the panel or start auto-submit; the caller then moves to state 2
   * or 3.
   */
  public final void setOtpValue(String otpValue) {
      this.otpValue = otpValue;
      TextView textView = this.otpText;
      if (textView != null) {
          textView.setText(otpValue);
      }
      CountDownTimer countDownTimer = this.waitTimer;
      if (countDownTimer != null) {
          countDownTimer.cancel();
      }
  }

  /**
   * State codes: 1 shows the waiting panel and starts the wait countdown, 2 shows the submit panel
   * and starts auto-submit, 3 shows the submit panel in manual mode, 5 shows the not-detected
   * panel and applies the resend limit, 0 and 4 only stop the wait countdown, and any other value
   * is stored but changes nothing. Visibility values 0 and 8 are View.VISIBLE and View.GONE.
   */
  public final void setState(int state) {
      this.state = state;
      if (state != 0) {
          if (state == 1) {
              ConstraintLayout notDetectedState = this.otpNotDetectedState;
              if (notDetectedState != null) {
                  notDetectedState.setVisibility(8);
              }
              ConstraintLayout submitState = this.otpSubmitState;
              if (submitState != null) {
                  submitState.setVisibility(8);
              }
              ConstraintLayout waitingState = this.waitingForOtpState;
              if (waitingState != null) {
                  waitingState.setVisibility(0);
              }
              startWaitTimer();
              return;
          } else if (state == 2) {
              ConstraintLayout notDetectedState = this.otpNotDetectedState;
              if (notDetectedState != null) {
                  notDetectedState.setVisibility(8);
              }
              ConstraintLayout waitingState = this.waitingForOtpState;
              if (waitingState != null) {
                  waitingState.setVisibility(8);
              }
              ConstraintLayout submitState = this.otpSubmitState;
              if (submitState != null) {
                  submitState.setVisibility(0);
              }
              // Starts a fresh countdown each time, cancelling an earlier autoSubmitTimer first.
              CountDownTimer previousTimer = this.autoSubmitTimer;
              if (previousTimer != null) {
                  previousTimer.cancel();
              }
              startAutoSubmitTimer();
              return;
          } else if (state == 3) {
              ConstraintLayout notDetectedState = this.otpNotDetectedState;
              if (notDetectedState != null) {
                  notDetectedState.setVisibility(8);
              }
              ConstraintLayout waitingState = this.waitingForOtpState;
              if (waitingState != null) {
                  waitingState.setVisibility(8);
              }
              ConstraintLayout submitState = this.otpSubmitState;
              if (submitState != null) {
                  submitState.setVisibility(0);
              }
              // Unlike state 2, no countdown starts here, so the user must press submit.
              showOtpReceived();
              return;
          } else if (state != 4) {
              if (state != 5) {
                  return;
              }
              ConstraintLayout notDetectedState = this.otpNotDetectedState;
              if (notDetectedState != null) {
                  notDetectedState.setVisibility(0);
              }
              ConstraintLayout submitState = this.otpSubmitState;
              if (submitState != null) {
                  submitState.setVisibility(8);
              }
              ConstraintLayout waitingState = this.waitingForOtpState;
              if (waitingState != null) {
                  waitingState.setVisibility(8);
              }
              // Example: with a limit of 3, the third resend click makes resendCount 3, and 3 <= 3
              // disables the resend button the next time state 5 is shown.
              if (this.resendLimit <= this.resendCount) {
                  Button button = this.resendOtpButton;
                  if (button != null) {
                      button.setEnabled(false);
                  }
                  TextView textView = this.selectOneMsg;
                  // When the message view is absent, the method returns after the button has
                  // already been disabled.
                  if (textView == null) {
                      return;
                  }
                  textView.setText(R.string.dpay_resend_limit_reached);
              }
              return;
          }
      }
      // States 0 and 4 only stop the OTP wait timer.
      CountDownTimer countDownTimer = this.waitTimer;
      if (countDownTimer != null) {
          countDownTimer.cancel();
      }
  }

  /**
   * Puts the submit panel into manual mode: the submit button is shown, the cancel button is
   * hidden and the text says the code was received.
   */
  private final void showOtpReceived() {
      Button submitButton = this.submitOtpButton;
      if (submitButton != null) {
          submitButton.setVisibility(0);
      }
      Button cancelButton = this.cancelAutoSubmitButton;
      if (cancelButton != null) {
          cancelButton.setVisibility(8);
      }
      TextView textView = this.tvOtpSubmit;
      if (textView != null) {
          textView.setText(R.string.dpay_otp_received);
      }
  }

  public final void setOtpWaitTimerValue(int seconds) {
      this.otpWaitTimerValue = seconds;
  }

  public final void setResendLimit(int limit) {
      this.resendLimit = limit;
  }

  public final int getState() {
      return this.state;
  }

  /**
   * The countdown runs otpSubmitSeconds * 1000 ms and ticks once a second. Each tick rewrites the
   * submit text with the seconds left, and when it finishes the current otpValue is submitted
   * tagged "auto".
   */
  private final void startAutoSubmitTimer() {
      CountDownTimer countDownTimer = new CountDownTimer(this.otpSubmitSeconds * 1000, 1000) {
          @Override
          public void onTick(long millisUntilFinished) {
              // Integer division truncates, so 4,999 ms left shows as 4.
              long secondsLeft = millisUntilFinished / 1000;
              TextView tvOtpSubmit = OTPHelperView.this.tvOtpSubmit;
              if (tvOtpSubmit != null) {
                  tvOtpSubmit.setText(OTPHelperView.this.getResources().getString(R.string.dpay_otp_auto_submitting, new Object[]{Long.valueOf(secondsLeft)}));
              }
          }

          @Override
          public void onFinish() {
              OtpHelperEventListener listener = OTPHelperView.this.eventListener;
              if (listener != null) {
                  listener.onSubmitOtp(OTPHelperView.this.otpValue, "auto");
              }
          }
      };
      // The timer is stored before start so that the long press, a later state 2 and reset can
      // cancel this instance.
      this.autoSubmitTimer = countDownTimer;
      countDownTimer.start();
  }

  private final void startWaitTimer() {
      // Each tick shows the seconds left in parentheses; for example, 29,500 ms left gives
      // "(29s)". Finishing reports onOtpWaitTimeout to the listener.
      CountDownTimer countDownTimer = new CountDownTimer(this.otpWaitTimerValue * 1000, 1000) {
          @Override
          public void onTick(long millisUntilFinished) {
              long secondsLeft = millisUntilFinished / 1000;
              TextView timerText = OTPHelperView.this.timerText;
              if (timerText != null) {
                  StringBuilder sb = new StringBuilder("(");
                  sb.append(secondsLeft);
                  sb.append("s)");
                  timerText.setText(sb.toString());
              }
          }

          @Override
          public void onFinish() {
              OtpHelperEventListener listener = OTPHelperView.this.eventListener;
              if (listener != null) {
                  listener.onOtpWaitTimeout();
              }
          }
      };
      this.waitTimer = countDownTimer;
      countDownTimer.start();
  }

  /**
   * Stops both timers, so neither reports to the listener after its screen has gone.
   */
  public final void reset() {
      cancelWaitTimer();
      CountDownTimer countDownTimer = this.autoSubmitTimer;
      if (countDownTimer != null) {
          countDownTimer.cancel();
      }
  }

  /**
   * Stops only the wait countdown and leaves any auto-submit countdown running.
   */
  public final void cancelWaitTimer() {
      CountDownTimer countDownTimer = this.waitTimer;
      if (countDownTimer != null) {
          countDownTimer.cancel();
      }
  }
}
