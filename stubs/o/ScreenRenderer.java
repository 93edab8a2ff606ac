// Stand-in for the Plotline SDK's survey screen renderer, which no registry here serves: it builds a
// screen's view from the SDK's built question views (RatingView, SmileyRatingView, OptionView,
// MultiCorrectOptionView) and hands each answer on to the survey's StepListener as the screen's
// completion (a closed screen asks to close). A screen of another type has no view.
package o;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import so.plotline.insights.Modal.RatingView;
import so.plotline.insights.Modal.SmileyRatingView;
import so.plotline.insights.OptionModals.MultiCorrectOptionView;
import so.plotline.insights.OptionModals.OptionView;

public class ScreenRenderer {
    /** The height of an option's picture, in dp. */
    private static final int OPTION_IMAGE_DP = 48;
    private View view;

    public ScreenRenderer() {
    }

    public ScreenRenderer(Context context, Integer index, List<Screen> screens, StepListener listener, Boolean hideLabel) {
        Screen screen = screens.get(index);
        ResponseListener answers = (type, position, dismissed, options) ->
                listener.onStepCompleted(screens.get(position).screenId, position, dismissed, options != null ? options : new ArrayList<>());
        List<RatingItem> items = new ArrayList<>();
        for (Screen each : screens) items.add(each.toRatingItem());
        switch (screen.type) {
            case "RATING":
                view = new RatingView(context, index, items, answers, hideLabel);
                break;
            case "SMILEY":
                view = new SmileyRatingView(context, index, items, answers, hideLabel);
                break;
            case "SINGLE_CHOICE":
                view = options(context, screen, items.get(index), (layout, element) ->
                        layout.addView(new OptionView(context, element.optString("value"), element.optString("text"), iconUrl(element),
                                OPTION_IMAGE_DP, value -> answers.onResponse(screen.type, index, Boolean.FALSE, List.of(value)))));
                break;
            case "MULTIPLE_CHOICE":
                List<MultiCorrectOptionView> chosen = new ArrayList<>();
                LinearLayout layout = options(context, screen, items.get(index), (parent, element) -> {
                    MultiCorrectOptionView option = new MultiCorrectOptionView(context, element.optString("value"), element.optString("text"), iconUrl(element), OPTION_IMAGE_DP);
                    chosen.add(option);
                    parent.addView(option);
                });
                Button submit = new Button(context);
                submit.setText(com.app.dream11Pro.R.string.plotline_submit);
                submit.setOnClickListener(v -> {
                    List<String> values = new ArrayList<>();
                    for (MultiCorrectOptionView option : chosen) if (option.selected) values.add(option.value);
                    answers.onResponse(screen.type, index, Boolean.FALSE, values);
                });
                layout.addView(submit);
                view = layout;
                break;
            default:
                view = null;
        }
    }

    private interface OptionAdder {
        void add(LinearLayout layout, JSONObject element);
    }

    private static LinearLayout options(Context context, Screen screen, RatingItem question, OptionAdder adder) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(question.question);
        layout.addView(title);
        for (int i = 0; i < screen.elements.length(); i++) {
            JSONObject element = screen.elements.optJSONObject(i);
            if (element != null) adder.add(layout, element);
        }
        return layout;
    }

    private static String iconUrl(JSONObject element) {
        JSONObject icon = element.optJSONObject("icon");
        return icon != null ? icon.optString("url") : "";
    }

    public View getView() {
        return view;
    }
}
