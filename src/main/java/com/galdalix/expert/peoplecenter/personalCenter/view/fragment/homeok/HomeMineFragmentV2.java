package com.galdalix.expert.peoplecenter.personalCenter.view.fragment.homeok;

/**
 * Holds only the check that HomeMineActivitiesAdapter takes for meeting clicks; the screen of this
 * name is not in the tree (the personal centre tab is HomeOKWebFragment).
 */
public class HomeMineFragmentV2 {
    public interface InterceptChecker {
        /**
         * true cancels the click.
         */
        boolean shouldIntercept();
    }
}
