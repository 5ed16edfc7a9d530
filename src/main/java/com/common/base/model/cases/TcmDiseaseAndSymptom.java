/*
 * Serializable group of four strings: a disease, its code, a syndrome and a symptom.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class TcmDiseaseAndSymptom implements Serializable {
    public String disease;
    public String syndrome;
    public String diseaseCode;
    public String symptom;
}
