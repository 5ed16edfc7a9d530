/*
 * Serializable record linking one operation name, its aliases and related disease names under a
 * factor id.
 */
package com.common.base.model.cases;

import java.io.Serializable;
import java.util.List;

public class OperationFactorDTO implements Serializable {

    /**
     * diseaseNames : ["淋病","软性下疳"]
     * factorId : 524893068449179648
     * operationAlias : ["阴囊手术 ","外阴内部分手术"]
     * operationName : 阴道手术
     * revisionNumber : 1
     */

    public String factorId;
    public String operationName;
    /**
     * Kept as a String even though the sample value is numeric.
     */
    public String revisionNumber;
    public List<String> diseaseNames;
    public List<String> operationAlias;

}
