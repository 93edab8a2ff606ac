// Stand-in for the Plotline SDK's survey campaign (a study), which no registry here serves.
package o;

public class PlotlineStudy extends PlotlineCampaign {
    public PlotlineStudy(String id) {
        super(id, "STUDY");
    }
}
