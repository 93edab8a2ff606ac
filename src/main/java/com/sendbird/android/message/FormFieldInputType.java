/*
 * Input kinds a form field may declare, each tied to a lowercase wire string. Companion.from looks
 * up a string against those wire strings while ignoring case, and it falls back to TEXT, so it
 * never returns null. For example, "EMAIL" gives EMAIL, while null, "" or "date" all give TEXT.
 * The static from on the enum only forwards to the companion.
 */
package com.sendbird.android.message;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum FormFieldInputType {
    TEXT("text"),
    PHONE("phone"),
    EMAIL("email"),
    PASSWORD("password");

    public static final Companion Companion = new Companion(null);

    @NotNull
    private final String value;

    FormFieldInputType(String str) {
        this.value = str;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    /** The companion's from, as Kotlin callers name it on the class. */
    @NotNull
    public static FormFieldInputType from(@Nullable String value) {
        return Companion.from(value);
    }

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final FormFieldInputType from(@Nullable String value) {
            FormFieldInputType formFieldInputType = null;
            FormFieldInputType[] values = FormFieldInputType.values();
            int length = values.length;
            for (int i = 0; i < length; i++) {
                // With ignoreCase true, StringsKt.equals treats a null argument as unequal to any
                // non-null string; since every value here is non-null, a null input matches
                // nothing.
                if (StringsKt.equals(values[i].getValue(), value, true)) {
                    formFieldInputType = values[i];
                    break;
                }
            }
            // No match, including null input, resolves to TEXT rather than null.
            return formFieldInputType != null ? formFieldInputType : FormFieldInputType.TEXT;
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
