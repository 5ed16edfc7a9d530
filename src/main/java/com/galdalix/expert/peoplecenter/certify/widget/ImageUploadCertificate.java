/*
 * Frame layout that lets the user attach photos of one kind of certificate. setType maps an
 * integer type to a CertificateConfig, and bindConfig pushes that config into the inflated layout:
 * the title, the required marker, the tip text, the image selector's limit and the sample images.
 * Callers must call initImageSelector before setType or bindConfig, because bindConfig calls init
 * on the selector that method creates. They must also forward activity results through
 * onActivityResult. Picked images are read back with getList and getListCode and can be preloaded
 * with setList, while tapping a sample thumbnail opens a router-resolved preview screen with a
 * shared-element transition.
 */
package com.galdalix.expert.peoplecenter.certify.widget;

import app.router.RouterHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.common.base.util.TextViewUtils;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterCertificateUploadLayoutBinding;
import com.galdalix.expert.peoplecenter.personalCenter.view.internethospital.DemoImageDialog;

import java.util.List;

import me.nereo.multi_image_selector.utils.ImageSelectHelper;

public class ImageUploadCertificate extends FrameLayout {

    /**
     * Created in initAttrs and never replaced, so every other method can use it right after
     * construction.
     */
    private PeopleCenterCertificateUploadLayoutBinding binding;
    /**
     * Chooses the config that buildCertificateConfig builds; it stays 0 when no XML attribute is
     * given, and 0 falls through to the starting config.
     */
    private int certificateType;
    /**
     * Null until initImageSelector runs; bindConfig and onActivityResult both call through it.
     */
    private ImageSelectHelper imageSelector;
    /**
     * Copied from the most recently bound config and read by isRequiredShown.
     */
    private boolean required;
    private String certificateName;

    public ImageUploadCertificate(@NonNull Context context) {
        this(context, null);
    }

