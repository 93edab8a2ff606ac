/*
 * Splits a list of filter targets, off the main thread, into those whose conditions pass and those
 * that do not, then reports both lists back on the main thread. doInBackground calls partition,
 * which calls evaluate for each target. evaluate batch-reads the needed events and attributes from
 * the user database. It turns each condition into an "Evaluated" entry holding "true" or "false",
 * keeps operator entries as they are, and hands the list to ConditionEvaluator. onPostExecute
 * passes the pair to applyResult, which notifies FilterScheduler before calling the callback.
 */
package internal;

import android.os.AsyncTask;
import android.util.Pair;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import so.plotline.insights.Database.UserDatabase;
import com.google.gson.reflect.TypeToken;

/**
 * The AsyncTask is raw, so the result travels as Object and is cast back to a Pair in
 * onPostExecute.
 */
public class FilterEvaluationTask extends AsyncTask {
    /**
     * One shared static instance parses every event's stored timestamp JSON.
     */
    public static final Gson GSON = new Gson();
    /**
     * Lets Gson parse a JSON array such as [1000,2000] into a List of Long.
     */
    public static final Type LONG_LIST_TYPE = new TypeToken<List<Long>>() {}.getType();

    /**
     * Read on the background thread by partition, so it should not be changed while the task runs.
     */
    public List<FilterTarget> purposes;
    /**
     * Called once, on the main thread, with the visible list first and the hidden list second.
     */
    public FilterEvaluationCallback request;

    public FilterEvaluationTask(List<FilterTarget> list, FilterEvaluationCallback callback) {
        purposes = list;
        request = callback;
    }

    @Override
    public Object doInBackground(Object[] params) {
        // The params passed to execute are ignored; all input comes from the constructor.
        return partition();
    }

    @Override
    public void onPostExecute(Object obj) {
        applyResult((android.util.Pair)obj);
    }

