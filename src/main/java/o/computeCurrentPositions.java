/*
 * Turns a structure into strings derived from its URI string. A composite gives one entry per
 * child, and any other structure gives a single entry. Encoding failures are rethrown as unchecked
 * exceptions.
 */
package o;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public final class computeCurrentPositions {
    public static List<String> values(checkStructure structure) {
        try {
            // Children always get the derived string, even where a lone structure would keep its
            // raw string.
            if (structure instanceof fireTransitionStarted) {
                List<checkStructure> children = ((fireTransitionStarted) structure).valueOf();
                ArrayList arrayList = new ArrayList(children.size());
                for (int i = 0; i < children.size(); i++) {
                    arrayList.add(Instrument(children.get(i)));
                }
                return arrayList;
            }
            ArrayList arrayList2 = new ArrayList(1);
            // When isResourceIdForDebugging() is true, the raw URI string is kept instead of the
            // derived one.
            arrayList2.add(structure.isResourceIdForDebugging() ? structure.getUriString() : Instrument(structure));
            return arrayList2;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static String $values(checkStructure structure) {
        try {
            // A composite yields only its first child's string.
            return structure instanceof fireTransitionStarted ? Instrument((checkStructure) ((fireTransitionStarted) structure).valueOf().get(0)) : Instrument(structure);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    private static String Instrument(checkStructure structure) throws UnsupportedEncodingException {
        return MotionLayout$DecelerateInterpolator.$values(structure.getUriString().getBytes("UTF-8"));
    }
}
