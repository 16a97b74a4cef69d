/*
 * Static helpers. The reflective calls find a declared method, private ones included, by walking
 * up the class chain. The rest are thin wrappers over AppCompat drawable loading, String.format,
 * and the AndroidX fragment and navigation lookups.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.io.File;
import java.lang.reflect.Method;

/** Small helpers: reflection, resources, messages, fragments and navigation. */
public final class AppUtils {
    private AppUtils() {
    }

    /** Calls target's method name(argType) with arg and casts the result to returnType. */
    public static Object invokeWithArg(Object target, String name, Class<?> returnType, Class<?> argType, Object arg) throws Exception {
        // cast throws ClassCastException when the result is of another type; a null result passes
        // through as null.
        return returnType.cast(findMethod(target, name, argType).invoke(target, arg));
    }

    /** Calls target's method name(firstType, File, thirdType) with the three arguments. */
    public static Object invokeWithArgs(Object target, String name, Class<?> firstType, Object first, File second, Class<?> thirdType, Object third) throws Exception {
        // The middle parameter type is fixed to File, so only methods declared with exactly
        // (firstType, File, thirdType) match.
        return findMethod(target, name, firstType, File.class, thirdType).invoke(target, first, second, third);
    }

    private static Method findMethod(Object target, String name, Class<?>... types) throws NoSuchMethodException {
        // getDeclaredMethod sees only a class's own methods, so each class from the runtime class
        // up to Object is tried in turn, and the most derived match wins.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, types);
                // Lets private and package-private methods be invoked.
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        // Reached when no class in the chain declares that name with exactly these parameter
        // types. Primitive and boxed types do not match each other.
        throw new NoSuchMethodException(name + " not found in " + target.getClass());
    }

    public static Drawable resolveDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    public static String formatMessage(String template, Object... args) {
        // Formats with the default locale.
        return String.format(template, args);
    }

    /** The fragment whose view holds this view. */
    public static Fragment findFragment(View view) {
        // Throws IllegalStateException when the view is not inside a fragment's view.
        return FragmentManager.findFragment(view);
    }

    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
