/*
 * Minimal logging contract: report an error message and set a tag.
 */
package app;

public interface Logger {
    void error(String str);

    void setTag(String str);
}
