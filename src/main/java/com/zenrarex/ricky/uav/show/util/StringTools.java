package com.zenrarex.ricky.uav.show.util;

/**
 * Display forms and simple input checks.
 */
public class StringTools {

    private StringTools() {
    }

    /**
     * A name that is a mobile number is shown masked like formatPhone; any other name as it is.
     * Null gives "".
     */
    public static String formatNickName(String name) {
        if (name == null) {
            return "";
        }
        return isPhoneSimple(name) ? formatPhone(name) : name;
    }

    /**
     * Masks the fourth to seventh characters, e.g. 13812345678 gives 138****5678. Null gives "";
     * text shorter than seven characters stays as it is.
     */
    public static String formatPhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 11 digits starting with 1.
     */
    public static boolean isPhoneSimple(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 15 digits, or 17 digits followed by a digit or X.
     */
    public static boolean isIdCardSimple(String idCard) {
        return idCard != null && idCard.matches("\\d{15}|\\d{17}[\\dXx]");
    }
}
