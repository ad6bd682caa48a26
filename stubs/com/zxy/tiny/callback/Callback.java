// Stand-in for Tiny's base callback type (com.zxy.android:tiny, not served).
package com.zxy.tiny.callback;

public interface Callback {
}
