/*
 * Serializable wrapper around a list of UploadInfo url and key entries.
 */
package com.common.base.model;

import java.io.Serializable;
import java.util.List;

public class FlutterUploadFileListModel implements Serializable {
    public List<UploadInfo> files;
}
