/*
 * Binds a chat message view model to a message row: the timestamp text, a highlight animation on
 * the root layout, and an included reactions layout. Setters and change callbacks only set bits in
 * dirtyFlags under the object's lock and request a rebind. executeBindings later takes and clears
 * those bits and pushes only the affected values to the views. The view model is observed in slot
 * 0, and its reactions object in slot 1, which is re-registered each time the reactions are
 * re-read. The included reactions binding shares this binding's lifecycle owner, invalidation and
 * pending-work state, and it is executed at the end of each pass.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;

public class ChatMessageItemBinding extends ChatMessageItemBindingBase {
   /**
    * Describes the layouts included into the root at slot 0; the 7 matches the size of the slot
    * array that mapBindings builds.
    */
   private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
   private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   /**
    * Bitmask of pending work guarded by synchronized(this): 1 means the view model was replaced or
    * changed as a whole, 2 means the reactions object changed, 4 means view-model property 48
    * changed, and 8 means a full invalidation.
    */
   private long dirtyFlags;
   private final LinearLayout rootLayout;
   private final ChatMessageReactionsBinding reactionsBinding;

   static {
      // Slot 0, the root, includes the reactions layout, which mapBindings places at slot 2 of the
      // bindings array.
      INCLUDES.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{2}, new int[]{2131558802});
      // The remaining ids map plain views to slots 3 to 6 so mapBindings can find them; this class
      // keeps no fields for them.
      VIEWS_WITH_IDS.put(2131363095, 3);
      VIEWS_WITH_IDS.put(com.app.dream11Pro.R.id.layout_message, 4);
      VIEWS_WITH_IDS.put(com.app.dream11Pro.R.id.chat_bubble_item_container, 5);
      VIEWS_WITH_IDS.put(2131363977, 6);
   }

   public ChatMessageItemBinding(androidx.databinding.DataBindingComponent component, View root) {
      // mapBindings walks the view tree once and returns the slot array that the private
      // constructor unpacks.
      this(component, root, mapBindings(component, root, 7, INCLUDES, VIEWS_WITH_IDS));
   }

   private ChatMessageItemBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
      // Slot 1 is the timestamp text view held by the base class. The 2 is the number of
      // observable slots, which matches localFieldId 0 and 1 in onFieldChange.
      super(component, root, 2, (CustomTextView)bindings[1]);
      this.dirtyFlags = -1L;
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.reactionsBinding = (ChatMessageReactionsBinding)bindings[2];
      this.setContainedBinding(this.reactionsBinding);
      this.timestampText.setTag((Object)null);
      this.setRootTag(root);
      // Ends construction with a full invalidation so the first executeBindings pushes every
      // value; this also replaces the -1 set above with 8.
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigns rather than ORs, because bit 8 alone selects every branch in executeBindings: 8
         // is part of each of the masks 15, 11, 13 and 9.
         this.dirtyFlags = 8L;
      }

      // The child binding is invalidated too, so its own views refresh on the next pass.
      this.reactionsBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Reports pending work in the included reactions binding even when this binding's own flags
      // are clear.
      return this.reactionsBinding.hasPendingBindings() ? true : false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Only variable id 89 is accepted and routed to setVm; any other id returns false, so the
      // caller knows it was not handled here.
      if (89 == variableId) {
         this.setVm((ChatMessageVM)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   public void setVm(ChatMessageVM vm) {
      // Moves observation in slot 0 to the new view model, so its later notifications reach
      // onChangeVm.
      this.updateRegistration(0, vm);
      super.vm = vm;
      synchronized(this) {
         // Bit 1 makes the next pass re-read the reactions, the highlight settings and the
         // timestamp.
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(89);
      super.requestRebind();
   }

   @Override
   public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      this.reactionsBinding.setLifecycleOwner(owner);
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId is the registration slot: 0 is the view model from setVm, and 1 is the
      // reactions object registered in executeBindings.
      switch(localFieldId) {
      case 0:
         return this.onChangeVm(fieldId);
      case 1:
         return this.onChangeReactions(fieldId);
      default:
         return false;
      }
   }

   private boolean onChangeVm(int fieldId) {
      // Field id 0 is a whole-object change and is treated like a new view model. Field 48 sets
      // only bit 4, which reruns just the highlight branch.
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         return true;
      } else if (fieldId == 48) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeReactions(int fieldId) {
      // A whole-object change of the reactions sets bit 2, which mask 11 turns into another
      // setReactions call.
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Copying and clearing the flags under the lock means that a change made during this pass
         // sets new bits and triggers another pass, so the change is not lost.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ChatMessageVM vm = super.vm;
      ChatReactionsVM reactions = null;
      String timestamp = null;
      long highlightDuration = 0L;
      boolean highlightNeeded = false;
      // Mask 15 covers all four bits. Inside it, 11 is bits 8, 2 and 1 (reactions), 13 is bits 8,
      // 4 and 1 (highlight), and 9 is bits 8 and 1 (timestamp). For example, flags of 4 reach only
      // the highlight branch, because 4&11 and 4&9 are both 0.
      if ((15L & dirtyFlags) != 0L) {
         if ((dirtyFlags & 11L) != 0L) {
            if (vm != null) {
               reactions = vm.getReactions();
            }

            // Re-registers slot 1 on every reactions refresh, even when reactions is null, so that
            // notifications come from the current reactions object.
            this.updateRegistration(1, reactions);
         }

         // Without a view model, the highlight is applied with false and a zero duration.
         if ((dirtyFlags & 13L) != 0L && vm != null) {
            highlightNeeded = vm.isMessageHighLightNeeded();
            highlightDuration = vm.getMessageHighlightDuration();
         }

         if ((dirtyFlags & 9L) != 0L) {
            IMessage message;
            if (vm != null) {
               message = vm.getIMessage();
            } else {
               message = null;
            }

            // A null view model or a null message leaves timestamp null, and that null is passed
            // to setText.
            if (message != null) {
               timestamp = message.getReadableTimestamp();
            }
         }
      }

      if ((13L & dirtyFlags) != 0L) {
         // Animates the root layout's highlight between two color resources, using the duration
         // and flag read from the view model.
         HighlightBindingAdapters.animateHighlight(this.rootLayout, this.getColorFromResource(this.rootLayout, 2131099702), this.getColorFromResource(this.rootLayout, 2131100810), highlightDuration, highlightNeeded, null, false, null);
      }

      if ((11L & dirtyFlags) != 0L) {
         this.reactionsBinding.setReactions(reactions);
      }

      if ((dirtyFlags & 9L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestampText, timestamp);
      }

      // Runs the included binding after its reactions have been set, so it sees the new value in
      // the same pass.
      executeBindingsOn(this.reactionsBinding);
   }
}
