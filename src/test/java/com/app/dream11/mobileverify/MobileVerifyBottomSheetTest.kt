/*
 * Runs the mobile-verify bottom sheet against a local GraphQL server. MockWebServer stands in for
 * the login service, whose endpoint is redirected through a system property. Each request body is
 * queued so the test thread can wait for it and inspect it. openSheet starts the home with the
 * verify flow state and returns the sheet and its data binding. awaitRequest and awaitCodeStep
 * pump the main looper until network work has been processed. The send-code answer is fixed; the
 * validate answer is a field a test can replace before opening the sheet.
 */
package com.app.dream11.mobileverify

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import com.app.dream11.core.service.LoginApi
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.FeatureProvider
import o.OtpVerificationBinding
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The mobile-verify flow state opens the sheet on the home screen; the number goes to the login
 * service, the code comes from an SMS that Android delivers and is validated there.
 */
@RunWith(RobolectricTestRunner::class)
class MobileVerifyBottomSheetTest {
    private val server = MockWebServer()
    private val requests = LinkedBlockingQueue<String>()
    /**
     * Defaults to a successful validation; the refused-code test replaces it before any request is
     * made.
     */
    private var validateAnswer = """{"data":{"verifyMobileValidateOTP":{"__typename":"MobileVerifyOTPResponse","successful":"true"}}}"""

