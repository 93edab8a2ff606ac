package o;

import java.util.ArrayList;
import java.util.List;

/** A descriptor with named elements, added in their order. */
public class setDrawerElevation extends exists {
    public final int elementsCount;
    public final List<String> elementNames = new ArrayList<>();

    public setDrawerElevation(String serialName, int elementsCount) {
        super(serialName, null);
        this.elementsCount = elementsCount;
    }

    /** Adds the next element's name. */
    public void Instrument(String name, boolean isOptional) {
        elementNames.add(name);
    }
}
