/*
 * Exercises LocaleManagerImpl through a fake LocalePrefs whose agent string is the saved language
 * key. Each test sets that key, calls init with the prefs and then works through getInstance. The
 * tests cover three cases. A stored language is applied only after setEnabled(true). An unknown
 * key resolves to the default, and saving it stores "en". A remotely disabled locale is no longer
 * applied.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.app.dream11.localeManager.D11Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LocaleManagerImplTest {

    private final Prefs prefs = new Prefs();

    @Test
    public void theStoredLanguageIsAppliedToTheContextOnceLocalesAreEnabled() {
        prefs.agent = "hi";
        LocaleManagerImpl.init(prefs);
        LocaleManager manager = LocaleManagerImpl.getInstance();
        Context context = RuntimeEnvironment.getApplication();

        // Before setEnabled(true), wrapContext yields English even though "hi" is stored.
        assertEquals("en", manager.wrapContext(context).getResources().getConfiguration().getLocales().get(0).getLanguage());
        manager.setEnabled(true);

        assertEquals("hi", manager.wrapContext(context).getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Once enabled, a valid stored key wins over the locale passed to resolveLocale.
        assertEquals(D11Locale.HINDI, manager.resolveLocale(D11Locale.ENGLISH));
    }

    @Test
    public void anUnknownKeyFallsBackToTheDefaultAndIsNeverStored() {
        prefs.agent = "xx";
        LocaleManagerImpl.init(prefs);
        LocaleManager manager = LocaleManagerImpl.getInstance();

        // While disabled, resolveLocale returns ENGLISH, whatever is passed in.
        assertEquals(D11Locale.ENGLISH, manager.resolveLocale(D11Locale.HINDI));
        manager.setEnabled(true);
        // Enabled but with an unrecognised stored key, the passed locale is returned unchanged.
        assertEquals(D11Locale.HINDI, manager.resolveLocale(D11Locale.HINDI));

        manager.setLanguage("xx");
        // setLanguage with an unknown key writes "en" through setAgent, not "xx".
        assertEquals("en", prefs.agent);
    }

    @Test
    public void aRemotelyDisabledLanguageIsNoLongerApplied() {
        prefs.agent = "mr";
        LocaleManagerImpl.init(prefs);
        LocaleManager manager = LocaleManagerImpl.getInstance();
        manager.setEnabled(true);
        Context context = RuntimeEnvironment.getApplication();

        manager.disableLocales(context, Arrays.asList("mr"));

        assertFalse(D11Locale.MARATHI.isEnabled());
        // With Marathi disabled, wrapContext falls back to English even though "mr" is still
        // stored.
        assertEquals("en", manager.wrapContext(context).getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /**
     * getInitSettings returns the same key as getAgent and isEnabled always returns true, so only
     * the stored key varies between tests.
     */
    private static final class Prefs implements LocalePrefs {
        String agent;

        @Override
        public String getAgent() {
            return agent;
        }

        @Override
        public String getInitSettings() {
            return agent;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public void setAgent(String agent) {
            this.agent = agent;
        }
    }
}
