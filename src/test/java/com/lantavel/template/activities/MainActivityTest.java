/*
 * Robolectric tests for the main screen. Start-up must hide the loading overlay when the app-open
 * ad closes, and must create a notification channel, dynamic shortcuts and a native ad. Only one
 * of three setup rows shows, chosen by the Keyboard flags: not enabled, enabled but not default,
 * or enabled and default. The enable flow runs through MyIntentService back to this activity. The
 * set-default row re-reads state only when window focus returns. The instruction, privacy and
 * customize rows each open their target.
 */
package com.lantavel.template.activities;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantavel.template.Keyboard;
import com.lantavel.template.R;
import com.lantavel.template.helpers.AdManager;
import com.lantavel.template.services.MyIntentService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * One application and its shadow serve the whole test. shadowApp queues the services and
     * activities started through the application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);

    /**
     * Runs before and after each test so the static AdManager instance and MainActivity's static
     * flags hold the same values whatever order the tests run in.
     */
    @Before
    @After
    public void resetStatics() {
        ReflectionHelpers.setStaticField(AdManager.class, "ourInstance", null);
        MainActivity.EnableKeyboardRequest = false;
        MainActivity.showAppStart = true;
    }

    @Test
    public void startHidesOverlayWhenAppOpenAdClosesAndSetsUpChannelShortcutsAndNativeAd() {
        Keyboard.set(true, true);
        // Only create() runs at first, so the overlay can be checked while it is still shown.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_holder).getVisibility());

        // The clock does not move: only the app-open ad's close can hide the overlay here.
        controller.start().postCreate(null).resume().visible();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.loading_holder).getVisibility());
        // Start-up clears showAppStart, which resetStatics sets back to true.
        assertFalse(MainActivity.showAppStart);

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The channel id is the application's package name.
        assertNotNull(notifications.getNotificationChannel(app.getPackageName()));

        List<String> ids = new ArrayList<>();
        for (ShortcutInfo shortcut : app.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            ids.add(shortcut.getId());
        }
        // The dynamic shortcuts must be exactly id0 then id2, in that order.
        assertEquals(List.of("id0", "id2"), ids);

        View holder = activity.findViewById(R.id.native_ad_holder);
        assertEquals(View.VISIBLE, holder.getVisibility());
        // The native ad holder is filled from the loaded ad: the title text and a main image.
        assertEquals("Test ad", ((TextView) holder.findViewById(R.id.txtTittle)).getText().toString());
        assertNotNull(((ImageView) holder.findViewById(R.id.imgMainImage)).getDrawable());
    }

    @Test
    public void exactlyOneStepRowShowsForEachKeyboardState() {
        Keyboard.set(false, false);
        // The same controller is reused, so each pause and resume re-reads the Keyboard flags and
        // must switch to the matching row.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertRows(controller.get(), R.id.enable_kb_layout);

        Keyboard.set(true, false);
        controller.pause().resume();
        assertRows(controller.get(), R.id.default_kb_layout);

        Keyboard.set(true, true);
        controller.pause().resume();
        assertRows(controller.get(), R.id.customize_kb_layout);
    }

    @Test
    public void enableRowStartsServiceAndSettingsAndServiceBringsAppBack() throws Exception {
        Keyboard.set(false, false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.enable_kb_layout).performClick();

        assertTrue(MainActivity.EnableKeyboardRequest);
        // getNextStartedService and getNextStartedActivity each remove the intent they return from
        // the queue, so every intent is checked only once.
        assertEquals(MyIntentService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowApp.getNextStartedActivity().getAction());

        // The user enables the keyboard in system settings; the service notices it.
        Keyboard.set(true, false);
        MyIntentService service = Robolectric.buildService(MyIntentService.class).create().get();
        // onHandleIntent is protected, so reflection calls it directly on the created service
        // instead of through a started intent.
        Method onHandleIntent = MyIntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        onHandleIntent.setAccessible(true);
        onHandleIntent.invoke(service, new Intent());
        Intent back = shadowApp.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK, so the intent
        // back to the app must carry it.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Back in the app the request is over, and a late service run starts nothing.
        controller.pause().resume();
        // Resuming clears EnableKeyboardRequest. After that, a service run starts no activity and
        // the queue stays empty.
        assertFalse(MainActivity.EnableKeyboardRequest);
        assertRows(controller.get(), R.id.default_kb_layout);
        onHandleIntent.invoke(service, new Intent());
        assertNull(shadowApp.getNextStartedActivity());
    }

    @Test
    public void setDefaultRowRereadsStateOnlyWhenFocusReturnsAfterPicker() {
        Keyboard.set(true, false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click leaves the window, and the state change below happens while focus is away.
        activity.findViewById(R.id.default_kb_layout).performClick();

        activity.onWindowFocusChanged(false);
        Keyboard.set(true, true);
        // Losing focus alone does not re-read the flags, so the default row still shows.
        assertRows(activity, R.id.default_kb_layout);
        activity.onWindowFocusChanged(true);
        // Regaining focus re-reads the flags and switches to the customize row.
        assertRows(activity, R.id.customize_kb_layout);
    }

    /** Real text measuring: at 360 dp the caption takes two lines, and both show. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void instructionsPrivacyAndCustomizeOpenTheirTargets() {
        // NATIVE graphics mode measures text with real fonts, which the line count and height
        // checks depend on.
        Keyboard.set(true, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.instructions_layout).performClick();
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView caption = dialog.findViewById(R.id.dialog_text_caption);
        assertEquals(app.getString(R.string.main_tutorial_caption), caption.getText().toString());
        assertEquals(2, caption.getLineCount());
        // The caption view must be at least as tall as its text layout, so neither line is cut
        // off.
        assertTrue(caption.getHeight() >= caption.getLayout().getHeight());
        String name = app.getString(R.string.app_name);
        // The tutorial text is formatted with the app name in both placeholders.
        assertEquals(app.getString(R.string.main_tutorial_text_1, name, name),
                ((TextView) dialog.findViewById(R.id.dialog_text)).getText().toString());
        dialog.findViewById(R.id.dialog_button).performClick();
        assertFalse(dialog.isShowing());

        activity.findViewById(R.id.privacy_policy_text).performClick();
        Intent view = shadowApp.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The privacy row opens an ACTION_VIEW intent with the privacy policy link as its data.
        assertEquals(Uri.parse(app.getString(R.string.privacy_policy_link)), view.getData());

        activity.findViewById(R.id.customize_kb_layout).performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowApp.getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Exactly the given row must be VISIBLE and the other two GONE. INVISIBLE would fail.
     */
    private static void assertRows(MainActivity activity, int visibleRow) {
        for (int row : new int[] {R.id.enable_kb_layout, R.id.default_kb_layout, R.id.customize_kb_layout}) {
            assertEquals(row == visibleRow ? View.VISIBLE : View.GONE, activity.findViewById(row).getVisibility());
        }
    }
}
