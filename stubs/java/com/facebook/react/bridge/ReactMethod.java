// A small stand-in for React Native 0.63 (com.facebook.react): its bridge and JS engine need
// Android native libraries that cannot load here, so this plain-Java version has only what the app calls.
package com.facebook.react.bridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a native module method that JS may call. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactMethod {

    boolean isBlockingSynchronousMethod() default false;
}
