/*
 * Declares no members, so any class can implement it without adding code.
 */
package shared;

public interface ChatService {
}
