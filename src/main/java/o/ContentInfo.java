/*
 * Scheduled action that, when executed, runs three ContentTextController steps on the host's
 * target in a fixed order: prepare, bind with null, then refresh.
 */
package o;

final class ContentInfo extends ScheduledAction {
    final ContentViewHost view;

    ContentInfo(ContentViewHost view) {
        this.view = view;
    }

    @Override
    public final void execute() {
        ContentTextController.prepare(this.view.target);
        ContentTextController.bind(this.view.target, null);
        ContentTextController.refresh(this.view.target);
    }
}
