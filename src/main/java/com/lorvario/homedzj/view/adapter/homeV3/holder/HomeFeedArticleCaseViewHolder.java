/*
 * Binds one feed card that shows either a case or an article, chosen by caseMode. Case mode shows
 * the diagnosis, advice and up to four attachment thumbnails; article mode shows title, summary
 * and one subject tag. Both modes use bindFooter for author, tag and hospital. Both log a resource
 * view before opening the item's share URL through LoginNavigator.
 */
package com.lorvario.homedzj.view.adapter.homeV3.holder;

import app.common.constants.ShareUrls;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.base.util.LoginNavigator;
import com.common.base.init.AppConfigStore;
import com.common.base.model.HomeOperatorListener;
import com.common.base.util.ImageLoader;
import com.common.base.util.StringUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.view.widget.RoundAngleRatioImageView;
import com.lorvario.homedzj.databinding.HomeFeedArticleCaseViewBinding;
import com.lorvario.homedzj.model.HomeFeedArticleCaseModel;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ScreenUtil;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 病例和文献
 */
public class HomeFeedArticleCaseViewHolder extends HomeFeedBaseHolder<HomeFeedArticleCaseViewBinding> {

    private static final String CASE_TYPE = "CASE";
    private static final String ARTICLE_TYPE = "ARTICLE";

    /**
     * Decides which fields bind reads; setCaseMode changes it for the next bind only and does not
     * rebind.
     */
    private boolean caseMode;

    public HomeFeedArticleCaseViewHolder(HomeFeedArticleCaseViewBinding binding, boolean caseMode) {
        super(binding);
        this.caseMode = caseMode;
    }

    public void bind(HomeFeedArticleCaseModel model, Context context) {
        if (null == model) return;
        if (caseMode) {
            TextViewUtils.setText(binding.title, model.diagnoseDisease);
            TextViewUtils.setTextOrGone(binding.description, model.diagnosisAdvice);
            binding.tagFlowLayout.setVisibility(View.GONE);

            String attachment = model.attachment;
            if (null != attachment) {
                // split drops trailing empty strings, so an attachment of "," gives an empty list,
                // while "" gives one empty entry that the loop below rejects.
                List<String> attachments = Arrays.asList(attachment.split(","));
                if (ListUtils.isEmpty(attachments)) {
                    binding.llPictures.setVisibility(View.GONE);
                } else {
                    // Thumbnails show only when at least one entry is non-empty: ",a" qualifies,
                    // ",," does not.
                    boolean hasAttachment = false;
                    for (int i = 0; i < attachments.size(); i++) {
                        if (!StringUtils.isEmpty(attachments.get(i)))
                            hasAttachment = true;
                    }
                    if (hasAttachment) {
                        bindPictures(model, context);
                        binding.llPictures.setVisibility(View.VISIBLE);
                    } else {
                        binding.llPictures.setVisibility(View.GONE);
                    }
                }
            } else {
                binding.llPictures.setVisibility(View.GONE);
            }
            // The listener captures this model and replaces any listener from an earlier bind of
            // the recycled view.
            binding.linearLayout.setOnClickListener(v -> onCaseClick(model, context, v));
        } else {
            TextViewUtils.setText(binding.title, model.title);
            TextViewUtils.setTextOrGone(binding.description, model.summary);
            binding.llPictures.setVisibility(View.GONE);
            // The tag row shows only when a subject exists; bindTags builds a one-tag adapter from
            // it.
            if (StringUtils.isEmpty(model.subject)) {
                binding.tagFlowLayout.setVisibility(View.GONE);
            } else {
                binding.tagFlowLayout.setVisibility(View.VISIBLE);
                bindTags(model, context);
            }
            binding.linearLayout.setOnClickListener(v -> onArticleClick(model, context, v));
        }
        // Runs in both modes and hides llBottom in case mode.
        bindFooter(model, context);
    }

    private static void onCaseClick(HomeFeedArticleCaseModel model, Context context, View v) {
        // Logs a view of type CASE with the item code and the context's class simple name, or an
        // empty name when context is null, before navigating.
        AnalyseUtil.getInstance().trackResourceView("105002", CASE_TYPE,
                model.code, context != null ? context.getClass().getSimpleName() : "");
        LoginNavigator.open(context, String.format(ShareUrls.CaseShare.caseUrl, model.code));
    }

    private static void onArticleClick(HomeFeedArticleCaseModel model, Context context, View v) {
        AnalyseUtil.getInstance().trackResourceView("105002", ARTICLE_TYPE,
                model.code, context != null ? context.getClass().getSimpleName() : "");
        LoginNavigator.open(context, String.format(ShareUrls.ArticleShare.articleUrl, model.code));
    }

