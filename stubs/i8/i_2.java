// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda, arity 2 (short name used by the app's code).
package i8;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i_2 extends SuspendLambda implements g8.d<e8.h_2> {
    public i_2(g8.d<?> completion) {
        super(2, completion);
    }

    public abstract Object h(Object result);

    public abstract g8.d<?> e(Object value, g8.d<?> completion);

    @Override
    protected final Object invokeSuspend(Object result) {
        Object value = h(result);
        return value == e8.h_2.a ? Unit.INSTANCE : value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) e(value, wrap(completion));
    }

    @SuppressWarnings("unchecked")
    private static g8.d<?> wrap(Continuation<?> completion) {
        if (completion == null || completion instanceof g8.d) {
            return (g8.d<?>) completion;
        }
        Continuation<Object> c = (Continuation<Object>) completion;
        return new g8.d<Unit>() {
            @Override
            public CoroutineContext getContext() {
                return c.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                c.resumeWith(result);
            }
        };
    }
}
