/*
 * Renders a Live's title and description, showing the description as HTML in a web view when
 * descriptionHtml is present and as plain text otherwise. The host hands over the Live through
 * setLive, which only stores it, or setLiveAndRender, which also draws it once the binding exists.
 * expandWebContent measures the web view after layout, caps tall content at 144 dp and records in
 * expanded whether it was capped. adjustWebHeight then applies either wrap_content or the 144 dp
 * cap based on that flag.
 */
package com.lorvario.medicalscience.view.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.base.base.BaseViewModel;
import com.common.base.init.AppConfigStore;
import com.common.base.model.medicalScience.Live;
import com.common.base.util.TextViewUtils;
import com.common.base.util.StringUtils;
import com.common.base.util.webview.WebContentLoader;
import com.lorvario.medicalscience.R;
import com.lorvario.medicalscience.databinding.MedicalScienceFragmentLiveVideoIntroductionLayoutBinding;
import com.galbetra.android.lib.util.DensityUtil;

/**
 * 直播介绍
 *
 */
public class LiveVideoIntroductionFragment extends BaseBindingFragment<MedicalScienceFragmentLiveVideoIntroductionLayoutBinding, BaseViewModel> {


    private Live live;
    /**
     * True when the web content fits within 144 dp or was measured at zero; false when it was
     * capped.
     */
    private boolean expanded = false;
    /**
     * Largest web view height measured so far, in px; it only grows.
     */
    private int contentHeight = 0;

    /**
     * Callback for WebContentLoader; a null result leaves the web view unchanged.
     */
    private void loadHtmlContent(String content) {
        if (content != null)
            binding.webLiveContent.loadDataWithBaseURL(null,content, "text/html", "UTF-8", null);
    }

    public static LiveVideoIntroductionFragment newInstance() {
        return new LiveVideoIntroductionFragment();
    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected void initView() {

    }

    /*更新看见人数*/
    private void updateWatchTime(){
        String seeing = live.fuzzyWatchTimes;
        if (TextUtils.equals("ENDED",live.status)){
            binding.liveWatchTime.setVisibility(View.VISIBLE);
            TextViewUtils.setText(binding.liveWatchTime ,  AppConfigStore.getInstance().getResString( R.string.common_see_num)  + live.fuzzyWatchTimes);
        }else if (TextUtils.equals("STARTED",live.status) || TextUtils.equals("PAUSED",live.status)){
            binding.liveWatchTime.setVisibility(View.VISIBLE);
            TextViewUtils.setText(binding.liveWatchTime, seeing + AppConfigStore.getInstance().getResString( R.string.common_seeing_num) );
        } else {
            binding.liveWatchTime.setVisibility(View.GONE);
        }
    }

    @Override
    protected MedicalScienceFragmentLiveVideoIntroductionLayoutBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return MedicalScienceFragmentLiveVideoIntroductionLayoutBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel() {
        return null;
    }

    public void setLive(Live live) {
        // Stores only; nothing is drawn until setLiveAndRender is called.
        this.live = live;
    }

    public void setLiveAndRender(Live live) {
        this.live = live;
        showLiveInfo();
    }

    private void showLiveInfo() {
        // binding is null before the view is created, so calls made earlier draw nothing.
        if (live != null && binding != null) {
            TextViewUtils.setText(binding.liveTitle, live.title);

            // HTML wins over plain text; if both are empty, neither view's visibility is changed.
            if (!StringUtils.isEmpty(live.descriptionHtml)) {
                binding.webLiveContent.setVisibility(View.VISIBLE);
                binding.liveContent.setVisibility(View.GONE);
                // The regex matches the literal four characters backslash, r, backslash, n, so
                // text stored as escaped line breaks is turned into real newlines.
                String content = live.descriptionHtml.replaceAll("\\\\r\\\\n", "\n");
                // Requires the fragment's context to be an Activity.
                binding.webLiveContent.bindActivity((Activity) getContext());
                new WebContentLoader().load(content, this::loadHtmlContent);
            } else if (!StringUtils.isEmpty(live.description)) {
                binding.liveContent.setVisibility(View.VISIBLE);
                binding.webLiveContent.setVisibility(View.GONE);
                String content = live.description.replaceAll("\\\\r\\\\n", "\n");
                TextViewUtils.setText(binding.liveContent, content);
            }
        }
    }

    public void expandWebContent(){
        if (binding.webLiveContent == null){
            return;
        }
        binding.webLiveContent.setVisibility(View.VISIBLE);
        // Returns 0 before layout, in which case nothing is measured or capped.
        int webContentHeight = binding.webLiveContent.getHeight();
        //webContent的高度，大于0时才设定webContent的高度
        if (webContentHeight <= 0){
            return;
        }
        //内容高度赋值，只有获取的内容高度大于contentHeight才进行赋值
        if (contentHeight >= webContentHeight){
            return;
        }
        contentHeight = webContentHeight;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.webLiveContent.getLayoutParams();
        // At a density of 3, the 144 dp cap is 432 px: content 900 px tall is cut to 432 px with
        // expanded = false, while content 300 px tall keeps its height with expanded = true.
        if (contentHeight > DensityUtil.dp2px(getContext(), 144)) {
            expanded = false;
            layoutParams.height = DensityUtil.dp2px(getContext(), 144);
            binding.webLiveContent.setLayoutParams(layoutParams);
        } else if (contentHeight == 0){
            expanded = true;
        } else {  //本身低于144的内容，标记为已展开
            expanded = true;
        }
    }

    /**
     * The caller supplies the params to reuse; expanded shows the full content, otherwise the 144
     * dp cap is applied again.
     */
    public void adjustWebHeight(LinearLayout.LayoutParams layoutParams){
        if (expanded) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.webLiveContent.setLayoutParams(layoutParams);
        } else {
            layoutParams.height = DensityUtil.dp2px(getContext(), 144);
            binding.webLiveContent.setLayoutParams(layoutParams);
        }
    }
}
