/*
 * Static reflection helpers that find declared methods or public static fields by name, force them
 * accessible, and invoke or read them. invokeMethodSafe and invokeInt build on invokeMethod, and
 * invokeStaticByName resolves a class by name and then delegates to invokeStatic.
 */
package app.util2;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 反射管理器
 */
public final class ReflectUtil {

	
	/**
	 * getDeclaredMethod sees only methods declared on classz itself, so the exact parameter types
	 * must be given. Passing null as the invoke target makes this a static call.
	 */
	public static Object invokeStatic(Class<?> classz, String methodName, Object[] args, Class<?>[] argClzs)
			 throws Exception {
		Method m = classz.getDeclaredMethod(methodName, argClzs);
		if (!m.isAccessible()) {
			m.setAccessible(true);
		}
		return m.invoke(null, args);
	}
	
	
	public static Object invokeMethod(Object target, Class<?> classz, String methodName, Object... args) throws Exception {

		// 匹配参数类型
		Class[] argsc = new Class[args.length];
		// Each argument's runtime class becomes its parameter type, and only Integer, Boolean and
		// Double are mapped to int, boolean and double. Example: arguments (3, "a") look up f(int,
		// String). A method declared with an Integer parameter is therefore not matched, and a
		// null argument throws NullPointerException at getClass.
		int pn = 0;
		for (Object param : args) {
			argsc[pn] = param.getClass();
			if(argsc[pn]==Integer.class){
				argsc[pn] = Integer.TYPE; // 基本类型
			}
			if (argsc[pn] == Boolean.class) {
				argsc[pn] = Boolean.TYPE; // 基本类型
			}
			if (argsc[pn] == Double.class) {
				argsc[pn] = Double.TYPE; // 基本类型
			}
			pn++;
		}
		Method m = classz.getDeclaredMethod(methodName, argsc);
		if (!m.isAccessible()) {
			m.setAccessible(true);
		}
		Object result = null;
		// Errors thrown during invoke, including exceptions from the target method unwrapped from
		// InvocationTargetException, are reported and swallowed. The caller then gets null, the
		// same as from a void method, while lookup errors above still throw.
		try {
			result = m.invoke(target, args);
		} catch (Throwable e) {
			try {
				if (e instanceof InvocationTargetException) {
					ErrorReporter.report(((InvocationTargetException) e).getTargetException(), "Reflect", "invokeMethod " + methodName);
				} else {
					ErrorReporter.report(e, "Reflect", "invokeMethod " + methodName);
				}
			} catch (Throwable ee) {
			}
		}
		return result;
	}

	public static Object invokeMethodSafe(Object target, String methodName, Object... args) {

		Object result = null;
		try {
			// Uses the target's runtime class, so methods declared only in a superclass are not
			// found, and every error ends in a null result.
			result = invokeMethod(target, target.getClass(), methodName, args);
		} catch (Throwable e) {
		}
		return result;
	}
	
	public static Object getStaticField(String classz, String fieldName) throws Exception {
		Class c =  Class.forName(classz);
		// getField finds only public fields, inherited ones included. For a static field,
		// field.get ignores its argument.
		Field field = c.getField(fieldName);
		field.setAccessible(true);
		return field.get(c);
	}
	
	public static Object invokeStaticByName(String classz, String methodName, Object[] args, Class<?>[] argClzs) throws Exception {
		Class c =  Class.forName(classz);
		return ReflectUtil.invokeStatic(c, methodName, args, argClzs);
	}

	public static int invokeInt(Object object, String str, Object... parameterValues) throws Exception {
		Object result = invokeMethodSafe(object, str, parameterValues);
		// A null result, which invokeMethodSafe returns on any error, makes this unboxing throw
		// NullPointerException; a non-Integer result throws ClassCastException.
		return (Integer)result;		
	}
	
	public static int getStaticInt(String classz, String fieldName) throws Exception {
		return (Integer)getStaticField(classz, fieldName);
	}
}
