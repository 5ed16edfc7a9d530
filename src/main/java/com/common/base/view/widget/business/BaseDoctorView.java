/*
 * Displays a doctor summary card: avatar, name, tags, hospital, optional subjects, skilled
 * diseases and a chief badge. The layout is inflated into this FrameLayout once, in the
 * constructor. bindDoctor then fills or hides each row from an ICommonDoctor, so one view can be
 * rebound to different doctors.
 */
package com.common.base.view.widget.business;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.R;
import com.common.base.model.ICommonDoctor;
import com.common.base.util.HtmlUtils;
import com.common.base.util.ImageLoader;
import com.common.base.util.StringUtils;
import com.common.base.util.TextViewUtils;

public class BaseDoctorView extends FrameLayout {
    private ImageView avatar;
    private TextView nameText;
    private TextView userTypeText;
    private TextView hospitalText;
    private TextView subjectText;
    private TextView skillText;
    private TextView centerChiefText;

    public BaseDoctorView(@NonNull Context context) {
        this(context, null);
    }

    public BaseDoctorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseDoctorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.common_doctor_view, this);
        avatar = contentView.findViewById(R.id.iv_profile_image);
        nameText = contentView.findViewById(R.id.tv_name);
        userTypeText = contentView.findViewById(R.id.tv_user_type);
        hospitalText = contentView.findViewById(R.id.tv_hospital);
        subjectText = contentView.findViewById(R.id.tv_subject);
        skillText = contentView.findViewById(R.id.tv_skill);
        centerChiefText = contentView.findViewById(R.id.tv_center_chief);
    }

    public void bindDoctor(ICommonDoctor doctor, boolean isShowSubject) {
        // A null doctor leaves every field showing whatever the previous bind set.
        if (doctor == null) {
            return;
        }

        ImageLoader.loadCircleAvatar(getContext(), doctor.getCommonAbsProfileImage(), avatar);

        // An empty name hides the row. Otherwise the name is rendered as HTML, which also applies
        // to the hospital and skills rows.
        if (TextUtils.isEmpty(doctor.getCommonName())) {
            nameText.setVisibility(View.GONE);
        } else {
            nameText.setVisibility(View.VISIBLE);
            nameText.setText(HtmlUtils.toSpanned(doctor.getCommonName()));
        }
        TextViewUtils.showTags(getContext(), userTypeText, doctor.getCommonTags());

        if (TextUtils.isEmpty(doctor.getCommonHospitalName())) {
            hospitalText.setVisibility(View.GONE);
        } else {
            hospitalText.setVisibility(View.VISIBLE);
            hospitalText.setText(HtmlUtils.toSpanned(doctor.getCommonHospitalName()));
        }

        if (isShowSubject) {
            // Subjects are joined with the Chinese enumeration comma before the length check.
            String commonMedicalSubjectNames = StringUtils.join(doctor.getCommonMedicalSubjectNames(), "、");
            // Strings longer than 8 characters are cut to the first 8 plus "...". For example, a
            // 10-character join becomes 11 characters.
            if (commonMedicalSubjectNames != null && commonMedicalSubjectNames.length() > 8) {
                commonMedicalSubjectNames = commonMedicalSubjectNames.substring(0, 8) + "...";
            }
            TextViewUtils.setTextAndVisibility(subjectText, commonMedicalSubjectNames);
        } else {
            subjectText.setVisibility(View.GONE);
        }

        // Shown with the localized skill label in front, for example the label followed by the
        // first disease, then the second.
        String skilledDiseases = StringUtils.join(doctor.getCommonSkilledDiseases(), "、");
        if (TextUtils.isEmpty(skilledDiseases)) {
            skillText.setVisibility(View.GONE);
        } else {
            skillText.setVisibility(View.VISIBLE);
            skillText.setText(HtmlUtils.toSpanned(getContext().getString(R.string.common_skill) + skilledDiseases));
        }

        // The badge depends only on showChief and is shown or hidden on every bind, so rebinding
        // never leaves a stale badge.
        if (doctor.showChief()) {
            centerChiefText.setVisibility(View.VISIBLE);
        } else {
            centerChiefText.setVisibility(View.GONE);
        }
    }


}
