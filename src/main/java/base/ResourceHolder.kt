/*
 * Base class for UI state objects, holding a mutable Resource that starts as Resource().
 */
package base

import com.meizu.myplusbase.net.bean.Resource

abstract class ResourceHolder {
    var resource: Resource<Any?> = Resource()
}
