/*
 * Bridges rule evaluation to TriggerHandler, holding the handler, item list and context captured
 * at construction until results arrive.
 */
package app;

import android.content.Context;

import java.util.List;

public final class RuleEvaluationCallback implements TriggerRuleCallback {
    public final Context context;
    public final List items;
    public final TriggerHandler handler;

    public RuleEvaluationCallback(TriggerHandler handler, List list, Context context) {
        this.handler = handler;
        this.items = list;
        this.context = context;
    }

    @Override
    public final void onRulesEvaluated(List list, List list2) {
        // Only the first result list is forwarded; the second is dropped.
        TriggerHandler.handleRules(this.handler, this.items, this.context, list);
    }
}
