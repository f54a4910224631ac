/*
 * Stand-in for the game's native library (the C++ game and its engine), which is not part of this
 * project. It implements the native methods of the Java bridges and reports each call with its
 * arguments through android.util.Log under the tag "game", as "name(argument, ...)".
 */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *call) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, call));
}

static const char *flag(jboolean value) {
    return value ? "true" : "false";
}

/* Copies a Java string into text, "null" for a null one. */
static const char *text(JNIEnv *env, jstring string, char *text, size_t size) {
    if (string == NULL) {
        return "null";
    }
    const char *chars = (*env)->GetStringUTFChars(env, string, NULL);
    snprintf(text, size, "%s", chars);
    (*env)->ReleaseStringUTFChars(env, string, chars);
    return text;
}

static void reportFlag(JNIEnv *env, const char *name, jboolean value) {
    char call[64];
    snprintf(call, sizeof call, "%s(%s)", name, flag(value));
    report(env, call);
}

JNIEXPORT void JNICALL Java_com_lorsarix_appodeal_mlAppodeal_nativeStartVideo(JNIEnv *env, jclass c, jboolean isStart) {
    reportFlag(env, "nativeStartVideo", isStart);
}

JNIEXPORT void JNICALL Java_com_lorsarix_appodeal_mlAppodeal_nativeFinishedVideo(JNIEnv *env, jclass c, jboolean isStart) {
    reportFlag(env, "nativeFinishedVideo", isStart);
}

JNIEXPORT void JNICALL Java_com_lorsarix_appodeal_mlAppodeal_nativeNoOffersVideo(JNIEnv *env, jclass c) {
    report(env, "nativeNoOffersVideo()");
}

JNIEXPORT void JNICALL Java_com_lorsarix_appodeal_mlAppodeal_nativeOnRewardedVideoLoaded(JNIEnv *env, jclass c, jboolean isLoaded) {
    reportFlag(env, "nativeOnRewardedVideoLoaded", isLoaded);
}

JNIEXPORT void JNICALL Java_com_lorsarix_appodeal_mlAppodeal_nativeOnInterstitialLoaded(JNIEnv *env, jclass c, jboolean isLoaded) {
    reportFlag(env, "nativeOnInterstitialLoaded", isLoaded);
}

JNIEXPORT void JNICALL Java_com_lorsarix_extensions_DeltaDNA_nativeEngageAnswer(JNIEnv *env, jclass c, jstring key, jstring value) {
    char k[256], v[512], call[800];
    snprintf(call, sizeof call, "nativeEngageAnswer(%s, %s)", text(env, key, k, sizeof k), text(env, value, v, sizeof v));
    report(env, call);
}

JNIEXPORT void JNICALL Java_com_lorsarix_extensions_InApps_nativeResultPurchase(JNIEnv *env, jclass c, jstring result) {
    char r[1024], call[1100];
    snprintf(call, sizeof call, "nativeResultPurchase(%s)", text(env, result, r, sizeof r));
    report(env, call);
}

JNIEXPORT void JNICALL Java_com_lorsarix_extensions_InApps_nativeResultDetails(JNIEnv *env, jclass c, jboolean exists,
        jfloat priceAmount, jstring priceText, jstring id, jstring description, jstring title, jstring currency) {
    char p[64], i[256], d[512], t[256], cu[16], call[1200];
    snprintf(call, sizeof call, "nativeResultDetails(%s, %g, %s, %s, %s, %s, %s)", flag(exists), priceAmount,
             text(env, priceText, p, sizeof p), text(env, id, i, sizeof i), text(env, description, d, sizeof d),
             text(env, title, t, sizeof t), text(env, currency, cu, sizeof cu));
    report(env, call);
}
