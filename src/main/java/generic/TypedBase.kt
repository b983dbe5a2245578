/*
 * Declares an empty abstract base class parameterised by a type T.
 */
package generic

abstract class TypedBase<T>()