    /**
     * 判断是否是病例类型
     */
    public boolean isCaseMode() {
        return caseMode;
    }

    /**
     * 病例 & 文献 底部
     */
    public void bindFooter(HomeFeedArticleCaseModel item, Context context) {
        // Set before the null check, so the bottom bar visibility follows caseMode even when there
        // is no item.
        binding.llBottom.setVisibility(caseMode ? View.GONE : View.VISIBLE);
        if (null == item) return;
        TextViewUtils.setTextOrGone(binding.tvAcName, item.author);
        // The tag counts as outstanding when it matches either resource string, ignoring case; a
        // null tag gives false.
        boolean tagTypeOutstanding = AppConfigStore.getInstance().getResString(R.string.academician).equalsIgnoreCase(item.tag)
                || AppConfigStore.getInstance().getResString(R.string.national_physician).equalsIgnoreCase(item.tag);
        TextViewUtils.setTagView(context, binding.tvAcTag, item.tag, tagTypeOutstanding);
        TextViewUtils.setTextOrGone(binding.tvAcHospital, item.hospitalName);
        //文献 和 病例底部
        if (TextUtils.isEmpty(item.author) && TextUtils.isEmpty(item.tag) && TextUtils.isEmpty(item.hospitalName) && TextUtils.isEmpty(item.visitCount)) {
            binding.csBottom.setVisibility(View.GONE);
        } else {
            binding.csBottom.setVisibility(View.VISIBLE);
        }
        // The delete icon stays hidden. Its listener still reads operatorListener at click time,
        // so a listener set after binding is used, and it passes the item code with position.
        binding.ivDelete.setVisibility(View.GONE);
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeOperatorListener listener = operatorListener;
                if (null != listener) {
                    listener.delete(item.code, ARTICLE_TYPE, position);
                }
            }
        });
    }

    public void setCaseMode(boolean caseMode) {
        this.caseMode = caseMode;
    }

    /**
     * 病例图片
     */
    public void bindPictures(HomeFeedArticleCaseModel model, Context context) {
        if (null == model) return;
        // Four equal square slots: screen width minus 14dp and 16dp on each side and three 7dp
        // gaps, divided by four with integer division. At 1080 px and density 3: (1080 − 84 − 96 −
        // 63) / 4 = 209 px.
        int size = (ScreenUtil.getScreenWidth(context) - DensityUtil.dpToPx(context, 14.0F) * 2
                - DensityUtil.dpToPx(context, 16.0F) * 2
                - DensityUtil.dpToPx(context, 7.0F) * 3) / 4;
        // All four image views share this one LayoutParams instance.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
        binding.ivAc1.setLayoutParams(layoutParams);
        binding.ivAc2.setLayoutParams(layoutParams);
        binding.ivAc3.setLayoutParams(layoutParams);
        binding.ivAc4.setLayoutParams(layoutParams);
        List<RoundAngleRatioImageView> ivArticle = new ArrayList<>();
        ivArticle.add(binding.ivAc1);
        ivArticle.add(binding.ivAc2);
        ivArticle.add(binding.ivAc3);
        ivArticle.add(binding.ivAc4);
        for (RoundAngleRatioImageView iv : ivArticle) {
            // INVISIBLE rather than GONE keeps each slot's space, so the row layout stays fixed
            // when there are fewer than four images.
            iv.setVisibility(View.INVISIBLE);
        }
        if (null != model.attachment) {
            List<String> attachments = Arrays.asList(model.attachment.split(","));
            // Entry i goes to slot i; entries past the fourth are ignored.
            for (int i = 0; i < attachments.size(); i++) {
                if (i < ivArticle.size()) {
                    ImageLoader.loadImageSafely(context, attachments.get(i), ivArticle.get(i));
                    ivArticle.get(i).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 设置标签
     */
    public void bindTags(HomeFeedArticleCaseModel item, Context context) {
        if (null == item) return;
        List<String> tags = new ArrayList<>();
        tags.add(item.subject);
        com.zhy.view.flowlayout.TagAdapter<String> tagAdapter = new com.zhy.view.flowlayout.TagAdapter<String>(tags) {

            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                View view = LayoutInflater.from(context).inflate(com.lorvario.homedzj.R.layout.common_item_case_tag, binding.tagFlowLayout, false);
                // A null tag is shown as an empty string.
                TextViewUtils.setText((TextView) view.findViewById(R.id.tv_tag), null == tag ? "" : tag);
                return view;
            }
        };
        binding.tagFlowLayout.setAdapter(tagAdapter);
    }
}
