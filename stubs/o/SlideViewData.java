// Stand-in for the Plotline SDK's view data of one story slide's overlay (no registry here serves it).
package o;

public class SlideViewData {
    public String id;
    public SmartComponent component;
}
