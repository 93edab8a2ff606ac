/*
 * A FailureHandler that ignores every failure it is given.
 */
package o;

public final class NoOpFailureHandler implements FailureHandler {

    @Override
    public final void onFailure(Exception exception) {
    }
}
