/*
 * Serializable label pairing text with an optional drawable resource for its cover and a
 * needVerify flag that is true unless the three-argument constructor passes false.
 */
package com.ixroro.business.views.picturechoose.model;

import androidx.annotation.DrawableRes;

import java.io.Serializable;

public class PicLabel implements Serializable {
    public String text;
    public boolean needVerify = true;
    public int coverImg;

    public PicLabel(String text, @DrawableRes int coverImg) {
        this.text = text;
        this.coverImg = coverImg;
    }

    public PicLabel(String text, @DrawableRes int coverImg, boolean needVerify) {
        this.text = text;
        this.coverImg = coverImg;
        this.needVerify = needVerify;
    }

    public PicLabel(String text) {
        // coverImg stays 0 here.
        this.text = text;
    }
}
