/*
 * Verifies the GIF bottom sheet's generated binding against GifBottomSheetVM. The grid view gets
 * the view model's Giphy callback. Typing into the search field starts a search and shows the
 * cancel button. Cancel empties the field, hides itself and searches the selected tag again. A
 * recording handler collects every onSearchStart argument, so the first and last searches can be
 * checked after the whole flow has run.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.BR;
import com.app.dream11.chat.viewmodels.GifBottomSheetVM;
import com.app.dream11Pro.R;
import com.giphy.sdk.core.models.Media;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GifBottomSheetBindingTest {
    @Test
    public void typingSearchesAndShowsCancelWhichClearsTheSearchBackToTheSelectedTag() {
        // the sheet lives in an AppCompat-themed activity, as its tab layout requires
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light);
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottomsheet_chat_gif, null, false);
        assertTrue(inflated instanceof GifBottomSheetBindingImpl);
        GifBottomSheetBinding binding = (GifBottomSheetBinding) inflated;
        List<String> searches = new ArrayList<>();
        GifBottomSheetVM vm = new GifBottomSheetVM(handler(searches));

        binding.setVariable(BR.gifBottomSheetVM, vm);
        binding.executePendingBindings();
        // assertSame checks identity: the grid must hold the very callback object the view model
        // returns.
        assertSame(vm.getGiphyCallback(), binding.gifGridView.getCallback());

        // The leading and trailing spaces exercise trimming; the first recorded search is expected
        // to be "cats" without them.
        binding.etSearch.setText(" cats ");
        binding.executePendingBindings();
        // Once the field holds text, the cancel button is shown.
        assertEquals(View.VISIBLE, binding.searchCancelButton.getVisibility());

        binding.searchCancelButton.performClick();
        binding.executePendingBindings();
        assertEquals("", binding.etSearch.getText().toString());
        // After cancel, the field is empty and the button hides itself again.
        assertEquals(View.GONE, binding.searchCancelButton.getVisibility());
        // the trimmed query is searched; once cleared, the selected tag is searched again
        assertEquals("cats", searches.get(0));
        // Only the first and last recorded searches are checked, so the test does not depend on
        // how many searches the text changes trigger in between.
        assertEquals(vm.getSelectedSearchTag(), searches.get(searches.size() - 1));
    }

    /**
     * Only onSearchStart records anything; the other callbacks are no-ops because this test
     * exercises no item selection, back press or search results.
     */
    private static GifBottomSheetVM.GifBottomSheetHandler handler(List<String> searches) {
        return new GifBottomSheetVM.GifBottomSheetHandler() {
            @Override public void onGiphyItemSelected(Media media) { }
            @Override public void onSearchStart(String searchedText) { searches.add(searchedText); }
            @Override public void onSearchBackClicked() { }
            @Override public void onSearchMediaSuccess(String searchCategory, String searchType, String searchText, int resultItems) { }
        };
    }
}
