// Stand-in for the Aliyun player UI kit that the app's player module (com.aliyun.vodplayerview) builds on, whose sources are not in the tree: the player's size on screen.
package com.aliyun.vodplayerview.widget;

public enum AliyunScreenMode {
    Small, Full
}
