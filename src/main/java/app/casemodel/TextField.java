/*
 * Wraps one string and tests it with StringUtils.isEmpty.
 */
package app.casemodel;

import com.common.base.util.StringUtils;

/**
 * <p>
 *    带文本的类
 * </p>
 */
public class TextField {

    public String text;

    public boolean isBlank() {
        return StringUtils.isEmpty(text);
    }

}
