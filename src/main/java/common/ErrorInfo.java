/*
 * An immutable pair of title and message, built by ErrorDispatcher.toErrorInfo or by callers and
 * read by ErrorDispatcher.show.
 */
package common;

/**
 * An error as shown to the user: a title and a message.
 */
public class ErrorInfo {
    private final String title;
    private final String message;

    public ErrorInfo(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return this.title;
    }

    public String getMessage() {
        return this.message;
    }
}
