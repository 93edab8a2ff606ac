/*
 * Controls a content view loaded from a URL, covering creation, showing, hiding, teardown and
 * readiness queries.
 */
package o;

public interface ContentHost {
    void createContentView(String url);

    void destroyContentView();

    void hide();

    boolean isContentViewReady();

    boolean isShowing();

    void show();
}
