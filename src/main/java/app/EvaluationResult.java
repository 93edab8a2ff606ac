package app;

/**
 * The result of an evaluation.
 */
public class EvaluationResult {
}
