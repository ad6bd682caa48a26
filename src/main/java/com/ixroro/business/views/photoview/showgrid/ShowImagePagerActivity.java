/*
 * Full-screen pager that shows a list of PhotoItem images one page at a time, reached through the
 * "/Image/ShowImagePagerActivity" route. onCreate reads the list, start index and save flag from
 * the intent. It feeds the list to ImagePagerAdapter, which makes one ImageDetailFragment per URL,
 * and registers a page listener that keeps the "n of total" indicator, title and bottom caption in
 * step with the selected page. The start page is applied last with setCurrentItem.
 * onSaveInstanceState stores the current page so a recreated activity resumes there.
 */
package com.ixroro.business.views.photoview.showgrid;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixroro.business.base.HXBaseActivity;
import com.ixroro.business.core.R;
import com.ixroro.business.views.photoview.HackyViewPager;
import com.ixroro.business.views.photoview.ui.ImageDetailFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.welvatra.PrefsStore;

import java.io.File;
import java.util.ArrayList;

import photo.PhotoItem;

/**
 * @name ShowImagePagerActivity
 * @description 多图全屏展示的Activity，可设置传入图片，数据格式{@link PhotoItem}
 */
@Route(path = "/Image/ShowImagePagerActivity")
public class ShowImagePagerActivity extends HXBaseActivity {
    public static final String IMAGE_DATA_EXTRA = "image_data";
    public static final String INDEX_EXTRA = "image_index";

    public static final String SHOW_SAVE_EXTRA = "show_save";
    public static final String STATE_POSITION_KEY = "STATE_POSITION";

    public ArrayList<PhotoItem> images;
    public HackyViewPager viewPager;
    public TextView indicator;
    public LinearLayout bottomLayout;
    public TextView titleView;

    public boolean showSave;
    public int index;
    public int currentPosition;


    /**
     * Appends the URL directly to the base directory stored under "chatImage" in PrefsStore, with
     * no separator added, and reports whether a file exists at that path; for example, base
     * "/a/b/" and URL "c.jpg" check "/a/b/c.jpg".
     */
    public boolean isImageCached(String imageUrl) {

        PrefsStore instance = PrefsStore.getInstance();
        String key = "chatImage";
        String path = instance.getString(key, "");

        File file = new File(path + imageUrl);
        return file.exists();
    }

    public final void showBottomText(int position) {
        // Only items of type 1 get a caption; for any other type, bottomLayout keeps whatever it
        // already shows.
        if (images.get(position).getType() == 1) {
            // Clears the previous caption so only one TextView is present after switching pages.
            bottomLayout.removeAllViews();
            TextView textView = new TextView(this);
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER);
            // A plain number passed to setTextSize is taken as sp, so this is 14sp.
            textView.setTextSize(14);

            // Content may be any object; it becomes the caption only when it is a String,
            // otherwise the added TextView stays empty.
            if (images.get(position).getContent() != null && (images.get(position).getContent() instanceof String)) {
                String bottomString = (String) images.get(position).getContent();
                textView.setText(bottomString);
            }
            bottomLayout.addView(textView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_show_image_pager_activity);
        // Stretches the window to fill the screen in both directions, whatever size the theme
        // would give it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        showSave = getIntent().getBooleanExtra(SHOW_SAVE_EXTRA, false);
        // A saved position overrides INDEX_EXTRA, so recreation returns to the page last shown.
        index = savedInstanceState != null ? savedInstanceState.getInt(STATE_POSITION_KEY) : getIntent().getIntExtra(INDEX_EXTRA, 0);
        // Unchecked cast: the caller must put an ArrayList of PhotoItem under IMAGE_DATA_EXTRA. A
        // missing extra leaves images null, which the adapter counts as zero pages.
        images = (ArrayList<PhotoItem>) getIntent().getSerializableExtra(IMAGE_DATA_EXTRA);

        titleView = findViewById(R.id.title);
        viewPager = findViewById(R.id.pager);
        ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager(), images);
        viewPager.setAdapter(adapter);
        indicator = findViewById(R.id.indicator);
        bottomLayout = findViewById(R.id.bottomViewGroup);

        // The page counter is hidden when there is exactly one image.
        if (images != null && images.size() == 1) {
            indicator.setVisibility(View.GONE);
        }

        // Starts at 1 whatever the index is. If index is not 0, the later setCurrentItem changes
        // the page and fires onPageSelected, which rewrites this text.
        CharSequence text = getString(R.string.viewpager_indicator, 1, viewPager.getAdapter().getCount());
        indicator.setText(text);

        // The size check keeps get(index) from reading past the end when the index is out of range
        // or the list is empty.
        if (images != null && images.size() > index) {
            titleView.setText(images.get(index).getTitle());
            //底部 content
            showBottomText(index);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                CharSequence text = getString(R.string.viewpager_indicator, position + 1, viewPager.getAdapter().getCount());
                indicator.setText(text);
                if (images != null && images.size() > currentPosition) {
                    titleView.setText(images.get(currentPosition).getTitle());
                    //底部 content
                    showBottomText(currentPosition);
                }
            }

        });

        // Runs after the listener is added, so the jump to index goes through onPageSelected.
        viewPager.setCurrentItem(index);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the page shown now; onCreate reads it back in place of INDEX_EXTRA.
        outState.putInt(STATE_POSITION_KEY, viewPager.getCurrentItem());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * FragmentStatePagerAdapter may destroy off-screen pages while keeping their saved state, so
     * getItem can be called again for the same position and must build a fresh fragment each time.
     */
    public class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ArrayList<PhotoItem> images = null;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<PhotoItem> images) {
            super(fm);
            this.images = images;
        }

        @Override
        public int getCount() {
            return images == null ? 0 : images.size();
        }

        @Override
        public Fragment getItem(int position) {
            String url = images.get(position).getUrl();
            return ImageDetailFragment.newInstance(url);
        }

    }
}
