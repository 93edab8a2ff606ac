/*
 * Cleans a composable screen trace name before use. It trims surrounding whitespace, then either
 * rejects a blank result with an error log and null, or cuts a too-long result to maxLength
 * characters with an info log. map casts its argument to String and hands it to sanitizeName.
 */
package com.instabug.apm.compose.compose_spans.model.transform;

import com.instabug.apm.logger.internal.InternalApmLogger;
import com.instabug.library.map.Mapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ComposableScreenTraceNameMapper implements Mapper {
    private final int maxLength;
    private final InternalApmLogger logger;

    public ComposableScreenTraceNameMapper(int i, InternalApmLogger internalApmLogger) {
        Intrinsics.checkNotNullParameter(internalApmLogger, "logger");
        this.maxLength = i;
        this.logger = internalApmLogger;
    }

    // Trims the name; an empty name yields null, a name longer than maxLength is truncated
    public String sanitizeName(String str) {
        Intrinsics.checkNotNullParameter(str, "from");
        // Trimming happens before both checks, so a name made only of spaces counts as empty, and
        // the length is measured without padding.
        String obj = StringsKt.trim((CharSequence) str).toString();
        if (obj.length() == 0) {
            this.logger.e("Composable screen trace wasn't created. Composable screen trace name can't be empty or null.");
            obj = null;
        } else if (obj.length() > this.maxLength) {
            // The log text embeds the original untrimmed input. Example: with maxLength 5, "
            // abcdefg " trims to "abcdefg" (7 characters) and "abcde" is returned.
            this.logger.i(StringsKt.replace(StringsKt.replace("Composable screen trace name \"$s\" was truncated as it was too long. Please limit composable names to $L characters.",
                    "$s", str, false), "$L", String.valueOf(this.maxLength), false));
            obj = obj.substring(0, this.maxLength);
            Intrinsics.checkNotNullExpressionValue(obj, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        }
        return obj;
    }

    @Override // com.instabug.library.map.Mapper
    public Object map(Object obj) {
        return sanitizeName((String) obj);
    }
}
