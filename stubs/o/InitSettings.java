package o;

/**
 * Stand-in for the support chatbot vendor's SDK (Haptik, not served here): the settings its
 * initialisation takes. It keeps what it is given.
 */
public final class InitSettings {
    private boolean noHeader;
    private boolean initFlag;
    private boolean launchFlag;
    private String style;
    private String customCss;

    public void setNoHeader(boolean noHeader) {
        this.noHeader = noHeader;
    }

    public boolean hidesHeader() {
        return noHeader;
    }

    public void setInitFlag(boolean initFlag) {
        this.initFlag = initFlag;
    }

    public void setLaunchFlag(boolean launchFlag) {
        this.launchFlag = launchFlag;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setCustomCss(String customCss) {
        this.customCss = customCss;
    }
}
