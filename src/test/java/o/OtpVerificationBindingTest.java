/*
 * Checks the mobile-verification bottom sheet binding against an OtpViewModel. Its observable
 * fields drive the number text, the verify button's enabled state and visibility, the progress bar
 * and the countdown text. Typing into the number input writes back to getOtp with the "+91"
 * prefix. Clicks on the hint views reach the OtpActionHandler. The inflate helper goes through
 * DataBindingUtil, and a shared clicks list records handler calls in the order they happen.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.BR;
import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OtpVerificationBindingTest {
    /**
     * The handler adds a marker string per callback, or the view model itself for checkbox clicks,
     * so both order and identity can be asserted.
     */
    private final List<Object> clicks = new ArrayList<>();

    @Test
    public void mobileVerifySheetInflatedThroughTheAppMapperFollowsItsViewModel() {
        OtpVerificationBinding binding = inflate();
        OtpViewModel vm = new OtpViewModel(handler(), "Not you? Log out");
        binding.setVariable(BR.obj, vm);
        binding.executePendingBindings();
        // The input starts with just the "+91" prefix, even though no number has been set.
        assertEquals("+91", binding.otpVerifyNumberInput.getText().toString());
        // Verify starts disabled before checked is set.
        assertFalse(binding.otpVerifyButton.isEnabled());

        vm.getOtp().set("+919876543210");
        vm.getChecked().set(true);
        // Loading hides the verify button and shows the progress bar, while checked keeps the
        // button enabled.
        vm.getLoading().set(true);
        vm.getTimeLeftText().set("12");
        binding.executePendingBindings();
        assertEquals("+919876543210", binding.txtVerifyNumber.getText().toString());
        assertTrue(binding.otpVerifyButton.isEnabled());
        assertEquals(View.GONE, binding.otpVerifyButton.getVisibility());
        assertEquals(View.VISIBLE, binding.progressBar.getVisibility());
        // timeLeftText is shown as unableLoginView's text.
        assertEquals("12", binding.unableLoginView.getText().toString());
    }

    @Test
    public void typedNumberKeepsItsPrefixAndGoesBackToTheViewModelAndClicksReachTheHandler() {
        OtpVerificationBinding binding = inflate();
        OtpViewModel vm = new OtpViewModel(handler(), "");
        binding.setVariable(BR.obj, vm);
        binding.executePendingBindings();

        binding.otpVerifyNumberInput.setText("98765");
        // Typing "98765" stores "+9198765": the binding prepends the prefix to what was typed
        // before writing it to the view model.
        assertEquals("+9198765", vm.getOtp().get());

        binding.otpHintIcon.performClick();
        binding.otpVerifyHint.performClick();
        // The hint icon calls onCheckboxClick with the bound view model, and the hint text calls
        // onResendClick.
        assertSame(vm, clicks.get(0));
        assertEquals("resend", clicks.get(1));
    }

    private OtpVerificationBinding inflate() {
        // The sheet's theme is a Material one, which TextInputLayout needs.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light_BottomSheetDialog);
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottomsheet_mobile_verify, null, false);
        // The instanceof check makes a different binding class fail as an assertion rather than as
        // a ClassCastException.
        assertTrue(inflated instanceof OtpVerificationBindingImpl);
        return (OtpVerificationBinding) inflated;
    }

    /**
     * Each callback records a distinct marker in the shared clicks list.
     */
    private OtpActionHandler handler() {
        return new OtpActionHandler() {
            @Override public void onValueClick() { clicks.add("value"); }
            @Override public void onValuesClick() { clicks.add("values"); }
            @Override public void onCheckboxClick(OtpViewModel viewModel) { clicks.add(viewModel); }
            @Override public void onUnableLoggingInClick() { clicks.add("unable"); }
            @Override public void onChangeNumberClick() { clicks.add("change"); }
            @Override public void onResendClick() { clicks.add("resend"); }
        };
    }
}
