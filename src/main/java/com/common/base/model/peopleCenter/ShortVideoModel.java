/*
 * Serializable short video description whose tags reuse the nested ShortVideoTagReqsDTO type from
 * VodUploadInfo.
 */
package com.common.base.model.peopleCenter;

import com.common.base.model.medicalScience.VodUploadInfo;
import java.io.Serializable;
import java.util.List;

public class ShortVideoModel implements Serializable {
    public String ossUrl;
    public String coverImgUrl;
    public String title;
    public String description;
    public List<VodUploadInfo.ShortVideoTagReqsDTO> shortVideoTags;
}
