// Stand-in for the Plotline SDK's question parser, which no registry here serves: a study's
// questions as survey screens; entries that are not objects are dropped.
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class QuestionParser {
    private QuestionParser() {
    }

    public static List<Screen> parseQuestions(JSONArray questions) {
        List<Screen> screens = new ArrayList<>();
        for (int i = 0; i < questions.length(); i++) {
            JSONObject question = questions.optJSONObject(i);
            if (question != null) screens.add(new Screen(question));
        }
        return screens;
    }
}
