package o;

/**
 * The id of a job.
 */
public class JobId {
}
