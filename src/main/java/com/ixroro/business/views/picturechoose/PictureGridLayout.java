/*
 * Shows a titled grid of photo slots, three columns wide, and lets the user fill, preview, clear,
 * reorder and validate them. The slot layout is held in photoMap, which includes empty
 * placeholders and an "add" tile. The filled slots are mirrored in realDataMap and positionMap,
 * and every change goes through putEntity, which keeps the three maps in step before the adapter
 * is refreshed. Tapping an empty slot opens a picker or the PhotoChooser sheet. Results come back
 * either through a picker callback posted to the main thread, or through EventBus events whose
 * names end in this view's hashCode(). With dragging enabled, an ItemTouchHelper reorders the
 * adapter list and rebuildData renumbers the slots once the item is dropped.
 */
package com.ixroro.business.views.picturechoose;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.core.DensityUtil;
import app.core.Logger;
import picker.MediaPicker;
import app.photochoose.PhotoChooser;
import app.pickerconfig.ChooseConfig;

import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.PictureChooseItemBinding;
import com.ixroro.business.core.databinding.PictureChooseViewBinding;
import com.ixroro.business.model.EventModel;
import com.ixroro.business.views.picturechoose.model.PhotoEntity;
import com.ixroro.business.views.picturechoose.model.PicLabel;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

