/*
 * Keeps one process-wide list of view filters built from screenshot type codes; setTypes replaces
 * the list and getTypes returns it. Codes 1, 2 and 3 are mapped to filter types 3, 4 and 5.
 * ViewFilter.factory turns those into MaskAllViewsFilter, ButtonsAndImagesViewFilter and
 * ButtonsAndTextsViewFilter.
 */
package com.instabug.library.screenshot.instacapture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import o.scrollTo;
import kotlin.jvm.internal.Intrinsics;

/**
 * This instance is responsible for translating user defined screenshot types to {@link ViewFilter}s.
 * It is also responsible for returning them to any class using the {@link ScreenshotTypeSource}
 * interface.
 */
public final class ScreenshotTypeSelector implements ScreenshotTypeSource {
    public static final ScreenshotTypeSelector INSTANCE = new ScreenshotTypeSelector();
    /**
     * Static, so every user of INSTANCE sees the same list. It starts empty and is swapped as a
     * whole by each setTypes call.
     */
    private static List types;

    private ScreenshotTypeSelector() {
    }

    @Override
    public List getTypes() {
        return types;
    }

    @Override
    public void setTypes(int... types) {
        Intrinsics.checkNotNullParameter(types,"types");
        Set<Integer> typesSet = scrollTo.$values(types);
        List filters = null;
        // An empty or all-zero input clears the filters; for example, setTypes(0) or setTypes()
        // leaves types empty.
        if (this.allZero(typesSet)) {
            typesSet = null;
        }

        if (typesSet != null) {
            List mappedTypes = new ArrayList<>();
            Iterator<Integer> iterator = typesSet.iterator();
            while (iterator.hasNext()) {
                int type = ((Number) iterator.next()).intValue();
                Integer mappedType = INSTANCE.mapType(type);
                // Unknown codes, including a 0 mixed with other codes, are dropped. For example,
                // setTypes(0, 2) maps 0 to null and 2 to 4, yielding only
                // ButtonsAndImagesViewFilter.
                if (mappedType != null) {
                    mappedTypes.add(mappedType);
                }
            }

            ViewFilter.ViewFilterFactory filterFactory = ViewFilter.factory;
            filters = new ArrayList<>();
            Iterator mappedIterator = mappedTypes.iterator();
            while (mappedIterator.hasNext()) {
                ViewFilter filter = filterFactory.create(((Number) mappedIterator.next()).intValue());
                if (filter != null) {
                    filters.add(filter);
                }
            }
        }

        ScreenshotTypeSelector.types = filters == null ? CollectionsKt.emptyList() : filters;
    }

    private final Integer mapType(int type) {
        Integer mappedType;
        switch (type) {
            case 1:
                mappedType = 3;
                break;
            case 2:
                mappedType = 4;
                break;
            case 3:
                mappedType = 5;
                break;
            default:
                mappedType = null;
        }

        return mappedType;
    }

    private final boolean allZero(Collection values) {
        boolean result;
        // An empty collection counts as all zero.
        if (!(values instanceof Collection) || !values.isEmpty()) {
            Iterator iterator = values.iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    result = true;
                    break;
                }

                int value = ((Number) iterator.next()).intValue();
                if (!(value == 0)) {
                    result = false;
                    break;
                }
            }
        } else {
            result = true;
        }

        return result;
    }

    static {
        types = CollectionsKt.emptyList();
    }
}
