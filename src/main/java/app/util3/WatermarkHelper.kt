/*
 * Draws a list of text lines as a repeating watermark slanted at 30 degrees onto a mutable copy of
 * a bitmap. It returns the copy, or null when isInvalid rejects the source or the list is null.
 * Lines longer than 11 characters are split into 11-character pieces, and every piece is drawn in
 * each tile, one under another. The source is recycled only when the caller asks.
 */
package app.util3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

class WatermarkHelper {
    companion object {
        fun addWatermark(
                src: Bitmap,
                markStringList: List<String>?,
                mTextSize: Int,
                color: Int,
                recycle: Boolean
        ): Bitmap? {
            if (isInvalid(src) || markStringList == null) {
                return null
            }

            val height = src.height
            val width = src.width

            val mBitmap = src.copy(src.config, true)

            val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            val mCanvas = Canvas(mBitmap)

            // The rotation is about the top-left corner, so rows further down land further right
            // on the bitmap; that is why the loops run to 1.5 times the size and later rows start
            // at x -2000.
            mCanvas.rotate(-30f)

            mPaint.color = color
            mPaint.textSize = mTextSize.toFloat()
            //文字宽高
            var mTextBound = Rect()
            val markString = ArrayList<String>()
            for (mark in markStringList) {
                val tempBound = Rect()
                if (mark.length > 11) {
                    val list = mark.chunked(11)
                    markString.addAll(list)
                    mPaint.getTextBounds(list[0], 0, list[0].length, tempBound)
                } else {
                    markString.add(mark)
                    mPaint.getTextBounds(mark, 0, mark.length, tempBound)
                }
                // Keeps the widest measured line and takes its height as well; for a split mark
                // only the first piece is measured.
                if (mTextBound.width() < tempBound.width()) {
                    mTextBound = tempBound
                }
            }

            //当前文字y坐标
            var mTempY = 0f
            //当前文字x坐标，首行从 0 开始，之后各行从 -2000 开始
            var mTempX = 0f

            while (mTempY <= height * 1.5) {
                while (mTempX < width * 1.5) {
                    var startY = mTempY
                    for (mark in markString) {
                        mCanvas.drawText(mark, mTempX, startY, mPaint)
                        startY += (mTextBound.height() + 10).toFloat()
                    }
                    mTempX += (mTextBound.width() + 200).toFloat()
                }
                mTempX = -2000f
                // With a 100 by 20 bound and 3 lines, tiles step 300 px across and 290 px down.
                mTempY += (mTextBound.height() + 10) * (markString.size) + 200f
            }
            mCanvas.rotate(30f)
            if (recycle && ! src.isRecycled) {
                src.recycle()
            }
            return mBitmap
        }


        fun isInvalid(bitmap: Bitmap?): Boolean {
            return bitmap == null || bitmap.width == 0 || bitmap.height == 0
        }

        /**
         * 计算文字基线的偏移量。
         *
         * [Paint.FontMetricsInt.ascent] 向上的偏移（负数）
         * [Paint.FontMetricsInt.descent] 向下的偏移（正数）
         */
        fun getFontOffset(paint: Paint): Int {
            val fontMetricsInt = paint.fontMetricsInt
            // With ascent -30, descent 8 and bottom 9, this gives 30 - 1 - 1 = 28.
            return (- fontMetricsInt.ascent - 1
                    - (fontMetricsInt.bottom - fontMetricsInt.descent))
        }
    }
}
