/*
 * Sends each step callback back to the dialog by calling MediaBrowserDialog.dispatchStep. It
 * passes the dialog, layout and scroll view captured at construction, plus the step's index, close
 * request and selected actions.
 */
package o;

import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import java.util.List;

/**
 * The survey dialog's step listener: each completed screen goes back to the dialog that shows it,
 * with the dialog's screen layout and scroll view.
 */
public final class DialogStepListener implements StepListener {
    public final MediaBrowserDialog dialog;
    public final LinearLayout layout;
    public final NestedScrollView scrollView;

    /**
     * All three are set once and reused for every step, so they must belong to the dialog that is
     * currently showing.
     */
    public DialogStepListener(MediaBrowserDialog dialog, LinearLayout layout, NestedScrollView scrollView) {
        this.dialog = dialog;
        this.layout = layout;
        this.scrollView = scrollView;
    }

    @Override
    public void onStepCompleted(String screenId, Integer screenIndex, Boolean closeRequested, List<String> selectedActions) {
        MediaBrowserDialog.dispatchStep(dialog, layout, scrollView, screenIndex, closeRequested, selectedActions);
    }
}
