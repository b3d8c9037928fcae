/*
 * Immutable holder pairing a kld header, a JSON body and ugb metadata; the shared PARSER is a dld
 * instance.
 */
package unnamed;

import org.json.JSONObject;

public final class ParsedResponse {
    public ParsedResponse(kld httpHeader, JSONObject body, ugb meta) {
        this.header = httpHeader;
        this.body = body;
        this.meta = meta;
    }

    public final kld header;

    public final JSONObject body;
    public static final v6b PARSER = new dld();

    public final ugb meta;
}
