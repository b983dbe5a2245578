/*
 * A StateHolder whose state is an empty anonymous ResourceHolder, with a protected constructor.
 */
package base

class DefaultViewModel protected constructor() : StateHolder<ResourceHolder>(object : ResourceHolder() {
})
