/*
 * The constructor allocates two empty lists and discards them, keeping no state.
 */
package o;

import java.util.ArrayList;

final class DisplayManagerCompat {
    DisplayManagerCompat() {
        new ArrayList<>();
        new ArrayList<>();
    }
}
