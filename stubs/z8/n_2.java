// Stand-in for kotlinx.coroutines.internal.MainDispatcherLoader (short name used by the app's code).
package z8;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class n_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    private n_2() {}
}
