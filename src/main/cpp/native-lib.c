/* native-lib: the app's own native library, loaded by Splash. No Java code calls a native
 * method, so it holds none. */
#include <jni.h>
