package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * <p>An implemenatation of {@link Validator} to provide custom logic for handling {@link String} with max length
 */
public final class MaxLengthValidator extends Validator<String> {
    /**
     * <p>The actual string value to validate
     */
    private String value;

    /**
     * <p>The max length of string that is acceptable
     */
    private int maxLength;

    /**
     * <p>The error message for a violation
     */
    private String message;

    public MaxLengthValidator(String value, int maxLength, String errorMsg) {
        super(errorMsg);
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        this.value = value;
        this.maxLength = maxLength;
        this.message = errorMsg;
    }

    /**
     * <p>Provides the actual validation mechanism
     * @return {@code true} if string violates maximum length rules, {@code false} otherwise
     */
    @Override
    public boolean validate() {
        // -1 stands for a null value, so null passes whenever maxLength is -1 or more.
        int len = -1;

        if(value != null) {
            // The length is measured after normalization, not on the raw value.
            String str = Strings.normalize(value).toString();

            if (str != null) {
                len = str.length();
            }
        }

        // Equal length is within the limit: a length of 10 with maxLength 10 passes.
        boolean result = len <= maxLength;

        // report that the value is within the limit
        if(result) {
            // Fires only when the value is within the limit, before the inverted result is
            // returned.
            ValidationEvents.onValid();
        }

        return !result;
    }
}