    public ImageUploadCertificate(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageUploadCertificate(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Each shorter constructor chains here with null attributes or zero style values, so initAttrs
     * runs once per instance.
     */
    public ImageUploadCertificate(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(context, attrs);
    }

    /**
     * Without attributes the type stays 0 and adding stays enabled. The layout is inflated and
     * attached to this view only after the attributes are read, and the add button's visibility
     * follows the flag.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        boolean enable = true;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.people_center_ImageUploadByCertificate);
            certificateType = array.getInt(R.styleable.people_center_ImageUploadByCertificate_people_center_certificate_type, 0);
            enable = array.getBoolean(R.styleable.people_center_ImageUploadByCertificate_people_center_add_enable, true);
            // A TypedArray must be recycled after use so the framework can reuse it.
            array.recycle();
        }
        binding = PeopleCenterCertificateUploadLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.selectImageView.setAddVisible(enable);
    }

    /**
     * Each of the four demo handlers previews from its own slot's image view, so the
     * shared-element transition starts at the thumbnail the user tapped.
     */
    private void onDemo1Click(String imageUrl, View view) {
        openPicturePreview(binding.ivDemo1, imageUrl);
    }

    private void onDemo2Click(String imageUrl, View view) {
        openPicturePreview(binding.ivDemo2, imageUrl);
    }

    private void onDemo3Click(String imageUrl, View view) {
        openPicturePreview(binding.ivDemo3, imageUrl);
    }

    private void onDemo4Click(String imageUrl, View view) {
        openPicturePreview(binding.ivDemo4, imageUrl);
    }

    /**
     * Used when demoStyle is 2: shows the config name and its first sample URL in a dialog. The
     * context must be a FragmentActivity for the cast to succeed.
     */
    private void showDemoDialog(CertificateConfig certificateConfig, View view) {
        DemoImageDialog.newInstance(certificateConfig.name, certificateConfig.imageUrls[0])
                .show(((FragmentActivity) getContext()).getSupportFragmentManager(), "DemoImageDialog");
    }

    /**
     * Starts from the config that type 1 uses and replaces it only for types 2 to 22, so type 0
     * and any value outside that range keep the starting config. Every branch uses the
     * five-argument constructor, which gives demoStyle 1, at most three images and a generated
     * tip. Types 2, 4, 6 and 8 are optional; all others are required.
     */
    private void buildCertificateConfig() {
        CertificateConfig config = new CertificateConfig("国家卫健委执业注册信息证明和医师执业证",
                new int[]{R.drawable.peopel_center_certify_demo_25, R.drawable.people_center_certify_demo_1},
                new String[]{"https://static.example/app/2024/07/11/42D437AC96C422D1AB77A2F1.png", "https://static.example/app/doctor_qualification/people_center_certify_demo_1.png"},
                true, 3);
        // Example: setType(5) replaces the starting config with a required one whose two resource
        // ids fill the first two demo slots.
        switch (certificateType) {
            case 1: {
                //国家卫健委执业注册信息证明和医师执业证
                break;
            }
            case 2: {
                //医师资格证
                config = new CertificateConfig("医师资格证",
                        new int[]{R.drawable.people_center_certify_demo_2},
                        new String[]{"https://static.example/app/doctor_qualification/people_center_certify_demo_2.png"},
                        false, 3);
                break;
            }
            case 3: {
                //国家卫健委执业注册信息证明和护士执业证
                config = new CertificateConfig("国家卫健委执业注册信息证明和护士执业证",
                        new int[]{R.drawable.peopel_center_certify_demo_24, R.drawable.people_center_certify_demo_6},
                        new String[]{"http://static.example/app/2024/07/11/6D2DFC0EFDAB1AD4224EEC01.png", "https://static.example/app/doctor_qualification/people_center_certify_demo_6.png"},
                        true, 3);

                break;
            }
            case 4: {
                //专业技术资格证
                config = new CertificateConfig("专业技术资格证",
                        new int[]{R.drawable.people_center_certify_demo_7},
                        new String[]{"https://static.example/app/doctor_qualification/people_center_certify_demo_7.png"},
                        false, 3);
                break;
            }
            case 5: {
                //执业药师注册证/执业药师资格证
                config = new CertificateConfig("执业药师注册证/执业药师资格证",
                        new int[]{R.drawable.people_center_certify_demo_8, R.drawable.people_center_certify_demo_9},
                        new String[]{"https://static.example/app/doctor_qualification/people_center_certify_demo_8.png", "https://static.example/app/doctor_qualification/people_center_certify_demo_9.png"},
                        true, 3);
                break;
            }
            case 6: {
                //执业药师资格证
                config = new CertificateConfig("执业药师资格证",
                        new int[]{R.drawable.people_center_certify_demo_9},
                        new String[]{"https://static.example/app/doctor_qualification/people_center_certify_demo_9.png"},
                        false, 3);
                break;
            }
            case 7: {
                //技士证/技师证
                config = new CertificateConfig("技士证/技师证",
                        new int[]{R.drawable.people_center_certify_demo_10},
                        new String[]{"https://static.example/app/doctor_qualification/%E6%8A%80%E5%B8%88%E8%AF%81.jpg"},
                        true, 3);
                break;
            }
            case 8: {
                //医用设备使用人员业务能力考评合格证
                config = new CertificateConfig("医用设备使用人员业务能力考评合格证",
                        new int[]{R.drawable.people_center_certify_demo_11},
                        new String[]{"https://static.example/app/doctor_qualification/%E5%8C%BB%E7%94%A8%E8%AE%BE%E5%A4%87%E4%BD%BF%E7%94%A8%E4%BA%BA%E5%91%98%E4%B8%9A%E5%8A%A1%E8%83%BD%E5%8A%9B%E8%80%83%E8%AF%84%E5%90%88%E6%A0%BC%E8%AF%81.jpg"},
                        false, 3);
                break;
            }
            //中级职称证
            case 9: {
                config = new CertificateConfig("中级职称证",
                        new int[]{R.drawable.people_center_certify_demo_3},
                        new String[]{"https://static.example/app/doctor_qualification/people_center_certify_demo_3.png"},
                        true, 3);
                break;
            }
            //副高级职称证
            case 10: {
                config = new CertificateConfig("副高级职称证",
                        new int[]{R.drawable.people_center_certify_demo_4},
                        new String[]{"https://static.example/app/doctor_qualification/people_center_certify_demo_4.png"},
                        true, 3);
                break;
            }
            //高级职称证
            case 11: {
                config = new CertificateConfig("高级职称证",
                        new int[]{R.drawable.people_center_certify_demo_5},
                        new String[]{"https://static.example/app/doctor_qualification/people_center_certify_demo_5.png"},
                        true, 3);
                break;
            }
            //护理
            //中级职称证
            case 12: {
                config = new CertificateConfig("中级职称证",
                        new int[]{R.drawable.people_center_certify_demo_12},
                        new String[]{"https://static.example/app/doctor_qualification/%E4%B8%AD%E7%BA%A7%E8%81%8C%E7%A7%B0%E8%AF%81%EF%BC%88%E6%8A%A4%EF%BC%89.jpg"},
                        true, 3);
                break;
            }
            //副高级职称证
            case 13: {
                config = new CertificateConfig("副高级职称证",
                        new int[]{R.drawable.people_center_certify_demo_13},
                        new String[]{"https://static.example/app/doctor_qualification/%E5%89%AF%E9%AB%98%E7%BA%A7%E8%81%8C%E7%A7%B0%E8%AF%81%EF%BC%88%E6%8A%A4%EF%BC%89.jpg"},
                        true, 3);
                break;
            }
            //高级职称证
            case 14: {
                config = new CertificateConfig("高级职称证",
                        new int[]{R.drawable.people_center_certify_demo_14},
                        new String[]{"https://static.example/app/doctor_qualification/%E6%AD%A3%E9%AB%98%E7%BA%A7%E8%81%8C%E7%A7%B0%E8%AF%81%EF%BC%88%E6%8A%A4%EF%BC%89.png"},
                        true, 3);
                break;
            }
            //药师
            //中级职称证
            case 15: {
                config = new CertificateConfig("中级职称证",
                        new int[]{R.drawable.people_center_certify_demo_15},
                        new String[]{"https://static.example/app/doctor_qualification/%E4%B8%AD%E7%BA%A7%E8%81%8C%E7%A7%B0%E8%AF%81%EF%BC%88%E8%8D%AF%EF%BC%89.png"},
                        true, 3);
                break;
            }
            //副高级职称证
            case 16: {
                config = new CertificateConfig("副高级职称证",
                        new int[]{R.drawable.people_center_certify_demo_16},
                        new String[]{"https://static.example/app/doctor_qualification/%E5%89%AF%E9%AB%98%E7%BA%A7%E8%81%8C%E7%A7%B0%E8%AF%81%EF%BC%88%E8%8D%AF%EF%BC%89.png"},
                        true, 3);
                break;
            }
            //高级职称证
            case 17: {
                config = new CertificateConfig("高级职称证",
                        new int[]{R.drawable.people_center_certify_demo_17},
                        new String[]{"https://static.example/app/doctor_qualification/%E6%AD%A3%E9%AB%98%E7%BA%A7%E8%81%8C%E7%A7%B0%E8%AF%81%EF%BC%88%E8%8D%AF%EF%BC%89.jpg"},
                        true, 3);
                break;
            }
            //技师
            //中级职称证
            case 18: {
                config = new CertificateConfig("中级职称证",
                        new int[]{R.drawable.people_center_certify_demo_18},
                        new String[]{"https://static.example/app/doctor_qualification/%E4%B8%AD%E7%BA%A7%E8%81%8C%E7%A7%B0%E8%AF%81%EF%BC%88%E6%8A%80%EF%BC%89.jpg"},
                        true, 3);
                break;
            }
            //副高级职称证
            case 19: {
                config = new CertificateConfig("副高级职称证",
                        new int[]{R.drawable.people_center_certify_demo_19},
                        new String[]{"https://static.example/app/doctor_qualification/%E5%89%AF%E9%AB%98%E7%BA%A7%E8%81%8C%E7%A7%B0%E8%AF%81%EF%BC%88%E6%8A%80%EF%BC%89.jpg"},
                        true, 3);
                break;
            }
            //高级职称证
            case 20: {
                config = new CertificateConfig("高级职称证",
                        new int[]{R.drawable.people_center_certify_demo_20},
                        new String[]{"https://static.example/app/doctor_qualification/%E6%AD%A3%E9%AB%98%E7%BA%A7%E8%81%8C%E7%A7%B0%E8%AF%81%EF%BC%88%E6%8A%80%EF%BC%89.png"},
                        true, 3);
                break;
            }
            //聘书/单位证书
            case 21: {
                config = new CertificateConfig("聘书/单位证书",
                        new int[]{R.drawable.peopel_center_certify_demo_21},
                        new String[]{"http://vod.example/2022/10/10/63437fe7e4b04e44e45abfa8.png"},
                        true, 3);
                break;
            }
            //学生证/毕业证
            case 22: {
                config = new CertificateConfig("学生证/毕业证",
                        new int[]{R.drawable.peopel_center_certify_demo_22, R.drawable.peopel_center_certify_demo_23},
                        new String[]{"https://static.example/app/2024/07/11/56BFAC700CCD49C2C8E61ED6.png", "http://static.example/app/2024/07/11/096B2F7B568E2F8EAFEC0C79.png"},
                        true, 3);
                break;
            }
        }
        // Binding runs for every type, and bindConfig clears the select view, so calling setType
        // again drops any images already picked.
        bindConfig(config);
    }

    /**
     * Puts the image URL into the resolved intent as an extra, then starts the activity with a
     * scene transition that shares the tapped view under the name "picture". The context must be
     * an Activity for the cast. If starting with the transition throws IllegalArgumentException,
     * the stack trace is printed and the same intent is started without the animation.
     */
    private void openPicturePreview(View view, String str) {
        Intent intent = RouterHelper.resolve(getContext(), "personalCenter/picture");
        intent.putExtra("EXTRA_IMAGE_URL", str);
        if (getContext() == null) {
            return;
        }
        ActivityOptionsCompat transitionActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) getContext(), view, "picture");
        try {
            ContextCompat.startActivity(getContext(), intent, transitionActivityOptions.toBundle());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            getContext().startActivity(intent);
        }
    }


