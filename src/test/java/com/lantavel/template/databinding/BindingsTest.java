/*
 * Finds every generated view binding class in this package by listing the class files that sit
 * next to ActivityMainBinding. It then inflates each one through its static
 * inflate(LayoutInflater) method. It asserts that the root and each public instance field are
 * non-null. A layout that fails to inflate under the app theme, or a bound view missing from the
 * inflated layout, fails with the binding's name in the message.
 */
package com.lantavel.template.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.lantavel.template.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /** The binding classes compiled into this package (read from the class output folder). */
    private List<Class<?>> bindingClasses() throws Exception {
        String pkg = ActivityMainBinding.class.getPackage().getName();
        // The File built from this URL works only when classes load from a folder. A jar URL is
        // not hierarchical, and new File(URI) throws for it.
        URL folder = ActivityMainBinding.class.getResource("ActivityMainBinding.class");
        List<Class<?>> classes = new ArrayList<>();
        for (File file : new File(folder.toURI()).getParentFile().listFiles()) {
            String name = file.getName();
            if (name.endsWith("Binding.class")) {
                // The substring drops the six characters of ".class": "ActivityMainBinding.class"
                // becomes "ActivityMainBinding".
                Class<?> type = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
                // The suffix test alone would also accept other classes ending in Binding; only
                // ViewBinding implementations go on.
                if (ViewBinding.class.isAssignableFrom(type)) {
                    classes.add(type);
                }
            }
        }
        return classes;
    }

    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.CustomTheme));
        for (Class<?> type : bindingClasses()) {
            ViewBinding binding;
            try {
                binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper, so the failure shows the real inflation
                // exception together with the binding's name.
                throw new AssertionError(type.getSimpleName() + " does not inflate", e.getCause());
            }
            assertNotNull(type.getSimpleName(), binding.getRoot());
            // getFields lists public fields. View binding marks a view nullable when its id
            // appears only in some configurations of a layout, and this loop reports any such view
            // that is absent here.
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
