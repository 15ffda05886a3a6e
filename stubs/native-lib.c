/* Stands in for native-lib: the GIF server's base URL and the privacy page URL, read from the environment. */
#include <jni.h>
#include <stdlib.h>

/* The value of the environment variable name, or fallback when it is unset or empty. */
static jstring setting(JNIEnv *env, const char *name, const char *fallback) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value != NULL && value[0] != '\0' ? value : fallback);
}

JNIEXPORT jstring JNICALL
Java_sparking_photodialer_floatingdialer_neonphotodialer_lions_llc_DialerPlayer_stringGifList(JNIEnv *env, jclass cls) {
    return setting(env, "PHOTODIALER_GIF_URL", "http://localhost:8089/");
}

JNIEXPORT jstring JNICALL
Java_sparking_photodialer_floatingdialer_neonphotodialer_lions_llc_DialerPlayer_stringSparkingPrivacy(JNIEnv *env, jclass cls) {
    return setting(env, "PHOTODIALER_PRIVACY_URL", "http://localhost:8089/privacy.html");
}
