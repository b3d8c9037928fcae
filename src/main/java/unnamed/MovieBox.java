/*
 * Box that always reports the type "moov". Parsing records the reader, the content's start and end
 * positions and the parent container, then moves the reader past the content without reading it.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class MovieBox extends AbstractBox implements Box {

    public final String boxType;

    // The box type is always "moov"; the argument is not used.
    public MovieBox(String type) {
        boxType = "moov";
    }

    @Override
    public final String getType() {
        return this.boxType;
    }

    @Override
    public final void parse(DataReader reader, ByteBuffer header, long contentSize, ContainerBox parent) {
        reader.position();
        header.remaining();
        header.remaining();
        this.reader = reader;
        this.startPosition = reader.position();
        // For example, at position 100 with contentSize 40, startPosition is 100 and the reader
        // ends at 140, which becomes endPosition.
        reader.position(reader.position() + contentSize);
        this.endPosition = reader.position();
        this.container = parent;
    }
}
