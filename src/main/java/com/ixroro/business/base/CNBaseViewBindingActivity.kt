/*
 * Base activity that builds its view binding by reflection from the subclass's type argument and
 * sets the binding's root as the content view.
 */
package com.ixroro.business.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

open class CNBaseViewBindingActivity<VB: ViewBinding>: HXBaseActivity() {

    var binding: VB? = null

    /**
     * The subclass must extend this class directly with a concrete binding type, or the casts
     * fail. The binding's static inflate(LayoutInflater) is then called with the activity's own
     * inflater.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //调用inflate()将使用到一个LayoutInflate对象，这里是调用Activity的getLayoutInflater()直接获取，这是特别注意的！
        val type = this.javaClass.genericSuperclass as ParameterizedType
        //获得类型
        val clazz = type.actualTypeArguments[0] as Class<VB>
        //获得ViewBinding的inflate()
        val method = clazz.getMethod("inflate", LayoutInflater::class.java)
        //获得控件
        val view = method.invoke(null, layoutInflater)
        //强制转换为ViewBinding对象
        binding = (view as VB)
        setContentView(binding!!.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is null after this point.
        binding = null
    }

}
