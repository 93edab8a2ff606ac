/*
 * Shows the closing thank-you screen with themed background, text and check icon. It then
 * dismisses itself by scheduling a ThankYouDismissTask that reports a "thankyou" response 1500 ms
 * after construction. The listener and position given here are handed unchanged to that task, and
 * nothing in this view cancels the scheduled call.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import o.R;
import o.ResponseListener;
import o.ThemeUtils;

public class ThankYouView extends LinearLayout {
    public ThankYouView(Context context, Integer position, final String thankYouText, final ResponseListener listener, Boolean hidePlotlineLabel) {
        super(context);
        inflate(getContext(), R.layout.plotline_thank_you_layout, this);

        LinearLayout layout = findViewById(R.IdResources.thank_you_layout);
        int color = ThemeUtils.getColor(getContext(), ThemeUtils.BACKGROUND_KEY, R.color.plotline_background);
        layout.setBackgroundColor(color);

        TextView textView = findViewById(R.IdResources.thank_you_screen_text);
        int textColor = ThemeUtils.getColor(getContext(), ThemeUtils.TITLE_KEY, R.color.plotline_title);
        textView.setTextColor(textColor);
        textView.setText(thankYouText);

        ImageView imgView = findViewById(R.IdResources.thank_you_imgv);
        Drawable d = ThemeUtils.getDrawable(getContext(), R.drawable.plotline_ic_check, textColor);
        imgView.setImageDrawable(d);


        TextView plotlineTextView = findViewById(R.IdResources.plotline);
        int plotLineTextColor = ThemeUtils.getColor(getContext(), ThemeUtils.DESCRIPTION_KEY, R.color.plotline_description);
        plotlineTextView.setTextColor(plotLineTextColor);
        // The footer label is hidden when the flag is true.
        if (hidePlotlineLabel) {
            plotlineTextView.setVisibility(GONE);
        }

        // The no-argument Handler posts on the constructing thread's Looper. The response
        // therefore arrives 1500 ms later even if the user does nothing.
        final Handler handler = new Handler();
        handler.postDelayed(new ThankYouDismissTask(listener, position), 1500);
    }

}
