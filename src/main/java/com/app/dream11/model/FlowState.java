/*
 * Each instance points back through sourceState to the flow it was opened from, and that chain is
 * serialized with it. Every extra anywhere in the chain must therefore be Serializable. The typed
 * getters convert extras loosely: numbers are converted, strings are parsed, and unreadable values
 * give null or the default. clearTask only sets a flag, which the opener reads through
 * isTaskToBeCleared.
 */
package com.app.dream11.model;

import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A request to open one screen flow: which flow, the flow it was opened from, and the extras the
 * screen reads. It travels between activities as a Serializable intent extra.
 */
public class FlowState implements Serializable {
    private final FlowStates flowState;
    /**
     * Not final, so setSourceState can re-parent a flow after it is built.
     */
    private FlowState sourceState;
    /**
     * Declared as HashMap rather than Map because the field's own type must be Serializable for
     * the flow to serialize.
     */
    private final HashMap<String, Serializable> extras = new HashMap<>();
    private boolean taskToBeCleared;

    public FlowState(FlowStates flowState, FlowState sourceState) {
        this.flowState = flowState;
        this.sourceState = sourceState;
    }

    public FlowState(FlowStates flowState) {
        this(flowState, null);
    }

    /** A flow of a site (a game's slug), which travels under "site". */
    public FlowState(FlowStates flowState, FlowState sourceState, String site) {
        this(flowState, sourceState);
        extras.put("site", site);
    }

    // Each set bit of mask makes the matching argument fall back to its default; bit 2 drops the
    // source state.
    public FlowState(FlowStates flowState, FlowState sourceState, int mask, Object marker) {
        // Other bits and marker are ignored; for example, mask 3 has bit 2 set, so the source
        // becomes null, while mask 1 keeps it.
        this(flowState, (mask & 2) != 0 ? null : sourceState);
    }

    public final FlowStates getFlowState() {
        return flowState;
    }

    public final FlowState getSourceState() {
        return sourceState;
    }

    public final void setSourceState(FlowState sourceState) {
        this.sourceState = sourceState;
    }

    /**
     * Returns the live map, so writes through it change this flow's extras.
     */
    public final Map<String, Serializable> getExtras() {
        return extras;
    }

    public final FlowState putExtra(String key, Serializable value) {
        // A later put under the same key replaces the earlier value.
        extras.put(key, value);
        return this;
    }

    /**
     * Copies every entry of map into the extras; subclasses that keep typed extras convert them
     * here.
     */
    public void putAllExtras(Map<String, Serializable> map) {
        // Values already stored under the same keys are overwritten by those of map.
        extras.putAll(map);
    }

    public final Serializable getExtra(String key) {
        return extras.get(key);
    }

    public final boolean containsKey(String key) {
        return extras.containsKey(key);
    }

    /**
     * The extra as a string: null when absent, the string form of any other value.
     */
    public final String getString(String key) {
        Serializable value = extras.get(key);
        // Example: an Integer 7 gives "7".
        return value == null ? null : value.toString();
    }

    public final String getString(String key, String defaultValue) {
        String value = getString(key);
        return value == null ? defaultValue : value;
    }

    /**
     * The extra as a Double: numbers are widened, numeric strings parsed, anything else is null.
     */
    public final Double getDouble(String key) {
        Serializable value = extras.get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                // Whitespace is trimmed first, so " 2.5 " gives 2.5.
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * The extra as an Integer: numbers are narrowed, numeric strings parsed, anything else is null.
     */
    public final Integer getInt(String key) {
        Serializable value = extras.get(key);
        if (value instanceof Number) {
            // intValue truncates toward zero and wraps on overflow: 3.9 gives 3, and a Long of
            // 4294967297 gives 1.
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                // Trimmed as in getDouble, but decimals fail to parse: " 42 " gives 42, while
                // "4.0" gives null.
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public final int getInt(String key, int defaultValue) {
        Integer value = getInt(key);
        return value == null ? defaultValue : value;
    }

    /**
     * The extra as a boolean: a Boolean as it is, a string when it reads "true" in any case.
     */
    public final boolean getBoolean(String key, boolean defaultValue) {
        Serializable value = extras.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            // Any string other than a form of "true" gives false, not defaultValue: "yes" yields
            // false even when defaultValue is true.
            return Boolean.parseBoolean((String) value);
        }
        // Reached for absent keys and for other types such as numbers, so 1 is not read as true.
        return defaultValue;
    }

    public final boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * Asks the activity that opens this flow to clear the task beneath it.
     */
    public final void clearTask() {
        // One-way: nothing in this class resets the flag, and the flag is serialized with the
        // flow.
        taskToBeCleared = true;
    }

    public final boolean isTaskToBeCleared() {
        return taskToBeCleared;
    }

    @Override
    public String toString() {
        // The source chain is left out, so a long chain does not expand the text.
        return "FlowState(" + flowState + ", extras=" + extras + ")";
    }
}
