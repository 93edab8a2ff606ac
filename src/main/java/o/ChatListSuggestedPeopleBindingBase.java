/*
 * Holds the suggested-people row's bound view model. The getter reads the protected field
 * directly, while setting goes through the abstract setViewModel, so the concrete binding decides
 * how the new model is stored and applied.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListSuggestedPeopleVM;

/**
 * The chat list's suggested-people row binding: the bound row model; ChatListSuggestedPeopleBinding
 * fills in the binding logic.
 */
public abstract class ChatListSuggestedPeopleBindingBase extends ViewDataBinding {
  @Bindable
  protected ChatListSuggestedPeopleVM viewModel;

  protected ChatListSuggestedPeopleBindingBase(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public ChatListSuggestedPeopleVM getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(ChatListSuggestedPeopleVM viewModel);
}
