// Stand-in for rx.Observable (short name used by the app's code).
package r9;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public final class e_2 {
    private final Observable<?> observable;

    private e_2(Observable<?> observable) {
        this.observable = observable;
    }

    public static e_2 b(TimeUnit unit) {
        return new e_2(Observable.interval(1, unit));
    }

    public l_2 d(t9.b_2 action) {
        return new l_2(observable.subscribe(action::d));
    }
}
