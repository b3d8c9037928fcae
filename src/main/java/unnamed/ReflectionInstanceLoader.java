/*
 * Loads a class by name and returns the result of calling its static getInstance method.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public abstract class ReflectionInstanceLoader {

    public static Object loadInstance(String className, String secondaryName, LoaderArgument... args)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // getDeclaredMethod finds only methods declared on that class itself, and invoke with a
        // null receiver requires the method to be static.
        return Class.forName(className).getDeclaredMethod("getInstance").invoke(null);
    }

}
