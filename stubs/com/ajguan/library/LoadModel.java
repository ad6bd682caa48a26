// Stand-in for EasyRefreshLayout's load-more models (com.github.anzaizai:EasyRefreshLayout, not served).
package com.ajguan.library;

public enum LoadModel {
    /** Load more before the end is reached: when the last visible item is within the given count of it. */
    ADVANCE_MODEL
}
