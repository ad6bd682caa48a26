// Stand-in for PictureSelector camerax's permission result callback (the camerax module is not
// served), under the name the code uses.
package app.permission;

public interface PermissionCallback {
    void onGranted();

    void onDenied();
}
