package com.instabug.apm.sanitization;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs its sanitizers in the order added, each on the previous one's result; a sanitizer that
 * returns null drops the item and ends the chain. Null sanitizers are not added.
 */
public final class SanitizerChain implements Sanitizer<Object> {
    private final List<Sanitizer> sanitizers = new ArrayList<>();

    public void add(Sanitizer sanitizer) {
        if (sanitizer != null) {
            sanitizers.add(sanitizer);
        }
    }

    @Override
    public Object sanitize(Object item) {
        Object result = item;
        for (Sanitizer sanitizer : sanitizers) {
            if (result == null) {
                break;
            }
            result = sanitizer.sanitize(result);
        }
        return result;
    }
}
