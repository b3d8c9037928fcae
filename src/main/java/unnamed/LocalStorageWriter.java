/*
 * Handles a message whose args entry is a JSON object by writing each of its top-level key/value
 * pairs into the host's default SharedPreferences through one editor. A JSONException while
 * parsing or reading is reported through ErrorReporter and nothing is applied, because apply is
 * only reached after the whole loop.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocalStorageWriter implements GmsgHandler {
    @Override
    public final void onGmsg(Object obj, Map map) {
        // The host object must be a Fragment2; anything else fails this cast with a
        // ClassCastException, which is not caught here.
        Fragment2 host = (Fragment2) obj;
        String args = (String) map.get("args");
        try {
            JSONObject json = new JSONObject(args);
            Iterator<String> keys = json.keys();
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(host.getContext()).edit();
            // Values of unsupported types are skipped.
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = json.get(key);
                if (value instanceof Integer) {
                    edit.putInt(key, ((Integer) value).intValue());
                } else if (value instanceof Long) {
                    edit.putLong(key, ((Long) value).longValue());
                } else if (value instanceof Double) {
                    edit.putFloat(key, ((Double) value).floatValue());
                } else if (value instanceof Float) {
                    edit.putFloat(key, ((Float) value).floatValue());
                } else if (value instanceof Boolean) {
                    edit.putBoolean(key, ((Boolean) value).booleanValue());
                } else if (value instanceof String) {
                    edit.putString(key, (String) value);
                }
            }
            edit.apply();
        } catch (JSONException e) {
            ErrorReporter.getInstance().reportException(e, "GMSG write local storage KV pairs handler");
        }
    }
}
