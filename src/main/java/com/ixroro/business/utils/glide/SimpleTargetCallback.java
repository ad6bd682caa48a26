/*
 * Single-method callback that receives a loaded resource, as used by getBitmap.
 */
package com.ixroro.business.utils.glide;

public interface SimpleTargetCallback<T> {
    void onResourceReady(T resource);
}
