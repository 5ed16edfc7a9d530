package com.galdalix.frame.base;

import com.mdx.mobile.activity.MFragmentActivity;

/**
 * A page of the frame, known by the name that getPageName gives it.
 */
public abstract class XActivity extends MFragmentActivity {

    protected abstract String getPageName();
}
