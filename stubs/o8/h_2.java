// Stand-in for kotlin.jvm.internal.MutablePropertyReference1Impl (short name used by the app's code).
package o8;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public class h_2 extends MutablePropertyReference1Impl implements t8.e_2 {
    public h_2(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
