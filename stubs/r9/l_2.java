// Stand-in for rx.Subscription (short name used by the app's code).
package r9;

import rx.Subscription;

public final class l_2 {
    private final Subscription subscription;

    l_2(Subscription subscription) {
        this.subscription = subscription;
    }

    public void g() {
        subscription.unsubscribe();
    }
}
