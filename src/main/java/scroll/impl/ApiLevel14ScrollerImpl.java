/*
 * OverScrollerImpl for API 14 and up; it changes no behaviour and still delegates to the parent's
 * OverScroller.
 */
package scroll.impl;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ApiLevel14ScrollerImpl extends OverScrollerImpl {

	public ApiLevel14ScrollerImpl(Context context) {
		super(context);
	}

	@Override
	public boolean computeScrollOffset() {
		return scroller.computeScrollOffset();
	}

}
