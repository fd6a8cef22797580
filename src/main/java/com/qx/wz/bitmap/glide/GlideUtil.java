/*
 * Declares an empty final class with no fields or methods.
 */
package com.qx.wz.bitmap.glide;

public final class GlideUtil {
}
