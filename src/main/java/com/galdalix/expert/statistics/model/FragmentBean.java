package com.galdalix.expert.statistics.model;

import androidx.fragment.app.Fragment;

/**
 * A fragment seen by FragmentLifeCycle, with the names of its activity and itself.
 */
public class FragmentBean {
    public String ActivityName;
    public String FragmentName;
    public Fragment fragment;
}
