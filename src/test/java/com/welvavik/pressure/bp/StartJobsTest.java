package com.welvavik.pressure.bp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.LocaleList;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import claptofind.find.myphone.R;

import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.settings.IntroActivity;
import com.welvavik.pressure.bp.settings.LanguageSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The start (App, SplashActivity), the language screen and the intro pager. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final LocaleList startLocales = LocaleList.getDefault();

    @After
    public void restoreLocales() {
        LocaleList.setDefault(startLocales);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Start: the launcher screen shows its progress bar and records the first launch (then stops, see the report). */
    @Test
    public void splashRecordsTheFirstLaunch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();

        assertTrue(splash.findViewById(R.id.progress_bar).isShown());
        assertTrue(AppSettings.LaunchCounter.getFirstLaunchTime(context) > 0);
    }

    /** On each start App puts the saved language in force, or keeps the device's when none is saved. */
    @Test
    public void appAppliesTheSavedLanguageOnStart() {
        App app = new App();
        app.attachBaseContext(context);
        assertEquals(startLocales.get(0), app.getResources().getConfiguration().getLocales().get(0));

        AppSettings.SavedText.setSavedText(context, "de");
        app = new App();
        app.attachBaseContext(context);
        assertEquals("de", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("de", LocaleList.getDefault().get(0).getLanguage());
    }

    /** Language (from the splash): the list shows every language, the tapped one is saved and the intro follows. */
    @Test
    public void languageChoiceIsSavedAndLeadsToTheIntro() {
        AppSettings.SavedText.setSavedText(context, "de");
        Intent intent = new Intent(context, LanguageSettingActivity.class).putExtra(LanguageSettingActivity.EXTRA_FROM_HOME, true);
        Activity screen = Robolectric.buildActivity(LanguageSettingActivity.class, intent).setup().get();
        idle();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(22, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        screen.findViewById(R.id.btn_save).performClick();

        // the tapped language's code (a hidden string, "" here) replaces the one saved before
        assertEquals("", AppSettings.SavedText.getSavedText(context));
        assertEquals(IntroActivity.class.getName(), nextScreen(screen));
        assertTrue(screen.isFinishing());
    }

    /** Language from the settings: the back arrow shows and leaves as is; the save goes on to the main screen. */
    @Test
    public void languageFromSettingsSkipsOrGoesToTheMainScreen() {
        Activity screen = Robolectric.buildActivity(LanguageSettingActivity.class).setup().get();
        idle();
        View back = screen.findViewById(R.id.btn_back);
        assertTrue(back.isShown());
        back.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(null, nextScreen(screen));

        screen = Robolectric.buildActivity(LanguageSettingActivity.class).setup().get();
        idle();
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals(FinderMainActivity.class.getName(), nextScreen(screen));
    }

    /** Intro: next pages through the three pages; on the last it marks the intro done and opens the main screen. */
    @Test
    public void introPagesThroughThreePagesToTheMainScreen() {
        Activity screen = Robolectric.buildActivity(IntroActivity.class).setup().get();
        idle();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        View next = screen.findViewById(R.id.btn_next);

        next.performClick();
        next.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertFalse(AppSettings.isIntroDone(context));
        next.performClick();

        assertTrue(AppSettings.isIntroDone(context));
        assertEquals(FinderMainActivity.class.getName(), nextScreen(screen));
        assertTrue(screen.isFinishing());
    }
}
