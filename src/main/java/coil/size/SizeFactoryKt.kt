package coil.size

/**
 * Create a [SizeResolver] that always returns [size].
 */
@JvmName("create")
public fun SizeResolver(size: Size): SizeResolver = RealSizeResolver(size)
