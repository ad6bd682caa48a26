/*
 * Runs a full-screen pager over the image URLs passed in the intent, creating one
 * ImageDetailFragment per page through ImagePagerAdapter. A "current / total" indicator is written
 * both to the indicator view and to the toolbar title, and an optional titles array supplies a
 * caption per page. The start page comes from the intent index, or from the saved position when
 * the activity is recreated. When the save option is on and exactly one URL is shown, the save
 * button downloads that image into the directory prefix stored under "chatImage" in PrefsStore. It
 * skips the download when a file with the same name already exists there, and after a download it
 * broadcasts a media scan.
 */
package com.ixroro.business.views.photoview.ui;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixroro.business.base.HXBaseActivity;
import com.ixroro.business.core.R;
import com.ixroro.business.customtoolbar.CustomToolBar;
import com.ixroro.business.views.photoview.HackyViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.network.HttpClient;
import app.network.subscriber.FileDownloadCallback;

import java.io.File;

import app.welvatra.PrefsStore;
import app.util3.ToastUtils;

@Route(path = "/Image/ImagePagerActivity")
public class ImagePagerActivity extends HXBaseActivity {
    public static final String IMAGE_URLS_KEY        = "image_urls";
    public static final String IMAGE_INDEX_KEY       = "image_index";
    public static final String IMAGE_TITLES_KEY      = "image_titles";
    public static final String CLOSE_ACTIVITY_KEY    = "close_activity";
    public static final String SHOW_SAVE_KEY         = "show_save";
    public static final String STATE_POSITION_KEY    = "STATE_POSITION";
    public HackyViewPager       pager;
    /**
     * Starting page: the intent index, replaced by the saved pager position after recreation.
     */
    public int                  position;
    public String[]             imageUrls;
    public String[]             imageTitles;
    public TextView             indicatorView;
    public TextView             titleView;
    public boolean              showSave;
    public CustomToolBar        toolBar;
    /**
     * Page last reported by onPageSelected; it indexes imageTitles for the caption.
     */
    public int                  currentPosition;


    /**
     * Joins the stored "chatImage" prefix and the file name with no separator, e.g. "/x/images/" +
     * "a.jpg"; the stored value must end with a separator for the path to fall inside that
     * directory.
     */
    public boolean isImageCached(String imageUrl) {
        final String imageName = imageUrl;
        String path = PrefsStore.getInstance().getString("chatImage", "") + imageName;
        File file = new File(path);
        new StringBuilder().append("file: ").append(file.getAbsolutePath());
        return file.exists();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_image_detail_pager);


        Window window = getWindow();
        window.setLayout(MATCH_PARENT, MATCH_PARENT);

        showSave = getIntent().getBooleanExtra(SHOW_SAVE_KEY, false);
        position = getIntent().getIntExtra(IMAGE_INDEX_KEY, 0);
        imageUrls = getIntent().getStringArrayExtra(IMAGE_URLS_KEY);
        imageTitles = getIntent().getStringArrayExtra(IMAGE_TITLES_KEY);
        // With no URLs in the intent, a one-element array holding null gives the pager a single
        // page instead of failing on a null array.
        if (imageUrls == null) {
            imageUrls = new String[1];
        }
        if (showSave) {
            TextView saveView = (TextView) findViewById(R.id.save);
            saveView.setVisibility(View.VISIBLE);
            saveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saving is offered only for a single URL; with several pages the click does
                    // nothing.
                    if (imageUrls != null && imageUrls.length == 1) {
                        final String imageUrl = imageUrls[0];
                        final String[] split = imageUrl.split("/");
                        if (split.length > 0 && isImageCached(split[split.length - 1])) {
                            return;
                        }
                        // The download is written into the "chatImage" directory under the same
                        // name isImageCached looks for, so a second save of the same image returns
                        // early.
                        HttpClient.getInstance().download(imageUrl, new FileDownloadCallback(PrefsStore.getInstance().getString("chatImage", ""), split[split.length - 1]) {
                            @Override
                            public void onDownloadSuccess(String fileAbsolutePath, long total) {
                                ToastUtils.showToast("保存成功");
                                // Asks the media scanner to scan the saved file so the gallery
                                // picks up the new file.
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" +
                                        fileAbsolutePath));
                                sendBroadcast(intent);
                            }
                        });
                    }
                }
            });
        }
        toolBar = (CustomToolBar) findViewById(R.id.tool_bar);

        titleView = (TextView) findViewById(R.id.title);

        pager = (HackyViewPager) findViewById(R.id.pager);
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), imageUrls);
        pager.setAdapter(mAdapter);
        indicatorView = (TextView) findViewById(R.id.indicator);

        // One page needs no counter, so the indicator is hidden; the toolbar title still receives
        // the text.
        if (imageUrls.length == 1) {
            indicatorView.setVisibility(View.GONE);
        }
        // The first text always uses page 1; if the pager starts elsewhere, the later
        // setCurrentItem call fires onPageSelected, which rewrites it.
        final String indicatorText = getString(R.string.viewpager_indicator, 1, pager.getAdapter().getCount());
        indicatorView.setText(indicatorText);
        toolBar.setTitle((CharSequence) indicatorText);


        // A saved position wins over the intent index, so rotation keeps the page the user was on.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt(STATE_POSITION_KEY);
        }

        // The caption is set only when titles exist for that index, e.g. two titles and position 2
        // leave the caption untouched.
        if (imageTitles != null && imageTitles.length > position) {
            titleView.setText(imageTitles[position]);
        }

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // Recomputes the indicator as i + 1 over the adapter count, e.g. page index 2 of 5
                // reads as 3 of 5.
                currentPosition = i;
                final String indicatorText = getString(R.string.viewpager_indicator, i + 1, pager.getAdapter().getCount());
                indicatorView.setText(indicatorText);
                toolBar.setTitle((CharSequence) indicatorText);
                if (imageTitles != null && imageTitles.length > currentPosition) {
                    titleView.setText(imageTitles[currentPosition]);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Called after the listener is added so that a non-zero start position also updates the
        // indicator and caption.
        pager.setCurrentItem(position);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the page actually showing, which onCreate reads back under the same key.
        outState.putInt(STATE_POSITION_KEY, pager.getCurrentItem());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public String[] urls;

        public ImagePagerAdapter(FragmentManager fm, String[] urls) {
            super(fm);
            this.urls = urls;
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment from the URL; FragmentStatePagerAdapter may destroy
            // and recreate pages, and the fragment restores the URL from its arguments.
            return ImageDetailFragment.newInstance(urls[position]);
        }

        @Override
        public int getCount() {
            // A null array yields zero pages rather than failing.
            return urls == null ? 0 : urls.length;
        }

    }
}
