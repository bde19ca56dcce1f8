/*
 * Signals a failed cast of null to a non-null Kotlin array.
 */
package app.utils

class NullArrayCastException : ClassCastException("null cannot be cast to non-null type kotlin.Array<T>")
