/*
 * Parses one JSON object into signal fields: start and end times, a params string, and a string
 * dictionary that is copied into the extras Bundle. Keys are read in any order, and unknown keys
 * are skipped. When the settings flag is on and responseHolder.O is present, both times are also
 * written there under the latency metric keys.
 */
package unnamed;

import android.os.Bundle;
import android.util.JsonReader;

import com.google.android.gms.internal.ads.zzcbv;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class SignalsParams {
    public Bundle extras;
    public long startTime;
    public long endTime;
    public final String params;
    public zzcbv responseHolder;
    public String label;

    public SignalsParams(final JsonReader reader, final zzcbv responseHolder) throws IOException {
        super();
        this.extras = new Bundle();
        // A value of -1 marks a time the JSON did not supply; it is also the value recorded in the
        // latency step if the key is missing.
        this.startTime = -1L;
        this.endTime = -1L;
        this.responseHolder = responseHolder;
        // If their keys are absent, params stays empty and extras gets no entries.
        String nextString = "";
        Map<String, String> signals = new HashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            // A null name becomes an empty string because a switch on a null String throws; the
            // empty name then takes the skip branch.
            if (nextName == null) {
                nextName = "";
            }
            switch (nextName) {
                default: {
                    // Unknown keys are skipped together with their whole value, so nested objects
                    // or arrays do not upset the loop.
                    reader.skipValue();
                    continue;
                }
                case "start_time": {
                    this.startTime = reader.nextLong();
                    continue;
                }
                case "end_time": {
                    this.endTime = reader.nextLong();
                    continue;
                }
                case "signal_dictionary": {
                    final HashMap<String, String> dictionary = new HashMap<>();
                    reader.beginObject();
                    while (reader.hasNext()) {
                        // Each dictionary value must be a JSON string; a repeated key keeps its
                        // last value.
                        dictionary.put(reader.nextName(), reader.nextString());
                    }
                    reader.endObject();
                    // If signal_dictionary appears twice, the later one replaces the earlier one.
                    signals = dictionary;
                    continue;
                }
                case "params": {
                    nextString = reader.nextString();
                    continue;
                }
            }
        }
        // params is final, so it is assigned once after the loop from the last value seen.
        this.params = nextString;
        reader.endObject();
        for (final Map.Entry<String, String> entry : signals.entrySet()) {
            // Entries with a null key or a null value are left out of extras.
            if (entry.getKey() != null) {
                if (entry.getValue() == null) {
                    continue;
                }
                this.extras.putString(entry.getKey(), entry.getValue());
            }
        }
        // The flag is unboxed before the null checks on responseHolder, so it must resolve to a
        // non-null Boolean.
        if ((Boolean) SettingsManager.getInstance().getValue(ConfigKeys.RECORD_SDKCORE_SIGNAL_TIMES) && responseHolder != null && responseHolder.O != null) {
            responseHolder.O.putLong(LatencyMetric.GET_SIGNALS_SDKCORE_START.getKey(), this.startTime);
            responseHolder.O.putLong(LatencyMetric.GET_SIGNALS_SDKCORE_END.getKey(), this.endTime);
        }
    }
}
