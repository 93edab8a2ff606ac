package common;

/**
 * Settings an analytics tracker is built with.
 */
public class TrackerConfig {
}
