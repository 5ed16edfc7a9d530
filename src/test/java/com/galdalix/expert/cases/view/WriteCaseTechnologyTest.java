/*
 * Tests the medical-technology question form, which needs at least two pictures before it submits.
 * fill() signs in and opens the form from the main page by its deep link. It then types age and
 * disease, picks the "肺炎" suggestion, adds the asked number of pictures one add-tap at a time,
 * chooses the second subject and types the question, leaving submit to each test. The tests check
 * the stored case for two pictures, a toast and an unchanged store for one, and the full-screen
 * pager for a tapped picture.
 */
package com.galdalix.expert.cases.view;

import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;


import com.common.base.base.util.DeepLinkUtil;
import com.common.base.view.widget.SelectImageView;
import com.common.base.view.widget.upload.UploadImage;
import com.galdalix.expert.R;
import com.galdalix.expert.cases.Doctor;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.others.tools.view.CustomListActivity;
import com.galdalix.expert.peoplecenter.People;
import com.galdalix.expert.widget.photoview.ImagePagerActivity;
import com.galdalix.expert.view.activity.MainActivity;
import com.google.gson.JsonObject;
import com.lorvario.router.DeepLinkUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A medical-technology question with its pictures and discipline; at least two pictures are asked for. */
@RunWith(RobolectricTestRunner.class)
public class WriteCaseTechnologyTest {

    /**
     * Set by fill(), so every test calls fill() before reading host.server.
     */
    private Host host;

    /** Fills the form as a doctor does, with the given number of pictures; the subject is the second one offered. */
    private WriteCaseTechnologyActivity fill(int pictures) throws Exception {
        host = Doctor.signIn();
        Activity main = host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        DeepLinkUtil.handleDeepLink(main, DeepLinkUtil.buildDeepLink(DeepLinkUrls.CasePages.wmTechnologyPath));
        WriteCaseTechnologyActivity form = host.runUntilTop(WriteCaseTechnologyActivity.class, 5000);
        assertNotNull(form);
        ((EditText) form.findViewById(R.id.et_age)).setText("50");
        ((EditText) form.findViewById(R.id.et_main_disease_name)).setText("肺");
        assertTrue(Doctor.until(host, () -> Doctor.text(form.findViewById(R.id.ll_main_search_list), "肺炎") != null));
        Doctor.tap(form.findViewById(R.id.ll_main_search_list), "肺炎");
        ((EditText) form.findViewById(R.id.et_sympto)).setText("患者咳嗽咳痰一周伴发热，胸部CT示右下肺斑片状高密度影，边界模糊，"
                + "邻近胸膜稍增厚，未见胸腔积液，纵隔淋巴结未见肿大，血常规白细胞升高，中性粒细胞比例增高，C反应蛋白明显升高，降钙素原轻度升高，痰培养结果待回报");
        // One tap on the add button and one picked image per round, so fill(2) leaves two pictures
        // and fill(1) leaves one.
        for (int i = 0; i < pictures; i++) {
            Host.tap(form.findViewById(R.id.siv).findViewById(R.id.iv_add_image));
            People.pickImage(host, form);
        }
        Host.tap(form.findViewById(R.id.rl_subject));
        CustomListActivity subjects = host.runUntilTop(CustomListActivity.class, 5000);
        ListView list = subjects.findViewById(R.id.lv_custom_list);
        // Clicks position 1 with id 1, the second row, which the submit test expects to be stored
        // as "检验医学"; reordering the subject list changes the stored subject.
        list.performItemClick(list.getChildAt(1), 1, 1);
        // Called with the form and the subject list once the row is clicked, and before the
        // question is typed.
        Doctor.deliver(host, form, subjects);
        ((EditText) form.findViewById(R.id.et_doubtful_question)).setText("右下肺病灶更倾向细菌性肺炎还是需警惕肿瘤，下一步应做哪项检查");
        return form;
    }

    @Test
    public void technologyQuestionIsSubmitted() throws Exception {
        WriteCaseTechnologyActivity form = fill(2);
        int before = host.server.store.getAsJsonArray("cases").size();
        Host.tap(form.findViewById(R.id.tv_submit));
        // The new case is then read at index before, which holds only if the server appends new
        // cases.
        assertTrue(Doctor.until(host, () -> host.server.store.getAsJsonArray("cases").size() > before));
        JsonObject written = host.server.store.getAsJsonArray("cases").get(before).getAsJsonObject();
        assertEquals("NON_CLINICAL", written.get("templateType").getAsString());
        assertEquals("检验医学", written.get("subjectName").getAsString());
    }

    @Test
    public void questionWithOnePictureIsRefused() throws Exception {
        WriteCaseTechnologyActivity form = fill(1);
        int before = host.server.store.getAsJsonArray("cases").size();
        // Waiting until the picture view holds exactly one picture makes the refusal come from the
        // count, not from a pick still under way.
        assertTrue(Doctor.until(host, () -> ((SelectImageView) form.findViewById(R.id.siv)).getList().size() == 1));
        Host.tap(form.findViewById(R.id.tv_submit));
        // The condition never holds, so this only lets the submit's work, such as the toast, run;
        // its result is ignored.
        host.runUntil(() -> false, 1000);
        assertEquals(form.getString(R.string.case_limit_imge_size_text), ShadowToast.getTextOfLatestToast());
        assertEquals(before, host.server.store.getAsJsonArray("cases").size());
    }

    @Test
    public void aPictureTappedOpensItFullScreen() throws Exception {
        WriteCaseTechnologyActivity form = fill(1);
        assertTrue(Doctor.until(host, () -> ((SelectImageView) form.findViewById(R.id.siv)).getList().size() == 1));
        // Taps the first UploadImage found under the picture view, which after fill(1) is the only
        // one.
        Host.tap(Doctor.first(form.findViewById(R.id.siv), UploadImage.class));
        ImagePagerActivity pager = host.runUntilTop(ImagePagerActivity.class, 5000);
        // The pager gets the pictures through the "image_urls" extra, so one picture gives a list
        // of one.
        assertEquals(1, pager.getIntent().getStringArrayListExtra("image_urls").size());
    }
}
