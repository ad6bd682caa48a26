package lambda.types

import kotlin.jvm.internal.FunctionBase

/**
 * 可变参数函数
 *
 * @param R 返回值类型
 */
@SinceKotlin("1.3")
public interface VarargFunction<out R> : Function<R>, FunctionBase<R> {
    /** 参数个数 */
    public override val arity: Int

    /**
     * 传参方法
     *
     * @param args 参数列表
     * @return 返回值类型
     */
    public fun invokeVararg(vararg args: Any?): R
}
