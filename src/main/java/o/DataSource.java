package o;

/**
 * Where data came from.
 */
public interface DataSource {
}
