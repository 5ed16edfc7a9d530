/*
 * Tracks the fragments a FragmentManager creates and drops each one when it is destroyed, skipping
 * a fixed set of helper and dialog classes by simple name. Each entry holds the host activity's
 * class name, the fragment's simple name and the fragment itself. getFragmentBeans returns this
 * live list, and StatisticsLifecycleCallbacks searches it for the visible fragment.
 */
package com.galdalix.expert.statistics;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galdalix.expert.statistics.model.FragmentBean;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class FragmentLifeCycle extends FragmentManager.FragmentLifecycleCallbacks {
    /**
     * LinkedList keeps creation order, so a search stops at the earliest created match.
     */
    private List<FragmentBean> fragmentBeans = new LinkedList<>();

    public List<FragmentBean> getFragmentBeans() {
        return fragmentBeans;
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        super.onFragmentCreated(fm, f, savedInstanceState);
        if (!"SupportRequestManagerFragment".equals(f.getClass().getSimpleName())
                && !"RxPermissionsFragment".equals(f.getClass().getSimpleName())
                && !"RecognizerDialogFragment".equals(f.getClass().getSimpleName())
                && !"VouchersDialogFragment".equals(f.getClass().getSimpleName())
                && !"ReferenceContentDialogFragment".equals(f.getClass().getSimpleName())
                && !"AiGuideDialogFragment".equals(f.getClass().getSimpleName())) {
            FragmentBean fragmentBean = new FragmentBean();
            fragmentBean.ActivityName = f.getActivity().getClass().getName();
            fragmentBean.FragmentName = f.getClass().getSimpleName();
            fragmentBean.fragment = f;
            fragmentBeans.add(fragmentBean);
        }
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        super.onFragmentDestroyed(fm, f);
        // Matches by identity and removes through the iterator, which avoids
        // ConcurrentModificationException and removes every entry for f.
        Iterator<FragmentBean> iterator = fragmentBeans.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().fragment == f) {
                iterator.remove();
            }
        }
    }
}
