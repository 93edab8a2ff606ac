package o;

/**
 * Parameters of an operation.
 */
public interface OperationParams {
}
