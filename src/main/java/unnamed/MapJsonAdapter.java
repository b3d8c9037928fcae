/*
 * Reads a JSON object into a ub4 map. Each name is decoded with the key adapter and each value
 * with the value adapter, both resolved by the yt4 instance for the map's type arguments. FACTORY
 * supplies this adapter only for unannotated types whose raw class is Map.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

/**
 * A `JsonAdapter` for {@link Map} types.
 */
public final class MapJsonAdapter extends bs3 {
    @Override
    public Map a(lt3 jsonReader) {
        Map result = new ub4();
        jsonReader.l();
        while (jsonReader.q()) {
            jsonReader.H();
            Object name = keyAdapter.a(jsonReader);
            Object value = valueAdapter.a(jsonReader);
            // Duplicates are caught through the value put returns, so a repeated key is rejected
            // only when its earlier value was non-null; for {"a":1,"a":2} the second put returns 1
            // and the error reports 1 and 2.
            Object replaced = result.put(name, value);
            if (replaced != null) {
                throw new ms3("Map key '" + name + "' has multiple values at path " + jsonReader.B() + ": " + replaced + " and " + value);
            }
        }
        jsonReader.o();
        return result;
    }

    @Override
    public String toString() {
        return "JsonAdapter(" + keyAdapter + "=" + valueAdapter + ")";
    }

    public static final bs3.a FACTORY = new bs3.a() {
        @Override
        public bs3 a(Type type, Set annotations, yt4 moshi) {
            if (annotations.isEmpty()) {
                Class rawType = eb8.g(type);
                if (rawType == Map.class) {
                    Type[] keyAndValue = eb8.i(type, rawType);
                    return new MapJsonAdapter(moshi, keyAndValue[0], keyAndValue[1]).d();
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
    };

    public MapJsonAdapter(yt4 moshi, Type keyType, Type valueType) {
        keyAdapter = moshi.d(keyType);
        valueAdapter = moshi.d(valueType);
    }

    public final bs3 keyAdapter;
    public final bs3 valueAdapter;
}
