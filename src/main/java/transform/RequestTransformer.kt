/*
 * Converts a TransformRequest into a T. RequestRunner picks one implementation per request
 * subtype.
 */
package transform

interface RequestTransformer<T> {
    fun transform(request: TransformRequest): T
}