    // Compares numerically when both values are integers, otherwise lexicographically.
    public static int compareValues(String left, String right) {
        // Only an optional minus sign followed by digits counts as numeric, so "+5" or "3.0" fall
        // through to text comparison.
        boolean leftNum = left.matches("-?\\d+");
        boolean rightNum = right.matches("-?\\d+");
        if (leftNum && rightNum) {
            try {
                // For example, "10" against "9" gives 1 here, while as text it would be negative
                // because '1' sorts before '9'.
                return Long.compare(Long.parseLong(left), Long.parseLong(right));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Digit strings too long for a long make parseLong throw and also end up here.
        return left.compareTo(right);
    }

    public static Boolean evaluate(List<FilterCondition> list) {
        // A null list fails, while an empty list passes without touching the database.
        if (list == null) return false;
        if (list.size() == 0) return true;

        UserDatabase db = SdkContext.getInstance().getUserDatabase();
        // With no database, every non-empty list fails.
        if (db == null) return false;

        List<String> eventKeysNeeded = new ArrayList<String>();
        List<String> attributeKeysNeeded = new ArrayList<String>();

        // This first pass gathers keys so each table is queried once; a null type, or a missing
        // key on EVENT or ATTRIBUTE, fails the whole list before any query runs.
        for (FilterCondition v : list) {
            if (v.type == null) return false;
            switch (v.type) {
                case "EVENT":
                    if (v.key == null) return false;
                    eventKeysNeeded.add(v.key);
                    // The reference event is fetched too, because resolveValue reads its lastUsed
                    // time.
                    if (v.referenceKey != null) eventKeysNeeded.add(v.referenceKey);
                    break;
                case "ATTRIBUTE":
                    if (v.key == null) return false;
                    attributeKeysNeeded.add(v.key);
                    break;
            }
        }

        List<EventRecord> eventArr = new ArrayList<EventRecord>();
        List<AttributeRecord> attrArr = new ArrayList<AttributeRecord>();
        // If the attribute query throws after the event query succeeded, events keep their results
        // and attributes stay empty, so those conditions see missing records.
        try {
            eventArr = db.eventDao().getEvents(eventKeysNeeded);
            attrArr = db.attributeDao().getAttributes(attributeKeysNeeded);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Lookup maps by name and key; if a key appears twice, the later record wins.
        Map<String, EventRecord> eventMap = new HashMap<String, EventRecord>();
        Map<String, AttributeRecord> attrMap = new HashMap<String, AttributeRecord>();
        for (EventRecord ev : eventArr) {
            eventMap.put(ev.name, ev);
        }
        for (AttributeRecord attr : attrArr) {
            attrMap.put(attr.key, attr);
        }

        try {
            // Entries are added in input order, so operator entries keep their positions among the
            // evaluated results.
            List<FilterCondition> evaluatedPreds = new ArrayList<FilterCondition>();

            for (FilterCondition pred : list) {
                // Placeholder whose value becomes "true" or "false" once the condition is checked.
                FilterCondition res =
                        new FilterCondition("Evaluated", null, null, null, null, null);
                Boolean result = null;

                // pred.type is non-null here, because the first loop already returned false for a
                // null type.
                switch (pred.type) {
                    case "TIMESTAMP":
                        // A null comparator makes the switch throw, and the outer catch turns that
                        // into false.
                        String operator = pred.comparator;
                        switch (operator) {
                            case "EQUALS":
                                // A value that is not a valid long makes parseLong throw, which
                                // the outer catch turns into false for the whole list.
                                result = (pred.value != null &&
                                        System.currentTimeMillis() == Long.parseLong(pred.value));
                                break;
                            case "GREATER_THAN":
                                result = (pred.value != null &&
                                        System.currentTimeMillis() > Long.parseLong(pred.value));
                                break;
                            case "GREATER_THAN_OR_EQUALS":
                                result = (pred.value != null &&
                                        System.currentTimeMillis() >= Long.parseLong(pred.value));
                                break;
                            case "LESS_THAN":
                                result = (pred.value != null &&
                                        System.currentTimeMillis() < Long.parseLong(pred.value));
                                break;
                            case "LESS_THAN_OR_EQUALS":
                                result = (pred.value != null &&
                                        System.currentTimeMillis() <= Long.parseLong(pred.value));
                                break;
                        }
                        // An unknown comparator leaves the evaluated value unset.
                        if (result != null) res.value = String.valueOf(result);
                        evaluatedPreds.add(res);
                        break;

                    case "EVENT":
                        // Null when the event was never recorded; COUNT still resolves, because
                        // resolveValue can count zero.
                        EventRecord event = eventMap.get(pred.key);

                        if (pred.metric == null) return false;

                        Number eventValue = null;
                        if (event != null) {
                            switch (pred.metric) {
                                case "COUNT": {
                                    eventValue = resolveValue(pred, eventMap);
                                    break;
                                }
                                case "FIRST_USED": {
                                    // Elapsed milliseconds since first use: with now at 10000 and
                                    // firstUsed at 4000, the value is 6000.
                                    eventValue = System.currentTimeMillis() - event.firstUsed;
                                    break;
                                }
                                case "LAST_USED": {
                                    eventValue = System.currentTimeMillis() - event.lastUsed;
                                    break;
                                }
                                default:
                                    return false;
                            }
                        } else {
                            // For a missing event, only COUNT yields a value; the other metrics
                            // leave eventValue null, so every comparison below is false.
                            switch (pred.metric) {
                                case "COUNT": {
                                    eventValue = resolveValue(pred, eventMap);
                                    break;
                                }
                                case "FIRST_USED": {
                                    break;
                                }
                                case "LAST_USED": {
                                    break;
                                }
                                default:
                                    return false;
                            }
                        }

                        if (pred.comparator == null) return false;
                        switch (pred.comparator) {
                            case "EQUALS":
                                // A null eventValue, for example from a missing reference event in
                                // resolveValue, makes every comparator false.
                                result = (eventValue != null && pred.value != null &&
                                        eventValue.longValue() == Long.parseLong(pred.value));
                                break;
                            case "GREATER_THAN":
                                result = (eventValue != null && pred.value != null &&
                                        eventValue.longValue() > Long.parseLong(pred.value));
                                break;
                            case "GREATER_THAN_OR_EQUALS":
                                result = (eventValue != null && pred.value != null &&
                                        eventValue.longValue() >= Long.parseLong(pred.value));
                                break;
                            case "LESS_THAN":
                                result = (eventValue != null && pred.value != null &&
                                        eventValue.longValue() < Long.parseLong(pred.value));
                                break;
                            case "LESS_THAN_OR_EQUALS":
                                result = (eventValue != null && pred.value != null &&
                                        eventValue.longValue() <= Long.parseLong(pred.value));
                                break;
                            default:
                                return false;
                        }
                        res.value = String.valueOf(result);
                        evaluatedPreds.add(res);
                        break;

                    case "ATTRIBUTE":
                        // Null when the user has no such attribute.
                        AttributeRecord attribute = attrMap.get(pred.key);

                        if (pred.comparator == null) return false;
                        switch (pred.comparator) {
                            // EXISTS checks only that the record is present, not its value.
                            case "EXISTS":
                                result = attribute != null;
                                break;
                            case "EQUALS":
                                result = attribute != null && attribute.value != null &&
                                        attribute.value.equals(pred.value);
                                break;
                            case "NOT_EQUALS":
                                // A missing attribute gives false, not true, and a null condition
                                // value with a present attribute value gives true.
                                result = attribute != null && attribute.value != null &&
                                        !attribute.value.equals(pred.value);
                                break;
                            case "GREATER_THAN":
                                // Uses compareValues, so the attribute "9" against "10" is numeric
                                // and not greater, while "b" against "a" compares as text and is
                                // greater.
                                result = attribute != null && attribute.value != null &&
                                        pred.value != null &&
                                        compareValues(attribute.value, pred.value) > 0;
                                break;
                            case "GREATER_THAN_OR_EQUALS":
                                result = attribute != null && attribute.value != null &&
                                        pred.value != null &&
                                        compareValues(attribute.value, pred.value) >= 0;
                                break;
                            case "LESS_THAN":
                                result = attribute != null && attribute.value != null &&
                                        pred.value != null &&
                                        compareValues(attribute.value, pred.value) < 0;
                                break;
                            case "LESS_THAN_OR_EQUALS":
                                result = attribute != null && attribute.value != null &&
                                        pred.value != null &&
                                        compareValues(attribute.value, pred.value) <= 0;
                                break;
                            case "CONTAINS":
                                // Plain case-sensitive substring test on the raw strings.
                                result = attribute != null && attribute.value != null &&
                                        pred.value != null &&
                                        attribute.value.contains(pred.value);
                                break;
                            case "DOES_NOT_CONTAIN":
                                result = attribute != null && attribute.value != null &&
                                        pred.value != null &&
                                        !attribute.value.contains(pred.value);
                                break;
                            default:
                                return false;
                        }
                        res.value = String.valueOf(result);
                        evaluatedPreds.add(res);
                        break;

                    // Operator entries pass through unchanged so ConditionEvaluator can combine
                    // the surrounding results.
                    case "OPERATOR":
                        if (pred.logicalOperator == null) return false;
                        evaluatedPreds.add(pred);
                        break;

                    // Conditions of any other type add nothing to the evaluated list.
                    default:
                        break;
                }
            }
            // How the evaluated entries and operators combine is decided by ConditionEvaluator.
            return ConditionEvaluator.evaluate(evaluatedPreds);
        } catch (Exception e) {
            e.printStackTrace();
            // Any runtime failure, such as a bad number or a null comparator, fails the whole
            // list.
            return false;
        }
    }

    // Counts occurrences of the condition's event inside the time window it describes.
    public static Long resolveValue(FilterCondition pred, Map<String, EventRecord> eventMap) {
        // May be null, which still yields a count of zero below.
        EventRecord firstEvent = eventMap.get(pred.key);
        Long time2 = System.currentTimeMillis();
        Long time1;
        // With neither a reference nor a duration, the stored total count is used directly instead
        // of parsing timestamps.
        if (pred.referenceKey == null && pred.duration == null) {
            return firstEvent == null ? 0 : (long) firstEvent.count.intValue();
        } else if (pred.referenceKey == null) {
            // Rolling window ending now: with now at 100000 and a duration of 60000, the window is
            // 40000 to 100000.
            time1 = time2 - pred.duration;
        } else if (pred.duration == null) {
            // The window runs from the reference event's last use until now; with no reference
            // record, no value is produced.
            EventRecord secondEvent = eventMap.get(pred.referenceKey);
            if (secondEvent == null) return null;
            time1 = secondEvent.lastUsed;
        } else {
            // The window is fixed at the reference's lastUsed plus duration.
            EventRecord secondEvent = eventMap.get(pred.referenceKey);
            if (secondEvent == null) return null;
            time1 = secondEvent.lastUsed;
            time2 = time1 + pred.duration;
            // The window must already be over: with lastUsed at 50000 and a duration of 30000 it
            // ends at 80000, so at now 70000 this returns null and the comparison fails.
            if (time2 > System.currentTimeMillis()) return null;
        }
        // Both window ends are inclusive in the count.
        return countInRange(firstEvent, time1, time2);
    }

    public static long countInRange(EventRecord event, Long start, Long end) {
        // An unrecorded event counts zero in any window.
        if (event == null) return 0;
        // Writes "[]" back onto the record itself, so later conditions sharing the same map entry
        // see it too.
        if (event.timestamps == null) event.timestamps = "[]";
        List<Long> timestamps = GSON.fromJson(event.timestamps, LONG_LIST_TYPE);
        long c = 0;
        for (Long ts : timestamps) {
            // Timestamps equal to start or end are counted.
            if (ts >= start && ts <= end) c++;
        }
        return c;
    }

    public Pair<List<FilterTarget>, List<FilterTarget>> partition() {
        List<FilterTarget> visible = new ArrayList<FilterTarget>();
        List<FilterTarget> hidden = new ArrayList<FilterTarget>();

        // Each target lands in exactly one list, and the input order is kept within both lists.
        for (FilterTarget purpose : purposes) {
            if (evaluate(purpose.filters)) {
                visible.add(purpose);
            } else {
                hidden.add(purpose);
            }
        }
        return new Pair<List<FilterTarget>, List<FilterTarget>>(visible, hidden);
    }

    public void applyResult(Pair<List<FilterTarget>, List<FilterTarget>> pair) {
        super.onPostExecute(pair);
        List<FilterTarget> result_a = (List<FilterTarget>) pair.first;
        List<FilterTarget> result_b = (List<FilterTarget>) pair.second;

        int count_a = result_a.size();
        int count_b = result_b.size();
        // The scheduler is notified before the callback runs, so it has already seen completion
        // when the callback fires.
        FilterScheduler.onEvaluationComplete();
        // The visible targets go first and the hidden ones second, matching the pair built by
        // partition.
        request.onEvaluated(result_a, result_b);
    }
}
