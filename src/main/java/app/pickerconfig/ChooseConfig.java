package app.pickerconfig;

import com.luck.picture.lib.config.SelectMimeType;

/**
 * What a MediaPicker offers to choose (a PictureSelector mime type); pictures unless changed.
 */
public class ChooseConfig {
    public int chooseMode = SelectMimeType.ofImage();

    public static ChooseConfig getDefault() {
        return new ChooseConfig();
    }

    public static ChooseConfig create() {
        return new ChooseConfig();
    }
}
