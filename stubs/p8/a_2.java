// Stand-in for kotlin.properties.Delegates.notNull() (short name used by the app's code).
package p8;

import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class a_2<T> {
    private final ReadWriteProperty<Object, T> delegate = Delegates.INSTANCE.notNull();

    public void b(KProperty<?> property, T value) {
        delegate.setValue(null, property, value);
    }

    public T a(KProperty<?> property) {
        return delegate.getValue(null, property);
    }
}
