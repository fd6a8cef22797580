/*
 * Declares an empty class with no fields or methods.
 */
package com.qx.wz.qxwz.biz.register.registersuccess;

public class RegisterSuceessDataRepository {
}
