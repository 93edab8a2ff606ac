package o;

/**
 * What an o.ResourceLoader loads and hands to its callback; no file calls a member of it.
 */
public interface LoadableResource {
}
