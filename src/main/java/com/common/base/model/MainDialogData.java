package com.common.base.model;

import com.common.base.model.im.MainDialogShow;

import java.io.Serializable;

/**
 * One popup of the main page's popup answer: its picture and links (the fields of MainDialogShow).
 */
public class MainDialogData extends MainDialogShow implements Serializable {
}
