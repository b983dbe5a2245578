/*
 * Holds one process-wide MessageService that forwards every message to ToastHelper.postToast.
 */
package service

import app.util.ToastHelper

/**
 * Where code without a page reaches the app's shared services; for now the one that shows a short
 * message to the user.
 */
object ServiceHolder {

    /**
     * Shows a message as a toast, from any thread.
     */
    interface MessageService {
        fun sendMessage(message: String)
    }

    /**
     * A single instance, created when the object loads.
     */
    private val messageService = object : MessageService {
        override fun sendMessage(message: String) {
            ToastHelper.postToast(message)
        }
    }

    fun getInstance(): ServiceHolder = this

    /**
     * All four getters return this same instance. It is never null, even though the return type is
     * nullable.
     */
    fun get(): MessageService? = messageService

    fun getMessageService(): MessageService? = messageService

    fun getLocalMessageService(): MessageService? = messageService

    fun localMessageService(): MessageService? = messageService
}
