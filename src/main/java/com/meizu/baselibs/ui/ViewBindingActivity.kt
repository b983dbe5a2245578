/*
 * Inflates the subclass's binding in onCreate and makes its root the content view. The chain
 * inflateBinding, createBinding, createViewBinding lets a subclass override at any level, and the
 * last default throws with the class name.
 */
package com.meizu.baselibs.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * Activity whose content is the root of a ViewBinding inflated in onCreate. Subclasses supply the
 * binding through one of the factory methods below.
 */
abstract class ViewBindingActivity<T : ViewBinding> : BaseActivity() {

    /**
     * Null until onCreate runs, and never cleared afterwards.
     */
    private var _binding: T? = null

    /** Valid from onCreate on; reading it earlier throws. */
    val binding: T get() = _binding ?: throw IllegalStateException("binding is not created yet")
    val viewBinding: T get() = binding

    /**
     * The JvmName stops this function's JVM name from clashing with the getBinding getter
     * generated for the binding property.
     */
    @JvmName("requireBindingOf")
    fun getBinding(): T = binding
    fun requireBinding(): T = binding

    open fun inflateBinding(inflater: LayoutInflater): T = createBinding(inflater)
    open fun createBinding(inflater: LayoutInflater): T = createViewBinding(inflater)
    open fun createViewBinding(inflater: LayoutInflater): T =
        throw IllegalStateException("${javaClass.simpleName} supplies no binding")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must follow super.onCreate and precede setContentView, because reading binding while
        // _binding is null throws.
        _binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
    }
}
