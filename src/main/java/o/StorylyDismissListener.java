/*
 * Forwards a dialog's dismissal to a static InstrumentAction on the view class, passing the view
 * given at construction; the dismissed dialog is not used.
 */
package o;

import android.content.DialogInterface;

import com.fentavio.storyly.StorylyView;

public final class StorylyDismissListener implements DialogInterface.OnDismissListener {
    public final StorylyView storylyView;

    public StorylyDismissListener(StorylyView storylyView) {
        this.storylyView = storylyView;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        StorylyView.InstrumentAction(this.storylyView);
    }
}
