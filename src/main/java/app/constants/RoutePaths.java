/*
 * Route strings for screens, every one under the /Core/ prefix followed by the target's
 * class-style name; callers pass them as plain strings, so a value must match exactly wherever the
 * same route is looked up.
 */
package app.constants;

public class RoutePaths {
    public static final String loginPath = "/Core/LoginActivity";
    public static final String checkSmsPath = "/Core/CheckSMSActivity";
    public static final String qrLoginPath = "/Core/QRLoginActivity";
    public static final String qrUnlockPath = "/Core/QRUnlockActivity";

    public static final String faceCollectPath = "/Core/FaceCollectActivity";
    public static final String faceAuthPath = "/Core/FaceAuthActivity";
    public static final String faceResetPath = "/Core/FaceResetActivity";
    public static final String faceConfirmPath = "/Core/FaceConfirmActivity";

    public static final String findPasswordPath = "/Core/FindPasswordActivity";
    public static final String changePasswordPath = "/Core/ChangePasswordActivity";
    public static final String resetFaceSmsPath = "/Core/ResetFaceSmsActivity";

    public static final String changeUserAvatarPath = "/Core/ChangeUserAvatarActivity";
    /**
     * Unlike the others, this path ends in a fragment name rather than an activity name.
     */
    public static final String meFragmentPath = "/Core/MeFragment";

    public static final String feedbackPath = "/Core/FeedbackActivity";
    public static final String deviceManagementPath = "/Core/DeviceManagementActivity";
}
