package com.galdalix.expert.http.response;

import java.io.Serializable;

/**
 * The newest version of the app: its notes, where to get it, and whether the installed one is current.
 */
public class Update implements Serializable {
    private static final long serialVersionUID = 1L;

    private String version;
    private String note;
    private String link;
    private boolean update;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }
}
