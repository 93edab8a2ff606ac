package o;

/**
 * The response of an API call that failed.
 */
public class ApiResponse<T> {
}
