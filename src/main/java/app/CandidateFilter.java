/*
 * Decides whether a single FilterCandidate is accepted, returning true to keep it.
 */
package app;

public interface CandidateFilter {
    boolean accept(FilterCandidate candidate);
}
