/*
 * Tests DPayEditText through its CardListener. After each setText, the field regroups the digits
 * and calls onValidationChanged with whether the number is complete and whether it is Amex.
 * shouldMoveToNext follows completeness. A number that fails the Luhn check is incomplete, and so
 * is the Amex number used here.
 */
package com.alralin.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.alralin.commons.cards.BinInfo;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;


/** The card number field: grouping, and the Luhn and Amex rules. */
@RunWith(RobolectricTestRunner.class)
public class DPayEditTextTest {

    /**
     * Records callbacks as strings. Tests read only the last entry, so earlier callbacks fired by
     * the same setText do not matter.
     */
    private static final class Listener implements DPayEditText.CardListener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onValidationChanged(boolean isComplete, boolean isAmex) {
            events.add(isComplete + "/" + isAmex);
        }

        @Override
        public void onBinInfo(BinInfo info) {
            events.add("bin " + info.getBinMetaData().getBrand());
        }

        @Override
        public void onBinCleared() {
            events.add("cleared");
        }
    }

    private static String last(List<String> events) {
        return events.get(events.size() - 1);
    }

    @Test
    public void aTypedNumberIsGroupedAndValidated() {
        DPayEditText field = new DPayEditText(RuntimeEnvironment.getApplication());
        Listener listener = new Listener();
        // Empty strings and false fill the other configure arguments; the checks below rely only
        // on the listener.
        field.configure(listener, "", "", false);

        field.setText("4111111111111111");

        // Sixteen digits are shown in groups of four, separated by single spaces.
        assertEquals("4111 1111 1111 1111", field.getText().toString());
        // "true/false" means complete and not Amex.
        assertEquals("true/false", last(listener.events));
        assertTrue(field.shouldMoveToNext());
    }

    @Test
    public void aNumberFailingTheLuhnCheckOrAnAmexNumberIsNotComplete() {
        DPayEditText field = new DPayEditText(RuntimeEnvironment.getApplication());
        Listener listener = new Listener();
        field.configure(listener, "", "", false);

        // Only the last digit changes. Doubling every second digit from the right,
        // 4111111111111111 sums to 30, which is divisible by ten; ending in 2 gives 31. So the
        // field reports "false/false" and will not move focus.
        field.setText("4111111111111112");
        assertEquals("false/false", last(listener.events));
        assertFalse(field.shouldMoveToNext());

        // This 15-digit number is reported as Amex and still not complete.
        field.setText("378282246310005");
        assertEquals("false/true", last(listener.events));
    }
}
