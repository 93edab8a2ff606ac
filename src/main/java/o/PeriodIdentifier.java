/*
 * Identifies a period by its uid along with an optional ad group, ad index, position and next ad
 * group index. The constructors fill every value they are not given with -1, and isAd looks only
 * at adGroupIndex. Instances are immutable, and copyWithPeriodUid returns this same object when
 * the new uid equals the current one. equals and hashCode cover all five fields.
 */
package o;

public class PeriodIdentifier
{
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final int nextAdGroupIndex;
    public final Object periodUid;
    public final long positionUs;
    
    /**
     * Position is -1, and all three indexes are -1.
     */
    public PeriodIdentifier(final Object periodUid) {
        this(periodUid, -1L);
    }
    
    public PeriodIdentifier(final Object periodUid, final long positionUs) {
        this(periodUid, -1, -1, positionUs, -1);
    }
    
    /**
     * For content periods: the ad group and ad index are -1, but the next ad group index is kept.
     */
    public PeriodIdentifier(final Object periodUid, final long positionUs, final int nextAdGroupIndex) {
        this(periodUid, -1, -1, positionUs, nextAdGroupIndex);
    }
    
    public PeriodIdentifier(final Object periodUid, final int adGroupIndex, final int adIndexInAdGroup, final long positionUs) {
        this(periodUid, adGroupIndex, adIndexInAdGroup, positionUs, -1);
    }
    
    /**
     * Copy constructor for subclasses that copies all five fields.
     */
    protected PeriodIdentifier(final PeriodIdentifier periodIdentifier) {
        this.periodUid = periodIdentifier.periodUid;
        this.adGroupIndex = periodIdentifier.adGroupIndex;
        this.adIndexInAdGroup = periodIdentifier.adIndexInAdGroup;
        this.positionUs = periodIdentifier.positionUs;
        this.nextAdGroupIndex = periodIdentifier.nextAdGroupIndex;
    }
    
    private PeriodIdentifier(final Object periodUid, final int adGroupIndex, final int adIndexInAdGroup, final long positionUs, final int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.positionUs = positionUs;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }
    
    public PeriodIdentifier copyWithPeriodUid(final Object newPeriodUid) {
        PeriodIdentifier periodIdentifier;
        // Returns this when the uids are equal, so callers may get the same object back; periodUid
        // must not be null here.
        if (this.periodUid.equals(newPeriodUid)) {
            periodIdentifier = this;
        }
        else {
            periodIdentifier = new PeriodIdentifier(newPeriodUid, this.adGroupIndex, this.adIndexInAdGroup, this.positionUs, this.nextAdGroupIndex);
        }
        return periodIdentifier;
    }
    
    public boolean isAd() {
        return this.adGroupIndex != -1;
    }
    
    @Override
    public boolean equals(final Object o) {
        boolean b = true;
        if (this == o) {
            return true;
        }
        // instanceof lets a subclass instance compare equal to a base instance that has the same
        // fields.
        if (!(o instanceof PeriodIdentifier)) {
            return false;
        }
        final PeriodIdentifier periodIdentifier = (PeriodIdentifier)o;
        if (!this.periodUid.equals(periodIdentifier.periodUid) || this.adGroupIndex != periodIdentifier.adGroupIndex || this.adIndexInAdGroup != periodIdentifier.adIndexInAdGroup || this.positionUs != periodIdentifier.positionUs || this.nextAdGroupIndex != periodIdentifier.nextAdGroupIndex) {
            b = false;
        }
        return b;
    }
    
    @Override
    public int hashCode() {
        // positionUs is cast to int, so only its low 32 bits count; e.g. a uid hash of 0 with
        // every other field -1 gives 486664783.
        return ((((527 + this.periodUid.hashCode()) * 31 + this.adGroupIndex) * 31 + this.adIndexInAdGroup) * 31 + (int)this.positionUs) * 31 + this.nextAdGroupIndex;
    }
}
