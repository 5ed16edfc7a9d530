// Stand-in for the face verification library (com.galbetra.library.face, a vendor face SDK wrapper, not served): checks a Chinese resident ID number.
package com.galbetra.library.face.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class IdCardValidator {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * True for an 18-character number whose birth date is a real past date and whose last character is its check
     * code, or for a 15-digit number of the old form with a real birth date.
     *
     * @throws ParseException when the birth date part can't be read as a date
     */
    public static boolean validate(String id) throws ParseException {
        if (id == null) {
            return false;
        }
        String number = id.trim().toUpperCase(Locale.ROOT);
        if (number.matches("\\d{15}")) {
            return isBirthDate("19" + number.substring(6, 12));
        }
        if (!number.matches("\\d{17}[0-9X]") || !isBirthDate(number.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES.charAt(sum % 11) == number.charAt(17);
    }

    public static boolean isValid(String id) throws ParseException {
        return validate(id);
    }

    private static boolean isBirthDate(String yyyyMMdd) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        format.setLenient(false);
        Date birth = format.parse(yyyyMMdd);
        return birth.before(new Date());
    }
}
