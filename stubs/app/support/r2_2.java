// Stand-in for androidx.viewbinding.ViewBindings (short name used by the app's code).
package app.support;

import android.view.View;
import android.view.ViewGroup;

public final class r2_2 {
    private r2_2() {}

    public static View b(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
