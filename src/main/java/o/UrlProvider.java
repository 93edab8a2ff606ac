package o;

/**
 * Supplies the URL only as a plain string, not parsed.
 */
public interface UrlProvider {

    /**
     * Returns the URL to use as a String.
     */
    String getUrl();

}
