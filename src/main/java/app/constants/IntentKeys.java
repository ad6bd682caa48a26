/*
 * String keys shared by the code that puts extras into an Intent and the code that reads them
 * back; a changed value no longer matches extras stored under the old one.
 */
package app.constants;

public class IntentKeys {
    /**
     * login info
     */
    public static final String loginInfoKey = "intent_key_login_info";
    /**
     * Upper case, unlike its neighbours, so keep the value exactly as written rather than by
     * pattern.
     */
    public static final String cidKey = "INTENT_KEY_CID";
    public static final String loginFromKey = "intent_key_login_from";
    /**
     * face entry point
     */
    public static final String facePathKey = "intent_key_face_path";
    public static final String isUploadFaceKey = "intent_key_is_upload_face";
    public static final String faceRetakeKey = "intent_key_face_retake";
    public static final String faceSaveKey = "intent_key_face_save";
    public static final String uploadAvatarKey = "intent_key_upload_avatar";
    public static final String uploadWxqrKey = "intent_key_upload_wxqr";

    /**
     * changeCompanyAction
     */
    public static final String changeCompanyActionKey = "changeCompanyAction";
}
