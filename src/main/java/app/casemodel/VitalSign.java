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
     * Complete needs name and unit set; value must be present.
     */
    public boolean isComplete() {
        return !StringUtils.isEmpty(name) && !StringUtils.isEmpty(unit) && value != null;
    }

    /**
     * Missing requires both name and unit to be empty.
     */
    public boolean isMissing() {
        return StringUtils.isEmpty(name) && StringUtils.isEmpty(unit)
                && (StringUtils.isEmpty(note) || value == null);
    }

}
