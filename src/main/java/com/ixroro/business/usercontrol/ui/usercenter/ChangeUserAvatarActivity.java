/*
 * Shows the user's avatar in the inherited image pager and lets the user replace it. onCreate adds
 * a visible toolbar whose menu icon opens a picker for a single image that is square-cropped and
 * compressed. The first picked file's compressed path goes to uploadAvatar. On a successful
 * upload, the new avatar and preview values are stored in CoreUser and an EventModel tagged
 * "intent_key_upload_avatar" is posted on EventBus so listeners can refresh. The activity then
 * finishes.
 */
package com.ixroro.business.usercontrol.ui.usercenter;

import android.os.Bundle;
import android.view.View;

import app.auth2.UserAuthApi;
import app.core.Logger;
import app.network.subscriber.ViewModelSubscriber;
import ui.widget.ToolbarStyle;

import picker.MediaPicker;

import com.ixroro.business.core.R;
import com.ixroro.business.customtoolbar.CustomToolBar;
import com.ixroro.business.model.EventModel;
import com.ixroro.business.usercontrol.model.CoreUser;
import com.ixroro.business.usercontrol.model.UserAvatar;
import com.ixroro.business.views.photoview.ui.ImagePagerActivity;
import com.luck.picture.lib.entity.LocalMedia;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/Core/ChangeUserAvatarActivity")
public class ChangeUserAvatarActivity extends ImagePagerActivity {
    public String avatarPath;
    public CustomToolBar avatarToolBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first because the toolbar is looked up by R.id.tool_bar afterwards,
        // and that lookup only finds it once the content view has been set.
        super.onCreate(savedInstanceState);
        avatarToolBar = (CustomToolBar) this.findViewById(R.id.tool_bar);
        avatarToolBar.setVisibility(View.VISIBLE);
        avatarToolBar.setStyleBuilder(new ToolbarStyle(ToolbarStyle.STYLE_DARK));
        avatarToolBar.setTitle("头像");
        avatarToolBar.setBackgroundColor(getResources().getColor(R.color.widget_white));
        avatarToolBar.setNavigationIcon(R.drawable.widget_back_black);
        avatarToolBar.addMenuIcon(R.drawable.core_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setMaxSelectNum(1) with a 1.0 to 1.0 aspect ratio and cropping yields at most
                // one square image, and setCompress(true) is what makes a compressed path
                // available below.
                new MediaPicker(ChangeUserAvatarActivity.this).setCompress(true).setMaxSelectNum(1).aspectRatio(1.0F, 1.0F).enableCrop(true).
                        start(ChangeUserAvatarActivity.this, new MediaPicker.MediaPickCallback() {
                            @Override
                            public void onMediaPicked(ArrayList<LocalMedia> filePhotos) {
                                // A null or empty result uploads nothing and leaves the screen
                                // open.
                                if (null != filePhotos && filePhotos.size() > 0) {
                                    // Only the first item is used, matching the one-item limit,
                                    // and the compressed file path is the one uploaded rather than
                                    // the original.
                                    avatarPath = filePhotos.get(0).getCompressPath();
                                    // avatarPath keeps the last picked path on the activity after
                                    // the upload is started.
                                    uploadAvatar(avatarPath);
                                }
                            }


                        });


            }
        });


    }

    public final void uploadAvatar(String path) {
        Logger.debug("upload", path + "");
        new UserAuthApi().uploadAvatar(path, new ViewModelSubscriber<UserAvatar>(true) {
            @Override
            public void onDataResult(UserAvatar userAvatar) {
                Logger.debug("upload", userAvatar + "");
                // CoreUser is updated before the event is posted, so a listener that reads
                // CoreUser on receiving the event already sees the new avatar and preview.
                CoreUser.Companion.setUserAvatar(userAvatar.getAvatar());
                CoreUser.Companion.setUserAvatarPre(userAvatar.getAvatarPreview());
                EventBus.getDefault().post(new EventModel(userAvatar, "intent_key_upload_avatar"));

                // The screen closes only from this result callback, after the stored values and
                // the event are in place.
                finish();
            }
        });
    }
}
