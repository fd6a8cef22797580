package com.qx.wz.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * String helpers: blank checks, display formatting and small conversions.
 */
public final class StringUtil {

    private StringUtil() {
        throw new AssertionError();
    }

    /**
     * Null, empty and whitespace-only text is blank.
     */
    public static boolean isBlank(CharSequence str) {
        if (str == null) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence str) {
        return !isBlank(str);
    }

    /**
     * Text for display: null becomes "", anything else its string value unchanged.
     */
    public static String getEmptyFomartStr(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Amount with two decimals, rounded half up: 12.345 gives "12.35", 3 gives "3.00".
     */
    public static String getDecimalFormat(double value) {
        DecimalFormat format = new DecimalFormat("0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        // Through BigDecimal.valueOf so 1.005 is rounded from its decimal text, not its binary value.
        return format.format(BigDecimal.valueOf(value));
    }

    /**
     * Same as the double form for a numeric text; blank or non-numeric text gives "0.00".
     */
    public static String getDecimalFormat(String value) {
        if (isBlank(value)) {
            return "0.00";
        }
        try {
            return getDecimalFormat(Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    /**
     * Inserts {@code insert} into {@code src} at {@code index}, e.g. ("qxwz/", "qxapp://login", 8)
     * gives "qxapp://qxwz/login". An index outside the text appends at the nearest end.
     */
    public static String insertString(String insert, String src, int index) {
        if (src == null) {
            return insert;
        }
        if (insert == null) {
            return src;
        }
        int at = Math.max(0, Math.min(index, src.length()));
        return new StringBuilder(src).insert(at, insert).toString();
    }

    /**
     * Character count; null counts as 0.
     */
    public static int getStringLength(String str) {
        return str == null ? 0 : str.length();
    }

    /**
     * Whole number from text; blank or non-numeric text gives 0.
     */
    public static int string2Int(String str) {
        if (isBlank(str)) {
            return 0;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Splits on the literal separator (not a regex). Null text gives an empty array.
     */
    public static String[] split(String str, String separator) {
        if (str == null) {
            return new String[0];
        }
        if (separator == null || separator.isEmpty()) {
            return new String[]{str};
        }
        return str.split(Pattern.quote(separator), -1);
    }
}
