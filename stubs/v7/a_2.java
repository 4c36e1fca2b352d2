// Stand-in for com.google.gson.reflect.TypeToken (short name used by the app's code).
package v7;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class a_2<T> {
    public final Type b = TypeToken.get(
            ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]).getType();
}
