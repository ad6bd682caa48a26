/*
 * Adapts android.widget.Scroller to ScrollerBase, with no API-level annotation, forwarding each
 * call to one Scroller made per instance.
 */
package scroll.impl;

import android.content.Context;
import android.widget.Scroller;

public class ScrollerImpl extends ScrollerBase {

	/**
	 * Created in the constructor and shared by every method below.
	 */
	public final Scroller scroller;

	public ScrollerImpl(Context context) {
		scroller = new Scroller(context);
	}

	/**
	 * Advances the position for the current frame; false means the animation is over.
	 */
	@Override
	public boolean computeScrollOffset() {
		return scroller.computeScrollOffset();
	}

	@Override
	public void fling(int startX, int startY, int velocityX, int velocityY,
			int minX, int maxX, int minY, int maxY, int overX, int overY) {
		// Scroller has no overscroll support, so overX/overY are ignored
		scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY,
				maxY);
	}

	@Override
	public void forceFinished(boolean finished) {
		// Passing true stops the animation at its current position.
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
