/*
 * Drives the two option views directly, with no dialog or server. The single-choice view is driven
 * through its listener and a time-advanced main looper. The multi-choice view is driven through
 * clicks on its layout and on its checkbox.
 */
package so.plotline.insights.OptionModals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// Survey answers (J1): a single-choice option reports its value half a second after the tap; a
// multi-choice option toggles on each tap.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OptionViewsTest {

    @Test
    public void singleChoiceReportsItsValueAfterTheHighlight() {
        // A one-element array lets the lambda record the value, since a lambda can only capture
        // effectively final locals; null means nothing has been reported yet.
        String[] picked = new String[1];
        OptionView option = new OptionView(RuntimeEnvironment.getApplication(), "v2", "Email surveys", "", 40,
                value -> picked[0] = value);
        assertEquals("Email surveys", option.optionText.getText().toString());
        // With the empty image string passed above, the image view stays GONE.
        assertEquals(View.GONE, option.optionImage.getVisibility());

        option.optionLayout.performClick();
        // The waits of 400 ms and then 100 ms bracket the report delay: the value is still null at
        // 400 ms and set once 500 ms have passed since the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(picked[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("v2", picked[0]);
    }

    @Test
    public void multiChoiceTogglesWithItsCheckBox() {
        MultiCorrectOptionView option = new MultiCorrectOptionView(RuntimeEnvironment.getApplication(), "v1", "Cold calling", "", 40);
        assertFalse(option.isSelected());

        option.optionLayout.performClick();
        assertTrue(option.isSelected());
        assertTrue(option.checkBox.isChecked());

        // Tapping the checkbox itself also toggles the selection, here back off, so the box and
        // the selected state stay in step; getValue still returns the constructor's value.
        option.checkBox.performClick();
        assertFalse(option.isSelected());
        assertEquals("v1", option.getValue());
    }
}
