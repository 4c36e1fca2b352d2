// Stand-in for kotlinx.coroutines.CoroutineScope (short name used by the app's code).
package w8;

import kotlinx.coroutines.CoroutineScope;

public interface y_2 extends CoroutineScope {}
