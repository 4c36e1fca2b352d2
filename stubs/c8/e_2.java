// Stand-in for org.greenrobot.eventbus.EventBus (short name used by the app's code).
package c8;

import org.greenrobot.eventbus.EventBus;

public final class e_2 {
    private final EventBus bus;

    private e_2(EventBus bus) {
        this.bus = bus;
    }

    public static e_2 a() {
        return new e_2(EventBus.getDefault());
    }

    public void b(Object event) {
        bus.post(event);
    }
}
