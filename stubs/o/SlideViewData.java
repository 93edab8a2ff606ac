// Stand-in for the Plotline SDK's view data of one story slide's overlay or a flow step's voice-over
// (no registry here serves it): {"audio" (its address, "" for none), "muted", "loopAudio"}.
package o;

public class SlideViewData {
    public String id;
    public SmartComponent component;
    public String audio = "";
    public boolean muted;
    public boolean loopAudio;

    public SlideViewData() {
    }

    public SlideViewData(org.json.JSONObject json) {
        audio = json.optString("audio");
        muted = json.optBoolean("muted");
        loopAudio = json.optBoolean("loopAudio");
    }
}
