package common;

/**
 * The signed-in user's state as it is handed to an event logger (common.EventLogger.updateUserState).
 */
public interface UserState {
}