    /**
     * The select code is offset by 10 from the preview code, so requestCode 100 gives preview 100
     * and select 110. This must run before setType or bindConfig.
     */
    public void initImageSelector(int requestCode) {
        imageSelector = new ImageSelectHelper();
        imageSelector.setPreviewRequestCode(requestCode);
        imageSelector.setSelectRequestCode(requestCode + 10);
    }

    public String getCertificateName() {
        return certificateName;
    }

    /**
     * Returns whatever the select view currently holds, whether picked by the user or set through
     * setList.
     */
    public List<String> getList() {
        return binding.selectImageView.getList();
    }

    public List<String> getListCode() {
        return binding.selectImageView.getImageCodeList();
    }

    /**
     * First stores required and name for the getters. A config that is not required gets the
     * optional suffix appended to its title and hides the required marker. The tip view is hidden
     * when the tip is null or empty. Existing images are cleared before the selector is
     * initialised again with the config's maximum count.
     */
    public void bindConfig(CertificateConfig config) {
        required = config.required;
        certificateName = config.name;
        binding.tvProfessor.setText(config.name + (config.required ? "" : getContext().getString(R.string.common_brackets_optional)));
        binding.needTip.setVisibility(config.required ? VISIBLE : GONE);
        TextViewUtils.setText(binding.tvExplainProfessor, config.tip);
        binding.tvExplainProfessor.setVisibility(TextUtils.isEmpty(config.tip) ? GONE : VISIBLE);
        binding.selectImageView.clearImages();
        imageSelector.init((Activity) getContext(), binding.selectImageView, config.maxCount);
        // demoStyle picks the sample area. Style 1 shows up to four thumbnails, and style 2 shows
        // a single tappable row that opens a dialog. Any other value, such as the 0 set by the two
        // short constructors, hides both.
        switch (config.demoStyle) {
            default:
                binding.demoLl2.setVisibility(GONE);
                binding.demoLl1.setVisibility(GONE);
                break;
            case 1:
                binding.demoLl2.setVisibility(VISIBLE);
                binding.demoLl1.setVisibility(GONE);
                binding.ivDemo1.setVisibility(GONE);
                binding.ivDemo2.setVisibility(GONE);
                binding.ivDemo3.setVisibility(GONE);
                binding.ivDemo4.setVisibility(GONE);
                // Slots fill in order from index 0, and unused slots stay hidden after the reset
                // above. A fifth resource id reaches the default branch and throws. imageUrl is
                // declared inside the loop so each listener keeps its own URL, taken at the same
                // index as the resource id.
                for (int i = 0; i < config.imageResIds.length; i++) {
                    String imageUrl = config.imageUrls[i];
                    switch (i) {
                        case 0:
                            binding.ivDemo1.setImageResource(config.imageResIds[i]);
                            binding.ivDemo1.setVisibility(VISIBLE);
                            binding.ivDemo1.setOnClickListener(v -> onDemo1Click(imageUrl, v));
                            break;
                        case 1:
                            binding.ivDemo2.setImageResource(config.imageResIds[i]);
                            binding.ivDemo2.setVisibility(VISIBLE);
                            binding.ivDemo2.setOnClickListener(v -> onDemo2Click(imageUrl, v));
                            break;
                        case 2:
                            binding.ivDemo3.setImageResource(config.imageResIds[i]);
                            binding.ivDemo3.setVisibility(VISIBLE);
                            binding.ivDemo3.setOnClickListener(v -> onDemo3Click(imageUrl, v));
                            break;
                        case 3:
                            binding.ivDemo4.setImageResource(config.imageResIds[i]);
                            binding.ivDemo4.setVisibility(VISIBLE);
                            binding.ivDemo4.setOnClickListener(v -> onDemo4Click(imageUrl, v));
                            break;
                        default:
                            throw new IllegalStateException("Unexpected value: " + i);
                    }
                }
                break;
            case 2:
                binding.demoLl2.setVisibility(GONE);
                binding.demoLl1.setVisibility(VISIBLE);
                // The dialog is given the whole config, so it shows the config's first sample URL.
                binding.demoLl1.setOnClickListener(v -> this.showDemoDialog(config, v));
                break;
        }
    }

