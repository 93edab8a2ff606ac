/*
 * Contract giving a module its on/off switch, codename, typed extras, SDK check and content view.
 */
package common;

public interface ModuleContext {
    void setEnabled(boolean enabled);

    Codename getCodename();

    <T> T getExtra(String key, Class<T> type);

    SdkCheck getSdkCheck();

    ContentView getContentView();
}
