/*
 * Holds an immutable snapshot copied field by field from a MediaSegmentBuilder when the object is
 * constructed.
 */
package unnamed;

public final class DecodedRecord {
    public final int flags;
    public final long startTime;
    public final long duration;
    public final int status;
    public final Format first;
    public final int type;
    public final Track[] entries;
    public final long endTime;
    public final long offset;
    public final boolean complete;
    public final Source header;
    public final Format second;
    public final int subtype;
    public final int count;

    public DecodedRecord(MediaSegmentBuilder ns, byte[] bArr) {
        // Field names differ from the getters that fill them: type comes from getPriority, flags
        // from getRetryCount, complete from isEnabled and status from getIndex.
        this.type = ns.getPriority();
        this.subtype = ns.getType();
        this.startTime = ns.getStartTimeUs();
        this.endTime = ns.getEndTimeUs();
        this.duration = ns.getDurationUs();
        this.offset = ns.getTimestampUs();
        Source source = ns.getSource();
        // getClass makes a null source throw NullPointerException here, so header is never null.
        source.getClass();
        this.header = source;
        this.flags = ns.getRetryCount();
        this.entries = ns.getTracks();
        this.count = ns.getCount();
        this.first = ns.getPrimaryFormat();
        this.second = ns.getSecondaryFormat();
        this.complete = ns.isEnabled();
        this.status = ns.getIndex();
    }

    public final Track getEntry(int i) {
        // Returns null when there is no track array; otherwise i must lie within the array's
        // bounds, or ArrayIndexOutOfBoundsException is thrown.
        Track[] trackArr = this.entries;
        if (trackArr == null) {
            return null;
        }
        return trackArr[i];
    }

    public final Track[] getEntries() {
        // Returns the stored array itself, so changes a caller makes to it show up in this record.
        return this.entries;
    }
}
