// Stand-in for com.google.gson.Gson (short name used by the app's code).
package p7;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class i_2 {
    private final Gson gson = new Gson();

    public <T> T b(Class<T> cls, String json) {
        return gson.fromJson(json, cls);
    }

    public <T> T c(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
