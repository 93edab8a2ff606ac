/*
 * Decides which configured events match a set of properties and returns their names.
 * matchingEventNames runs matches on each event JSON. matches accepts only COMPOSITE_CODE_EVENT
 * entries, turns each PROPERTY filter into a literal "true" or "false" by comparing one property
 * value with the filter's value, and keeps OPERATOR entries as they are. It then hands the
 * resulting sequence to FilterEvaluator.evaluate for the final answer. Property values are handled
 * as strings throughout, and ordering comparisons go through ValueComparator.
 */
package o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompositeEventFilter {

    /**
     * Names keep the input order of events. An event whose JSON cannot be read, for example one
     * missing "type" or "name", is logged and skipped without stopping the loop, so the result can
     * be shorter than the input.
     */
    public static ArrayList<String> matchingEventNames(ArrayList<JSONObject> events, JSONObject properties) {
        ArrayList<String> names = new ArrayList<>();
        Iterator<JSONObject> it = events.iterator();
        while (it.hasNext()) {
            try {
                JSONObject event = it.next();
                if (matches(event, properties).booleanValue()) {
                    names.add(event.getString("name"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return names;
    }

    /**
     * Throws JSONException when "type" or "propertyFilters" is absent. Any other type returns
     * false before the filters are read.
     */
    public static Boolean matches(JSONObject event, JSONObject properties) throws JSONException {
        String type = event.getString("type");
        if (!type.equals("COMPOSITE_CODE_EVENT")) {
            return Boolean.FALSE;
        }
        List<PropertyFilter> filters = PropertyFilter.parseList(event.getJSONArray("propertyFilters"));
        // An event with an empty filter list matches any properties.
        if (filters.size() == 0) {
            return Boolean.TRUE;
        }
        // PROPERTY filters are replaced by "Evaluated" entries holding "true"/"false"; OPERATOR entries pass through
        List<PropertyFilter> evaluatedFilters = new ArrayList<>();
        for (PropertyFilter next : filters) {
            PropertyFilter evaluated = new PropertyFilter("Evaluated", null, null, null, null, null);
            String filterType = next.type;
            if (filterType.equals("PROPERTY")) {
                // A PROPERTY filter without an operator, or an OPERATOR entry without a logical
                // operator, makes the whole event fail at once, whatever the other filters say.
                if (next.operator == null) {
                    return Boolean.FALSE;
                }
                // A property key absent from the properties yields null, so EXISTS is false for it
                // and the other operators evaluate to false.
                String actual = properties.has(next.property) ? properties.getString(next.property) : null;
                String operator = next.operator;
                int operatorIndex = -1;
                // The hash codes only pick a candidate and equals then confirms the exact name.
                // Any unrecognised operator string therefore leaves operatorIndex at -1 and
                // reaches the default case.
                switch (operator.hashCode()) {
                    case -1112834937:
                        if (operator.equals("LESS_THAN")) {
                            operatorIndex = 0;
                            break;
                        }
                        break;
                    case -110769181:
                        if (operator.equals("LESS_THAN_OR_EQUALS")) {
                            operatorIndex = 1;
                            break;
                        }
                        break;
                    case 209890914:
                        if (operator.equals("DOES_NOT_CONTAIN")) {
                            operatorIndex = 2;
                            break;
                        }
                        break;
                    case 215180831:
                        if (operator.equals("CONTAINS")) {
                            operatorIndex = 3;
                            break;
                        }
                        break;
                    case 595067778:
                        if (operator.equals("GREATER_THAN_OR_EQUALS")) {
                            operatorIndex = 4;
                            break;
                        }
                        break;
                    case 972152550:
                        if (operator.equals("GREATER_THAN")) {
                            operatorIndex = 5;
                            break;
                        }
                        break;
                    case 1630331595:
                        if (operator.equals("NOT_EQUALS")) {
                            operatorIndex = 6;
                            break;
                        }
                        break;
                    case 2052813759:
                        if (operator.equals("EQUALS")) {
                            operatorIndex = 7;
                            break;
                        }
                        break;
                    case 2058938460:
                        if (operator.equals("EXISTS")) {
                            operatorIndex = 8;
                            break;
                        }
                        break;
                }
                // Every operator here gives "false" when the property is absent. For example,
                // actual "premium_user" with CONTAINS "premium" gives "true". A null filter value
                // gives "false" for every listed operator except NOT_EQUALS and EXISTS.
                switch (operatorIndex) {
                    case 0:
                        evaluated.value = String.valueOf((actual != null && next.value != null && ValueComparator.compare(actual, next.value) < 0));
                        break;
                    case 1:
                        evaluated.value = String.valueOf((actual != null && next.value != null && ValueComparator.compare(actual, next.value) <= 0));
                        break;
                    case 2:
                        evaluated.value = String.valueOf((actual != null && (next.value != null && !actual.contains(next.value))));
                        break;
                    case 3:
                        evaluated.value = String.valueOf((actual != null && (next.value != null && actual.contains(next.value))));
                        break;
                    case 4:
                        evaluated.value = String.valueOf((actual != null && next.value != null && ValueComparator.compare(actual, next.value) >= 0));
                        break;
                    case 5:
                        evaluated.value = String.valueOf((actual != null && next.value != null && ValueComparator.compare(actual, next.value) > 0));
                        break;
                    case 6:
                        // With a null filter value, NOT_EQUALS is true for any present property,
                        // because a String never equals null.
                        evaluated.value = String.valueOf((actual != null && !actual.equals(next.value)));
                        break;
                    case 7:
                        evaluated.value = String.valueOf((actual != null && actual.equals(next.value)));
                        break;
                    case 8:
                        evaluated.value = String.valueOf(actual != null);
                        break;
                    // An unknown operator evaluates to "true", so such a filter is treated as
                    // satisfied.
                    default:
                        evaluated.value = String.valueOf(true);
                        break;
                }
                evaluatedFilters.add(evaluated);
            } else if (filterType.equals("OPERATOR")) {
                if (next.logicalOperator == null) {
                    return Boolean.FALSE;
                }
                evaluatedFilters.add(next);
            }
        }
        // Filters of any type other than PROPERTY or OPERATOR were dropped above. The evaluator
        // therefore sees only "Evaluated" and OPERATOR entries, in their original order.
        return FilterEvaluator.evaluate(evaluatedFilters);
    }
}
