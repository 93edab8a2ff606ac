/*
 * Stores a visibility value, an id and a setListShown built from the given one, and passes false
 * to the superclass constructor. getShownCount reads its count from that stored object.
 */
package o;

public class ViewVisibility extends FragmentTransition$2 {
    private int id;
    private setListShown shown;
    private int visibility;

    /**
     * The first argument becomes visibility and the second becomes id, the reverse of the field
     * order.
     */
    public ViewVisibility(int i, int i2, setListShown shown) {
        super(false);
        this.visibility = i;
        this.id = i2;
        this.shown = new setListShown(shown);
    }

    public int getId() {
        return this.id;
    }

    public setListShown getShown() {
        return this.shown;
    }

    public int getVisibility() {
        return this.visibility;
    }

    public int getShownCount() {
        return this.shown.InstrumentAction();
    }
}
