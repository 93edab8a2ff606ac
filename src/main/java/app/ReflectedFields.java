/*
 * Holds two reflected Field references behind getters; this class itself never assigns them.
 */
package app;

import java.lang.reflect.Field;

final class ReflectedFields {
    private Field firstField;
    private Field secondField;

    public Field getFirstField() {
        return this.firstField;
    }

    public Field getSecondField() {
        return this.secondField;
    }
}
