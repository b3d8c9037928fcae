/*
 * Collects the fields of one media segment and turns them into a DecodedRecord. A caller starts
 * either from defaults or from a copy of an existing DecodedRecord, changes fields through the
 * chaining setters, then calls build(), which hands this builder to the DecodedRecord constructor.
 * Getters return the current values without copying. All fields are public, so they can also be
 * written directly, which skips the array clone that setTracks performs.
 */
package unnamed;

import java.util.Objects;

public final class MediaSegmentBuilder {
    public int count;
    public long durationUs;
    public long endTimeUs;
    public int index;
    public boolean enabled;
    public SegmentFormat primaryFormat;
    public int retryCount;
    public SegmentFormat secondaryFormat;
    public SegmentSource source;
    public long startTimeUs;
    public SegmentTrack[] tracks;
    public long timestampUs;
    public int type;
    public int priority;

    /**
     * durationUs and timestampUs start at Long.MIN_VALUE + 1, a different sentinel from the -1
     * used for type, startTimeUs, endTimeUs and index, so a check for an unset value must compare
     * against the matching one; priority and count keep Java's default 0, and source stays null.
     */
    public MediaSegmentBuilder() {
        this.type = -1;
        this.startTimeUs = -1L;
        this.endTimeUs = -1L;
        this.durationUs = -9223372036854775807L;
        this.timestampUs = -9223372036854775807L;
        this.retryCount = 0;
        // enabled starts true, so a record built from defaults is enabled unless setEnabled(false)
        // is called.
        this.enabled = true;
        this.index = -1;
    }

    /**
     * Copies each field of record one to one, reading tracks through record.getTracks() and every
     * other field directly.
     */
    public MediaSegmentBuilder(DecodedRecord record, byte[] tag) {
        this.priority = record.priority;
        this.type = record.type;
        this.startTimeUs = record.startTimeUs;
        this.endTimeUs = record.endTimeUs;
        this.durationUs = record.durationUs;
        this.timestampUs = record.timestampUs;
        this.source = record.source;
        this.retryCount = record.retryCount;
        this.tracks = record.getTracks();
        this.count = record.count;
        this.primaryFormat = record.primaryFormat;
        this.secondaryFormat = record.secondaryFormat;
        this.enabled = record.enabled;
        this.index = record.index;
    }

    public DecodedRecord build() {
        // source is the only field build() checks, so a builder from the no-argument constructor
        // throws NullPointerException here unless setSource was called first; start, end and
        // duration values are passed on unchecked.
        Objects.requireNonNull(this.source);
        return new DecodedRecord(this, null);
    }

    public int getPriority() {
        return priority;
    }

    public int getType() {
        return type;
    }

    public long getStartTimeUs() {
        return startTimeUs;
    }

    public long getEndTimeUs() {
        return endTimeUs;
    }

    public long getDurationUs() {
        return durationUs;
    }

    public long getTimestampUs() {
        return timestampUs;
    }

    public SegmentSource getSource() {
        return source;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Returns the builder's own array, so writes through it change what build() will pass on.
     */
    public SegmentTrack[] getTracks() {
        return tracks;
    }

    public int getCount() {
        return count;
    }

    public SegmentFormat getPrimaryFormat() {
        return primaryFormat;
    }

    public SegmentFormat getSecondaryFormat() {
        return secondaryFormat;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getIndex() {
        return index;
    }

    public MediaSegmentBuilder setPriority(int segmentId) {
        this.priority = segmentId;
        return this;
    }

    public MediaSegmentBuilder setType(int mediaType) {
        this.type = mediaType;
        return this;
    }

    public MediaSegmentBuilder setStartTimeUs(long startTimeUs) {
        this.startTimeUs = startTimeUs;
        return this;
    }

    public MediaSegmentBuilder setEndTimeUs(long endTimeUs) {
        this.endTimeUs = endTimeUs;
        return this;
    }

    public MediaSegmentBuilder setDurationUs(long durationUs) {
        this.durationUs = durationUs;
        return this;
    }

    public MediaSegmentBuilder setTimestampUs(long timestampUs) {
        this.timestampUs = timestampUs;
        return this;
    }

    public MediaSegmentBuilder setSource(SegmentSource source) {
        this.source = source;
        return this;
    }

    public MediaSegmentBuilder setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public MediaSegmentBuilder setTracks(SegmentTrack[] tracks) {
        // clone() makes a shallow copy, so later changes to the caller's array don't reach this
        // builder while the SegmentTrack objects stay shared; a null array throws
        // NullPointerException.
        this.tracks = tracks.clone();
        return this;
    }

    public MediaSegmentBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public MediaSegmentBuilder setPrimaryFormat(SegmentFormat primaryFormat) {
        this.primaryFormat = primaryFormat;
        return this;
    }

    public MediaSegmentBuilder setSecondaryFormat(SegmentFormat secondaryFormat) {
        this.secondaryFormat = secondaryFormat;
        return this;
    }

    public MediaSegmentBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public MediaSegmentBuilder setIndex(int index) {
        this.index = index;
        return this;
    }
}