public class PictureGridLayout extends LinearLayout {
    public ItemTouchHelper touchHelper;
    /**
     * Upper bound on slot count, from the pic_max_count attribute (default 1); setMaxCount and
     * setMinCount keep it at least minCount.
     */
    public int maxCount = 1;
    public int minCount = 1;
    public String title;
    /**
     * The three event names are compared with hashCode() appended, so an instance reacts only to
     * events tagged with its own hashCode, which it hands to PhotoChooser and the preview
     * activity.
     */
    public static final String SINGLE_CHOOSE_EVENT = "EVENT_CHOOSE_PIC";
    public static final String MULTI_CHOOSE_EVENT = "EVENT_CHOOSE_PIC_Multi";
    public static final String EDIT_CHOOSE_EVENT = "EVENT_CHOOSE_PIC_EDIT";
    public boolean noTitle;
    public PicAdapter adapter;
    /**
     * Runs as a field initializer, after the LinearLayout super constructor and before the
     * constructor body, so readStyleAttrs can already hide views through it; the layout is
     * attached to this view.
     */
    public final PictureChooseViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
            R.layout.picture_choose_view, this, true);
    /**
     * Slot index to entity, including empty-path placeholders and the "add" tile; setData feeds
     * its values to the adapter in insertion order, and updateSlots expects its keys to run
     * 0..size-1.
     */
    public LinkedHashMap<Integer, PhotoEntity> photoMap = new LinkedHashMap<>();
    /**
     * Copy of photoMap taken at the start of each putEntity, so restoreItem can put back the
     * entity a slot held before the latest change.
     */
    public LinkedHashMap<Integer, PhotoEntity> previousMap = new LinkedHashMap<>();
    /**
     * Only the slots that hold a real path, sorted by slot index; getCount, preview and
     * getAllPhotos read it.
     */
    public TreeMap<Integer, PhotoEntity> realDataMap = new TreeMap<>();
    /**
     * Maps a photo's rank among the filled slots (0 for the lowest slot index) to its slot index;
     * it is sent to the preview activity together with realDataMap.
     */
    public HashMap<Integer, Integer> positionMap = new HashMap<>();
    public boolean saveToGallery = false;
    public Context context;
    /**
     * Time of the last accepted tap on an empty slot, used for the 600 ms debounce in onItemClick.
     */
    public long lastClickTime = 0L;
    /**
     * Set when updateSlots actually removes a slot; putEntity checks it and clears it after
     * shifting the realDataMap keys down to match.
     */
    public boolean changed;
    public PhotoChooseListener photoChooseListener;
    public boolean showCamera = true;
    public Handler handler;
    public PhotoChooser popupWindow;
    /**
     * Obtained in the constructor and recycled in readStyleAttrs, so it can only be read during
     * init.
     */
    public final TypedArray typedArray;
    public boolean canDrag = false;
    public PhotoEntity lastEntity;
    public boolean editable = true;
    public boolean canChoice = true;
    public boolean supportMultiUpload = false;
    /**
     * True when the XML min count was 0; minCount is then raised to 1, but the validate methods do
     * not report a missing photo.
     */
    public boolean minCountZero;

    public boolean popupMode = false;
    /**
     * Per-slot labels for the first labels.size() slots; those slots cannot be removed, and those
     * marked needVerify must be filled.
     */
    public List<PicLabel> labels = new ArrayList<>();
    public ArrayList<PhotoEntity> dataList;
    public int bgAlpha = 255;

    public PictureGridLayout(Context context) {
        this(context, null);
    }

    public PictureGridLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Must be obtained before init, because readStyleAttrs reads it to set counts, dragging
        // and title.
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.PictureGridLayout);
        init(context);
    }

    /**
     * defStyleAttr is ignored; construction goes through the two-argument path.
     */
    public PictureGridLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    /**
     * Copies the map values into a fresh list in insertion order and replaces the adapter data, so
     * a full rebind follows each call.
     */
    private void setData(LinkedHashMap<Integer, PhotoEntity> map) {
        dataList = new ArrayList<>();
        for (Map.Entry<Integer, PhotoEntity> next : map.entrySet()) {
            dataList.add(next.getValue());
        }
        adapter.setData(dataList);
    }

    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void pickPhoto(final int position) {
        // Single-item picker without crop; the chosen file is placed at the tapped slot.
        new MediaPicker(context).showCamera(showCamera)
                .enableCrop(false)
                .setSaveToGallery(saveToGallery)
                .setSingleMode(true)
                .start(context, new MediaPicker.MediaPickCallback() {
                    @Override
                    public void onMediaPicked(ArrayList<LocalMedia> media) {
                        // An empty or null result leaves the slot unchanged; only the compressed
                        // path of the first item is used.
                        if (media != null && media.size() > 0) {
                            LocalMedia localMedia = media.iterator().next();
                            final String path = localMedia.getCompressPath();
                            postPhotoPath(path, position);
                        }
                    }
                });
    }

    public final void postPhotoPath(final String path, final int position) {
        // The update runs through a new main-looper Handler, so map and adapter changes happen on
        // the UI thread; it is not the handler field, so onDetachedFromWindow does not cancel it.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The entity takes the tapped slot's position; updateEntity keeps any obj already
                // attached to that slot.
                PhotoEntity photoEntity = new PhotoEntity(position, path);
                updateEntity(photoEntity);
                if (photoChooseListener != null) {
                    photoChooseListener.onPhotoChosen(photoEntity);
                }
            }
        });

    }

    public void onItemClick(final String path, final int position) {
        // A real path opens the preview; an empty path or the "add" tile starts choosing a photo
        // instead.
        if (!TextUtils.isEmpty(path) && !ADD_PHOTO.equals(path)) {
            openPreview(position);
        } else {
            // Taps within 600 ms of the last accepted one are dropped, so one tap cannot open the
            // picker twice.
            if (System.currentTimeMillis() - lastClickTime > 600) {
                lastClickTime = System.currentTimeMillis();
                if (supportMultiUpload) {//多选
                    choosePhoto(position);
                } else {
                    // With the album disabled but the camera allowed, the system picker opens
                    // directly instead of the chooser sheet.
                    if (!canChoice && showCamera) {
                        pickPhoto(position);
                    } else {
                        if (popupMode) {
                            getmPopupWindow().openPicker(2, position);
                        } else {
                            openPopupChoose(position);
                        }
                    }
                }
            }
        }
    }

    /**
     * 打开图片选择器
     *
     * @param position int
     */
    public void pickPhotoOfType(final int position) {
        // Same flow as pickPhoto, with the picker additionally configured by
        // ChooseConfig.create().
        new MediaPicker(context).showCamera(showCamera)
                .enableCrop(false)
                .setSaveToGallery(saveToGallery)
                .setConfig(ChooseConfig.create())
                .setSingleMode(true)
                .start(context, new MediaPicker.MediaPickCallback() {
                    @Override
                    public void onMediaPicked(ArrayList<LocalMedia> media) {
                        if (media != null && media.size() > 0) {
                            LocalMedia localMedia = media.iterator().next();
                            final String path = localMedia.getCompressPath();
                            postPhotoPath(path, position);
                        }
                    }
                });
    }

    private static final String ADD_PHOTO = "add";

    public void openPreview(int pos) {
        // Builds the preview list in slot order from realDataMap, and finds where the tapped slot
        // falls in it; for example, filled slots {0, 2, 5} and pos 5 give urls of length 3 and
        // realPos 2. If pos is not a filled slot, realPos stays 0.
        String[] urls = new String[realDataMap.size()];
        int realPos = 0;
        int count = 0;
        for (Map.Entry<Integer, PhotoEntity> next : realDataMap.entrySet()) {
            urls[count] = next.getValue().getPath();
            if (pos == next.getKey()) {
                Logger.errorTrace("PictureGridLayout", "realPos: " + count);
                realPos = count;
            }
            count++;
        }
        Bundle bundle = new Bundle();
        bundle.putStringArray("image_urls", urls);
        bundle.putInt("image_index", realPos);
        bundle.putSerializable("map", positionMap);
        bundle.putSerializable("realData", realDataMap);
        bundle.putBoolean("edit", editable);
        bundle.putBoolean("isCanChoice", canChoice);
        bundle.putBoolean("isShowCamera", showCamera);
        // The activity can tag its events with this hashCode, so getEvent on this instance accepts
        // them.
        bundle.putInt("hashCode", hashCode());
        Intent intent = new Intent(context, PictureDisplayActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Upload progress per slot in percent; validateStatus reports STATUS_UPLOADING while any value
     * is below 100.
     */
    public Map<Integer, Float> progressMap = new HashMap<>();

    /**
     * Results of validateStatus and validateStatusWithCount.
     */
    public static final int STATUS_OK = 0;
    public static final int STATUS_MISSING = 1;
    public static final int STATUS_UPLOADING = 2;

    /**
     * Each progress setter writes one slot and then passes the whole map to the adapter.
     */
    public void resetProgress(int pos) {
        progressMap.put(pos, 0f);
        adapter.updateProgress(progressMap);
    }

    public void completeProgress(int pos) {
        progressMap.put(pos, 100f);
        adapter.updateProgress(progressMap);
    }

    public void setProgress(int pos, float progress) {
        progressMap.put(pos, progress);
        adapter.updateProgress(progressMap);
    }

    public final void updateAdapterData(LinkedHashMap<Integer, PhotoEntity> data, int pos) {
        // Unlike setData, this builds a local list and asks the adapter to refresh around pos; the
        // dataList field is left as it was.
        List<PhotoEntity> dataList = new ArrayList<>();
        for (Map.Entry<Integer, PhotoEntity> next : data.entrySet()) {
            dataList.add(next.getValue());
        }
        adapter.refreshData(dataList, pos);
    }

    /**
     * 利用旧数据重新生成photoMap,realData因为手动排序过，不能自动对齐
     *
     * @param data List
     */
    public final void rebuildData(ArrayList<PhotoEntity> data) {
        // Called after a drag with the adapter's reordered list; each entity's pos becomes its
        // list index and it goes back through putEntity, which rebuilds realDataMap and
        // positionMap from scratch. A one-item list starts from just the "add" tile, otherwise
        // from minCount empty slots that the data then overwrites.
        photoMap = new LinkedHashMap<>();
        if (data.size() == 1) {
            photoMap.put(0, createAddEntity(0));
        } else {
            for (int i = 0; i < minCount; i++) {
                photoMap.put(i, createEmptyEntity(i));
            }
        }
        realDataMap = new TreeMap<>();
        previousMap = new LinkedHashMap<>();
        positionMap = new HashMap<>();
        for (int i = 0; i < data.size(); i++) {
            PhotoEntity entity = data.get(i);
            entity.pos = i;
            //过滤掉超出最大数量的数据
            if (entity.getPos() < maxCount) {
                putEntity(entity);
            }
        }
        Logger.errorTrace("dragView", "data=" + photoMap.toString());
    }

    public final boolean isFull() {
        // True when there are no labels, or when the filled count has reached the number of
        // labels.
        return labels == null || labels.isEmpty() || getCount() >= labels.size();
    }

    public final boolean isRemovable(int pos) {
        // Only slots beyond the labelled ones can be removed, unless there are no labels.
        return labels == null || labels.isEmpty() || pos >= labels.size();
    }

    public final boolean allLabelsFilled() {
        // Every labelled index must have a non-empty path in realDataMap; with no labels the
        // result is true.
        if (labels != null && !labels.isEmpty()) {
            for (int i = 0; i < labels.size(); i++) {
                PhotoEntity entity = realDataMap.get(i);
                if (entity == null || TextUtils.isEmpty(entity.getPath())) {
                    return false;
                }
            }
        }
        return true;
    }

    public void reset() {
        // Back to minCount empty slots with no photos; previousMap and progressMap are not cleared
        // here.
        photoMap = new LinkedHashMap<>();
        for (int i = 0; i < minCount; i++) {
            photoMap.put(i, createEmptyEntity(i));
        }
        realDataMap.clear();
        positionMap.clear();
        setData(photoMap);
    }

    public final void updateSlots(boolean selectMode, int pos) {
        // selectMode true follows adding a photo and may append an "add" tile; false follows
        // clearing slot pos and may remove that slot.
        Logger.errorTrace("PictureGridLayout", getCount() + " " + photoMap.size());
        if (selectMode) {
            // For example, with maxCount 3, minCount 1 and photoMap {0: photo}: size 1 < 3, count
            // 1 >= 1, and the last slot is real, so {1: add} is appended.
            if (photoMap.size() < maxCount && getCount() + labels.size() >= minCount) {
                if (!TextUtils.isEmpty(photoMap.get(photoMap.size() - 1).getPath()) && !ADD_PHOTO.equals(photoMap.get(photoMap.size() - 1).getPath())) {
                    photoMap.put(photoMap.size(), createAddEntity(photoMap.size()));
                }
            }
        } else {
            // Removal happens only for unlabelled slots while more than minCount slots remain;
            // otherwise the cleared slot stays as an empty placeholder.
            if (isRemovable(pos) && photoMap.size() > minCount) {
                photoMap.remove(pos);
                // Keys after pos move down by one to keep them contiguous; for example, keys
                // {0,1,2,3} with pos 1 removed become {0,1,2}.
                LinkedHashMap<Integer, PhotoEntity> temp = new LinkedHashMap<>();
                for (Map.Entry<Integer, PhotoEntity> next : photoMap.entrySet()) {
                    if (next.getKey() > pos) {
                        temp.put(next.getKey() - 1, next.getValue());
                    } else {
                        temp.put(next.getKey(), next.getValue());
                    }
                }
                photoMap.clear();
                photoMap.putAll(temp);
                Logger.errorTrace("PictureGridLayout", "change");
                changed = true;
                // After the removal, an "add" tile is appended if there is room for more photos
                // and the last slot is not one already.
                if (getCount() < maxCount) {
                    if (!ADD_PHOTO.equals(photoMap.get(photoMap.size() - 1).getPath())) {
                        photoMap.put(photoMap.size(), createAddEntity(photoMap.size()));
                        Logger.errorTrace("PictureGridLayout", "change");
                    }
                }
            }
        }
    }

    public void restoreItem(int pos) {
        // Uses the snapshot taken by the last putEntity; if that slot had no entry, nothing
        // happens.
        PhotoEntity photoEntity = previousMap.get(pos);
        if (photoEntity == null) {
            return;
        }
        photoMap.put(pos, photoEntity);
        // putPhoto goes through putEntity, which updates the real and position maps and takes a
        // new snapshot.
        putPhoto(pos, photoEntity);
    }

    public final void setupMultiAdapter() {
        // MultiBGAdapter gets its own copy of the labels and the background alpha, and is set on
        // pictureList.
        List<PicLabel> list = new ArrayList<>();
        list.addAll(labels);
        MultiBGAdapter multiBGAdapter = new MultiBGAdapter(context, list);
        multiBGAdapter.setImageAlpha(bgAlpha);
        binding.pictureList.setAdapter(multiBGAdapter);
    }

    public void applyLabels(List<PicLabel> labels, int bgAlpha) {
        // Every label needs a slot, so minCount is raised to the label count, and maxCount along
        // with it if needed.
        if (minCount < labels.size()) {
            setMinCount(labels.size());
        }
        photoMap = new LinkedHashMap<>();
        for (int i = 0; i < minCount; i++) {
            photoMap.put(i, createEmptyEntity(i));
        }
        // An "add" tile is appended only when more than minCount photos are allowed.
        if (minCount < maxCount) {
            photoMap.put(photoMap.size(), createAddEntity(photoMap.size()));
        }
        this.labels = labels;
        this.bgAlpha = bgAlpha;
        // setLabels passes -1 as bgAlpha.
        adapter.setLabels(labels, bgAlpha);
        setData(photoMap);
        setupMultiAdapter();
    }

    public void setPhotosEditable(List<PhotoEntity> list, boolean editable) {
        // When not editable, the counts are set from the list size. Because setMaxCount clamps to
        // the old minCount first, minCount 3 with a one-item list ends with maxCount 3 and
        // minCount 1.
        if (!editable) {
            setMaxCount(list.size());
            setMinCount(list.size());
        }
        if (maxCount < list.size()) {
            setMaxCount(Math.max(list.size(), minCount));
        }
        for (PhotoEntity entity : list) {
            // Each entity is flagged with the editable value; entities whose pos is at or beyond
            // maxCount are skipped.
            if (entity.getPos() < maxCount) {
                putEntity((PhotoEntity) entity.setCanEdit(editable));
            }
        }
        setData(photoMap);
    }

    public final void updateEntity(PhotoEntity entity) {
        // Keeps the obj attached to the slot's current entity. If the slot does not exist, the
        // lookup throws inside the try, the trace is printed, and the entity is still stored
        // below.
        try {
            PhotoEntity oldEntity = photoMap.get(entity.pos);
            if (oldEntity.getObj() != null) {
                entity.setObj(oldEntity.getObj());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        putEntity(entity);
        setData(photoMap);
    }

    public void putPhoto(int pos, PhotoEntity entity) {
        putEntity(entity);
        updateAdapterData(photoMap, pos);
    }

    public void putPhotoPath(int pos, String path) {
        putEntity(createEntity(pos, path));
        updateAdapterData(photoMap, pos);
    }

    public final void putEntity(PhotoEntity entity) {
        // The snapshot is taken before the change, so previousMap holds the state restoreItem
        // needs.
        previousMap = new LinkedHashMap<>(photoMap);
        photoMap.put(entity.getPos(), entity);
        //过滤有效数据
        if (!TextUtils.isEmpty(entity.getPath()) && !ADD_PHOTO.equals(entity.getPath())) {
            realDataMap.put(entity.getPos(), entity);
            updateSlots(true, entity.getPos());
            // count ends as the rank of this slot among the filled slots.
            int count = 0;
            for (Integer key : realDataMap.keySet()) {
                if (entity.getPos() == key) {
                    if (positionMap.get(count) == null) {
                        positionMap.put(count, entity.getPos());
                    } else {
                        // Inserting a photo before existing ones moves the ranks at or above it up
                        // by one. For example, filled slots {0,2} with positionMap {0:0,1:2} plus
                        // slot 1 give rank 1; the temp copy adds {2:2}, then {1:1} is put, giving
                        // {0:0,1:1,2:2}.
                        if (realDataMap.size() != positionMap.size()) {
                            HashMap<Integer, Integer> temp = new HashMap<>();
                            for (HashMap.Entry<Integer, Integer> next : positionMap.entrySet()) {
                                if (count <= next.getKey()) {
                                    temp.put(next.getKey() + 1, positionMap.get(next.getKey()));
                                }
                            }
                            positionMap.putAll(temp);
                        }
                        positionMap.put(count, entity.getPos());
                    }
                    break;
                }
                count++;
            }
        } else {//无效数据，置为空
            // An empty path or "add" clears the slot; updateSlots may then remove it and set
            // changed.
            realDataMap.remove(entity.getPos());
            updateSlots(false, entity.getPos());
            // If a slot was removed, the filled keys above it, and each entity's pos, move down by
            // one. For example, filled {0,2,3} with slot 2 cleared leaves {0,3}, which becomes
            // {0,2}, and that entity's pos becomes 2.
            if (changed) {
                changed = false;
                Map<Integer, PhotoEntity> temp1 = new TreeMap<>();
                for (Map.Entry<Integer, PhotoEntity> next : realDataMap.entrySet()) {
                    if (next.getKey() > entity.getPos()) {
                        temp1.put(next.getKey() - 1, (PhotoEntity) next.getValue().setPos(next.getKey() - 1));
                    } else {
                        temp1.put(next.getKey(), (PhotoEntity) next.getValue().setPos(next.getKey()));
                    }
                }
                realDataMap.clear();
                realDataMap.putAll(temp1);
            }
            for (HashMap.Entry<Integer, Integer> next : positionMap.entrySet()) {
                if (entity.getPos() == next.getValue()) {
                    break;
                }
            }
            // positionMap is rebuilt from scratch as rank to slot index, in realDataMap order.
            HashMap<Integer, Integer> temp1 = new HashMap<>();
            int key = 0;
            for (Integer next : realDataMap.keySet()) {
                temp1.put(key, next);
                key++;
            }
            positionMap.clear();
            positionMap.putAll(temp1);
        }
        Logger.traceDetail("PictureGridLayout", "choose  " + positionMap.toString());
        Logger.traceDetail("PictureGridLayout", "realData  " + realDataMap.toString());
        Logger.traceDetail("PictureGridLayout", "datas  " + photoMap.toString());
    }

    public final void init(Context context) {
        // init registers here; onAttachedToWindow registers again only if detaching unregistered
        // it.
        EventBus.getDefault().register(this);
        // Attributes must be read before the title is set and before initViews, which reads
        // minCount, minCountZero and canDrag.
        readStyleAttrs();
        this.context = context;
        // Bound to the looper of the thread that builds the view; its pending messages are cleared
        // on detach.
        handler = new Handler();
        binding.titleText.setText(title);
        initViews();
    }

    public final void readStyleAttrs() {
        if (typedArray != null) {
            maxCount = typedArray.getInt(R.styleable.PictureGridLayout_pic_max_count, 1);
            minCount = typedArray.getInt(R.styleable.PictureGridLayout_pic_min_count, 1);
            canDrag = typedArray.getBoolean(R.styleable.PictureGridLayout_pic_can_drag, false);
            // A minimum of 0 is stored as 1 plus the minCountZero flag, so slot setup still has
            // one slot while validation does not require a photo.
            if (minCount == 0) {
                minCount = 1;
                minCountZero = true;
            }
            // For example, min 3 with max 1 yields max 3.
            if (maxCount < minCount) {
                maxCount = minCount;
            }
            title = typedArray.getString(R.styleable.PictureGridLayout_pic_title);
            noTitle = typedArray.getBoolean(R.styleable.PictureGridLayout_pic_noTitle, false);
            if (noTitle) {
                hideTitle();
            }
            // After recycling, typedArray must not be read again.
            typedArray.recycle();
        }
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
        // Raising the minimum also raises the maximum, so the maximum is never below the minimum.
        if (maxCount < minCount) {
            maxCount = minCount;
        }
    }

    public void setMaxCount(int maxCount) {
        // For example, with minCount 2, setMaxCount(1) stores 2.
        this.maxCount = maxCount < minCount ? minCount : maxCount;
    }

    public void setPhotos(List<PhotoEntity> list) {
        // Grows the maximum to fit the list size; each entity is still placed by its own pos, and
        // any at or beyond maxCount is dropped.
        if (maxCount < list.size()) {
            setMaxCount(Math.max(list.size(), minCount));
        }
        for (PhotoEntity entity : list) {
            if (entity.getPos() < maxCount) {
                putEntity(entity);
            }
        }
        setData(photoMap);
    }

    /**
     * The "add" marker path identifies the tile that opens a picker; putEntity treats it as an
     * empty slot.
     */
    public final PhotoEntity createAddEntity(int pos) {
        return createEntity(pos, ADD_PHOTO);
    }


    /**
     * 避免数组规则的排序，插入空项
     */
    public final PhotoEntity createEmptyEntity(int pos) {
        // An empty path keeps the slot occupied in photoMap, so its keys stay contiguous.
        return createEntity(pos, "");
    }

    public final PhotoEntity createEntity(int pos, String photoPath) {
        return new PhotoEntity(pos, photoPath);
    }

    public final void initViews() {
        photoMap = new LinkedHashMap<>();
        // A minimum of 0 from XML starts with a single "add" tile; otherwise minCount empty
        // placeholder slots are shown.
        if (minCount == 1 && minCountZero) {
            photoMap.put(0, createAddEntity(0));
        } else {
            for (int i = 0; i < minCount; i++) {
                photoMap.put(i, createEmptyEntity(i));
            }
        }
        adapter = new PicAdapter(context);
        adapter.setItemClickListener(new PicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PictureChooseItemBinding binding, int position, String path) {
                PictureGridLayout.this.onItemClick(path, position);
            }
        });
        // Delete taps clear the slot through putPhotoPath with an empty path.
        adapter.setDeleteListener(this::clearPhoto);
        // Three columns with a 6 dp gap; nested scrolling is off, so the grid scrolls with its
        // parent.
        binding.bgList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(context, 6.0F)));
        binding.bgList.setLayoutManager(new GridLayoutManager(context, 3));
        binding.bgList.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) binding.bgList.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.bgList.setAdapter(adapter);
        setData(photoMap);
        // Dragging is set up only when pic_can_drag is true.
        if (canDrag) {
            initDrag();
        }
    }

    private void clearPhoto(int pos) {
        // The empty path goes through the clearing branch of putEntity, which may remove the slot
        // altogether.
        putPhotoPath(pos, "");
    }


    public final void initDrag() {
        // pictureList uses the same 3-column, 6 dp grid as bgList, so the two lists line up.
        binding.pictureList.setVisibility(VISIBLE);
        binding.pictureList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(context, 6.0F)));
        binding.pictureList.setLayoutManager(new GridLayoutManager(context, 3));
        binding.pictureList.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) binding.pictureList.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.enterEditMode();
        binding.bgList.addOnItemTouchListener(new OnRecyclerItemClickListener(binding.bgList) {
            @Override
            public void onItemClick(@NotNull RecyclerView.ViewHolder viewHolder) {

            }

            @Override
            public void onItemLongClick(@NotNull RecyclerView.ViewHolder viewHolder) {
                // Drags start only from this long-press listener, since isLongPressDragEnabled
                // returns false, and the "add" tile cannot be dragged.
                if (!ADD_PHOTO.equals(adapter.getDatas().get(viewHolder.getLayoutPosition()).path)) {
                    touchHelper.startDrag(viewHolder);
                }
                Logger.errorTrace("dragView", "onItemLongClick");
            }
        });
        touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int flag;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    // A grid allows moves in all four directions; 0 as the second value means
                    // swiping is never enabled.
                    flag = ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                } else {
                    flag = ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
                }
                return flag;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Dropping onto the "add" tile does not move anything. Otherwise adjacent swaps
                // shift the item one step at a time; for example, from 0 to 2 swaps (0,1) and then
                // (1,2), which keeps the other items in order.
                if (!ADD_PHOTO.equals(adapter.getDatas().get(toPosition).path)) {
                    if (fromPosition < toPosition) {
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(adapter.getDatas(), i, i + 1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(adapter.getDatas(), i, i - 1);
                        }
                    }
                    adapter.notifyItemMoved(fromPosition, toPosition);
                }
                Logger.errorTrace("dragView", "fromPosition=" + fromPosition + ",,,toPosition==" + toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                Logger.errorTrace("dragView", "onSwiped");
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    //如果不是静止状态，就表明它被选中了，那么我们改变背景
                    viewHolder.itemView.setBackgroundColor(0);
                }
                super.onSelectedChanged(viewHolder, actionState);
                Logger.errorTrace("dragView", "onSelectedChanged");
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(0);
                Logger.errorTrace("dragView", "clearView");
                // When the drag ends, the adapter's reordered list becomes the new slot order
                // through rebuildData.
                rebuildData((ArrayList<PhotoEntity>) adapter.getDatas());
            }

        });
        touchHelper.attachToRecyclerView(binding.bgList);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // The adapter's empty-item behaviour follows the editable flag, and the grid is rebound
        // from photoMap.
        adapter.setKeepEmptyItems(editable);
        setData(photoMap);
    }

    public void hideTitle() {
        binding.titleText.setVisibility(GONE);
        binding.divider.setVisibility(GONE);
    }

    public TreeMap<Integer, PhotoEntity> getAllPhotoMap() {
        // Returns the live map, not a copy, so a caller's changes alter this view's state.
        return realDataMap;
    }

    public LinkedHashMap<Integer, PhotoEntity> getData() {
        // Returns the live slot map, including placeholders and the "add" tile.
        return photoMap;
    }

    /**
     * 获取所有非空项数据(按位置排序)
     *
     * @return PhotoEntity list
     */
    public List<PhotoEntity> getAllPhotos() {
        List<PhotoEntity> temp = new ArrayList<>();
        for (Map.Entry<Integer, PhotoEntity> next : realDataMap.entrySet()) {
            temp.add(next.getValue());
        }
        return temp;
    }

    public int getCount() {
        if (realDataMap != null) {
            return realDataMap.size();
        }
        return 0;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The guard avoids registering twice, because init already registered when the view was
        // built.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Removes only the messages posted to the handler field.
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    /**
     * 验证校验结果
     *
     * @return int val
     */
    public int validateStatus() {
        // Checks run in order, and the first failure wins: a needVerify label with an empty slot,
        // then too few photos (skipped when minCountZero), then any upload below 100 %. For
        // example, with minCount 2, one photo and minCountZero false, the result is
        // STATUS_MISSING.
        if (labels != null && !labels.isEmpty()) {
            for (int i = 0; i < labels.size(); i++) {
                PicLabel label = labels.get(i);
                // photoMap has an entry for every labelled index, because applyLabels creates at
                // least labels.size() slots.
                if (label.needVerify && TextUtils.isEmpty(photoMap.get(i).getPath())) {
                    return STATUS_MISSING;
                }

            }
        }
        if (getCount() < minCount) {
            if (!minCountZero) {
                return STATUS_MISSING;
            }
        }
        for (Map.Entry<Integer, Float> next : progressMap.entrySet()) {
            if (next.getValue() < 100) {
                return STATUS_UPLOADING;
            }
        }
        return STATUS_OK;
    }

    public int validateStatusWithCount(boolean isMinCount) {
        if (labels != null && !labels.isEmpty()) {
            for (int i = 0; i < labels.size(); i++) {
                PicLabel label = labels.get(i);
                if (label.needVerify && TextUtils.isEmpty(photoMap.get(i).getPath())) {
                    return STATUS_MISSING;
                }

            }
        }
        // Same checks as validateStatus, except the minimum-count check runs only when isMinCount
        // is true.
        if (isMinCount) {
            if (getCount() < minCount) {
                if (!minCountZero) {
                    return STATUS_MISSING;
                }
            }
        }
        for (Map.Entry<Integer, Float> next : progressMap.entrySet()) {
            if (next.getValue() < 100) {
                return STATUS_UPLOADING;
            }
        }
        return STATUS_OK;
    }

    public void setItemClickListener(int resId, View.OnClickListener listener) {
        // Passes the button resource and click listener to the adapter's showDeleteButton.
        adapter.showDeleteButton(resId, listener);
    }

    public void removeItem(final int p) {
        // Affects only the adapter's item buttons; the slot maps are left unchanged.
        adapter.hideItemButtons(p);

    }

    public void setCanChoice(boolean canChoice) {
        this.canChoice = canChoice;
    }

    public void setLabels(List<PicLabel> labels) {
        // -1 is passed as the background alpha.
        applyLabels(labels, -1);
    }

    public void setPopupMode(boolean popupMode) {
        this.popupMode = popupMode;
    }

    public interface PhotoChooseListener {
        void onPhotoChosen(PhotoEntity pic);
    }

    public void setOnPhotoChooseListener(PhotoChooseListener chooseListener) {
        photoChooseListener = chooseListener;
    }

    @Subscribe
    public void getEvent(EventModel e) {
        Logger.traceNotice("tag_wh", "getEvent: " + e.what);
        // The multi-select and single events go through handleChosen, which may move the photo
        // into a free slot; the edit event replaces the slot given by the entity's own pos. The
        // listener receives the entity that was stored.
        if (e.what.equals(MULTI_CHOOSE_EVENT + hashCode())) {
            PhotoEntity entity = handleChosen((PhotoEntity) e.obj, false);
            if (photoChooseListener != null) {
                photoChooseListener.onPhotoChosen(entity);
            }

        } else if (e.what.equals(SINGLE_CHOOSE_EVENT + hashCode())) {
            PhotoEntity entity = handleChosen((PhotoEntity) e.obj, true);
            if (photoChooseListener != null) {
                photoChooseListener.onPhotoChosen(entity);
            }

        } else if (e.what.equals(EDIT_CHOOSE_EVENT + hashCode())) {
            PhotoEntity photoEntity = (PhotoEntity) e.obj;
            updateEntity(photoEntity);
            if (photoChooseListener != null) {
                photoChooseListener.onPhotoChosen(photoEntity);
            }
        }
    }

    public PhotoChooser getmPopupWindow() {
        if (popupWindow == null) {
            // Built once, and requires an Activity context, since getContext() is cast. The
            // options are reapplied on every call so the current canChoice and showCamera values
            // take effect.
            popupWindow = new PhotoChooser((Activity) getContext(), hashCode());
        }
        popupWindow.setShowAlbum(canChoice)
                .setAllowCrop(false)
                .setShowCamera(showCamera);
        return popupWindow;
    }

    public final void choosePhoto(final int p) {
        if (labels != null) {
            int count = labels.size();
            if (!canDrag) {
                // Without dragging, a labelled slot always takes a single photo from the chooser.
                if (p < count) {
                    openPopupChoose(p);
                    return;
                }
            }
        }

        // Remaining capacity decides multi-select. For example, maxCount 9 with 3 photos allows
        // picking up to 6 at once; with capacity 1 or less, the single chooser opens.
        int maxChoiseCount = maxCount - getCount();
        if (maxChoiseCount > 1) {
            getmPopupWindow()
                    .setMultiSelect(true, maxChoiseCount)
                    .showActionSheet(false, p);
        } else {
            openPopupChoose(p);
        }
    }

    public final void openPopupChoose(int pos) {
        getmPopupWindow()
                .setMultiSelect(false, 0)
                .showActionSheet(false, pos);
    }


    public void addEmptySlot(int p) {
        // An empty entity goes through the clearing branch of putEntity, so the slot at p may be
        // removed rather than kept.
        putEntity(createEmptyEntity(p));
        updateAdapterData(photoMap, p);
    }

    public final PhotoEntity handleChosen(PhotoEntity entity, boolean single) {
        // An empty path, or a grid without dragging, updates the entity's own slot; with dragging,
        // a chosen photo goes to the first free slot.
        if (TextUtils.isEmpty(entity.path)) {
            updateEntity(entity);
        } else if (canDrag) {
            entity = fillEmptySlot(entity, single);
        } else {
            updateEntity(entity);
        }
        return entity;
    }

    public final PhotoEntity fillEmptySlot(PhotoEntity entity, boolean single) {
        boolean folded = true;
        // The first slot with an empty path is used; the "add" tile's path is not empty, so it is
        // not matched here.
        for (Map.Entry<Integer, PhotoEntity> next : photoMap.entrySet()) {
            if (next.getValue() instanceof PhotoEntity) {
                if (TextUtils.isEmpty(next.getValue().path)) {
                    folded = false;
                    // For a multi-select pick, the path is copied into the free slot's entity, and
                    // that entity is stored and returned. For a single pick, the incoming entity
                    // is stored at its own pos.
                    if (!single) {
                        next.getValue().path = entity.path;
                        entity = next.getValue();
                    }
                    putEntity(entity);
                    setData(photoMap);
                    break;
                }
            }
        }
        // With no free slot, the photo takes the last slot. For example, {0: photo, 1: add} puts
        // it at 1, and updateSlots then appends a new "add" tile if there is room.
        if (folded) {
            entity.pos = photoMap.size() - 1;
            putEntity(entity);
            setData(photoMap);
        }
        return entity;
    }


    public void setShowCamera(boolean showCamera) {
        // Read by the next picker or chooser that opens.
        this.showCamera = showCamera;
    }

    public void setSave2Gallery(boolean b) {
        saveToGallery = b;
    }

    /**
     * Data binding attribute bind_pic_canEdit, forwarded to setEditable.
     */
    @BindingAdapter(requireAll = false, value = {"bind_pic_canEdit"})
    public static void bindCanEdit(PictureGridLayout view, boolean canEdit) {
        view.setEditable(canEdit);
    }

    public void setSupportMultiUpload(boolean supportMultiUpload) {
        this.supportMultiUpload = supportMultiUpload;
    }

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        public int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect,
                                   View view,
                                   RecyclerView parent,
                                   RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            parent.getChildAdapterPosition(view);
            // Half the gap on each side, so neighbours are separated by one full gap: a 6 dp gap
            // gives 3 dp left and right and 6 dp below.
            outRect.left = space / 2;
            outRect.right = space / 2;
            outRect.bottom = space;
        }
    }
}
