package common;

/**
 * The screen side that an event logger (common.EventLogger) is created with.
 */
public interface UiListener {
}
