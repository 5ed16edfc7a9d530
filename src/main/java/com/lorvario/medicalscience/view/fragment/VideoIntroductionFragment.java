/*
 * Fills a bound layout with one MedicalTeachVideo. setData and initView can come in either order:
 * both call render, which draws only once the video and the binding both exist, so whichever comes
 * second draws. setFuzzyWatchTimes can also update the watch count later on its own.
 */
package com.lorvario.medicalscience.view.fragment;

import android.app.Activity;
import android.view.View;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.base.base.BaseViewModel;
import com.common.base.init.AppConfigStore;
import com.common.base.model.peopleCenter.MedicalTeachVideo;
import com.common.base.util.StringUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.webview.WebContentLoader;
import com.lorvario.medicalscience.R;
import com.lorvario.medicalscience.databinding.MedicalScienceFragmentLiveVideoIntroductionLayoutBinding;

/**
 * The introduction tab of a teaching video: its title (a tap opens the owner's profile), how many
 * watched it, and its description (rich text when it has one).
 */
public class VideoIntroductionFragment extends BaseBindingFragment<MedicalScienceFragmentLiveVideoIntroductionLayoutBinding, BaseViewModel> {
    private MedicalTeachVideo video;
    private Runnable onOwnerClick;

    public static VideoIntroductionFragment newInstance() {
        return new VideoIntroductionFragment();
    }

    @Override
    protected void initObserver() {
    }

    @Override
    protected void initView() {
        render();
    }

    public void setData(MedicalTeachVideo video, Runnable onOwnerClick) {
        this.video = video;
        this.onOwnerClick = onOwnerClick;
        render();
    }

    public void setFuzzyWatchTimes(String fuzzyWatchTimes) {
        if (video != null) {
            // Storing the count on the video keeps it when render runs again, since render reads
            // it back from there.
            video.fuzzyWatchTimes = fuzzyWatchTimes;
        }
        if (binding != null) {
            // An empty count hides the row, but the prefixed text is still set.
            binding.liveWatchTime.setVisibility(StringUtils.isEmpty(fuzzyWatchTimes) ? View.GONE : View.VISIBLE);
            TextViewUtils.setText(binding.liveWatchTime, AppConfigStore.getInstance().getResString(R.string.common_see_num) + fuzzyWatchTimes);
        }
    }

    private void render() {
        if (video == null || binding == null) {
            return;
        }
        TextViewUtils.setText(binding.liveTitle, video.name);
        // The click reads onOwnerClick when tapped, not when bound, and does nothing while it is
        // null.
        binding.liveTitle.setOnClickListener(v -> {
            if (onOwnerClick != null) {
                onOwnerClick.run();
            }
        });
        setFuzzyWatchTimes(video.fuzzyWatchTimes);
        // Rich text wins: a non-empty descriptionHtml shows the web view and hides the plain
        // description, even if description is set too.
        if (!StringUtils.isEmpty(video.descriptionHtml)) {
            binding.webLiveContent.setVisibility(View.VISIBLE);
            binding.liveContent.setVisibility(View.GONE);
            // Requires the fragment's context to be an Activity, as it is cast to one.
            binding.webLiveContent.bindActivity((Activity) getContext());
            // The loader hands its result to the callback, which shows it as UTF-8 HTML with no
            // base URL.
            new WebContentLoader().load(video.descriptionHtml, content ->
                    binding.webLiveContent.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null));
        } else {
            binding.webLiveContent.setVisibility(View.GONE);
            binding.liveContent.setVisibility(StringUtils.isEmpty(video.description) ? View.GONE : View.VISIBLE);
            TextViewUtils.setText(binding.liveContent, video.description);
        }
    }
}
