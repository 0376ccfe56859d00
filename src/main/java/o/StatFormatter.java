package o;

import java.text.NumberFormat;

/**
 * A career stat's value as the profile shows it: a whole number with its digits grouped, any other
 * text as it is.
 */
public final class StatFormatter {
    private StatFormatter() {
    }

    public static String format(String value) {
        try {
            return NumberFormat.getIntegerInstance().format(Long.parseLong(value.trim()));
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
