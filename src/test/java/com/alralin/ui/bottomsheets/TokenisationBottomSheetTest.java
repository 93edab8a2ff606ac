/*
 * Checks how TokenisationBottomSheet chooses its layout and button behaviour from the consent
 * type, the card flow and the enforced flag. Each test adds a Host fragment to a themed
 * AppCompatActivity and shows a sheet configured through setArgs as the host's child. It then
 * reads the views or clicks them, idling the main looper in between. Host records proceed and
 * know-more callbacks together with the enforced flag each one received.
 */
package com.alralin.ui.bottomsheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alralin.commons.cards.CardConsentFlowEnum;
import com.alralin.commons.cards.ConsentType;
import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import o.FragmentArgs;

@RunWith(RobolectricTestRunner.class)
public class TokenisationBottomSheetTest {

    public static class Host extends Fragment implements TokenisationBottomSheet.OnTokenizationKnowMoreCtaClickListener {
        final List<String> clicks = new ArrayList<>();

        /**
         * Each callback records its kind and the enforced flag it was given, for example "proceed
         * true".
         */
        @Override public void onProceedCtaClicked(boolean isEnforcedTokenisation) { clicks.add("proceed " + isEnforcedTokenisation); }

        @Override public void onKnowMoreCtaClicked(boolean isEnforcedTokenisation) { clicks.add("know more " + isEnforcedTokenisation); }
    }

    private static Host host() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.Theme_Pay);
        AppCompatActivity activity = controller.setup().get();
        Host host = new Host();
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        return host;
    }

    private static TokenisationBottomSheet show(Host host, ConsentType consentType, CardConsentFlowEnum flow, boolean enforced) {
        TokenisationBottomSheet sheet = new TokenisationBottomSheet();
        // Two messages, one bullet and a null fourth argument are always passed; only the consent
        // type, the flow and the enforced flag vary between tests.
        sheet.setArgs(new FragmentArgs.Args("Secure your card",
                new ArrayList<>(List.of("Cards are now saved as tokens", "Your card number is not stored")),
                new ArrayList<>(List.of("Faster checkout")), null, consentType, flow, enforced));
        sheet.showNow(host.getChildFragmentManager(), "sheet");
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    @Test
    public void anEnforcedSheetListsMessagesAndBulletsAndProceedsThroughItsParent() {
        Host host = host();
        TokenisationBottomSheet sheet = show(host, ConsentType.EXPLICIT, CardConsentFlowEnum.SAVED_CARD, true);

        View root = sheet.requireView();
        assertEquals("Secure your card", ((TextView) root.findViewById(R.id.header)).getText().toString());
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // Three rows: the two messages plus the one bullet.
        assertEquals(3, list.getAdapter().getItemCount());
        // When enforced, the extra message is shown and the know-more link is hidden.
        assertEquals(View.VISIBLE, root.findViewById(R.id.enforcedMessage).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.knowMoreLink).getVisibility());

        root.findViewById(R.id.primaryButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The primary button forwards the enforced flag (true) to the host and dismisses the
        // sheet.
        assertEquals(List.of("proceed true"), host.clicks);
        assertNull(host.getChildFragmentManager().findFragmentByTag("sheet"));
    }

    @Test
    public void onAddCardTheButtonOnlyAcknowledgesAndKnowMoreIsOffered() {
        Host host = host();
        TokenisationBottomSheet sheet = show(host, ConsentType.NONE, CardConsentFlowEnum.ADD_CARD, false);

        View root = sheet.requireView();
        // On ADD_CARD with no consent and no enforcement, the button label reads "Okay, got it"
        // and the know-more link is offered.
        assertEquals("Okay, got it", ((TextView) root.findViewById(R.id.primaryButton)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.knowMoreLink).getVisibility());

        root.findViewById(R.id.knowMoreLink).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The know-more click passes the enforced flag false to the host.
        assertEquals(List.of("know more false"), host.clicks);
    }

    @Test
    public void withoutConsentOnAPaymentTheButtonProceedsToPay() {
        // The host is not kept because this test only reads the label.
        TokenisationBottomSheet sheet = show(host(), ConsentType.NONE, CardConsentFlowEnum.ADD_CARD_AND_PAY, false);

        // Switching the flow to ADD_CARD_AND_PAY, with the same NONE consent, changes the label to
        // "Proceed to pay".
        assertEquals("Proceed to pay", ((TextView) sheet.requireView().findViewById(R.id.primaryButton)).getText().toString());
    }
}
