package app.casemodel;

import com.common.base.util.StringUtils;

/**
 * <p>
 *     体征
 * </p>
 */
public class VitalSign {

    public String name;
    public Double value;
    public String unit;
    public String note;

    /**
     * Complete needs name and unit set; value is checked through its string form.
     */
    public boolean isComplete() {
        return !StringUtils.isEmpty(name) && !StringUtils.isEmpty(unit) && !StringUtils.isEmpty(String.valueOf(value));
    }

    /**
     * Missing requires both name and unit to be empty.
     */
    public boolean isMissing() {
        return StringUtils.isEmpty(name) && StringUtils.isEmpty(unit)
                && (StringUtils.isEmpty(note) || StringUtils.isEmpty(String.valueOf(value)));
    }

}
