/*
 * Groups string key names by feature in nested interfaces; each value must match exactly between
 * the side that stores an entry and the side that reads it, so changing a value breaks that
 * pairing while renaming the field does not.
 */
package app.common.constants;

public interface KeyConstants {
    
    interface BillKeys {
        String billTypeKey = "billType";
        String frontBillCodeKey = "frontBillCode";
        String paidSuccessRouterKey = "paidSuccessRouter";
        String fromKey = "from";
    }

    
    interface MentionKeys {
        String mentionMemberImTargetIdKey = "MENTION_MEMBER_IM_TARGET_ID";
        String mentionMemberNameKey = "MENTION_MEMBER_NAME";
        String mentionMemberAvatarUrlKey = "MENTION_MEMBER_AVATAR_URL";
    }

    
    interface ScanResultKeys {
        String scanResultKey = "scanResult";
    }

    
    interface ImageKeys {
        String imageUrlExtraKey = "EXTRA_IMAGE_URL";
        String pictureKey = "picture";
    }

    
    interface TagPickerKeys {
        String typeKey = "type";
        String titleKey = "title";
        String allowRepeatKey = "ALLOW_REPEAT";
        String needCommitKey = "NEED_COMMIT";
        String maxTagsSizeKey = "MAX_TAGS_SIZE";
        String isCertifyKey = "isCertify";
        String isChangeTipKey = "isChangeTip";
        /**
         * Differs from skilledDiseaseKey only by a trailing s in both name and value, so a
         * one-letter slip reads the other key.
         */
        String skilledDiseasesKey = "skilledDiseases";
        String skilledDiseaseKey = "skilledDisease";
        String isSkilledDiseaseKey = "isSkilledDisease";
    }
}
