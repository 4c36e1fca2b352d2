// Stand-in for kotlin.jvm.functions.Function2 (short name used by the app's code).
package n8;

import kotlin.jvm.functions.Function2;

public interface p extends Function2<Object, Object, Object> {
    Object c(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return c(first, second);
    }
}
