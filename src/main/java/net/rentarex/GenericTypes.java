/*
 * Reflection helpers that read the type arguments passed to a generic superclass.
 * getParameterizedSuperclass climbs from the object's class to the nearest parameterized
 * superclass. The other methods index into that superclass's arguments, and most failures become
 * null or false rather than exceptions.
 */
package net.rentarex;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class GenericTypes {

    public static Class<?> loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (final ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T> Class<T> getTypeArgument(Object object, int num) {
        try {
            // Example: for an object of class Foo extends Base<String, List<Integer>>, num 0 gives
            // String.class. num 1 gives null because a parameterized argument is not a Class, and
            // an index past the end also gives null.
            return (Class<T>) getParameterizedSuperclass(object, false).getActualTypeArguments()[num];
        } catch (final Exception ignored) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> Class<T> getNestedTypeArgument(Object object, int num) {
        try {
            final ParameterizedType type = getParameterizedSuperclass(object,
                    false);
            final ParameterizedType nested = (ParameterizedType) type
                    .getActualTypeArguments()[num];
            // The same num indexes both levels: with Base<List<String>>, num 0 yields
            // String.class.
            return (Class<T>) nested.getActualTypeArguments()[num];
        } catch (final Exception ignored) {
            return null;
        }
    }

    public static Type getTypeArgumentType(Object object, int num) {
        try {
            return getParameterizedSuperclass(object, false)
                    .getActualTypeArguments()[num];
        } catch (final Exception ignored) {
            return null;
        }
    }

    // walks up the class hierarchy until a parameterized superclass is found
    public static ParameterizedType getParameterizedSuperclass(Object object,
                                                               boolean isClass) {
        if (object == null) {
            return null;
        }
        final Class<?> target;
        if (!isClass) {
            target = object.getClass();
        } else {
            // On recursion the argument is already a Class, so the climb moves one level up from
            // it rather than to Class itself.
            target = ((Class<?>) object).getSuperclass();
        }
        if (target.getGenericSuperclass() instanceof ParameterizedType) {
            return (ParameterizedType) target.getGenericSuperclass();
        }
        return getParameterizedSuperclass(target, true);
    }

    @SuppressWarnings("unchecked")
    public static <T> T newInstanceOfArgument(Object object, int num) {
        try {
            // Unlike the other helpers, this reads only the direct superclass, and the argument
            // class needs an accessible no-argument constructor.
            Class<T> clazz = (Class<T>) ((ParameterizedType) object.getClass().getGenericSuperclass()).getActualTypeArguments()[num];
            return clazz.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {

        }
        return null;
    }

    public static boolean isListArgument(Object object, int num) {
        try {
            Class<?> arrayType = (Class<?>) ((ParameterizedType) getParameterizedSuperclass(object
                    , false).getActualTypeArguments()[num]).getRawType();
            // Counts as a list if the raw type is List itself or a class whose new instance is a
            // List. A raw type that cannot be instantiated, such as an interface, gives false.
            Class<?> clazz = GenericTypes.loadClass(arrayType.getName());
            if (clazz != null) {
                return clazz.equals(List.class) || clazz.newInstance() instanceof List;
            }
        } catch (Exception e) {

        }
        return false;
    }
}
