package app;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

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
      ItemLayoutBinding<? super T> callback, List<T> list,
      BindingListAdapter<T> bindingAdapter,
      BindingListAdapter.ItemIdProvider<? super T> itemViewSetter,
      BindingListAdapter.HolderFactory positionCallback,
      AsyncDifferConfig<T> asyncConfig) {
    // With no item binding, any adapter on the view is removed.
    if (callback != null) {
      // Unchecked cast. An adapter of any other type already on the view throws ClassCastException
      // here.
      BindingListAdapter<T> oldAdapter
          = (BindingListAdapter<T>) recyclerView.getAdapter();
      if (bindingAdapter == null) {
        // Adapter choice: the one passed in, else the view's current one, else a new one.
        bindingAdapter = oldAdapter == null ? new BindingListAdapter<>() : oldAdapter;
      }
      bindingAdapter.setItemBinding(callback);
      if (asyncConfig != null && list != null) {
        // The differ is kept in a view tag so the same instance is reused across calls. It is
        // attached to the adapter only when first created; later calls just feed it the new list.
        AsyncDiffList<T> differ
            = (AsyncDiffList<T>)
            recyclerView.getTag(BindingCollectionAdapterR.id
                .bindingcollectiondapter_list_id);
        if (differ == null) {
          differ = new AsyncDiffList<>(asyncConfig);
          recyclerView.setTag(BindingCollectionAdapterR.id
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
