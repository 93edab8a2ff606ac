package app;

/**
 * Is satisfied only while the tracked state is enabled and it has a positive primary or secondary
 * count or an active nested state.
 */
final class StateCondition
    extends Condition
{
    private final TrackedState source;

    StateCondition(TrackedState state)
    {
        source = state;
    }

    @Override
    public boolean isSatisfied()
    {
        // The nested state is read only after hasNested returns true, relying on short-circuit
        // evaluation.
        if(source.isEnabled() && (source.getPrimaryCount() > 0 || source.getSecondaryCount() > 0 || source.hasNested() && source.getNested().isActive()))
            return true;
        else
            return false;
    }
}
