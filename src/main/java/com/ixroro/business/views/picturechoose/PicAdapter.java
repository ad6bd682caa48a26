/*
 * Binds PhotoEntity items into a picture-choose grid. Items whose path is "add" or empty show a
 * placeholder icon; filled items load their thumbnail or path through ImageSwitchListener.
 * Positions below labels.size() get a label text, a cover image and optional transparency from the
 * PicLabel list. bindData records each non-"add" position's progress bar, retry text and delete
 * button in maps keyed by position. updateProgress, showDeleteButton and hideItemButtons later
 * reach those views through the maps, so they only work for positions that have been bound.
 * setLabels, setKeepEmptyItems and enterEditMode take effect on the next bind or setData.
 */
package com.ixroro.business.views.picturechoose;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.ixroro.business.base.adapter.BaseAdapter;
import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.PictureChooseItemBinding;
import com.ixroro.business.utils.glide.ImageLoadListener;
import com.ixroro.business.utils.glide.ImageLoader;
import com.ixroro.business.views.picturechoose.model.PhotoEntity;
import com.ixroro.business.views.picturechoose.model.PicLabel;

import app.core.Logger;
import app.core.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.Nullable;

import app.util3.DebouncedClickListener;
import app.util3.TextSizeUtils;

public class PicAdapter extends BaseAdapter<PhotoEntity, PictureChooseItemBinding> {

    public interface OnItemClickListener {
        void onItemClick(PictureChooseItemBinding binding, int pos, String path);
    }

    public interface OnDeleteListener {
        void onDelete(int pos);
    }

    public OnItemClickListener itemClickListener;
    public OnDeleteListener     deleteListener;
    /**
     * Indexed by adapter position: labels.get(i) describes slot i, and positions past its size are
     * unlabelled.
     */
    public List<PicLabel>                  labels            = new ArrayList<>();
    /**
     * Filled by bindData and never cleared; rebinding a position overwrites its entry, so the map
     * holds the views last bound at each index.
     */
    public Map<Integer, PictureProgressBg> progressBgs       = new HashMap<>();
    public Map<Integer, TextView>          textViews         = new HashMap<>();
    public Map<Integer, ImageView>         imageViews        = new HashMap<>();
    public boolean                         keepEmptyItems    = true;   //是否保留空白item，为true时显示
    /**
     * -1 means no alpha was set and empty slots are drawn fully opaque.
     */
    public int                             imageAlpha        = -1;
    public boolean                         editMode          = false; //是否处于编辑模式，在编辑模式情况下只显示占位的图标


