/*
 * Takes a script's source text and runs it in the page being shown.
 */
package o;

/**
 * A screen that can run JavaScript in the page it shows.
 */
public interface JavaScriptEvaluator {
    void evaluateJavaScript(String javaScript);
}
