/*
 * Holds an album title, its cover and its ordered list of episode items.
 */
package com.common.base.model.medicalScience;

import java.util.List;

/**
 * @desc 专辑分集（思维导图 关联资源 同一个使用）
 */

public class LvRelatedAlbumModel {
    public String title;
    public String albumCover;
    public List<LvRelatedResItemModel> items;
}
