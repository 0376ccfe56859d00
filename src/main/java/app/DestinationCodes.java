/*
 * Maps between EventDestinations values and short string codes, and builds two static code tables
 * once when the class loads. fromCode turns a name into a destination and falls back to IN_HOUSE
 * for any code it does not know. toCode is the reverse mapping and also falls back to "DH", so the
 * two methods round-trip for the nine codes listed. CODES maps all nine codes to a number, with
 * only "DH" set to 1 and the rest set to 0. DH_ONLY holds "DH" alone.
 */
package app;

import com.dream.sports.events.filters.EventDestinations;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class DestinationCodes {
    private static final HashMap<String, Integer> DH_ONLY;
    private static final HashMap<String, Integer> CODES;

    public static final EventDestinations fromCode(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Dispatches on hashCode first and then confirms each case with equals, because distinct
        // strings can share a hash. A string whose hash matches but whose text differs breaks out
        // to the IN_HOUSE fallback.
        switch(name.hashCode()) {
            case 2085:
                if (name.equals("AF")) {
                    return EventDestinations.APPSFLYER;
                }
                break;
            case 2095:
                if (name.equals("AP")) {
                    return EventDestinations.APPTIMIZE;
                }
                break;
            case 2103:
                if (name.equals("AX")) {
                    return EventDestinations.IXTELIN;
                }
                break;
            case 2161:
                if (name.equals("CT")) {
                    return EventDestinations.CLEVERTAP;
                }
                break;
            case 2176:
                if (name.equals("DD")) {
                    return EventDestinations.DATADOG;
                }
                break;
            case 2180:
                if (name.equals("DH")) {
                    return EventDestinations.IN_HOUSE;
                }
                break;
            case 2236:
                if (name.equals("FB")) {
                    return EventDestinations.FIREBASE;
                }
                break;
            case 2650:
                if (name.equals("SM")) {
                    return EventDestinations.SEGMENT;
                }
                break;
            // "FCL" is the only three-letter code. Its case is last and has no break, so a
            // mismatch here reaches the fallback below.
            case 69423:
                if (name.equals("FCL")) {
                    return EventDestinations.FIREBASE_CRASHLYTICS;
                }
        }

        // Unknown or differently cased codes, such as "dh" or "XY", end up here as IN_HOUSE rather
        // than failing.
        return EventDestinations.IN_HOUSE;
    }

    public static final String toCode(EventDestinations eventDestination) {
        Intrinsics.checkNotNullParameter(eventDestination, "eventDestination");
        String code;
        switch(eventDestination) {
            case IN_HOUSE:
                code = "DH";
                break;
            case SEGMENT:
                code = "SM";
                break;
            case APPSFLYER:
                code = "AF";
                break;
            case FIREBASE:
                code = "FB";
                break;
            case FIREBASE_CRASHLYTICS:
                code = "FCL";
                break;
            case CLEVERTAP:
                code = "CT";
                break;
            case IXTELIN:
                code = "AX";
                break;
            case APPTIMIZE:
                code = "AP";
                break;
            case DATADOG:
                code = "DD";
                break;
            // Any destination not listed above is encoded as "DH", the same code that fromCode
            // falls back to.
            default:
                code = "DH";
        }

        return code;
    }

    /**
     * Returns the shared map itself, so a caller's put or remove changes what every later caller
     * sees.
     */
    public static final HashMap<String, Integer> getCodes() {
        return CODES;
    }

    public static final HashMap<String, Integer> getInHouseOnlyCodes() {
        return DH_ONLY;
    }

    static {
        // One boxed zero is shared by eight entries. "DH" alone maps to 1, in both tables.
        Integer disabled = 0;
        HashMap<String, Integer> codes = new HashMap<>();
        codes.put("DH", 1);
        codes.put("CT", disabled);
        codes.put("AP", disabled);
        codes.put("AF", disabled);
        codes.put("FB", disabled);
        codes.put("FCL", disabled);
        codes.put("AX", disabled);
        codes.put("DD", disabled);
        codes.put("SM", disabled);
        CODES = codes;
        // The local variable is reused for a new, separate map, so the two tables share no
        // entries.
        codes = new HashMap<>();
        codes.put("DH", 1);
        DH_ONLY = codes;
    }
}