    /**
     * Checks only this view's own visibility together with required, so a hidden parent does not
     * change the result.
     */
    public boolean isRequiredShown() {
        return required && getVisibility() == VISIBLE;
    }

    /**
     * Passes the result to the helper created by initImageSelector, which was given both request
     * codes; the host activity must forward its results here.
     */
    public void onActivityResult(int requestCode, Intent data) {
        imageSelector.onActivityResult(requestCode, data);
    }

    public void setBottomShow(Boolean bool) {
        binding.selectImageView.setBottomShow(bool);
    }


    /**
     * Replaces the current selection with the given list.
     */
    public void setList(List<String> list) {
        binding.selectImageView.resetImages(list, true);
    }

    /**
     * Sets the type and immediately builds and binds the matching config, so initImageSelector
     * must have run first.
     */
    public void setType(int i) {
        certificateType = i;
        buildCertificateConfig();
    }

    /**
     * Holder whose package-private fields bindConfig reads directly. The constructors differ in
     * which sample, tip and demo fields they fill.
     */
    public static class CertificateConfig {
        String name;
        int[] imageResIds;
        String[] imageUrls;
        /**
         * Shown under the title; null or empty hides the explanation view.
         */
        Spanned tip;
        boolean required;
        /**
         * Handed to the image selector as its image limit.
         */
        int maxCount;
        /**
         * 0 hides the samples, 1 shows thumbnails, and 2 shows the dialog row.
         */
        int demoStyle;
        boolean enabled;

