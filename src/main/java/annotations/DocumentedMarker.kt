/*
 * Declares a parameterless marker annotation for classes, constructors and functions that
 * generated API documentation must show; it is kept in compiled output but not readable by
 * reflection.
 */
package annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.BINARY)
@Target(
  AnnotationTarget.CONSTRUCTOR,
  AnnotationTarget.CLASS,
  AnnotationTarget.FUNCTION
)
@MustBeDocumented
annotation class DocumentedMarker
