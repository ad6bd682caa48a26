/*
 * Serializable record describing one picture: names, a caption, two URL strings, and identifying
 * and audit strings, all held in public fields.
 */
package com.ixroro.business.common.blist;

import java.io.Serializable;

public class PictureEntity implements Serializable {

    public String itemId;
    public String loanNo;
    public String entityCode;
    public String pictureCaption;
    public String pictureName;
    public String pictureUrl;
    /**
     * Empty after the no-argument constructor; the three-argument constructor stores whatever is
     * passed in, null included.
     */
    public String picNetUrl = "";
    public String isValid;
    public String createBy;
    public String createDate;

    public PictureEntity() {
    }

    /**
     * Sets only the name and the two URLs; every other field stays null.
     */
    public PictureEntity(String pictureName, String pictureUrl, String picNetUrl) {
        this.pictureName = pictureName;
        this.pictureUrl = pictureUrl;
        this.picNetUrl = picNetUrl;
    }

    public String getPictureCaption() {
        return pictureCaption;
    }

    public String getPictureName() {
        return pictureName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    /**
     * picNetUrl has a setter but no getter, so read the field directly.
     */
    public void setPicNetUrl(String picNetUrl) {
        this.picNetUrl = picNetUrl;
    }

    public void setPictureCaption(String pictureCaption) {
        this.pictureCaption = pictureCaption;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

}
