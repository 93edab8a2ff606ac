/*
 * Condition that holds only when the wrapped target is non-null, initialized, attached and active,
 * checked in that order, with the first failure returning false. A child state, when present, must
 * also be loaded and consistent.
 */
package o;

public class StateValidator extends Condition {
    private final ValidationTarget values;

    static {
        // Runs once when the class is initialized, before any instance exists.
        StaticInitializer.ensureLoaded();
    }

    StateValidator(ValidationTarget method) {
        this.values = method;
    }

    @Override
    public boolean isMet() {
        if (!isValid()) {
            return false;
        }
        return true;
    }

    private boolean isValid() {
        if (values == null) {
            return false;
        }
        if (!values.isInitialized()) {
            return false;
        }
        if (!values.isAttached()) {
            return false;
        }
        if (!values.isActive()) {
            return false;
        }
        if (values.hasChildState()) {
            if (!values.getChildState().isLoaded()) {
                return false;
            }
            if (!values.getChildState().isConsistent()) {
                return false;
            }
        }
        return true;
    }
}
