/*
 * Static helpers with no shared state. One looks up the google_app_id string resource for a
 * package. One deep-copies an object graph through an in-memory Java serialization round trip. One
 * does a linear lookup over parallel key and value arrays.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public abstract class AppUtils {
    public static String getGoogleAppId(Context context, String value, String packageName) {
        NullChecks.checkNotNull(context);
        // A null or empty packageName falls back to ResourceStrings.getPackageName(context); the
        // context null check runs before getResources is called.
        return ResourceStrings.getString("google_app_id", context.getResources(), TextUtils.isEmpty(packageName) ? ResourceStrings.getPackageName(context) : packageName);
    }

    // Copies the object by serializing and deserializing it; I/O and class errors yield null.
    public static Object deepCopy(Object obj) {
        if (obj == null) {
            return null;
        }
        ObjectOutputStream out = null;
        ObjectInputStream in = null;
        try {
            Object copy;
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                out = new ObjectOutputStream(bytes);
                out.writeObject(obj);
                out.flush();
                in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
                copy = in.readObject();
            } catch (Throwable t) {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
                throw t;
            }
            out.close();
            in.close();
            return copy;
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public static String findMatchingValue(String key, String[] keys, String[] values) {
        NullChecks.checkNotNull(keys);
        NullChecks.checkNotNull(values);
        // Only the first min(keys.length, values.length) pairs are scanned, the first match wins,
        // and a null key matches a null entry. Example: keys {a, b, c}, values {1, 2}, key c scans
        // two pairs and returns null, the same result as a match whose value is null.
        int min = Math.min(keys.length, values.length);
        for (int i = 0; i < min; i++) {
            if (key == null && keys[i] == null) {
                return values[i];
            }
            if (key != null && key.equals(keys[i])) {
                return values[i];
            }
        }
        return null;
    }
}
