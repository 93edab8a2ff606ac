/*
 * Contract with one call that carries out a pending logout.
 */
package common;

public interface LogoutManager {
    void processPendingLogout();
}
