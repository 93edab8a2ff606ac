package shared;

/**
 * The device as the services see it.
 */
public interface Device {
}
