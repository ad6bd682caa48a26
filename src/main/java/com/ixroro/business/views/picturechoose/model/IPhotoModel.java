/*
 * Serializable base for picker items, holding position, thumbnail, an attached object and an edit
 * flag; subclasses supply getPath. The setters return this so they chain, but as the raw
 * IPhotoModel type.
 */
package com.ixroro.business.views.picturechoose.model;

import java.io.Serializable;

public abstract class IPhotoModel<T> implements Serializable {
    public int pos;
    public String thumbnail = "";
    public Object obj;
    /**
     * PictureDisplayActivity reads this through isCanEdit to decide whether a page shows its edit
     * entry.
     */
    public boolean isCanEdit = true;

    @Override
    public String toString() {
        return "PhotoEntity{" +
                "pos=" + pos +
                ", path='" + getPath() + '\'' +
                '}';
    }

    public abstract String getPath();

    public int getPos() {
        return pos;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isCanEdit() {
        return isCanEdit;
    }

    public IPhotoModel setCanEdit(boolean canEdit) {
        isCanEdit = canEdit;
        return this;
    }

    public IPhotoModel setPos(int pos) {
        this.pos = pos;
        return this;
    }

    public IPhotoModel setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
        return this;
    }

}
