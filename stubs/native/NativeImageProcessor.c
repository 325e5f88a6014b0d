/*
 * Stand-in for libNativeImageProcessor.so, the native half of the photo-filters library, which the
 * photo editor loads when its class loads. The photo-filters stand-in in stubs/k/n/a does its
 * pixel work in Java, so this library holds nothing; it only lets the editor's
 * System.loadLibrary("NativeImageProcessor") succeed. scripts/android-build.sh compiles it with gcc.
 */