        /**
         * Tip-driven config without sample resources; the URLs are kept for the dialog style,
         * which reads only the first.
         */
        public CertificateConfig(String name, Spanned tip, boolean required, int maxCount, int demoStyle, String[] imageUrls) {
            this(name, null, imageUrls, tip, required, maxCount, demoStyle, true);
        }

        /**
         * Minimal config: optional, with no tip, no samples and demoStyle 0, so only the title and
         * the selector are shown.
         */
        public CertificateConfig(String name, int maxCount) {
            this(name, null, null, null, false, maxCount, 0, true);
        }

        public CertificateConfig(String name, int[] imageResIds, String[] imageUrls, Spanned tip, boolean required, int maxCount, int demoStyle, boolean enabled) {
            this.name = name;
            this.imageResIds = imageResIds;
            this.imageUrls = imageUrls;
            this.tip = tip;
            this.required = required;
            this.maxCount = maxCount;
            this.demoStyle = demoStyle;
            this.enabled = enabled;
        }

        /**
         * Used by every type in buildCertificateConfig. It builds a fixed tip that embeds the name
         * and sets demoStyle 1, so the resource ids become thumbnails.
         */
        public CertificateConfig(String name, int[] imageResIds, String[] imageUrls, boolean required, int maxCount) {
            this(name, imageResIds, imageUrls, new SpannableStringBuilder("请上传您的" + name + "（请上传含有持证人姓名、性别等个人信息证书页）"), required, maxCount, 1, false);

        }
    }
}
