/*
 * Adds no members, so implementing it means implementing only BaseContract.
 */
package o;

public interface DerivedContract extends BaseContract {
}
