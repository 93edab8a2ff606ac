package o;

/** The descriptor of an enum: one element per constant, in constant order. */
public class updateChildrenImportantForAccessibility extends setDrawerElevation {

    public updateChildrenImportantForAccessibility(String serialName, int elementsCount) {
        super(serialName, elementsCount);
    }
}
