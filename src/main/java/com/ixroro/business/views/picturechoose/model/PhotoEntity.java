/*
 * Concrete photo item with an optional id, a path and an isVideo flag, which the constructors set
 * only when MediaUtil.isVideoFile accepts the path. Each constructor fills a different subset of
 * fields, and strings that are not set stay empty.
 */
package com.ixroro.business.views.picturechoose.model;

import java.io.Serializable;

import media.MediaUtil;

public class PhotoEntity extends IPhotoModel implements Serializable {
    public String id = "";
    public String path = "", relativeWholePath = "";
    public boolean isVideo = false;

    public PhotoEntity(int pos) {
        this.pos = pos;
    }

    public PhotoEntity(int pos, String thumbnailPath) {
        this.pos = pos;
        // This constructor stores its thumbnailPath argument as path, leaving thumbnail empty.
        this.path = thumbnailPath;
        if (MediaUtil.isVideoFile(thumbnailPath)) {
            this.isVideo = true;
        }
    }

    public PhotoEntity(String id, int pos, String thumbnailPath) {
        this.id = id;
        this.pos = pos;
        this.path = thumbnailPath;
        if (MediaUtil.isVideoFile(thumbnailPath)) {
            this.isVideo = true;
        }
    }

    public PhotoEntity(int pos, String path, String thumbnailPath) {
        this.pos = pos;
        this.path = path;
        // Only this constructor sets thumbnail separately; the video check still uses path.
        setThumbnail(thumbnailPath);
        if (MediaUtil.isVideoFile(path)) {
            this.isVideo = true;
        }
    }

    public Object getObj() {
        return obj;
    }

    @Override
    public String getPath() {
        return path;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public PhotoEntity setObj(Object obj) {
        this.obj = obj;
        return this;
    }

}
