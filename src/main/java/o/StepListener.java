/*
 * Callback for a finished study screen, with its id, index, close flag and chosen actions.
 */
package o;

import java.util.List;

public interface StepListener {
    void onStepCompleted(String screenId, Integer screenIndex, Boolean closeRequested, List<String> selectedActions);
}
