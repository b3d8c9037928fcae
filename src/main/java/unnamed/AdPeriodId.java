/*
 * Identifies a media period, optionally an ad inside it, by a period uid plus indices. An
 * adGroupIndex and adIndexInAdGroup of -1 mean a content period, and a nextAdGroupIndex of -1
 * means no next ad group is recorded. Instances are immutable, and withPeriodUid returns a copy
 * only when the uid differs. hasSameIdentity ignores nextAdGroupIndex, while equals and hashCode
 * include it.
 */
package unnamed;

public final class AdPeriodId
{
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final Object periodUid;
    public final int nextAdGroupIndex;
    public final long windowSequenceNumber;

    /**
     * An ad position with no next ad group recorded.
     */
    public AdPeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber) {
        this(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, -1);
    }

    public AdPeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber, int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.windowSequenceNumber = windowSequenceNumber;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    /**
     * A content period: both ad indices and the next group index are -1.
     */
    public AdPeriodId(Object periodUid, long windowSequenceNumber) {
        this(periodUid, -1, -1, windowSequenceNumber, -1);
    }

    public AdPeriodId(Object periodUid, long windowSequenceNumber, int nextAdGroupIndex) {
        this(periodUid, -1, -1, windowSequenceNumber, nextAdGroupIndex);
    }

    public final AdPeriodId withPeriodUid(Object newPeriodUid) {
        // periodUid is dereferenced here and in hasSameIdentity and hashCode, so it must not be
        // null.
        if (periodUid.equals(newPeriodUid)) {
            return this;
        }
        return new AdPeriodId(newPeriodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, nextAdGroupIndex);
    }

    public final boolean isAd() {
        // Only adGroupIndex is checked; adIndexInAdGroup is not consulted.
        boolean isAd = adGroupIndex != -1;
        return isAd;
    }

    public final boolean hasSameIdentity(AdPeriodId adPeriodId) {
        if (adPeriodId == null) {
            return false;
        }
        if (this == adPeriodId) {
            return true;
        }
        return periodUid.equals(adPeriodId.periodUid) && adGroupIndex == adPeriodId.adGroupIndex && adIndexInAdGroup == adPeriodId.adIndexInAdGroup && windowSequenceNumber == adPeriodId.windowSequenceNumber;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (!(obj instanceof AdPeriodId)) return false;
        obj = (AdPeriodId)obj;
        return hasSameIdentity(((AdPeriodId) (obj))) && nextAdGroupIndex == ((AdPeriodId) (obj)).nextAdGroupIndex;
    }

    @Override
    public final int hashCode()
    {
        // Only the low 32 bits of windowSequenceNumber count. Example: uid hash 1, group 2, index
        // 0, sequence 5, next -1 gives ((((528*31+2)*31+0)*31+5)*31)-1 = 487678824.
        return ((((periodUid.hashCode() + 527) * 31 + adGroupIndex) * 31 + adIndexInAdGroup) * 31 + (int)windowSequenceNumber) * 31 + nextAdGroupIndex;
    }
}
