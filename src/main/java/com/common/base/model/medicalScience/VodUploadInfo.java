/*
 * Serializable upload description: title, file name and path, description, cover image url and
 * code, resource id, and a list of tag entries.
 */
package com.common.base.model.medicalScience;

import java.io.Serializable;
import java.util.List;

public class VodUploadInfo implements Serializable {
    public String title;
    public String fileName;
    public String filePath;
    public String description;
    public String coverImgUrl;
    public String coverImgCode;
    public List<ShortVideoTagReqsDTO> shortVideoTagReqs;
    public String resourceId;

    public static class ShortVideoTagReqsDTO implements Serializable {
        public String id;
        public String name;

        public ShortVideoTagReqsDTO() {
        }

        /**
         * Sets both id and name; the no-arg constructor leaves them null for later assignment.
         */
        public ShortVideoTagReqsDTO(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
