/*
 * Stateless reader, shared through instance, that parses a PointF from a JSON token reader by
 * delegating to JsonValues.parsePoint with the given float.
 */
package unnamed;

import android.graphics.PointF;

import java.io.EOFException;

public class PointFReader implements ValueReader {
    public static final PointFReader instance = new PointFReader();

    @Override
    public PointF readPoint(JsonTokenReader reader, float f) throws EOFException, JsonFormatException {
        return JsonValues.parsePoint(reader, f);
    }

}
