// Stand-in for kotlin.coroutines.Continuation (short name used by the app's code).
package g8;

import kotlin.coroutines.Continuation;

// T only labels the value; the callers cast g8.d<e8.h_2> to their own lambda class, which is a Continuation<Object>.
public interface d<T> extends Continuation<Object> {}
