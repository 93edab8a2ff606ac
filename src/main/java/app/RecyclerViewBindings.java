package app;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.AsyncDiffObservableList;

import java.util.List;

/**
 * Adapter helpers.
 */
public class RecyclerViewBindings {

  /**
   * Applies the item binding, list and callbacks to the recycler view's adapter, or removes the
   * adapter when no item binding is given.
   *
   * @param recyclerView The recycler view to use
   * @param callback The item binding
   * @param list The new item list
   * @param bindingAdapter The adapter if an instance has already been created
   * @param itemViewSetter The item ids to use
   * @param positionCallback The view holder factory
   * @param asyncConfig The async configuration if the list can be diffed in the background
   */
  public static <T> void submitList(RecyclerView recyclerView,
      ItemBinding<? super T> callback, List<T> list,
      BindingRecyclerViewAdapter<T> bindingAdapter,
      BindingRecyclerViewAdapter.ItemIds<? super T> itemViewSetter,
      BindingRecyclerViewAdapter.ViewHolderFactory positionCallback,
      AsyncDifferConfig<T> asyncConfig) {
    // With no item binding, any adapter on the view is removed.
    if (callback != null) {
      // Unchecked cast. An adapter of any other type already on the view throws ClassCastException
      // here.
      BindingRecyclerViewAdapter<T> oldAdapter
          = (BindingRecyclerViewAdapter<T>) recyclerView.getAdapter();
      if (bindingAdapter == null) {
        // Adapter choice: the one passed in, else the view's current one, else a new one.
        bindingAdapter = oldAdapter == null ? new BindingRecyclerViewAdapter<>() : oldAdapter;
      }
      bindingAdapter.setItemBinding(callback);
      if (asyncConfig != null && list != null) {
        // The differ is kept in a view tag so the same instance is reused across calls. It is
        // attached to the adapter only when first created; later calls just feed it the new list.
        AsyncDiffObservableList<T> differ
            = (AsyncDiffObservableList<T>)
            recyclerView.getTag(com.app.dream11Pro.R.id
                .bindingcollectiondapter_list_id);
        if (differ == null) {
          differ = new AsyncDiffObservableList<>(asyncConfig);
          recyclerView.setTag(com.app.dream11Pro.R.id
              .bindingcollectiondapter_list_id, differ);
          bindingAdapter.setItems(differ);
        }
        differ.update(list);
      } else {
        // Without an async config, or with a null list, the items are set directly with no
        // diffing.
        bindingAdapter.setItems(list);
      }
      bindingAdapter.setItemIds(itemViewSetter);
      bindingAdapter.setViewHolderFactory(positionCallback);
      // The adapter is set only when the instance changed, so a reused adapter is not reattached.
      if (oldAdapter != bindingAdapter) {
        recyclerView.setAdapter(bindingAdapter);
      }
    } else {
      recyclerView.setAdapter(null);
    }
  }
}
