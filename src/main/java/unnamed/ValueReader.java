/*
 * Reader interface for decoding the fields of a tagged binary message one value at a time. Callers
 * check the current field through getFieldNumber() or getTag(), then call the matching typed read,
 * such as the fixed, zigzag-signed or plain varint forms of 32- and 64-bit integers. List variants
 * take a caller-supplied list, and message, group and map reads fill a target using a schema or
 * entry descriptor together with an extension lookup.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface ValueReader
{
    int readSFixed32() throws IOException;

    long readSFixed64() throws IOException;

    void readBoolList(List list) throws IOException;

    void readBytesList(List list) throws IOException;

    void readDoubleList(List list) throws IOException;

    void readEnumList(List list) throws IOException;

    void readFixed32List(List list) throws IOException;

    void readFixed64List(List list) throws IOException;

    void readFloatList(List list) throws IOException;

    void readInt32List(List list) throws IOException;

    void readInt64List(List list) throws IOException;

    void readSFixed32List(List list) throws IOException;

    void readSFixed64List(List list) throws IOException;

    void readSInt32List(List list) throws IOException;

    void readSInt64List(List list) throws IOException;

    void readStringList(List list) throws IOException;

    void readUInt32List(List list) throws IOException;

    /**
     * Nested message and group reads need the schema of the element type, and they pass the
     * extension lookup down to the nested fields.
     */
    void readMessageList(List list, ParsingSchema schema, ExtensionLookup extensions) throws IOException;

    void readGroupList(List list, ParsingSchema schema, ExtensionLookup extensions) throws IOException;

    /**
     * Map reads use the entry descriptor to know the key and value types of each entry.
     */
    void readMap(Map map, MapEntryDescriptor entryDescriptor, ExtensionLookup extensions) throws IOException;

    void readMessage(Object target, ParsingSchema schema, ExtensionLookup extensions) throws IOException;

    void readGroup(Object target, ParsingSchema schema, ExtensionLookup extensions) throws IOException;

    int getFieldNumber() throws IOException;

    double readDouble() throws IOException;

    /**
     * getTag() is the only method declared without IOException, so it must answer without reading
     * further input.
     */
    int getTag();

    float readFloat() throws IOException;

    long readFixed64() throws IOException;

    long readInt64() throws IOException;

    long readSInt64() throws IOException;

    int readEnum() throws IOException;

    boolean readBool() throws IOException;

    int readFixed32() throws IOException;

    ByteSequence readBytes() throws IOException;

    String readString() throws IOException;

    String readStringRequireUtf8() throws IOException;

    int readInt32() throws IOException;

    int readSInt32() throws IOException;

    long readUInt64() throws IOException;

    int readUInt32() throws IOException;
}
