/*
 * Passes lambda, mask and name to setAccessibilityHeading together with the handler's runtime
 * class, and keeps the handler instance for handler() to return.
 */
package o;

final class stateDescriptionProperty extends setAccessibilityHeading
{
    private final setLabelFor handler;
    
    stateDescriptionProperty(final ViewCompat$$ExternalSyntheticLambda0 lambda, final getTypeMask mask, final String name, final setLabelFor handler) {
        super(lambda, mask, name, handler.getClass());
        this.handler = handler;
    }
    
    @Override
    public setLabelFor handler() {
        return this.handler;
    }
}