    @Before
    fun startServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The body can be read only once, so it is read here and queued for the test
                // thread.
                val body = request.body.readUtf8()
                requests.add(body)
                // Routing is by operation name in the body: a send-code query gets success, and
                // every other query gets validateAnswer.
                return MockResponse().setBody(
                    if (body.contains("verifyMobileSendOTP")) """{"data":{"verifyMobileSendOTP":{"__typename":"LoginVerifyMobileResponse","successful":"true"}}}"""
                    else validateAnswer
                )
            }
        }
        server.start()
        // Set after start() so the URL carries the port the server is listening on, and before the
        // sheet makes its first call.
        System.setProperty(LoginApi.ENDPOINT_SETTING, server.url("/graphql").toString())
    }

    @After
    fun stopServer() {
        // Cleared so later tests talk to the default endpoint again.
        System.clearProperty(LoginApi.ENDPOINT_SETTING)
        server.shutdown()
    }

    private lateinit var home: ReactHomeActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openSheet(): Pair<MobileVerifyBottomSheet, OtpVerificationBinding> {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReactHomeActivity::class.java)
            .putExtra(BaseActivity.FLOW_STATE, FlowState(FlowStates.ACTION_VERIFY_MOBILE_NUMBER))
        // setup() takes the home to resumed, and the idle below lets the flow state open the
        // sheet.
        home = Robolectric.buildActivity(ReactHomeActivity::class.java, intent).setup().get()
        idle()
        // The sheet is tagged with the flow state's name; the cast fails if another fragment holds
        // that tag.
        val sheet = home.supportFragmentManager.findFragmentByTag("ACTION_VERIFY_MOBILE_NUMBER") as MobileVerifyBottomSheet
        return sheet to DataBindingUtil.getBinding(sheet.requireView())!!
    }

    private fun awaitRequest(): String {
        var body: String? = null
        // Polls in 50 ms slices for up to 10 s; idle() runs between polls so the main-thread work
        // that sends the request can proceed.
        val deadline = System.currentTimeMillis() + 10_000
        while (body == null && System.currentTimeMillis() < deadline) {
            idle()
            body = requests.poll(50, TimeUnit.MILLISECONDS)
        }
        // A last idle runs work posted while waiting; the reply is awaited separately by
        // awaitCodeStep.
        idle()
        return body ?: throw AssertionError("no request")
    }

    /** The code step shows once the service has answered. */
    private fun awaitCodeStep(binding: OtpVerificationBinding) {
        val deadline = System.currentTimeMillis() + 10_000
        // executePendingBindings writes bound values now instead of waiting for the binding's next
        // scheduled pass.
        while (binding.otpVerifyMsgGrp.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            idle()
            binding.executePendingBindings()
        }
        assertEquals(View.VISIBLE, binding.otpVerifyMsgGrp.visibility)
    }

    /**
     * Builds an SMS_RECEIVED broadcast whose pdus extra holds one PDU made from hex, two digits
     * per byte: "0A1F" becomes the bytes 10 and 31.
     */
    private fun sms(hex: String) = Intent("android.provider.Telephony.SMS_RECEIVED")
        .putExtra("pdus", arrayOf<Any>(ByteArray(hex.length / 2) { hex.substring(2 * it, 2 * it + 2).toInt(16).toByte() }))

    @Test
    fun theNumberGetsACodeWhichTheSmsFillsInAndTheServiceValidates() {
        val (sheet, binding) = openSheet()
        // design_bottom_sheet is the Material frame that carries the sheet's behavior; it must
        // report expanded right after opening.
        val frame = sheet.requireDialog().findViewById<android.view.View>(com.google.android.material.R.id.design_bottom_sheet)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(frame).state)
        // Typed with the +91 prefix; the request must carry only the ten digits after it.
        binding.otpVerifyNumberInput.setText("+919876543210")
        binding.otpHintIcon.performClick()
        binding.otpVerifyButton.performClick()

        val sent = awaitRequest()
        assertTrue(sent, sent.contains("verifyMobileSendOTP") && sent.contains("\"mobileNumber\":\"9876543210\""))
        awaitCodeStep(binding)

        // SMS-DELIVER from +919876543210, 7-bit text "482913 is your code"
        RuntimeEnvironment.getApplication().sendBroadcast(
            sms("00040C9119896745230100002621411100000013349C2C179B81D27350FE5D9783C66F7219"), Manifest.permission.BROADCAST_SMS
        )
        // Sent with the BROADCAST_SMS permission, as the system sends it; idle runs the receiver,
        // which fills the code into the first box of otpLayout.
        idle()
        assertEquals("482913", (binding.otpLayout.getChildAt(0) as EditText).text.toString())

        // Filling in the code alone triggers validation; no button is pressed for it.
        val validated = awaitRequest()
        assertTrue(validated, validated.contains("verifyMobileValidateOTP") && validated.contains("\"otp\":\"482913\""))
        val deadline = System.currentTimeMillis() + 10_000
        // The sheet removes itself after a successful validation, asynchronously, so the loop
        // waits up to 10 s for it to be detached.
        while (sheet.isAdded && System.currentTimeMillis() < deadline) idle()
        assertFalse(sheet.isAdded)
        // Only the sheet closes; the home activity stays.
        assertFalse(home.isFinishing)
        assertTrue(FeatureProvider.getInstance().loginFeature.isMobileNumberVerified)
    }

    @Test
    fun anEmptyNumberAndAShortCodeAreNotSent() {
        val (_, binding) = openSheet()
        // Verify with no number shows the message and sends nothing; the request count checked at
        // the end confirms it.
        binding.otpHintIcon.performClick()
        binding.otpVerifyButton.performClick()
        idle()
        assertEquals("Please enter a valid mobile number", binding.txtOtpNumberMsg.text.toString())

        binding.otpVerifyNumberInput.setText("+919876543210")
        binding.otpVerifyButton.performClick()
        awaitRequest()
        awaitCodeStep(binding)
        (binding.otpLayout.getChildAt(0) as EditText).setText("48291")
        idle()
        // Waits half a second for any stray request; the server total of 1 then confirms that only
        // the send-code call was made.
        assertEquals(null, requests.poll(500, TimeUnit.MILLISECONDS))
        assertEquals(1, server.requestCount)
    }

    @Test
    fun aCodeTheServiceRefusesLeavesTheNumberUnverifiedAndTheSheetOpen() {
        // An error body with null data stands for the service refusing the code.
        validateAnswer = """{"errors":[{"message":"Wrong code","msgCode":"MG310"}],"data":null}"""
        val (sheet, binding) = openSheet()
        binding.otpVerifyNumberInput.setText("+919876543210")
        binding.otpHintIcon.performClick()
        binding.otpVerifyButton.performClick()
        awaitRequest()
        awaitCodeStep(binding)

        (binding.otpLayout.getChildAt(0) as EditText).setText("482913")
        val validated = awaitRequest()
        assertTrue(validated, validated.contains("\"otp\":\"482913\""))
        // When nothing should happen there is no event to wait for, so the looper runs 20 times
        // with 20 ms pauses to give a wrong close time to show.
        repeat(20) { idle(); Thread.sleep(20) }

        assertTrue(sheet.isAdded)
        assertFalse(FeatureProvider.getInstance().loginFeature.isMobileNumberVerified)
    }

    @Test
    fun anEditInsideThePrefixLeavesOnePrefixBeforeTheNumber() {
        val (_, binding) = openSheet()
        val input = binding.otpVerifyNumberInput
        input.setText("+919876543210")

        // Deleting index 1 to 2 removes a digit of the prefix, and the input must restore "+91"
        // ahead of the number.
        input.text!!.delete(1, 2)
        assertEquals("+919876543210", input.text.toString())
        input.text!!.insert(0, "5")
        // A "5" typed before the prefix ends up after it: "+91", then "5", then "9876543210".
        assertEquals("+9159876543210", input.text.toString())
    }
}
