/*
 * Builds a ThankYouView whose completion callback passes its four values unchanged to the
 * StepListener's onStepCompleted. The text, position and final flag go straight to the superclass.
 */
package so.plotline.insights.Modal;

import android.content.Context;

import o.StepListener;

/**
 * The thank-you screen as the survey dialog creates it: the closing text it is given, and its
 * dismissal reported to the dialog's step listener as a request to close.
 */
public class j extends ThankYouView {
    public j(Context context, int position, String thankYouText, StepListener listener, Boolean hidePlotlineLabel) {
        super(context, position, thankYouText, (type, index, dismissed, options) -> listener.onStepCompleted(type, index, dismissed, options), hidePlotlineLabel);
    }
}
