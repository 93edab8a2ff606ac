/*
 * Declares a type that takes two-way branch results as input and yields O.
 */
package o

interface BranchSelector<O> : BranchInput<BranchResult<out Any, out O>>, BranchOutput<O> {
    class Defaults
}
