/*
 * Declares no members, so implementing it adds no obligations.
 */
package shared;

public interface ExternalServices {
}
