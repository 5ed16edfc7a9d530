/*
 * Serializable menu item: click listener, int image resource, text and int visibility.
 */
package com.common.base.model;

import android.view.View;
import java.io.Serializable;

public class PopMenuWithIcon implements Serializable {
    public View.OnClickListener mOnClickListener;
    public int imageResource;
    public String text;
    public int visible;
}
