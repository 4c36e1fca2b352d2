// Stand-in for kotlin.coroutines.jvm.internal.DebugMetadata (short name used by the app's code).
package i8;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface e_2 {
    String c();

    String f();

    int[] l();

    String m();
}
