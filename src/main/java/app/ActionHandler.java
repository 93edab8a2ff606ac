/*
 * Callback contract: one method receives an action's source, event and target together.
 */
package app;

public interface ActionHandler {
    void handle(ActionSource source, ActionEvent event, ActionTarget target);
}
