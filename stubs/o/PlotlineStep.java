// Stand-in for the Plotline SDK's journey step campaign, which no registry here serves.
package o;

public class PlotlineStep extends PlotlineCampaign {
    public PlotlineStep(String id) {
        super(id, "JOURNEY");
    }
}
