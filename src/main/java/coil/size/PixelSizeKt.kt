package coil.size

import androidx.annotation.Px

/**
 * Convert a pixel size into a [Dimension.Pixels].
 */
public fun Dimension(@Px px: Int): Dimension.Pixels = Dimension.Pixels(px)

/**
 * Return the [Dimension]'s pixel size or [block]'s result if the [Dimension] is not a pixel value.
 */
public inline fun Dimension.pxOrElse(block: () -> Int): Int {
    // Any dimension that is not Pixels falls back to block's result.
    return (this as? Dimension.Pixels)?.px ?: block()
}
