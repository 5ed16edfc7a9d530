/*
 * Plain mutable holder; callers set and read all three fields directly.
 */
package model;

import android.graphics.drawable.Drawable;

/**
 * 表情面板的一组表情
 */
public class EmojiTab {
    public Drawable icon;
    public String name;
    public boolean selected;
}
