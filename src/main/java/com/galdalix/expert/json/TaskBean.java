/*
 * Mutable holder pairing a task name with an int image id through plain getters and setters, with
 * no checks on either value.
 */
package com.galdalix.expert.json;

public class TaskBean {
    private String taskname;
    private int imgresouceId;
    public String getTaskname() {
        return taskname;
    }
    public void setTaskname(String taskname) {
        this.taskname = taskname;
    }
    public int getImgresouceId() {
        return imgresouceId;
    }
    public void setImgresouceId(int imgresouceId) {
        this.imgresouceId = imgresouceId;
    }

    @Override
    public String toString() {
        // Quotes the name but not the id, e.g. TaskBean{taskname='Scan', imgresouceId=7}; a null
        // name prints as null.
        return "TaskBean{" +
                "taskname='" + taskname + '\'' +
                ", imgresouceId=" + imgresouceId +
                '}';
    }
}
