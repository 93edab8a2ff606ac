/*
 * Holds a name, two action ids and a handler, all final and set once in the constructor, so the
 * status block reads the same values for as long as it holds the model.
 */
package databinding;

/**
 * What the status block (StatusTextBinding) shows and whom its buttons tell: the name in the
 * subtitle, and the handler that hears the accept or decline id, or the cancel.
 */
public class DataModel {

    /** Hears the status block's buttons. */
    public interface Handler {
        void onAction(int actionId);

        void onCancel();
    }

    private final String name;
    private final int acceptId;
    private final int declineId;
    private final Handler handler;

    /**
     * No argument is checked, so a null name or handler is stored as is.
     */
    public DataModel(String name, int acceptId, int declineId, Handler handler) {
        this.name = name;
        this.acceptId = acceptId;
        this.declineId = declineId;
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    public int getAcceptId() {
        return acceptId;
    }

    public int getDeclineId() {
        return declineId;
    }

    public Handler getHandler() {
        return handler;
    }
}
