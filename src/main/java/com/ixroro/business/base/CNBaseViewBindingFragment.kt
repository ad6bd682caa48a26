/*
 * Base fragment that creates its view binding by reflection in onCreateView. It calls the
 * three-argument inflate with attachToParent false and returns the root, so the fragment manager
 * attaches the view.
 */
package com.ixroro.business.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

open class CNBaseViewBindingFragment<VB: ViewBinding>: HXBaseFragment() {

    open var binding: VB? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // This needs a direct subclass with a concrete type argument, or the casts fail.
        val type = this.javaClass.genericSuperclass as ParameterizedType
        //获得类型
        val clazz = type.actualTypeArguments[0] as Class<VB>
        //获得ViewBinding的inflate()
        val method = clazz.getMethod("inflate",
                LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        //获得控件
        val view = method.invoke(null, inflater, container, false)
        binding = view as VB
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The views end here while the fragment may live on, so the binding stays null until the
        // next onCreateView.
        binding = null
    }


}
