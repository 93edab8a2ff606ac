/*
 * Single-method source of an EvaluationResult, produced on each evaluate call.
 */
package app;

public interface Evaluator {
    EvaluationResult evaluate();
}
