/*
 * Abstract value types, each with a static create factory that returns a matching Impl class built
 * from the arguments in the order given. A DisabledReason groups one Label, one Badge and one
 * Entry and exposes them through getters.
 */
package o;

public abstract class DisabledReason {
    public static DisabledReason create(final Label label, final Badge badge, final Entry entry) {
        return new DisabledReasonImpl(label, badge, entry);
    }

    public abstract Label getLabel();

    public abstract Badge getBadge();

    public abstract Entry getEntry();

    /**
     * Disabled reason label.
     */
    public static abstract class Label {
        /**
         * Arguments reach LabelImpl in this order: label, title, subtitle, url, code, intent;
         * these names match the Label getters.
         */
        public static Label create(final String label, final String title, final String subtitle, final String url,
                                   final int code, final IntentData intent) {
            return new LabelImpl(label, title, subtitle, url, code, intent);
        }

        public abstract int getCode();

        public abstract String getLabel();

        public abstract String getTitle();

        public abstract String getSubtitle();

        public abstract String getUrl();

        public abstract IntentData getIntent();

    }

    public static abstract class Entry {
        /**
         * The parameter names here do not line up with the getter names (plain, length, entries,
         * noCache against getCount, getOffset, getEnd, isEnabled), so which getter returns which
         * argument is settled inside EntryImpl.
         */
        public static Entry create(final int type, final String key, final int plain, final long length,
                                   final long entries, final boolean noCache, final int order, final String comment,
                                   final String location) {
            return new EntryImpl(type, key, plain, length, entries, noCache, order, comment, location);
        }

        public abstract int getType();

        public abstract String getKey();

        public abstract int getCount();

        public abstract long getOffset();

        public abstract long getEnd();

        public abstract boolean isEnabled();

        public abstract int getFlags();

        public abstract String getSource();

        public abstract String getName();

    }

    /**
     * Disabled reason badge.
     */
    public static abstract class Badge {
        /**
         * As with Entry, the parameters code, prompt and paused do not share names with getName,
         * getText and isActive; BadgeImpl decides the mapping.
         */
        public static Badge create(final String code, final String prompt, final boolean paused) {
            return new BadgeImpl(code, prompt, paused);
        }

        public abstract String getName();

        public abstract String getText();

        public abstract boolean isActive();

    }

}
