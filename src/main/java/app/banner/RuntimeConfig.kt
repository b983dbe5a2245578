/*
 * Runtime-retained annotation whose companion object holds two mutable strings and returns itself
 * through config.
 */
package app.banner

@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeConfig {
    companion object ConfigValues {
        var firstValue: String = "z10h"
        var secondValue: String = "E371"
        val config: ConfigValues get() = this
    }
}
