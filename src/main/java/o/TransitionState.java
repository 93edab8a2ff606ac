/*
 * Holds one transition's priority, phase, owner, effects controller, list-shown state and
 * no-animation listener, plus the effects found by PendingOperationFinder, all set only in the
 * constructors. The shorter constructor derives the list-shown state from the owner and controller
 * through ListShownFactory and delegates to the full one. The full constructor passes true and the
 * name string to ResolveSupportImpl.
 */
package o;

public class TransitionState
  extends ResolveSupportImpl
{
  private EffectsController controller;
  private EffectsController[] effectsControllers;
  private ListShownState listShown;
  private ListShownNoAnimation noAnimationListener;
  private ViewModelOwner owner;
  private int phase;
  private int priority;
  
  public TransitionState(int paramInt1, int paramInt2, ViewModelOwner paramViewModelOwner, EffectsController paramEffectsController, ListShownNoAnimation paramListShownNoAnimation, String paramString)
  {
    this(paramInt1, paramInt2, paramViewModelOwner, paramEffectsController, ListShownFactory.createListShown(paramViewModelOwner, paramEffectsController), paramListShownNoAnimation, paramString);
  }
  
  public TransitionState(int paramInt1, int paramInt2, ViewModelOwner paramViewModelOwner, EffectsController paramEffectsController, ListShownState paramListShownState, ListShownNoAnimation paramListShownNoAnimation, String paramString)
  {
    super(true, paramString);
    
    // paramInt1 is stored as the priority and paramInt2 as the phase.
    priority = paramInt1;
    phase = paramInt2;
    owner = paramViewModelOwner;
    controller = paramEffectsController;
    listShown = paramListShownState;
    noAnimationListener = paramListShownNoAnimation;
    // The effects are computed once, at construction, from the owner and controller;
    // getEffectsControllers returns this stored array.
    effectsControllers = new PendingOperationFinder(paramViewModelOwner, paramEffectsController).getEffects();
  }
  
  public EffectsController getController()
  {
    return controller;
  }
  
  public EffectsController[] getEffectsControllers()
  {
    return effectsControllers;
  }
  
  public ListShownState getListShown()
  {
    return listShown;
  }
  
  public ListShownNoAnimation getNoAnimationListener()
  {
    return noAnimationListener;
  }
  
  public ViewModelOwner getOwner()
  {
    return owner;
  }
  
  public int getPhase()
  {
    return phase;
  }
  
  public int getPriority()
  {
    return priority;
  }
}
