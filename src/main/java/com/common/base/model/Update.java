/*
 * Serializable update check result: an update flag, system version, note and link, each returned
 * unchanged by its getter.
 */
package com.common.base.model;

import java.io.Serializable;

public class Update implements Serializable {
    public boolean update;
    public String systemVersion;
    public String note;
    public String link;

    public boolean isUpdate() {
        return update;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public String getNote() {
        return note;
    }

    public String getLink() {
        return link;
    }
}
