// Stand-in for kotlin.reflect.KProperty (short name used by the app's code).
package t8;

import kotlin.reflect.KProperty;

public interface e_2<V> extends KProperty<V> {}
