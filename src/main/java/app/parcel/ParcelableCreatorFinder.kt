/*
 * Fetches a Parcelable type's static CREATOR field by reflection; a missing field throws
 * NoSuchFieldException, a non-Creator value throws IllegalArgumentException.
 */
@file:JvmName("ParcelableCreatorFinder")

package app.parcel

import android.os.Parcelable

internal inline fun <reified T : Parcelable> findCreator(): Parcelable.Creator<T> {
  val creatorField = T::class.java.getDeclaredField("CREATOR")

  val creator: Parcelable.Creator<T>? = when (val creator = creatorField.get(null)) {
    is Parcelable.Creator<*> -> creator as Parcelable.Creator<T>
    else -> null
  }

  requireNotNull(creator) { "Could not access CREATOR field in class ${T::class.simpleName}" }

  return creator
}
