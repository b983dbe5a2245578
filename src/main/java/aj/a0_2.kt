package aj

interface a0_2<in E> {

    /**
     * 以非挂起方式提交元素，返回结果对象
     */
    fun A(element: E): Any?

    /**
     * 以挂起方式发送元素
     */
    suspend fun B(element: E)

    /**
     * Takes no arguments and returns a Boolean.
     */
    fun C(): Boolean

    /**
     * @param cause 关闭原因，默认为 null
     */
    fun close(cause: Throwable? = null): Boolean
}