    public PicAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindData(PictureChooseItemBinding binding, int pos, PhotoEntity s) {
        Logger.errorTrace("PicAdapter", "pos: " + pos + "   s: " + s);
        // "add" slots have no upload, retry or delete views to track, so they are kept out of the
        // maps.
        if (!"add".equals(s.getPath())) {
            progressBgs.put(pos, binding.progressBg);
            textViews.put(pos, binding.retryText);
            imageViews.put(pos, binding.deleteButton);
        }

        if ("add".equals(s.getPath())) {
            binding.imageView.setVisibility(View.VISIBLE);
            binding.imageView.setImageResource(R.drawable.core_picture_add);
            // INVISIBLE rather than GONE keeps the cover view's space in the cell when the slot
            // has no label.
            int showCoverTag = pos < labels.size() ? View.VISIBLE : View.INVISIBLE; //如果存在未选择的占位图标，显示占位图标
            binding.fakeImageView.setVisibility(showCoverTag);
            binding.addBgView.setVisibility(View.GONE);
            // getCoverImageRes returns 0 for unlabelled slots and in edit mode, so no cover image
            // is requested there.
            ImageLoader.setImage(context, binding.fakeImageView,
                    getCoverImageRes(pos));
        } else if (TextUtils.isEmpty(s.getPath())) {
            binding.imageView.setVisibility(View.VISIBLE);
            binding.imageView.setImageResource(R.drawable.core_picture_camera_add);
            int showCoverTag = pos < labels.size() ? View.VISIBLE : View.INVISIBLE; //如果存在未选择的占位图标，显示占位图标
            binding.fakeImageView.setVisibility(showCoverTag);
            binding.addBgView.setVisibility(View.GONE);
            ImageLoader.setImage(context, binding.fakeImageView,
                    getCoverImageRes(pos));
        } else {
            // Filled items hide the placeholder icon and reuse the same view for the play icon
            // only when the entry is a video with a path.
            binding.imageView.setVisibility(View.INVISIBLE);
            binding.imageView.setImageResource(0);
            if (s.isVideo() && !TextUtils.isEmpty(s.path)) {
                binding.imageView.setVisibility(View.VISIBLE);
                binding.imageView.setImageResource(R.drawable.core_video_play_btn);
            }
            // The thumbnail is preferred; the full path is the fallback when no thumbnail is set.
            loadThumbnail(binding, TextUtils.isEmpty(s.getThumbnail()) ? s.getPath() : s.getThumbnail());
            binding.fakeImageView.setVisibility(View.VISIBLE);
        }

        if (pos < labels.size()) {
            int alpha = imageAlpha == -1 ? 255 : imageAlpha;
            // Alpha applies only to empty-path slots; with imageAlpha 128 an empty slot's cover is
            // drawn at 128, while "add" or filled slots stay at 255.
            binding.fakeImageView.setImageAlpha(TextUtils.isEmpty(s.getPath()) ? alpha : 255);

            SpannableString spannableString = new SpannableString(getLabel(pos).text);
            // A leading "*" marks the label, e.g. "*Front": the asterisk, span [0,1), gets its own
            // colour and the rest is white.
            if (getLabel(pos).text.startsWith("*")) {
                // setSpan rang is [start,end)
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ea5854")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            binding.labelText.setText(spannableString);
            binding.labelText.setVisibility(View.VISIBLE);
        } else {
            binding.fakeImageView.setImageAlpha(255);
            binding.labelText.setText("");
            binding.labelText.setVisibility(View.GONE);
        }

        // A third of the screen width after 48dp is removed, e.g. 1080px at density 3 gives (1080
        // - 144) / 3 = 312px for the label text to fit.
        int width = (int) ((DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 48f)) / 3f);
        TextSizeUtils.fitTextSize(binding.labelText, width);
        binding.getRoot().setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onDebouncedClick(@Nullable View v) {
                {
                    if (itemClickListener != null) {
                        // pos and path are captured at bind time, so the callback reports the
                        // values from the last bind of this cell.
                        itemClickListener.onItemClick(binding, pos, s.getPath());
                    }
                }
            }
        });

        binding.deleteButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(@Nullable View v) {
                if (deleteListener != null) {
                    // The buttons are hidden before the callback, which may change the data and
                    // rebind the list.
                    hideItemButtons(pos);
                    deleteListener.onDelete(pos);
                }
            }
        });

        // Edit mode hides the label and shows the seat view; it is checked last so it overrides
        // the label visibility set above.
        if (editMode) {
            binding.labelText.setVisibility(View.GONE);
            binding.seatView.setVisibility(View.VISIBLE);
        }else {
            binding.seatView.setVisibility(View.GONE);
        }
    }

    public final @DrawableRes
    int getPlaceholderIcon(int pos) {
        if (pos < labels.size()) {
            return R.drawable.core_picture_camera_add;
        } else {
            return R.drawable.core_picture_add;
        }
    }

    public final @DrawableRes
    int getCoverImageRes(int position) {
        if (position < labels.size()) {
            if (editMode) {
                return 0;
            }
            // A resource id of 0 stands for no cover, which unlabelled slots and edit mode both
            // return.
            return getLabel(position).coverImg;
        } else {
            return 0;
        }
    }

    public void hideItemButtons(int position) {
        // Throws if the position was never bound with a non-"add" path, since the map lookups then
        // return null.
        textViews.get(position).setVisibility(View.GONE);
        imageViews.get(position).setVisibility(View.GONE);
    }

    /**
     * Holds both views weakly so a pending load does not keep recycled cells alive; on success or
     * failure it shows the full view and hides the thumbnail view.
     */
    public class ImageSwitchListener implements ImageLoadListener<Drawable> {

        public WeakReference<ImageView> fullView, thumbnailView;
        public String url;

        public ImageSwitchListener(ImageView thumbnailView, ImageView fullView, String imageUrl) {
            url = imageUrl;
            this.thumbnailView = new WeakReference<>(thumbnailView);
            this.fullView = new WeakReference<>(fullView);
        }

        /**
         * 对加载成功的回调
         *
         * @return True 如果监听处理了资源加载完成事件，以阻止目标模型接收任何回调
         * 或者设置资源本身
         */
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            showFullImage();
            Logger.errorTrace("PicAdapter","22222");

            // Returning false lets Glide still place the resource on the target after the views
            // are switched.
            return false;
        }

        public final void showFullImage() {
            if (fullView.get() == null || fullView.get() == null) {
                return;
            }
            fullView.get().setVisibility(View.VISIBLE);
            thumbnailView.get().setVisibility(View.INVISIBLE);
        }

        @Override
        public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

            showFullImage();
            Logger.errorTrace("PicAdapter", "111111");

            return false;
        }
    }

    public final void loadThumbnail(PictureChooseItemBinding binding, String url) {
        SquaredImageView thumbnailView;
        SquaredImageView fullView;

        // Which of the two views is the thumbnail depends on addBgView's visibility: when it is
        // not visible, the image goes into fakeImageView and addBgView is hidden once the load
        // ends.
        if (binding.addBgView.getVisibility() != View.VISIBLE) {

            thumbnailView = binding.addBgView;
            fullView = binding.fakeImageView;
        } else {
            fullView = binding.addBgView;
            thumbnailView = binding.fakeImageView;
        }


        //加载小图


        ImageLoader.setImage(context, fullView, url).listener(new ImageSwitchListener(thumbnailView, fullView, url));
    }

    public BaseAdapter refreshData(List<PhotoEntity> datas, int pos) {
        // A change in size needs a full refresh, e.g. 3 items becoming 4; with the same size only
        // the item at pos is redrawn.
        boolean refreshAll = this.datas.size() != datas.size();
        this.datas = datas;
        if (refreshAll) {
            notifyDataSetChanged();
        } else {
            notifyItemChanged(pos);
        }
        return this;
    }

    public void setLabels(List<PicLabel> labels, int alpha) {
        // A null list becomes empty, which leaves every slot unlabelled.
        this.labels = labels == null ? new ArrayList<PicLabel>() : labels;
        this.imageAlpha = alpha;
    }

    public void showDeleteButton(int position, View.OnClickListener okCallback) {
        textViews.get(position).setVisibility(View.VISIBLE);
        imageViews.get(position).setVisibility(View.VISIBLE);
        // The click callback goes on the retry text; the delete button keeps the listener bindData
        // attached.
        textViews.get(position).setOnClickListener(okCallback);
    }

    public void updateProgress(Map<Integer, Float> progresses) {

        Iterator<Map.Entry<Integer, PictureProgressBg>> it =
                progressBgs.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, PictureProgressBg> entry = it.next();
            // Bars with no entry in progresses are treated as finished, e.g. {0: 40} shows bar 0
            // at 40 and hides every other bar at 100.
            if (progresses.containsKey(entry.getKey())) {
                final float progress = progresses.get(entry.getKey());
                // Values of 100 or more are clamped to 100 and the bar hidden, so an upload that
                // reports past completion still ends hidden.
                if (progress >= 100) {
                    entry.getValue().setProgress(100);
                    entry.getValue().setVisibility(View.GONE);
                } else {
                    entry.getValue().setVisibility(View.VISIBLE);
                    entry.getValue().setProgress(progress);
                }

            } else {
                entry.getValue().setProgress(100);
                entry.getValue().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public BaseAdapter setData(List<PhotoEntity> m) {
        // Entries with an empty path are removed from the caller's own list in place; "add"
        // entries are not empty and stay.
        if (!keepEmptyItems) {
            Iterator<PhotoEntity> iterator = m.iterator();
            while (iterator.hasNext()) {
                PhotoEntity next = iterator.next();
                if (TextUtils.isEmpty(next.getPath())) {
                    iterator.remove();
                }
            }
        }
        super.setData(m);
        return this;
    }

    public void setKeepEmptyItems(boolean keepEmpty) {
        keepEmptyItems = keepEmpty;

    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    @Override
    public int inflateLayout(int viewType) {
        return R.layout.picture_choose_item;
    }

    public PicLabel getLabel(int position) {
        // Throws for positions past the label list, so callers first check pos < labels.size().
        return labels.get(position);
    }

    public void enterEditMode() {
        editMode = true;
    }

    public Map<Integer, PictureProgressBg> getProgressBgs() {
        return progressBgs;
    }
}
