/*
 * Puts an examination into an upload model's report after flattening it: the attachment keys
 * become a comma-separated img string, and otherItems is serialized to JSON in ext.
 */
package com.galdalix.expert.cases.view.fragment;

import com.common.base.model.cases.AssistantExamination;
import com.common.base.model.cases.UploadCaseModel;
import com.google.gson.Gson;

public class ReportUploadMapper {

    public static UploadCaseModel attachReport(UploadCaseModel uploadCaseModel, AssistantExamination assistantExamination) {
        // A null examination returns null and leaves uploadCaseModel untouched. Otherwise the same
        // model is updated and returned; attachment keys a, b and c give img "a,b,c".
        if (assistantExamination == null) {
            return null;
        }
        int index = 0;
        final StringBuilder keys = new StringBuilder();
        for (AssistantExamination.ItemsBean bean : assistantExamination.attachments) {
            if (index != 0) {
                keys.append(",");
            }
            keys.append(bean.key);
            index++;
        }
        assistantExamination.img = keys.toString();

        assistantExamination.ext = new Gson().toJson(assistantExamination.otherItems);
        uploadCaseModel.report = assistantExamination;

        return uploadCaseModel;
    }
}
