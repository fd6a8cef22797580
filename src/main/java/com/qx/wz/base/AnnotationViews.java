package com.qx.wz.base;

import com.qx.wz.anno.RootLayout;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads the view annotations of a screen class: its @RootLayout and its @BeforeViews/@AfterViews
 * methods. Used by BaseActivity, BaseFragment and BaseDialogFragment.
 */
final class AnnotationViews {

    private AnnotationViews() {
        throw new AssertionError();
    }

    /**
     * The @RootLayout of the class or of its nearest annotated superclass below stop; -1 if none.
     */
    static int rootLayout(Class<?> clazz, Class<?> stop) {
        for (Class<?> c = clazz; c != null && c != stop; c = c.getSuperclass()) {
            RootLayout rootLayout = c.getAnnotation(RootLayout.class);
            if (rootLayout != null) {
                return rootLayout.value();
            }
        }
        return -1;
    }

    /**
     * Calls every no-arg method of target carrying the annotation, superclass methods first. An
     * overridden method is called once, in its overriding form. Any visibility is allowed.
     */
    static void invoke(Object target, Class<? extends Annotation> annotation, Class<?> stop) {
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = target.getClass(); c != null && c != stop; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        Set<String> done = new HashSet<>();
        List<Method> methods = new ArrayList<>();
        // From the subclass up, so an override hides the method it overrides.
        for (int i = chain.size() - 1; i >= 0; i--) {
            for (Method m : chain.get(i).getDeclaredMethods()) {
                if (!m.isAnnotationPresent(annotation) || m.getParameterTypes().length != 0
                        || Modifier.isStatic(m.getModifiers())) {
                    continue;
                }
                String key = Modifier.isPrivate(m.getModifiers())
                        ? m.getDeclaringClass().getName() + "#" + m.getName() : m.getName();
                if (done.add(key)) {
                    methods.add(0, m);
                }
            }
        }
        for (Method m : methods) {
            try {
                m.setAccessible(true);
                m.invoke(target);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
