package o;

import java.util.ArrayList;

/**
 * Has no state; constructing it only allocates two lists that nothing keeps.
 */
final class toIcon {
    toIcon() {
        // Both lists are created and dropped right away.
        new ArrayList<>();
        new ArrayList<>();
    }
}
