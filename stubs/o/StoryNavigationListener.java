// Stand-in for the Plotline SDK's story navigation callbacks (no registry here serves it): what a
// story slide's page asks of the stories dialog.
package o;

public interface StoryNavigationListener {
    void close();

    void nextPage();

    void previousPage();

    void nextStory();

    void previousStory();

    void startProgress();

    void pauseStory();

    void resumeStory();

    void onActionClick();
}
