package com.qx.wz.qxwz.util;

/**
 * Numbers written in Chinese numerals for labels such as "订单一".
 */
public final class NumberFormatUtil {

    private static final char[] DIGITS = {'零', '一', '二', '三', '四', '五', '六', '七', '八', '九'};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTION_UNITS = {"", "万", "亿"};

    private NumberFormatUtil() {
        throw new AssertionError();
    }

    /**
     * 1 gives "一", 10 "十", 15 "十五", 20 "二十", 101 "一百零一", 10000 "一万"; negatives get "负".
     */
    public static String formatInteger(int number) {
        if (number == 0) {
            return "零";
        }
        if (number < 0) {
            return "负" + formatInteger(-(long) number);
        }
        return formatInteger((long) number);
    }

    private static String formatInteger(long number) {
        StringBuilder result = new StringBuilder();
        int sectionIndex = 0;
        // Set when a lower part exists and a gap lies between it and the next non-zero section,
        // as in 1,0005 ("一万零五").
        boolean pendingZero = false;
        while (number > 0) {
            int section = (int) (number % 10000);
            if (section != 0) {
                String prefix = section(section) + SECTION_UNITS[sectionIndex];
                if (pendingZero) {
                    prefix += DIGITS[0];
                }
                result.insert(0, prefix);
                pendingZero = section < 1000;
            } else if (result.length() > 0) {
                pendingZero = true;
            }
            number /= 10000;
            sectionIndex++;
        }
        String text = result.toString();
        // "一十" at the start is said "十" (10-19).
        if (text.startsWith("一十")) {
            text = text.substring(1);
        }
        return text;
    }

    // A section of up to four digits, e.g. 1005 gives "一千零五".
    private static String section(int section) {
        StringBuilder builder = new StringBuilder();
        boolean zero = false;
        for (int unit = 0; section > 0; unit++) {
            int digit = section % 10;
            if (digit == 0) {
                if (builder.length() > 0 && !zero) {
                    builder.insert(0, DIGITS[0]);
                    zero = true;
                }
            } else {
                zero = false;
                builder.insert(0, DIGITS[digit] + UNITS[unit]);
            }
            section /= 10;
        }
        return builder.toString();
    }
}
