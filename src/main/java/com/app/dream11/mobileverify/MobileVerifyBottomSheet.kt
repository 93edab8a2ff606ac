/*
 * Shows a non-cancelable bottom-sheet dialog for OTP phone verification, driven by a lazily
 * created presenter. Once the view exists, the presenter's page VM is bound to the layout and the
 * presenter's OTP listener is attached. SMS OTP text arrives over the event bus only between
 * onResume and onPause, and is written into the OTP field. A 30-second resend countdown reports
 * its progress to the presenter. Numeric view events from the presenter move focus, start or stop
 * the timer, show messages, dismiss the sheet or navigate. onCreate must build the SMS receiver
 * before onViewCreated attaches it to the view lifecycle, and otpBinding is set in onViewCreated
 * before any handler uses it.
 */
package com.app.dream11.mobileverify

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment

import com.app.dream11.SMSReceiver
import com.app.dream11.core.ui.PageBottomSheetFragment as BaseBottomSheetFragment
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.garmeza.feature.react.ReactRoute
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.instabug.all.R

import common.AppPresenter
import common.BusSubscriber
import o.EventBusHolder
import common.FragmentScopeHelper
import common.MobileVerifyPresenter
import common.NavigationArgs
import o.OtpVerificationBinding
import common.OtpViewEvent
import common.PageVM
import common.PresenterProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import common.OtpEvent as SmsOtpEvent
import common.ViewUtils

class MobileVerifyBottomSheet : BaseBottomSheetFragment(), DialogInterface.OnShowListener {
    /**
     * Built in onCreate; it must exist before onViewCreated adds it as a lifecycle observer, or
     * the lateinit access throws.
     */
    private lateinit var smsReceiver: SMSReceiver
    /**
     * Stays null until onViewCreated casts the base binding, and stays null if that cast fails, so
     * every OTP-view call below quietly does nothing.
     */
    private var otpBinding: OtpVerificationBinding? = null

    init {
        // created with this fragment; the instance is not kept
        FragmentScopeHelper(this)
    }

    /**
     * Created on first access and then shared by getPresenter, the timer callbacks and the event
     * handlers as one instance.
     */
    val mobileVerifyBottomSheetPresenter: MobileVerifyPresenter by lazy {
        PresenterProvider.getInstance()
            .createOtpPresenter()
    }
    /**
     * Null until the first resend request; stopResendTimer cancels whichever timer was stored
     * last.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onPageVMUpdate(pageVM: PageVM) {
        bindPageVM(pageVM)
    }

    override fun getPresenter(): AppPresenter<PageVM> {
        return mobileVerifyBottomSheetPresenter
    }

    /**
     * Runs on every page VM update, so the listener is attached again each time; if otpBinding is
     * still null the listener is skipped.
     */
    fun bindPageVM(pageVM: PageVM) {
        // data-binding variable id of the page VM
        binding?.setVariable(53, pageVM)
        setCancelable(false)
        pageVM.enable(true)
        bindOtpListener()
    }

    fun bindOtpListener() {
        otpBinding?.otpLayout?.setOtpListener(mobileVerifyBottomSheetPresenter.getOtpListener())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, 2131951934)
        smsReceiver = SMSReceiver(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        otpBinding = binding as? OtpVerificationBinding
        viewLifecycleOwner.lifecycle.addObserver(smsReceiver)
    }

    override fun onResume() {
        super.onResume()
        mobileVerifyBottomSheetPresenter.onResumed()
        // The isRegistered check stops a repeated onResume from registering twice.
        if (!EventBusHolder.getInstance().isRegistered(this)) {
            EventBusHolder.getInstance().register(this)
        }
    }

    /**
     * Forces the sheet fully expanded when the dialog appears; nothing happens if the dialog is
     * not a BottomSheetDialog or has no design_bottom_sheet view.
     */
    override fun onShow(di: DialogInterface?) {
        (di as? BottomSheetDialog)?.let {
            val bottomSheet = it.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                val fromOtpBehavior = BottomSheetBehavior.from(sheet)
                fromOtpBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (EventBusHolder.getInstance().isRegistered(this)) {
            EventBusHolder.getInstance().unregister(this)
        }
    }

    @BusSubscriber
    fun onEvent(
        event: SmsOtpEvent
    ) {
        // An incoming SMS code fills the field only while the presenter reports that OTP entry is
        // shown; otherwise it is dropped.
        if (mobileVerifyBottomSheetPresenter.shouldShowOtp()) {
            otpBinding?.let {
                it.otpLayout?.setOtpText(event.getText())
            }
        }
    }

    override fun onDestroyView() {
        // Unregisters here as well, guarded, so no subscription outlives the view.
        if (EventBusHolder.getInstance().isRegistered(this)) {
            EventBusHolder.getInstance().unregister(this)
        }
        super.onDestroyView()
    }

    fun startResendTimer() {
        // The presenter is told about the resend before the 30 s countdown starts.
        mobileVerifyBottomSheetPresenter.onResendRequested()
        countDownTimer = object : CountDownTimer(30000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                context?.let {
                    // Shows whole seconds left, rounded down; for example 29500 ms gives "29".
                    // Ticks that arrive without a context are skipped.
                    mobileVerifyBottomSheetPresenter.setTimerText(it.getString(2131887671, (millisUntilFinished / 1000).toString()))
                }
            }

            override fun onFinish() {
                mobileVerifyBottomSheetPresenter.onTimerFinished()
            }
        }
        countDownTimer?.start()
    }

    fun stopResendTimer() {
        countDownTimer?.cancel()
    }

    override fun getFragmentLayout(): Int {
        return 2131558533
    }

    override fun onDataViewEvent(dataViewEvent: Any?) {
        super.onDataViewEvent(dataViewEvent)
        if (dataViewEvent is OtpViewEvent) {
            // handle the event by its type code
            when (dataViewEvent.getEventType()) {
                // Codes 1 and 6 end the flow: cancel the countdown, show a message, then dismiss.
                // Codes not listed are ignored.
                1, 6 -> {
                    stopResendTimer()
                    ViewUtils.showMessage(context)
                    dismiss()
                }
                2 -> {
                    otpBinding?.phoneInputLayout?.requestFocus()
                }
                // Code 3 moves focus to the OTP field and clears what was typed.
                3 -> {
                    otpBinding?.otpLayout?.requestFocus()
                    otpBinding?.otpLayout?.reset()
                }
                4 -> {
                    startResendTimer()
                }
                5 -> {
                    stopResendTimer()
                }
                7 -> {
                    ViewUtils.showMessage(this.activity, getString(2131887289), mobileVerifyBottomSheetPresenter.getDialogMessage())
                }
                8 -> {
                    // The sheet is dismissed first; navigation to PreLogin with a cleared stack
                    // happens only if the host is a ReactHomeActivity.
                    dismiss()
                    val reactNavigate = this.activity as? ReactHomeActivity
                    reactNavigate?.navigate(NavigationArgs.create(), ReactRoute.PreLogin.name, FlipNavigate.CLEAR_STACK)
                }
            }
        }
    }

    override fun onDismissFinishActivity() {
        // While the presenter reports verification in progress, dismissing the sheet does not
        // finish the activity.
        if (!mobileVerifyBottomSheetPresenter.isVerifying()) {
            super.onDismissFinishActivity()
        }
    }
}
