/*
 * Empty Serializable outer class whose nested bean holds a single resourceLibId.
 */
package com.common.base.model.medicalScience;

import java.io.Serializable;

public class AdvertisementDTO implements Serializable {
    public static class VideoAdvertisementDTOBean implements Serializable {
        public String resourceLibId;
    }
}
