/*
 * Adapts android.widget.OverScroller to ScrollerBase by forwarding each call to one OverScroller
 * made per instance. Unlike ScrollerImpl, fling passes the overX and overY overscroll distances
 * through.
 */
package scroll.impl;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class OverScrollerImpl extends ScrollerBase {

	/**
	 * Created once in the constructor, so every call acts on the same scroll state.
	 */
	public final OverScroller scroller;

	public OverScrollerImpl(Context context) {
		scroller = new OverScroller(context);
	}

	/**
	 * Must be called each frame while animating to advance getCurrX and getCurrY; returns false
	 * once the scroll has ended.
	 */
	@Override
	public boolean computeScrollOffset() {
		return scroller.computeScrollOffset();
	}

	@Override
	public void fling(int startX, int startY, int velocityX, int velocityY,
			int minX, int maxX, int minY, int maxY, int overX, int overY) {
		scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY,
				maxY, overX, overY);

	}

	@Override
	public void forceFinished(boolean finished) {
		scroller.forceFinished(finished);
	}

	@Override
	public int getCurrX() {
		return scroller.getCurrX();
	}

	@Override
	public int getCurrY() {
		return scroller.getCurrY();
	}

	@Override
	public boolean isFinished() {
		return scroller.isFinished();
	}
}
