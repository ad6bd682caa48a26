/*
 * Extends the image pager so each page can offer an edit action in the toolbar, chosen per photo.
 * onCreate reads the photo map, a map from pager position to photo key, and the option flags from
 * the intent, then refreshEditState shows or hides the "修改" entry for the first page and for each
 * page selected later. Tapping that entry opens PhotoChooser in edit mode, tagged with callerHash.
 * The activity is registered on EventBus from onCreate to onDestroy, and it closes when a
 * choose-picture event carrying the same hash arrives.
 */
package com.ixroro.business.views.picturechoose;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixroro.business.model.EventModel;
import com.ixroro.business.views.photoview.ui.ImagePagerActivity;
import com.ixroro.business.views.picturechoose.model.PhotoEntity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.photochoose.PhotoChooser;

/**
 * 集成编辑模式, 传输hashcode集合, 用于对不同的类集合进行修改
 */
public class PictureDisplayActivity extends ImagePagerActivity {
    /**
     * Holds the photos keyed by the values of photoIndexMap, not by pager position.
     */
    public Map<Integer, PhotoEntity> photoData;
    public Map<Integer, Integer> photoIndexMap;
    public boolean canChoice = true;
    public boolean showCamera = true;
    /**
     * Appended to the event names this activity listens for and passed to PhotoChooser; it is 0
     * when the intent has no "hashCode" extra.
     */
    public int callerHash;

    @Subscribe
    public void getEvent(EventModel eventModel) {
        // Both event names must end with this activity's hash, so with callerHash 42 only
        // "EVENT_CHOOSE_PIC42" or "EVENT_CHOOSE_PIC_EDIT42" close it.
        if (eventModel.what.equals("EVENT_CHOOSE_PIC" + callerHash) || eventModel.what.equals("EVENT_CHOOSE_PIC_EDIT" + callerHash)) {
            // finish is posted to this thread's looper rather than called directly, so the
            // activity closes after the event dispatch has returned.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PictureDisplayActivity.this.finish();
                }
            }, 0);// 0s
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        photoData = (Map<Integer, PhotoEntity>) getIntent().getSerializableExtra("realData");
        photoIndexMap = (Map<Integer, Integer>) getIntent().getSerializableExtra("map");
        // Read once and captured by the page listener below, so the edit button is never managed
        // when the intent passes false.
        boolean canEdit = this.getIntent().getBooleanExtra("edit", true);
        canChoice = this.getIntent().getBooleanExtra("isCanChoice", true);
        showCamera = this.getIntent().getBooleanExtra("isShowCamera", true);
        callerHash = getIntent().getIntExtra("hashCode", 0);
        toolBar.setVisibility(View.VISIBLE);
        if (canEdit) {
            // Needed because the pager does not report onPageSelected for the page shown first.
            refreshEditState(currentPosition);
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (canEdit) {
                    refreshEditState(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置为编辑模式
     */
    public final void setupEditButton() {
        toolBar.removeMenuViews();
        toolBar.addMenuText("修改").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int realPosition = 0;
                try {
                    // If the map has no entry for this page, unboxing the null throws and
                    // realPosition stays 0.
                    realPosition = photoIndexMap.get(currentPosition);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                new PhotoChooser(PictureDisplayActivity.this, callerHash)
                        .setShowAlbum(canChoice)
                        .setShowCamera(showCamera)
                        .setEditMode(true)
                        .showActionSheet(true, realPosition);
            }
        });
    }

    /**
     * Maps the pager position to a photo key (0 when unmapped) and shows the edit entry only if
     * that photo's isCanEdit is true; otherwise it clears the toolbar menu.
     */
    public final void refreshEditState(int position) {
        int realPosition = 0;
        try {
            realPosition = photoIndexMap.get(position);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (photoData.get(realPosition).isCanEdit()) {
            setupEditButton();
        } else {
            toolBar.removeMenuViews();
        }
    }
}
