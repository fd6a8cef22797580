/*
 * A plain stand-in for the DX white-box native library (libDXWhiteBoxComm-2.2.6.so) that
 * com.obrevo.mobile.whitebox.DXWhiteBox loads: the real one is an Android-only binary that no
 * registry serves. It keeps no secrets and transforms nothing: setup is refused, so DXWhiteBox's
 * keyed operations throw as they do before a successful setup; encrypt/decrypt give their input.
 */
#include <jni.h>

#define FN(name) Java_com_obrevo_mobile_whitebox_DXWhiteBox_##name

JNIEXPORT jlong JNICALL FN(createObjectNative)(JNIEnv *env, jclass cls) { return 1; }

JNIEXPORT jboolean JNICALL FN(isSetupNative)(JNIEnv *env, jclass cls, jlong cookie) { return JNI_FALSE; }

JNIEXPORT jboolean JNICALL FN(setupNative)(JNIEnv *env, jclass cls, jlong cookie, jobject context, jstring appId) {
    return JNI_FALSE;
}

JNIEXPORT jbyteArray JNICALL FN(encryptNative)(JNIEnv *env, jclass cls, jlong cookie, jstring key, jbyteArray text) {
    return text;
}

JNIEXPORT jbyteArray JNICALL FN(decryptNative)(JNIEnv *env, jclass cls, jlong cookie, jstring key, jbyteArray text) {
    return text;
}

JNIEXPORT jboolean JNICALL FN(verifyNative)(JNIEnv *env, jclass cls, jlong cookie, jstring key, jbyteArray text, jstring sign) {
    return JNI_FALSE;
}

JNIEXPORT jstring JNICALL FN(signNative)(JNIEnv *env, jclass cls, jlong cookie, jstring key, jbyteArray text) {
    return NULL;
}
