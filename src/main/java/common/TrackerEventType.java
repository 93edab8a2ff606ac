package common;

/**
 * Kinds of event a tracker is told about.
 */
public enum TrackerEventType {
    SCREEN,
    ACTION
}
