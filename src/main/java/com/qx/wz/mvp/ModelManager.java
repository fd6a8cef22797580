package com.qx.wz.mvp;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one instance per model class, created on first use with the model's no-arg constructor.
 * Models hold no screen state, so every repository shares them.
 */
public final class ModelManager {

    private static final Map<Class<?>, Object> MODELS = new HashMap<>();

    private ModelManager() {
        throw new AssertionError();
    }

    public static synchronized <T> T getModelInstance(Class<T> clazz) {
        Object model = MODELS.get(clazz);
        if (model == null) {
            try {
                model = clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("cannot create model " + clazz.getName(), e);
            }
            MODELS.put(clazz, model);
        }
        return clazz.cast(model);
    }
}
