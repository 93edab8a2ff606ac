/*
 * Result carrying a numeric code and a flag marking it an error.
 */
package app;

public interface StatusResult {
    int getCode();

    boolean isError();
}
