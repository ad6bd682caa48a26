/*
 * Holds an avatar URL and a thumbnail URL. Both getters turn null into "", so callers get no null.
 */
package com.ixroro.business.usercontrol.model;

import java.io.Serializable;

public class UserAvatar implements Serializable {
    public String fileUrl;
    public String fileThumbUrl;

    public String getAvatar() {
        return fileUrl == null ? "" : fileUrl;
    }

    public String getAvatarPreview() {
        return fileThumbUrl == null ? "" : fileThumbUrl;
    }
}
