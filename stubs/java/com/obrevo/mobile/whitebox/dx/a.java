// A small stand-in for the DX whitebox SDK helpers (com.obrevo.mobile.whitebox.dx), Java wrappers of a
// native library that cannot load here; they keep the app context and claim nothing.
package com.obrevo.mobile.whitebox.dx;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks methods that the native library calls back. */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface a {
}
