package common;

/**
 * Knows which screen the user is on: each fragment names itself here when it is created and resumed.
 */
public class AppController {
    private static volatile String currentScreen = "";

    public void setCurrentScreen(String screenName) {
        currentScreen = screenName;
    }

    /** The screen that was resumed last. */
    public static String getCurrentScreen() {
        return currentScreen;
    }
}
