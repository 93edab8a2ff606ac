/*
 * Checks that a held list exists and has exactly the expected element count, reporting each failed
 * check through ValidationFailures.onInvalid before answering false.
 */
package common;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ExactSizeListValidator extends Validator<List<? extends Object>> {
    private int expectedSize;
    private final List<Object> list;
    private String errorMsg;

    public ExactSizeListValidator(List<? extends Object> list, int expectedSize, String errorMsg) {
        super(errorMsg);
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        this.list = (List<Object>) list;
        this.expectedSize = expectedSize;
        this.errorMsg = errorMsg;
    }

    @Override
    public boolean isValid() {
        List<Object> list = this.list;
        // A null list counts as invalid; with expectedSize 3, a list of size 2 or 4 fails and size
        // 3 passes.
        boolean invalid = list == null || list.size() != this.expectedSize;
        if (invalid) {
            ValidationFailures.onInvalid();
        }
        return invalid ^ true;
    }
}
