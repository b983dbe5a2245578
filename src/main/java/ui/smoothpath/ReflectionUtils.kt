/*
 * of builds the helper for a class. method finds a method by its exact parameter types and makes
 * it accessible, and the returned MethodRef calls that method on a target.
 */
package ui.smoothpath

import java.lang.reflect.Method

/**
 * Calls a method of a class by name, private ones included; the method is looked up in the class
 * and then in its superclasses.
 */
class ReflectionUtils private constructor(private val type: Class<*>) {

    class MethodRef(private val method: Method) {
        /**
         * Pass null as the target for a static method. An exception thrown inside the method
         * arrives wrapped in InvocationTargetException.
         */
        fun invoke(target: Any?, vararg args: Any?): Any? = method.invoke(target, *args)
    }

    /** Throws NoSuchMethodException when no class up the chain declares it. */
    fun method(name: String, vararg parameterTypes: Class<*>?): MethodRef {
        var current: Class<*>? = type
        while (current != null) {
            try {
                // getDeclaredMethod sees only the methods this class declares itself, which is why
                // the lookup walks up the chain. Interfaces are never searched.
                val method = current.getDeclaredMethod(name, *parameterTypes)
                method.isAccessible = true
                return MethodRef(method)
            } catch (e: NoSuchMethodException) {
                // Above Object the superclass is null, and the loop ends.
                current = current.superclass
            }
        }
        throw NoSuchMethodException("${type.name}.$name")
    }

    companion object {
        fun of(type: Class<*>): ReflectionUtils = ReflectionUtils(type)
    }
}
