/*
 * Robolectric tests that show an ActionBottomSheet inside a host fragment and check what it draws
 * and what its buttons and link do. host() builds a themed activity and attaches a Host that
 * records every request code sent to onActionClick. show() fills the sheet with request code 7, a
 * header, one message and two further lines, then shows it under the host's child fragment
 * manager. Each test clicks a view, idles the main looper, and then reads the host's recorded
 * codes, the fragment manager, or the next started activity.
 */
package com.alralin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alralin.ui.commons.HyperLinkTextView;
import com.alralin.webview.WebViewActivity;
import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import o.ActionBottomSheetListener;
import o.BottomSheetArgs;

@RunWith(RobolectricTestRunner.class)
public class ActionBottomSheetTest {

    /**
     * Host is the parent that the sheet reports to. Tests read clicks to tell whether the parent
     * was told, and which request code it got.
     */
    public static class Host extends Fragment implements ActionBottomSheetListener {
        final List<Integer> clicks = new ArrayList<>();

        @Override public void onActionClick(int requestCode) { clicks.add(requestCode); }
    }

    private static Host host() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the activity instance before setup() creates it, so layouts inflated
        // later resolve their attributes against Theme_Pay.
        controller.get().setTheme(R.style.Theme_Pay);
        AppCompatActivity activity = controller.setup().get();
        Host host = new Host();
        // commitNow attaches the host synchronously, so its child fragment manager is ready when
        // show() uses it.
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        return host;
    }

    private static ActionBottomSheet show(Host host, ActionMode mode, String infoLink, String infoLinkText) {
        ActionBottomSheet sheet = new ActionBottomSheet();
        // Request code 7 is the value the dual-action test expects in clicks. Only DUAL_ACTION
        // gets a primary label ("Retry"); SINGLE_ACTION passes null, and the first test then finds
        // "Okay, got it" on the primary button. The one-item and two-item lists add up to the 3
        // rows asserted later.
        sheet.applyArguments(new BottomSheetArgs.ActionArgs(7, mode, null, "Card issuer is down",
                new ArrayList<>(List.of("Payments with this card may fail")), new ArrayList<>(List.of("Try another card", "Or pay by UPI")),
                infoLink, infoLinkText, mode == ActionMode.DUAL_ACTION ? "Retry" : null, "Cancel"));
        // showNow commits at once under the tag "action", which later findFragmentByTag calls use
        // to see whether the sheet is still there.
        sheet.showNow(host.getChildFragmentManager(), "action");
        // Runs the posted main-looper work so the sheet's view exists before callers use
        // requireView.
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    @Test
    public void aSingleActionSheetListsItsMessagesAndClosesWithoutTellingItsParent() {
        Host host = host();
        View root = show(host, ActionMode.SINGLE_ACTION, null, null).requireView();

        assertEquals("Card issuer is down", ((TextView) root.findViewById(R.id.tvHeader)).getText().toString());
        // 3 rows: one message plus the two lines of the second list.
        assertEquals(3, ((RecyclerView) root.findViewById(R.id.rvMessages)).getAdapter().getItemCount());
        assertEquals(View.GONE, root.findViewById(R.id.tvHyperlink).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.btnSecondary).getVisibility());
        assertEquals("Okay, got it", ((TextView) root.findViewById(R.id.btnPrimary)).getText().toString());

        root.findViewById(R.id.btnPrimary).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The primary button of a single-action sheet dismisses it without calling onActionClick,
        // and the null lookup below shows the sheet was removed.
        assertTrue(host.clicks.isEmpty());
        assertNull(host.getChildFragmentManager().findFragmentByTag("action"));
    }

    @Test
    public void onlyThePrimaryButtonOfADualActionSheetReportsItsRequestCode() {
        Host host = host();
        // The secondary click must dismiss the sheet first, because the next show() reuses the tag
        // "action".
        show(host, ActionMode.DUAL_ACTION, null, null).requireView().findViewById(R.id.btnSecondary).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.getChildFragmentManager().findFragmentByTag("action"));
        show(host, ActionMode.DUAL_ACTION, null, null).requireView().findViewById(R.id.btnPrimary).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one 7 is recorded, so the secondary click reported nothing and the primary click
        // reported once.
        assertEquals(List.of(7), host.clicks);
    }

    @Test
    public void theLinkOpensTheTermsPageOnlyWhenTheSheetHasAnInfoLink() {
        Host host = host();
        HyperLinkTextView link = show(host, ActionMode.SINGLE_ACTION, "terms", "Read the terms").requireView().findViewById(R.id.tvHyperlink);
        // Calls the link listener directly rather than simulating a touch on the text.
        link.getOnHyperLinkedTextViewClickListener().onLinkClicked();

        // The intent recorded by the activity's shadow shows which screen the link tried to open.
        Intent started = shadowOf(host.requireActivity()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());

        // A fresh host in a new activity, so the intent from the first sheet can't appear in this
        // activity's queue.
        Host other = host();
        HyperLinkTextView noTarget = show(other, ActionMode.SINGLE_ACTION, null, "Read the terms").requireView().findViewById(R.id.tvHyperlink);
        noTarget.getOnHyperLinkedTextViewClickListener().onLinkClicked();
        // With link text but a null infoLink, the click starts nothing.
        assertNull(shadowOf(other.requireActivity()).getNextStartedActivity());
    }
}
