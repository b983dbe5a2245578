// Stand-in for the account SDK's JS-bridge annotations: a handler's methods callable from a page
// (JsApiMethod) and the name each parameter has in the page's call (JsApiParam).
package jsbridge

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsApiMethod

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsApiParam(val value: String)
