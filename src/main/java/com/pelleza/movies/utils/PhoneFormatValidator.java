/*
 * Static checks on phone, email and resident ID strings, plus a masked display form of a phone
 * number.
 */
package com.pelleza.movies.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks and display forms of the contact data users enter.
 */
public class PhoneFormatValidator {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    /** The phone with its middle four digits hidden, e.g. 138****5678. */
    public static String formatPhone(String phone) {
        // Only 11-character input is masked; null or any other length comes back unchanged.
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static boolean isValidPhone(String phone) {
        return phone != null && MAppUtils.isPhoneNumber(phone);
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /** An 18-character resident ID number whose last character is its check code. */
    public static boolean isIdCardNumber(String number) {
        // The pattern already rules out any length other than 18 and any non-digit in the first
        // seventeen characters, so each charAt − '0' below is 0 to 9.
        if (TextUtils.isEmpty(number) || !number.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The weighted digit sum mod 11 picks the expected last character: remainder 0 needs '1'
        // and remainder 2 needs 'X'. Uppercasing also lets a lowercase x pass.
        return Character.toUpperCase(number.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }
}
