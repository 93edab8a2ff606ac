/*
 * Handler that ignores its argument and refreshes the attribution tags on each call.
 */
package app;

public final class AttributionTagHandler implements Handlers.Handler {
    @Override
    public final void accept(HandlerArgument argument) {
        AttributionTags.update();
    }
}
