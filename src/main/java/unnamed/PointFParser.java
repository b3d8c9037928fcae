/*
 * Singleton JSON value parser that reads a point in one of three shapes and multiplies both
 * coordinates by the given scale. The token type is checked before anything is consumed, and the
 * token decides which path runs.
 */
package unnamed;

import android.graphics.PointF;

import java.io.EOFException;

public class PointFParser implements JsonValueParser
{
    public static final PointFParser INSTANCE;

    @Override
    public PointF parse(final JsonTokenReader reader, final float scale) throws EOFException, JsonFormatException {
        final JsonTokenReader.TokenType c = reader.peekToken();
        if (c == JsonTokenReader.TokenType.BEGIN_ARRAY) {
            // Array and object forms both go to the same helper, which reads the layout itself.
            return JsonPoints.parsePoint(reader, scale);
        }
        if (c == JsonTokenReader.TokenType.BEGIN_OBJECT) {
            return JsonPoints.parsePoint(reader, scale);
        }
        if (c == JsonTokenReader.TokenType.NUMBER) {
            // For a bare number, the first two numbers become x and y, each multiplied by scale;
            // for example, 3 and 4 with scale 2 give (6, 8).
            final PointF pointF = new PointF((float)reader.readNumber() * scale, (float)reader.readNumber() * scale);
            // Any values after the first two are skipped until hasMore() reports none left.
            while (reader.hasMore()) {
                reader.skipNext();
            }
            return pointF;
        }
        // Any other token, such as a string or null, is rejected, and the token is named in the
        // message.
        throw new IllegalArgumentException("Cannot convert json to point. Next token is " + (Object)c);
    }

    static {
        INSTANCE = new PointFParser();
    }
}
