/*
 * Stand-in for the app's own native library (libnative-lib.so, loaded by SplashActivity). The real
 * library hides the addresses of the maker's servers; this stand-in decodes nothing and returns
 * addresses of the stand-in server on this machine instead, all below one environment setting,
 * APP_SERVER (default http://127.0.0.1:8765): the catalogue base, the two exit-screen lists and
 * the privacy policy page. scripts/android-build.sh compiles it with gcc.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static jstring address(JNIEnv *env, const char *path) {
    const char *base = getenv("APP_SERVER");
    char url[1024];
    if (base == NULL || *base == '\0') {
        base = "http://127.0.0.1:8765";
    }
    snprintf(url, sizeof url, "%s%s", base, path);
    return (*env)->NewStringUTF(env, url);
}

JNIEXPORT jstring JNICALL
Java_video_tech_animationvideomaker_animationeffectmoviemaker_SplashActivity_stringFromJNIDomain(JNIEnv *env, jclass cls) {
    return address(env, "/");
}

JNIEXPORT jstring JNICALL
Java_video_tech_animationvideomaker_animationeffectmoviemaker_SplashActivity_stringFromJNIExit(JNIEnv *env, jclass cls) {
    return address(env, "/exit/apps");
}

JNIEXPORT jstring JNICALL
Java_video_tech_animationvideomaker_animationeffectmoviemaker_SplashActivity_stringFromJNIExitAll(JNIEnv *env, jclass cls) {
    return address(env, "/exit/trending");
}

JNIEXPORT jstring JNICALL
Java_video_tech_animationvideomaker_animationeffectmoviemaker_SplashActivity_stringFromJNIPolicy(JNIEnv *env, jclass cls) {
    return address(env, "/policy.html");
}
