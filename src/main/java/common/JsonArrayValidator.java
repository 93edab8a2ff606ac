/*
 * Checks only that a held JSONArray is present; its contents and length play no part in the
 * result.
 */
package common;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;

public final class JsonArrayValidator extends Validator<JSONArray> {
    private final JSONArray array;
    private String errorMsg;

    public JsonArrayValidator(JSONArray array, int size, String errorMsg) {
        super(errorMsg);
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        this.array = array;
        this.errorMsg = errorMsg;
    }

    @Override
    public boolean isValid() {
        // Null is the only failing case, so an empty array passes and reports nothing.
        boolean invalid = this.array == null;
        if (invalid) {
            ValidationFailures.onInvalid();
        }
        return invalid ^ true;
    }
}
