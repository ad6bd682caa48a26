/*
 * Serializable holder for one launch-screen entry; its strings default to empty rather than null,
 * and transitionTime is counted in seconds by the countdown and the transition delay.
 */
package com.ixroro.business.launch.model;

import java.io.Serializable;

public class LaunchInfo implements Serializable {
    public String title = "";
    public String content = "";
    public String startTime = "";
    public String endTime = "";
    public int transitionTime = 1;
    public int weight = 0;
    public String linkURL = "";
    public String type = "";
    public String imgUrl = "";
    public String inscriber = "";
    public String heading = "";

    /**
     * Strips every line break, so "a\r\nb" becomes "ab".
     */
    public String bindContent() {
        return content.replace("\n", "").replace("\r", "");
    }
}
