/*
 * Tests the check report editor reached from the pharmacy case form. openEditor signs in, opens
 * WriteCaseMedicineActivity by deep link and taps its check report row, keeping the form in a
 * field for later. Results travel back with Doctor.deliver, first from the search page to the
 * editor, then from the editor to the form, and only then is the form's check view read. The other
 * tests stay in the editor: removing an added row after confirmation, and the hint's link once a
 * picture is picked.
 */
package com.galdalix.expert.cases.view;

import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.common.base.base.util.DeepLinkUtil;
import com.galdalix.expert.R;
import com.galdalix.expert.cases.Doctor;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.peoplecenter.People;
import com.galdalix.expert.view.activity.MainActivity;
import com.lorvario.router.DeepLinkUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A check report added to a case form, its item searched in the server's check library; an added row is removed by its 删除. */
@RunWith(RobolectricTestRunner.class)
public class CheckReportTest {

    /**
     * Both fields are set by openEditor; form must be set before a test delivers the editor's
     * result to it.
     */
    private Host host;
    private WriteCaseMedicineActivity form;

    /** The check report editor, opened from the pharmacy form's 添加检查报告. */
    private EditCheckReportActivity openEditor() throws Exception {
        host = Doctor.signIn();
        Activity main = host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        DeepLinkUtil.handleDeepLink(main, DeepLinkUtil.buildDeepLink(DeepLinkUrls.CasePages.medicinePath));
        form = host.runUntilTop(WriteCaseMedicineActivity.class, 5000);
        Host.tap(form.findViewById(R.id.ll_edit_check_report));
        EditCheckReportActivity editor = host.runUntilTop(EditCheckReportActivity.class, 5000);
        assertNotNull(editor);
        return editor;
    }

    @Test
    public void searchedCheckItemComesBackToTheForm() throws Exception {
        EditCheckReportActivity editor = openEditor();
        // A new check row is added first; tapping its description field then opens the check
        // search page.
        Host.tap(editor.findViewById(R.id.ll_add_other_check));
        Host.tap(editor.findViewById(R.id.et_check_desc));
        CaseCheckSearchActivity search = host.runUntilTop(CaseCheckSearchActivity.class, 5000);
        assertNotNull(search);
        ((EditText) search.findViewById(R.id.et_input)).setText("血");
        assertTrue(Doctor.until(host, () -> Doctor.text(search.findViewById(R.id.rv), "血常规") != null));
        Doctor.tap(search.findViewById(R.id.rv), "血常规");
        Doctor.tap(search.getWindow().getDecorView(), search.getString(R.string.case_save));
        // Hands the search page's result to the editor before its result field is filled and
        // saved.
        Doctor.deliver(host, editor, search);
        ((EditText) editor.findViewById(R.id.et_check_result)).setText("白细胞12.5×10^9/L");
        Doctor.tap(editor.getWindow().getDecorView(), editor.getString(R.string.common_save));
        // The editor's saved report goes back to the form; the chosen item must then show in
        // case_check_view.
        Doctor.deliver(host, form, editor);
        assertNotNull(Doctor.text(form.findViewById(R.id.case_check_view), "血常规"));
    }

    @Test
    public void addedCheckRowIsRemovedByItsDelete() throws Exception {
        EditCheckReportActivity editor = openEditor();
        ViewGroup rows = editor.findViewById(R.id.ll_other_check_list);
        // The rows are counted first because the list may already hold some; the added row sits at
        // index before.
        int before = rows.getChildCount();
        Host.tap(editor.findViewById(R.id.ll_add_other_check));
        assertEquals(before + 1, rows.getChildCount());
        Host.tap(rows.getChildAt(before).findViewById(R.id.tv_delete_check));
        // Delete asks first; the row goes only after the confirm button in the dialog is tapped.
        assertTrue(Doctor.until(host, () -> Host.dialog() != null));
        Doctor.tap(Host.dialog().getWindow().getDecorView(), editor.getString(R.string.common_confirm));
        assertTrue(Doctor.until(host, () -> rows.getChildCount() == before));
    }

    /** A picture added to the report turns the hint into the text whose last six characters link to the sample picture. */
    @Test
    public void addedPictureShowsTheSampleLink() throws Exception {
        EditCheckReportActivity editor = openEditor();
        Host.tap(editor.findViewById(R.id.siv).findViewById(R.id.iv_add_image));
        // Picking an image through People.pickImage is what changes tv_report_alert into the
        // spanned hint read below.
        People.pickImage(host, editor);
        Spanned alert = (Spanned) ((TextView) editor.findViewById(R.id.tv_report_alert)).getText();
        ClickableSpan[] link = alert.getSpans(0, alert.length(), ClickableSpan.class);
        assertEquals(1, link.length);
        // Exactly one clickable span must start six characters from the end: for a hint 20
        // characters long, it starts at 14.
        assertEquals(alert.length() - 6, alert.getSpanStart(link[0]));
    }
}
