package rd

/**
 * 功能开关。
 */
object FeatureSwitch {
    /** 为 true 时即使装有系统账号也不使用它登录。 */
    const val MZ_DISABLED = false
}
