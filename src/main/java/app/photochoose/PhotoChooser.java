/*
 * Shows a bottom action sheet for taking, choosing or removing a photo and reports each outcome as
 * an EventBus event whose key ends in chooserId, so subscribers can tell choosers apart.
 * showActionSheet builds the menu from the flags, handleItemClick maps a label to a picker type (1
 * camera, 2 album, 3 batch) or posts a removal, openPicker configures MediaPicker, and
 * dispatchResult posts each picked path on the main thread. The chained setters must run before
 * these calls read the flags.
 */
package app.photochoose;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ixroro.business.core.R;
import com.ixroro.business.model.EventModel;
import com.ixroro.business.views.BottomListPopup;
import com.ixroro.business.views.picturechoose.model.PhotoEntity;
import com.luck.picture.lib.entity.LocalMedia;

import app.pickerconfig.ChooseConfig;
import app.core.Logger;
import picker.MediaPicker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PhotoChooser {
    public Activity activity;
    public BottomListPopup.ItemClickListener callback;
    public int chooserId;

    // 功能配置
    public boolean showAlbum = true;
    public boolean allowCrop = false;
    public boolean showCamera = true;
    public boolean editMode = false;
    public boolean multiSelect = false;
    public int maxCount = 0;

    public PhotoChooser(Activity activity, int chooserId) {
        this.activity = activity;
        this.chooserId = chooserId;
    }


    /**
     * Type 3 clears showCamera on the instance itself, so later action sheets and picker launches
     * also lack the camera.
     */
    public void openPicker(int type, int position) {
        if (type == 3) {
            showCamera = false;
        }

        MediaPicker picker = new MediaPicker(activity)
                .showCamera(showCamera)
                .enableCrop(allowCrop)
                .hideAlbum(!showAlbum)
                .setConfig(ChooseConfig.getDefault());

        // Example: setMultiSelect(true, 9) with type 3 allows 9 picks; types 1 and 2, or maxCount
        // 0 or 1, allow 1.
        if (type == 3 && multiSelect && maxCount > 1) {
            picker.setMaxSelectNum(maxCount);
        } else {
            picker.setMaxSelectNum(1);
        }

        if (type == 1) {
            picker.openCamera();
        }

        picker.start(activity, new MediaPicker.MediaPickCallback() {
            @Override
            public void onMediaPicked(ArrayList<LocalMedia> medias) {
                Logger.debug("tag_wh", "multiSelectorImages: ");
                // Each picked item is dispatched on its own with the same position and its
                // compressed path; a null or empty list posts nothing.
                if (medias != null && medias.size() > 0) {
                    for (LocalMedia media : medias) {
                        String path = media.getCompressPath();

                        if (multiSelect) {
                            dispatchResult(type, path, position);
                        } else {
                            dispatchResult(type, path, position);
                        }
                    }
                }
            }
        });
    }

    /**
     * Multi-select results go through postResultEvent 100 ms later, single ones through
     * postChoosePicEvent on the next main-loop turn. Example: chooserId 7, multiSelect on, type 3
     * yields key EVENT_CHOOSE_PIC_Multi7.
     */
    public final void dispatchResult(int type, String path, int idx) {
        if (multiSelect) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                postResultEvent(type, idx, path);
            }, 100);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> {
                postChoosePicEvent(idx, path);
            });
        }
    }

    private void postResultEvent(int type, int idx, String path) {
        String eventKey;
        if (type == 3) {
            eventKey = "EVENT_CHOOSE_PIC_Multi";
        } else {
            eventKey = "EVENT_CHOOSE_PIC";
        }

        EventBus.getDefault().post(new EventModel(new PhotoEntity(idx, path), eventKey + chooserId));
    }

    private void postChoosePicEvent(int idx, String path) {
        // editMode only matters in single mode, where it swaps in the _EDIT key.
        if (this.editMode) {
            EventBus.getDefault().post(new EventModel(new PhotoEntity(idx, path), "EVENT_CHOOSE_PIC_EDIT" + chooserId));
        } else {
            EventBus.getDefault().post(new EventModel(new PhotoEntity(idx, path), "EVENT_CHOOSE_PIC" + chooserId));
        }

        Logger.debug("tag_wh", "getEvent: EVENT_CHOOSE_PIC" + chooserId);
    }


    public PhotoChooser setEditMode(boolean editMode) {
        this.editMode = editMode;
        return this;
    }

    public PhotoChooser setMultiSelect(boolean multiSelect, int maxCount) {
        this.multiSelect = multiSelect;
        this.maxCount = maxCount;

        return this;
    }

    public PhotoChooser setCallback(BottomListPopup.ItemClickListener callback) {
        this.callback = callback;
        return this;
    }

    public PhotoChooser setShowAlbum(boolean showAlbum) {
        this.showAlbum = showAlbum;
        return this;
    }

    public PhotoChooser setAllowCrop(boolean allowCrop) {
        this.allowCrop = allowCrop;
        return this;
    }

    public PhotoChooser setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public PhotoChooser showActionSheet(boolean showDelete, int idx) {
        BottomListPopup popup = new BottomListPopup(activity);
        popup.hideTitle();

        List<String> items = new ArrayList<>();
        // Items appear in the order delete, camera, album, batch, each only when its flag is set,
        // so positions shift with the flags; delete is index 0 whenever present, hence the
        // recolouring of index 0.
        if (showDelete) items.add("删除");
        if (showCamera) items.add("拍照");
        if (showAlbum) items.add("从相册选");
        if (multiSelect) items.add("批量上传");

        popup.setData(items);

        if (showDelete) {
            popup.putItemColor(0, activity.getResources().getColor(R.color.widget_font_red));
        }

        popup.setItemClickListener((item, position) -> handleItemClick(popup, idx, item, position));

        popup.showPopup();
        return this;
    }

    /**
     * Dispatch goes by label text, and the callback then gets the label and its list position
     * after the action ran. A removal is posted under the plain key with an empty path, even in
     * edit mode.
     */
    private void handleItemClick(BottomListPopup popup, int idx, String item, int position) {
        popup.dismiss();

        if (item.equals("拍照")) {
            openPicker(1, idx);
        } else if (item.equals("从相册选")) {
            openPicker(2, idx);
        } else if (item.equals("批量上传")) {
            openPicker(3, idx);
        } else if (item.equals("删除")) {
            EventBus.getDefault().post(new EventModel(new PhotoEntity(idx, ""), "EVENT_CHOOSE_PIC" + chooserId));
        }

        if (callback != null) {
            callback.onItemClick(item, position);
        }
    }

}
