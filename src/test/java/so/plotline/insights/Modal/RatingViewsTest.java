/*
 * Builds RatingView and SmileyRatingView from RatingItem lists and a ResponseListener that records
 * each answer as one string of type, position, dismissed flag and options. Each test then taps
 * cells and idles the main looper to see what is sent. answers is an instance field, so every test
 * starts with an empty list, and child views are found through PlotlineResources ids.
 */
package so.plotline.insights.Modal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import o.PlotlineResources;
import o.RatingItem;
import o.ResponseListener;

// Survey rating questions (J1): one cell per value of the scale, progress counted against the
// questions plus the thank-you screen, the tapped value sent after its highlight, close dismisses.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RatingViewsTest {
    private final List<String> answers = new ArrayList<>();
    /**
     * Options print through their own toString, which the expected strings show as a bracketed
     * list such as [3] or [].
     */
    private final ResponseListener listener =
            (type, position, dismissed, options) -> answers.add(type + " " + position + " " + dismissed + " " + options);

    /**
     * Sets only type and question; min, max, labels and smileys keep their defaults unless a test
     * sets them.
     */
    private static RatingItem item(String type) {
        RatingItem item = new RatingItem();
        item.type = type;
        item.question = "How likely are you to recommend us?";
        return item;
    }

    @Test
    public void scaleShowsEachValueAndSendsTheTappedOne() {
        RatingItem nps = item("rating");
        nps.min = 1;
        nps.max = 5;
        nps.lowLabel = "Unlikely";
        // The rating item sits at position 1 of three items.
        RatingView view = new RatingView(RuntimeEnvironment.getApplication(), 1, Arrays.asList(item("single"), nps, item("multi")), listener, false);

        LinearLayout cells = view.findViewById(PlotlineResources.IdResources.ll_ratings);
        // Min 1 to max 5 gives five cells, so the third cell, at index 2, shows 3.
        assertEquals(5, cells.getChildCount());
        assertEquals("3", ((TextView) cells.getChildAt(2)).getText().toString());
        // Counting position 1 plus one against three questions plus the thank-you screen gives 2
        // of 4, which is 50.
        assertEquals(50, ((ProgressBar) view.findViewById(PlotlineResources.IdResources.progressbar)).getProgress());
        // One end label missing hides both.
        assertEquals(View.GONE, view.findViewById(PlotlineResources.IdResources.ll_label).getVisibility());

        // The tap is not reported at once: the answer follows the cell's highlight after a delay
        // that 500 ms of idling covers.
        cells.getChildAt(2).performClick();
        assertTrue(answers.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Position 1 and dismissed false come from the constructor; options hold the tapped value
        // 3, not the cell index 2.
        assertEquals(Collections.singletonList("rating 1 false [3]"), answers);
    }

    @Test
    public void onlyTheFirstOfTwoQuickTapsIsSent() {
        RatingItem scale = item("rating");
        // With only max set, the cell at index 7 reports 7, so the scale starts at the default
        // min.
        scale.max = 10;
        RatingView view = new RatingView(RuntimeEnvironment.getApplication(), 0, Collections.singletonList(scale), listener, false);

        LinearLayout cells = view.findViewById(PlotlineResources.IdResources.ll_ratings);
        cells.getChildAt(7).performClick();
        // This second tap comes before the first tap's delayed send and is ignored.
        cells.getChildAt(9).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Collections.singletonList("rating 0 false [7]"), answers);
    }

    @Test
    public void smileysSendTheirIndexAndCloseDismisses() throws Exception {
        RatingItem mood = item("smiley");
        mood.smileys = new JSONArray().put(new JSONObject().put("smiley", "A")).put(new JSONObject().put("smiley", "B"));
        // With the final flag true, the view with id plotline is hidden, as asserted below.
        SmileyRatingView view = new SmileyRatingView(RuntimeEnvironment.getApplication(), 0, Collections.singletonList(mood), listener, true);

        LinearLayout cells = view.findViewById(PlotlineResources.IdResources.ll_ratings);
        // Each cell shows the smiley string from its JSON entry, in array order.
        assertEquals("B", ((TextView) cells.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, view.findViewById(PlotlineResources.IdResources.plotline).getVisibility());

        cells.getChildAt(1).performClick();
        // Close is reported at once, with dismissed true and empty options, ahead of the earlier
        // tap's delayed answer, which arrives after idling with index 1.
        view.findViewById(PlotlineResources.IdResources.close_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Arrays.asList("smiley 0 true []", "smiley 0 false [1]"), answers);
    }
}
