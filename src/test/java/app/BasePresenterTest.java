/*
 * Drives a minimal BasePresenter subclass to check two lifecycle rules. First, the page view model
 * is built once however often onStart runs, and a view attached with onResume receives it along
 * with any error posted afterwards. Second, unsubscribe stops every stream the presenter joined
 * through subscribe. Each test idles the main looper before asserting, because the view callbacks
 * arrive through it. The second test swaps the IO scheduler for trampoline, and the @After method
 * restores the default after each test.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.dream11.model.ErrorModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    /**
     * The built counter records each initializeVM call, so the test can prove the page view model
     * is created once and then reused.
     */
    private static final class PagePresenter extends BasePresenter<List<String>> {
        int built;

        @Override
        public List<String> initializeVM() {
            built++;
            return new ArrayList<>();
        }

        void listen(PublishSubject<String> source, List<String> received) {
            // Only onNext items are kept; errors and completion are ignored, so received shows
            // exactly which items got through.
            subscribe(source, received::add, error -> { }, () -> { });
        }
    }

    @Test
    public void aViewResumedAfterStartGetsThePageVmBuiltOnceAndPostedErrors() {
        PagePresenter presenter = new PagePresenter();
        presenter.onStart(null);
        // A second onStart must not build the page view model again; built stays at 1.
        presenter.onStart(null);
        List<Object> pageVMs = new ArrayList<>();
        List<ErrorModel> errors = new ArrayList<>();

        // onResume takes seven callbacks, and only the page view model and error ones are recorded
        // here; the returned Disposable detaches this view at the end.
        Disposable view = presenter.onResume(state -> { }, pageVMs::add, errors::add,
                message -> { }, message -> { }, show -> { }, event -> { });
        presenter.postError("chat is not reachable");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, presenter.built);
        assertEquals(1, pageVMs.size());
        assertSame(presenter.getPageVM(), pageVMs.get(0));
        assertEquals("chat is not reachable", errors.get(0).getMessage());
        view.dispose();
    }

    @After
    public void resetSchedulers() {
        // Clears the IO scheduler override so it cannot leak into later tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void unsubscribeStopsWhatThePresenterSubscribed() {
        // Trampoline runs IO-scheduled work on the calling thread, so "first" is processed at once
        // instead of on a background thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        PagePresenter presenter = new PagePresenter();
        PublishSubject<String> source = PublishSubject.create();
        List<String> received = new ArrayList<>();
        presenter.listen(source, received);
        source.onNext("first");
        shadowOf(Looper.getMainLooper()).idle();

        presenter.unsubscribe();
        // Emitted after unsubscribe, so it must not reach received; the list stays ["first"].
        source.onNext("second");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("first"), received);
    }
}
