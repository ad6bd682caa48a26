/*
 * Contract for starting a crop of srcUri into destinationUri from a Fragment, with requestCode.
 */
package app.picture.engine;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public interface CropLauncher {
    void startCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> uCropOptions, int requestCode);
}
