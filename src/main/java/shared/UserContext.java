/*
 * Holds a user id fixed at construction; only code in this package can create one.
 */
package shared;

/**
 * Who the user is, for the events sent on their behalf; -1 when no one is logged in.
 */
public final class UserContext {
    private final int userId;

    UserContext(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
