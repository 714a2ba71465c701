package com.brabenex.order.world.illuminaticonspiracy.util;

import android.util.Log;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

/**
 * <h1>Number Formatter</h1>
 * Formats large numbers into a short form with a suffix (K, M, G, ...).
 * <p>
 */
public class NumberFormatter {
    private static final String TAG = NumberFormatter.class.getSimpleName();
    private static final NavigableMap<BigDecimal, String> suffixesByValue;
    private static final NavigableMap<String, BigDecimal> valuesBySuffix;
    static BigDecimal ten;
    static BigDecimal thousand;

    static {
        suffixesByValue = new TreeMap<>();
        valuesBySuffix = new TreeMap<>();
        suffixesByValue.put(new BigDecimal("1000"), "K");
        suffixesByValue.put(new BigDecimal("1000000"), "M");
        suffixesByValue.put(new BigDecimal("1000000000"), "G");
        suffixesByValue.put(new BigDecimal("1000000000000"), "T");
        suffixesByValue.put(new BigDecimal("1000000000000000"), "P");
        suffixesByValue.put(new BigDecimal("1000000000000000000"), "E");
        suffixesByValue.put(new BigDecimal("1000000000000000000000"), "S");
        suffixesByValue.put(new BigDecimal("1000000000000000000000000"), "U");
        suffixesByValue.put(new BigDecimal("1000000000000000000000000000"), "L");
        suffixesByValue.put(new BigDecimal("1000000000000000000000000000000"), "A");
        suffixesByValue.put(new BigDecimal("1000000000000000000000000000000000"), "B");
        suffixesByValue.put(new BigDecimal("1000000000000000000000000000000000000"), "C");
        valuesBySuffix.put("K", new BigDecimal("1000"));
        valuesBySuffix.put("M", new BigDecimal("1000000"));
        valuesBySuffix.put("G", new BigDecimal("1000000000"));
        valuesBySuffix.put("T", new BigDecimal("1000000000000"));
        valuesBySuffix.put("P", new BigDecimal("1000000000000000"));
        valuesBySuffix.put("E", new BigDecimal("1000000000000000000"));
        valuesBySuffix.put("S", new BigDecimal("1000000000000000000000"));
        valuesBySuffix.put("U", new BigDecimal("1000000000000000000000000"));
        valuesBySuffix.put("L", new BigDecimal("1000000000000000000000000000"));
        valuesBySuffix.put("A", new BigDecimal("1000000000000000000000000000000"));
        valuesBySuffix.put("B", new BigDecimal("1000000000000000000000000000000000"));
        valuesBySuffix.put("C", new BigDecimal("1000000000000000000000000000000000000"));
        ten = new BigDecimal("10");
        thousand = new BigDecimal("1000");
    }

    private NumberFormatter() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * This method is used to format the number as the user see the currency.
     *
     * @param value This is the passed value as string.
     * @return return the formatted string, if exception then return passed value.
     */
    public static String format(String value) {
        // Unparseable input is returned unchanged rather than thrown, so callers can pass text
        // that is not a number. Null input makes the BigDecimal constructor throw, which is
        // caught, so null is returned.
        try {
            BigDecimal bigDecimal = new BigDecimal(value);
            return formatDecimal(bigDecimal);
        } catch (Exception ex) {
            Log.i(TAG, "no need to format:" + value);
            return value;
        }
    }

    /**
     * This method is used to format the number as the user see the currency.
     *
     * @param value This is the passed value as BigDecimal.
     * @return return the formatted string. Will throw exception if the input is wrong.
     */
    public static String format(BigDecimal value) {
        // Unlike the String overload, failures are rethrown after logging.
        try {
            return formatDecimal(value);
        } catch (Exception ex) {
            Log.i(TAG, "no need to format:" + value);
            throw ex;
        }
    }

    private static String formatDecimal(BigDecimal value) {
        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(0);

        // Values below 1000, including negatives, skip the suffix. They are shown with up to 2
        // fraction digits.
        if (value.compareTo(thousand) < 0) {
            return (format.format(value));
        }
        // Values of 1000 and above take the largest suffix not above them. Anything past the "C"
        // entry still uses "C", so the number before the suffix can grow past 999.
        Map.Entry<BigDecimal, String> e = suffixesByValue.floorEntry(value);
        BigDecimal divideBy = e.getKey();
        String suffix = e.getValue();
        String finalValue;

        // Example: 1234567 takes "M" (1000000). 1234567 / 100000 = 12.34567, then / 10 = 1.234567,
        // which formats as "1.23M". Both divisors are powers of ten, so the exact divide always
        // terminates and never throws ArithmeticException.
        BigDecimal newValue = value.divide(divideBy.divide(ten));
        // Grouping is turned off only for suffixed output. Plain values below 1000 never need a
        // separator.
        format.setGroupingUsed(false);
        finalValue = (format.format(newValue.divide(ten))) + suffix;
        return finalValue;
    }
}
