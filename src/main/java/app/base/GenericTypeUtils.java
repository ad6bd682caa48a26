package app.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Reflections over type parameters
 */
public class GenericTypeUtils {

    /**
     * Load a class given its class name
     */
    public static Class<?> loadClass(String name) {
        // Returns null instead of throwing when the class is absent.
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Retrieve a type parameter from any one of the superclasses (up to Object) whose type arguments are parameterized.
     * For example, when we requested the first type argument from the following sample pairs:
     * <ul>
     * <li>If object is a subclass of {@code TypePair<String, Integer>}, would return String.</li>
     * <li>If object is a subclass of {@code MyClassOne extends TypePair<Rectangle, Color>}, would return Rectangle.</li>
     * </ul>
     *
     * @param object    The object contains several type parameters in its inheritance graph
     * @param typeIndex The index of the type parameter
     * @param <T>       The retrieved type parameter type
     * @return The retrieved type parameter
     */
    public static <T> Class<T> getTypeArgument(Object object, int typeIndex) {
        // Any exception yields null: no parameterized superclass, an index out of range, or an
        // argument that is not a Class, such as List<String>.
        try {
            return (Class<T>) getParameterizedType(object, false).getActualTypeArguments()[typeIndex];
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Retrieve a nested type parameter type. The same index is used on both levels.
     * For example, when we requested the first type argument from
     * {@code TypePair<MyClass<Integer, String>, Location>}, would get the first type parameter in {@code MyClass<Integer, String>} - Integer.
     *
     * @param object    The object contains several type parameters in its inheritance graph
     * @param typeIndex The index of the type parameter
     * @param <T>       The retrieved type parameter type
     * @return The retrieved type parameter
     */
    public static <T> Class<T> getNestedTypeArgument(Object object, int typeIndex) {
        try {
            // The same index is used on both levels. For TypePair<MyClass<Integer, String>,
            // Location>, index 1 picks Location, which is not parameterized, so the cast fails and
            // null is returned.
            return (Class<T>) ((ParameterizedType) getParameterizedType(object, false)
                    .getActualTypeArguments()[typeIndex])
                    .getActualTypeArguments()[typeIndex];
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Get the type parameter given its type index in the object
     *
     * @param object    The object contains several type parameters in its inheritance graph
     * @param typeIndex The index of the type parameter
     * @return The retrieved type instance
     */
    public static Type getTypeArgumentType(Object object, int typeIndex) {
        try {
            // Returns the Type unconverted, so parameterized arguments such as List<String> are
            // kept; null on any exception.
            return getParameterizedType(object, false).getActualTypeArguments()[typeIndex];
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Retrieve parameterized type from any one of the superclasses.
     *
     * @param object     the object, or a class when findBefore is true
     * @param findBefore whether object is a class whose superclass is inspected
     * @return the nearest parameterized generic superclass, or null for a null object
     */
    public static ParameterizedType getParameterizedType(Object object, boolean findBefore) {

        if (object == null) return null;

        Class<?> c;
        // The first call inspects the object's runtime class. Recursive calls pass a Class with
        // findBefore true and move one superclass up. For C extends B, B extends TypePair<String,
        // Integer>: C's superclass B is not parameterized, so B is inspected and TypePair<String,
        // Integer> is returned.
        if (findBefore == false) {
            c = object.getClass();
        } else {
            c = ((Class<?>) object).getSuperclass();
        }

        Type superclass = c.getGenericSuperclass();
        if (superclass instanceof ParameterizedType)
            return (ParameterizedType) (c.getGenericSuperclass());

        return getParameterizedType(c, true);
    }

    /**
     * Create a new instance of the given type parameter
     *
     * @param object    An object containing a type parameter in its parametrized object hierarchy tree
     * @param typeIndex The index of the type parameter
     * @param <T>       The instance type
     * @return The created instance
     */
    public static <T> T newInstanceOfTypeArgument(Object object, int typeIndex) {

        T instance = null;
        try {
            // Only the direct generic superclass is read here, with no walk up the hierarchy. A
            // non-parameterized superclass or a non-class argument ends in the ClassCastException
            // branch and returns null.
            Type superclass = object.getClass().getGenericSuperclass();
            Type[] actualTypeArguments = ((ParameterizedType) superclass).getActualTypeArguments();

            Class<T> typeClass = (Class<T>) actualTypeArguments[typeIndex];
            // Needs an accessible no-argument constructor; otherwise the exception is printed and
            // null is returned.
            instance = typeClass.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            // the type argument is not a plain class
        }
        return instance;
    }

    /**
     * Check if a given parameterized type argument is a list type or its derives.
     * For example,
     * {@code TypePair<List<String>>}, {@code TypePairOfList}('s first type argument is List<String>),
     * {@code TypePairOfArrayList} ec.
     * While
     * {@code TypePair<String>} is not.
     *
     * @param target    the object contains the type parameter in its inheritance graph
     * @param typeIndex the index of the type parameter
     * @return whether the raw type of the type argument is a list
     */
    public static boolean isListTypeArgument(Object target, int typeIndex) {
        try {
            Type argument = getParameterizedType(target, false).getActualTypeArguments()[typeIndex];
            // The argument must itself be parameterized, such as List<String>; a plain class
            // argument throws here and gives false.
            Type rawType = ((ParameterizedType) argument).getRawType();
            Class<?> clazz = GenericTypeUtils.loadClass(((Class) rawType).getName());
            Class<?> listClazz = List.class;
            if (clazz != null) {
                // Raw List matches directly. Any other raw type is instantiated to test it, so
                // ArrayList<String> gives true, while Collection<String> cannot be instantiated
                // and gives false.
                return clazz.equals(listClazz) || clazz.newInstance() instanceof List;
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }
}
