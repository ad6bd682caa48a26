package coil.size

import androidx.annotation.Px

/**
 * A readability helper for creating a [Size].
 */
public fun Size(@Px width: Int, @Px height: Int): Size = Size(Dimension(width), Dimension(height))

/**
 * A readability helper for creating a [Size].
 */
public fun Size(@Px width: Int, height: Dimension): Size = Size(Dimension(width), height)

/**
 * A readability helper for creating a [Size].
 */
public fun Size(width: Dimension, @Px height: Int): Size = Size(width, Dimension(height))

@Deprecated(
    message = "Migrate to 'coil.size.Size.ORIGINAL'.",
    replaceWith = ReplaceWith("Size.ORIGINAL", "coil.size.Size")
)
/**
 * Deprecated alias whose getter returns Size.ORIGINAL on every read.
 */
public val OriginalSize: Size get() = Size.ORIGINAL

/**
 * Compares by equality, so any Size equal to Size.ORIGINAL counts as original.
 */
public val Size.isOriginal: Boolean get() = this == Size.ORIGINAL
