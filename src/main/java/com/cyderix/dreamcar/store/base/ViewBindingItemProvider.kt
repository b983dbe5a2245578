/*
 * Lets list item providers use ViewBinding. onCreateViewHolder creates the subclass's binding
 * class by reflection and wraps it in ViewBindingViewHolder, and the base convert overrides cast
 * the holder back and call the binding-typed methods.
 */
package com.cyderix.dreamcar.store.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import store.item.model.ViewDataWrapper
import java.lang.reflect.ParameterizedType

/**
 * 基于 ViewBinding 的列表项 Provider，binding 由泛型类型的 inflate 方法创建。
 */
abstract class ViewBindingItemProvider<VB : ViewBinding> : BaseItemProvider<ViewDataWrapper>() {

    class ViewBindingViewHolder<VB : ViewBinding>(val binding: VB) : BaseViewHolder(binding.root)

    /**
     * 0 because the item view comes from the binding in onCreateViewHolder.
     */
    override val layoutId: Int
        get() = 0

    @Suppress("UNCHECKED_CAST")
    open fun createBinding(inflater: LayoutInflater, parent: ViewGroup): VB {
        var type: Class<*>? = javaClass
        // Climbs to the nearest parameterized superclass. Example: for class A :
        // ViewBindingItemProvider<ItemABinding>() the loop stops at A; for a subclass of A it
        // climbs one more step.
        while (type != null && type.genericSuperclass !is ParameterizedType) {
            type = type.superclass
        }
        // The first type argument must be the concrete binding class, or this cast throws.
        val bindingClass = (type!!.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        // Generated ViewBinding classes have a static inflate(LayoutInflater, ViewGroup, boolean),
        // which is invoked with a null receiver.
        val inflate = bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        return inflate.invoke(null, inflater, parent, false) as VB
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return ViewBindingViewHolder(createBinding(LayoutInflater.from(parent.context), parent))
    }

    abstract fun convert(holder: ViewBindingViewHolder<VB>, item: ViewDataWrapper)

    open fun convertPayloads(holder: ViewBindingViewHolder<VB>, item: ViewDataWrapper, payloads: List<Any>) {
        convert(holder, item)
    }

    @Suppress("UNCHECKED_CAST")
    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        // onCreateViewHolder here builds every holder as ViewBindingViewHolder, so the cast holds
        // unless a subclass overrides it.
        convert(helper as ViewBindingViewHolder<VB>, item)
    }

    @Suppress("UNCHECKED_CAST")
    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper, payloads: List<Any>) {
        convertPayloads(helper as ViewBindingViewHolder<VB>, item, payloads)
    }
}
