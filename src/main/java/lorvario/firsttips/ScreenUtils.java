/*
 * Accepts 17 digits followed by a digit or an uppercase X; the groups only structure the match,
 * and a null argument throws.
 */
package lorvario.firsttips;

import java.util.regex.Pattern;

public class ScreenUtils {
    // 18 位身份证号：地区 6 位、出生年月日 8 位、顺序码 3 位、校验码（数字或 X）
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{6})(\\d{4})(\\d{2})(\\d{2})(\\d{3})([0-9]|X)$");

    public static boolean isValidIdCard(String idCard) {
        return ID_CARD.matcher(idCard).matches();
    }
}
