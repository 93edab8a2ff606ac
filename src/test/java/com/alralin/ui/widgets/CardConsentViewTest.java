/*
 * Robolectric tests for CardConsentView, which turns a ConsentData and a CardConsentFlowEnum into
 * a consent block that is either shown or hidden, holding a checkbox and a message. Each test
 * calls setConsentData on a fresh view, then reads back the view and checkbox visibility, the
 * checked state, the message text and its ClickableSpan. Listener callbacks are recorded as
 * strings in events, so their order can be asserted with one list comparison.
 */
package com.alralin.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import com.alralin.commons.cards.CardConsentFlowEnum;
import com.alralin.commons.cards.ConsentData;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.TokenizationKnowMoreData;
import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CardConsentViewTest {
    /**
     * Wrapping the application in Theme_Pay gives the inflated layout that theme. JUnit creates a
     * new test instance for every test method, so each test gets a new view and an empty events
     * list.
     */
    private final CardConsentView view =
            new CardConsentView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Pay));
    private final List<String> events = new ArrayList<>();

    /**
     * Fixes every ConsentData argument except the type, the preselect flag and the know-more data.
     * The third string is the one the ADD_CARD case prints after "Note: ".
     */
    private static ConsentData consent(ConsentType type, boolean preSelect, TokenizationKnowMoreData knowMore) {
        return new ConsentData(type, "Save this card as per RBI guidelines", null, "Cards can no longer be saved",
                null, "#FFFFFFFF", "#FF000000", knowMore, null, preSelect);
    }

    @Test
    public void explicitConsentOnASavedCardAsksWithAPreselectedBoxAndALinkToKnowMore() {
        view.setOnKnowMoreTextClickListener(new CardConsentView.Listener() {
            @Override public void onKnowMoreClicked() { events.add("know more"); }
            @Override public void onConsentChanged(boolean checked) { events.add("consent " + checked); }
        });
        TokenizationKnowMoreData knowMore = new TokenizationKnowMoreData("Tokenisation", null, null, null);

        // EXPLICIT consent with preSelect true in the SAVED_CARD flow must show the whole view and
        // the checkbox, with the box already checked.
        view.setConsentData(consent(ConsentType.EXPLICIT, true, knowMore), CardConsentFlowEnum.SAVED_CARD);

        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.cbSaveCardConsent).getVisibility());
        assertTrue(view.isChecked());
        TextView message = view.findViewById(R.id.tvConsentMessage);
        // The message is the consent text, a newline, then the label "Know more" with a trailing
        // space. The label is not the "Tokenisation" title given to TokenizationKnowMoreData.
        assertEquals("Save this card as per RBI guidelines\nKnow more ", message.getText().toString());
        // Only the first span is clicked, so the know-more link must be the first ClickableSpan in
        // the message.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        links[0].onClick(message);
        // Clicking the preselected box unchecks it, which must reach onConsentChanged with false
        // after the know-more event, giving exactly the two entries below.
        view.findViewById(R.id.cbSaveCardConsent).performClick();
        assertEquals(List.of("know more", "consent false"), events);
    }

    @Test
    public void aKnowMoreLinkWithoutATextColourIsDrawnInTheLinkColour() {
        TokenizationKnowMoreData knowMore = new TokenizationKnowMoreData("Tokenisation", null, null, null);
        // Both colour arguments that consent() fills are null here, and the know-more data carries
        // no colour either.
        view.setConsentData(new ConsentData(ConsentType.EXPLICIT, "Save this card as per RBI guidelines", null, null,
                null, null, null, knowMore, null, true), CardConsentFlowEnum.SAVED_CARD);

        TextView message = view.findViewById(R.id.tvConsentMessage);
        TextPaint paint = new TextPaint();
        // Only linkColor is set on a fresh paint, so the assertion passes only if updateDrawState
        // copies paint.linkColor into the paint's colour when no colour is given.
        paint.linkColor = Color.BLUE;
        ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class)[0].updateDrawState(paint);
        assertEquals(Color.BLUE, paint.getColor());
    }

    @Test
    public void withoutConsentASavedCardHidesTheViewAndANewCardShowsTheNote() {
        // NONE consent in the SAVED_CARD flow hides the whole view. The same view is reused next,
        // so setConsentData must be able to make it visible again.
        view.setConsentData(consent(ConsentType.NONE, false, null), CardConsentFlowEnum.SAVED_CARD);
        assertEquals(View.GONE, view.getVisibility());

        view.setConsentData(consent(ConsentType.NONE, false, null), CardConsentFlowEnum.ADD_CARD);

        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.cbSaveCardConsent).getVisibility());
        // For ADD_CARD the checkbox is hidden and the message is "Note: " plus the third
        // ConsentData string, with no know-more link because knowMore is null.
        assertEquals("Note: Cards can no longer be saved",
                ((TextView) view.findViewById(R.id.tvConsentMessage)).getText().toString());
    }
}
