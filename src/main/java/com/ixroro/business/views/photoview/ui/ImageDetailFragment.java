/*
 * Shows a single image or video in a pager page, chosen from the URL that newInstance stores in
 * the fragment arguments and onCreate reads back. onCreateView inflates the layout and wires the
 * PhotoViewAttacher and the VideoView listeners. onActivityCreated then uses those views, so it
 * relies on onCreateView having run first. It asks FileTypeUtils whether the URL is an image or a
 * video, shows the matching layout, and either loads the image through ImageLoader or hands the
 * URI to the VideoView. Tapping the photo finishes the host activity.
 */
package com.ixroro.business.views.photoview.ui;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.ixroro.business.core.R;
import com.ixroro.business.utils.glide.ImageLoadListener;
import com.ixroro.business.utils.glide.ImageLoader;
import com.ixroro.business.views.photoview.PhotoViewAttacher;

import app.core.Logger;

import com.bumptech.glide.request.target.Target;

import app.util3.DebouncedClickListener;
import util.FileTypeUtils;
import app.util3.ToastUtils;

public class ImageDetailFragment extends Fragment {
    /**
     * Set in onCreate from the "url" argument; stays null when the fragment was created without
     * arguments.
     */
    public String            url;
    public RelativeLayout    picsLayout;
    public RelativeLayout    videoLayout;
    public VideoView         videoView;
    public ImageView         imageView;
    /**
     * Created in onCreateView with zooming disabled; the load listener turns zooming on once the
     * image has loaded or failed.
     */
    public PhotoViewAttacher photoView;
    public ProgressBar       loadingBar;
    public ImageView         playButton;

    /**
     * Stores the URL under the "url" key, which onCreate reads back; arguments survive fragment
     * recreation where a field would not.
     */
    public static ImageDetailFragment newInstance(String s) {
        final ImageDetailFragment f = new ImageDetailFragment();
        final Bundle args = new Bundle();
        args.putString("url", s);
        f.setArguments(args);
        return f;
    }

    public final <T> void loadImage(final T url) {
        // String concatenation turns a null url into "null", which is not empty, so only an empty
        // string stops here and hides the loading bar.
        if (TextUtils.isEmpty(url + "")) {
            loadingBar.setVisibility(View.GONE);
            return;
        }

        Object loadObject = url;
        if (url instanceof String && !(url + "").startsWith("http")) {
            loadObject = "file://" + url;
        }
        // Both callbacks return false, so Glide still sets the loaded drawable or error state on
        // the ImageView; the listener only hides the spinner and re-enables zoom.
        ImageLoader.setImage(getContext(), imageView, loadObject).placeholder(0).listener(new ImageLoadListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                loadingBar.setVisibility(View.GONE);
                photoView.setZoomable(true);
                ToastUtils.showToast("图片加载失败");
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loadingBar.setVisibility(View.GONE);
                photoView.setZoomable(true);
                // The attacher is updated only after the drawable is in place, so zooming works
                // against the loaded image.
                photoView.update();
                return false;
            }
        });
    }

    public final <T> void playVideo(final T url) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.core_image_zoom_fragment, container, false);
        picsLayout = (RelativeLayout) v.findViewById(R.id.pics);
        videoLayout = (RelativeLayout) v.findViewById(R.id.video_lay);
        videoView = (VideoView) v.findViewById(R.id.video);
        playButton = (ImageView) v.findViewById(R.id.play);
        imageView = (ImageView) v.findViewById(R.id.image);
        // Zoom stays off until loadImage reports a result, so the user cannot pinch an empty view.
        photoView = new PhotoViewAttacher(imageView);
        photoView.setZoomable(false);

        videoView.setMediaController(new MediaController(getContext()));
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onOutsidePhotoTap() {
            }

            @Override
            public void onPhotoTap(View view, float x, float y) {
                // Checking isFinishing avoids calling finish twice when several taps arrive while
                // the activity is already closing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
            }
        });
        loadingBar = (ProgressBar) v.findViewById(R.id.loading);

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Logger.errorTrace("video", what + " " + extra);
                // Returning false lets VideoView run its default error handling, while the play
                // button is shown again so the user can retry.
                playButton.setVisibility(View.VISIBLE);
                return false;
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                Logger.errorTrace("video", mp + "");
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Logger.errorTrace("video", mp + "");
                playButton.setVisibility(View.VISIBLE);
            }
        });

        // The debounced click hides the play button and starts playback only when the video is not
        // already playing, so repeated taps do not restart it.
        videoLayout.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onDebouncedClick(@org.jetbrains.annotations.Nullable View v) {
                playButton.setVisibility(View.GONE);
                if (!videoView.isPlaying()) videoView.start();
            }
        });
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The spinner is shown before the type check; for images, loadImage hides it when the load
        // ends.
        loadingBar.setVisibility(View.VISIBLE);
        // A URL that FileTypeUtils recognises as neither image nor video matches no branch, so
        // both layouts keep the visibility the layout file gives them.
        if (FileTypeUtils.isImage(url)) {
            picsLayout.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.GONE);
            loadImage(this.url);
        } else if (FileTypeUtils.isVideo(url)) {
            videoView.setVideoURI(Uri.parse(url));
            picsLayout.setVisibility(View.GONE);
            videoLayout.setVisibility(View.VISIBLE);

            playVideo(this.url);
        }
    }
}
