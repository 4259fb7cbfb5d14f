package com.sydalio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import it.galvenex.R;
import it.galvenex.testing.BackendTestRunner;

/**
 * The SDK's job under its own Application (SydalioApplication initialises it and asks for an
 * update): Sydalio.update downloads the translations of the chosen language from the backend
 * stand-in, a text set through the SDK shows them, and setLanguage switches it.
 */
@RunWith(BackendTestRunner.class)
@Config(application = SydalioApplication.class)
public class SydalioUpdateTest {

    @Test
    public void updateFetchesTheBundleAndSetLanguageSwitchesTheText() {
        Application app = RuntimeEnvironment.getApplication();
        TextView title = new TextView(app);

        assertTrue(Sydalio.setLanguage("it"));
        final boolean[] updated = new boolean[1];
        Sydalio.update(success -> updated[0] = success);
        assertTrue(updated[0]);

        $InternalALPlugin.setText(title, R.string.welcomeScreen_title_label);
        assertEquals("Benvenuta", title.getText().toString());
        assertEquals("welcomeScreen_title_label", title.getTag(R.id.SYDALIO_TEXT_STRINGID_KEY));

        assertTrue(Sydalio.setLanguage("en"));
        $InternalALPlugin.setText(title, R.string.welcomeScreen_title_label);
        assertEquals("Welcome", title.getText().toString());
    }

    @Test
    public void aLanguageTheProjectLacksIsRefusedAndTextsStay() {
        Application app = RuntimeEnvironment.getApplication();
        TextView title = new TextView(app);
        assertTrue(Sydalio.setLanguage("it"));
        Sydalio.update(success -> { });

        assertFalse(Sydalio.setLanguage("de"));
        $InternalALPlugin.setText(title, R.string.welcomeScreen_title_label);
        assertEquals("Benvenuta", title.getText().toString());
    }
}
