/*
 * StateHolder created with its owner and a fixed argument of 0, which always reports itself as the
 * target.
 */
package o;

class FragmentStateWithLifecycle extends StateHolder implements TargetState {
    FragmentStateWithLifecycle(StateOwner owner) {
        super(owner, 0);
    }

    @Override
    public boolean isTarget() {
        return true;
    }
}
