/*
 * Checks that a held list exists and holds at least a minimum count, calling
 * ValidationFailures.onInvalid on each failure before returning false.
 */
package common;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MinSizeListValidator extends Validator<List<? extends Object>> {
    private int minSize;
    private final List<Object> list;
    private String errorMsg;

    public MinSizeListValidator(List<? extends Object> list, int minSize, String errorMsg) {
        super(errorMsg);
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        this.list = (List<Object>) list;
        this.minSize = minSize;
        this.errorMsg = errorMsg;
    }

    @Override
    public boolean isValid() {
        List<Object> list = this.list;
        // The bound is inclusive: with minSize 2, sizes 2 and 5 pass, while size 1 or a null list
        // fails.
        boolean invalid = list == null || list.size() < this.minSize;
        if (invalid) {
            ValidationFailures.onInvalid();
        }
        return invalid ^ true;
    }
}
