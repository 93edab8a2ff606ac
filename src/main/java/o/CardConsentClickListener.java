package o;

import android.view.View;

import com.alralin.ui.widgets.CardConsentView;

/**
 * Forwards any click to CardConsentView.onCheckBoxClicked for the view given at construction; the
 * clicked view is ignored.
 */
public final class CardConsentClickListener implements View.OnClickListener {
    public final CardConsentView cardConsentView;

    public CardConsentClickListener(CardConsentView cardConsentView) {
        this.cardConsentView = cardConsentView;
    }

    @Override
    public final void onClick(View view) {
        this.cardConsentView.onCheckBoxClicked();
    }
}
