/*
 * Checks two fragment bottom sheets inside a themed AppCompatActivity hosted by a recording Host
 * fragment. Each sheet is configured through applyArguments, shown as a child of the host with
 * showNow, and then driven through its views or its dialog. After idling the main looper, the test
 * checks which parent callbacks fired and whether the sheet is still registered under its tag.
 */
package com.alralin.ui.bottomsheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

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
public class DPayBottomSheetTest {

    /**
     * Records each callback as "primary" or "secondary" followed by the request code, so one list
     * captures both which button was pressed and what code it carried.
     */
    public static class Host extends Fragment implements DPayBottomSheet.DPayBottomSheetButtonClickListener {
        final List<String> clicks = new ArrayList<>();

        @Override public void onPrimaryButtonClick(int requestCode) { clicks.add("primary " + requestCode); }

        @Override public void onSecondaryButtonClick(int requestCode) { clicks.add("secondary " + requestCode); }
    }

    private static Host host() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.Theme_Pay);
        AppCompatActivity activity = controller.setup().get();
        Host host = new Host();
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        return host;
    }

    @Test
    public void theChosenButtonReportsTheSheetsRequestCodeToItsParentAndClosesIt() {
        Host host = host();
        DPayBottomSheet sheet = new DPayBottomSheet();
        // The title, message and two button labels are followed by request code 42, which the
        // clicked button must report.
        sheet.applyArguments(new FragmentArgs.DPayBottomSheetArgs("Leave payment?", "Your payment is not complete", "Stay", "Leave", 42));
        sheet.showNow(host.getChildFragmentManager(), "sheet");

        TextView title = sheet.requireView().findViewById(R.id.title);
        assertEquals("Leave payment?", title.getText().toString());
        // Since showNow leaves the dialog showing, this assertion passes only when the sheet is
        // not cancelable.
        assertFalse(sheet.requireDialog().isShowing() && sheet.isCancelable());

        sheet.requireView().findViewById(R.id.secondaryButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Only the secondary callback fires, and it carries 42.
        assertEquals(List.of("secondary 42"), host.clicks);
        // Clicking a button also removes the sheet from the host's child fragment manager.
        assertNull(host.getChildFragmentManager().findFragmentByTag("sheet"));
    }

    @Test
    public void theLoadingSheetShowsItsMessageAndCannotBeDismissedByTheUser() {
        Host host = host();
        LoadingBottomSheet sheet = new LoadingBottomSheet();
        sheet.applyArguments(new FragmentArgs.LoadingBottomSheetArgs("Creating wallet", "Please wait"));
        sheet.showNow(host.getChildFragmentManager(), "loading");

        TextView message = sheet.requireView().findViewById(R.id.tvLoadingMessage);
        // The message view shows the second argument; the first argument, "Creating wallet", is
        // not checked here.
        assertEquals("Please wait", message.getText().toString());

        // A back press on the dialog must not dismiss the loading sheet.
        sheet.requireDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is still found under its tag after the back press and the looper idle.
        assertEquals(sheet, host.getChildFragmentManager().findFragmentByTag("loading"));
    }
}
