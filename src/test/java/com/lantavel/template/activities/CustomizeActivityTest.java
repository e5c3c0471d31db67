/*
 * Robolectric tests that drive CustomizeActivity through its own views and result callbacks, then
 * check the pictures on its ImageViews, the default SharedPreferences and static fields. Every
 * test opens the screen with open() and lets posted work run with settle() after taps, since in
 * paused looper mode nothing posted runs until the main looper is idled. Done is handled by
 * pressDone, which waits for the activity to finish. Static state read by the screen and the ad
 * code is reset in setUp, because static fields keep their values between tests.
 */
package com.lantavel.template.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.lantavel.template.GlobalKeyboardSettings;
import com.lantavel.template.R;
import com.lantavel.template.UIApplication;
import com.lantavel.template.helpers.AdManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomizeActivityTest {
    /**
     * Request codes the activity must use; the tests compare them with what startActivityForResult
     * recorded.
     */
    private static final int GALLERY = 101;
    private static final int CAMERA = 100;
    private static final int FONT = 102;
    private static final int THEME = 103;

    private Application app;
    private SharedPreferences prefs;

    /**
     * Clears static state read by the screen, so nothing set by an earlier test leaks into the
     * next.
     */
    @Before
    public void setUp() throws Exception {
        // Nulls the AdManager singleton by reflection so no ad state carries over; the reward test
        // expects no rewarded video right after open().
        Field instance = AdManager.class.getDeclaredField("ourInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        CustomizeActivity.originalImage = null;
        CustomizeActivity.finalImage = null;
        GlobalKeyboardSettings.CUSTOM_IMAGE_LOCATION = "";
        // By default a rewarded video plays without granting the reward; only the reward test
        // turns this on.
        RewardedAd.earnRewards = false;
        app = RuntimeEnvironment.getApplication();
        // The default preferences are where Done writes and where GlobalKeyboardSettings listens.
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    @After
    public void tearDown() {
        // Put back so a test that set it cannot leave rewards on for the next.
        RewardedAd.earnRewards = false;
    }

    /** The job as a user does it: gallery picture, crop, Done, and the next Customize shows it. */
    @Test
    public void galleryPictureIsCroppedSavedAndShownAgain() throws Exception {
        // With the permission already granted, the gallery button opens ACTION_PICK at once
        // instead of asking first.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        CustomizeActivity activity = open();
        activity.findViewById(R.id.select_background_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(GALLERY, pick.requestCode);

        // 2000x1500, left half red, right half blue, EXIF "rotate 90": sampled by 2, then turned.
        Uri picture = picture(2000, 1500, ExifInterface.ORIENTATION_ROTATE_90);
        // A result with the picture's URI as data goes to the activity's gallery branch and starts
        // the cropper.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.crop_holder_layout).getVisibility());
        Bitmap inCropper = bitmapOf(activity, R.id.crop_image_view);
        // Sample size 2 (half sides 1000 and 750, both above 720) gives 1000x750, and the quarter
        // turn makes it 750x1000.
        assertEquals(750, inCropper.getWidth());
        assertEquals(1000, inCropper.getHeight());
        // A quarter turn clockwise moves the red left half to the top, so the top centre (375,
        // 100) is red.
        assertTrue(isRed(inCropper.getPixel(375, 100)));

        // Left turns red from the top to the left, right turns it back.
        activity.findViewById(R.id.rotate_left_btn).performClick();
        // The left turn makes it 1000x750 again with red on the left, so the middle of the left
        // edge (100, 375) is red.
        assertTrue(isRed(bitmapOf(activity, R.id.crop_image_view).getPixel(100, 375)));
        activity.findViewById(R.id.rotate_right_btn).performClick();
        assertTrue(isRed(bitmapOf(activity, R.id.crop_image_view).getPixel(375, 100)));
        // A final left turn leaves red left and blue right, the picture that Done crops.
        activity.findViewById(R.id.rotate_left_btn).performClick();
        activity.findViewById(R.id.image_crop_done_btn).performClick();
        settle();
        assertEquals(View.GONE, activity.findViewById(R.id.crop_holder_layout).getVisibility());
        File dir = new File(activity.getFilesDir(), activity.getPackageName());
        File png = new File(dir, "keyboard_background.png");
        // Before any filter, the shown picture and the kept original must be the same crop.
        for (File f : new File[]{png, new File(dir, "keyboard_background_original.png")}) {
            Bitmap stored = stored(f);
            assertEquals(720, stored.getWidth());
            assertEquals(485, stored.getHeight());
            // Red near the lower left and blue near the upper right confirm the crop kept the last
            // turn.
            assertTrue(isRed(stored.getPixel(100, 435)));
            assertTrue(isBlue(stored.getPixel(620, 50)));
        }
        // The preview shows exactly the saved picture.
        assertTrue(bitmapOf(activity, R.id.select_background_image).sameAs(stored(png)));

        // A filter makes a new picture from the cropped original and shows it.
        Bitmap cropped = bitmapOf(activity, R.id.select_background_image);
        RecyclerView filters = activity.findViewById(R.id.filter_recycler);
        // Filter position 1 makes a new bitmap that must still match the crop pixel for pixel.
        filters.findViewHolderForAdapterPosition(1).itemView.performClick();
        Bitmap filtered = bitmapOf(activity, R.id.select_background_image);
        assertNotSame(cropped, filtered);
        // The filtered bitmap becomes CustomizeActivity.finalImage, which Done saves.
        assertSame(CustomizeActivity.finalImage, filtered);
        assertTrue(filtered.sameAs(cropped));

        pressDone(activity);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(png.getPath(), prefs.getString("CUSTOM_IMAGE_LOCATION", null));
        // Updated through the listener that the application's onCreate registers with
        // GlobalKeyboardSettings.follow.
        assertEquals(png.getPath(), GlobalKeyboardSettings.CUSTOM_IMAGE_LOCATION);

        // Cleared so the reopened screen has to load the picture from the saved file, not from
        // memory.
        CustomizeActivity.originalImage = null;
        CustomizeActivity.finalImage = null;
        CustomizeActivity reopened = open();
        assertTrue(bitmapOf(reopened, R.id.select_background_image).sameAs(stored(png)));
    }

    /** Font colour dialog, opacity bar and a free theme, then what Done stores and shows again. */
    @Test
    public void colourOpacityAndThemeAreSavedByDone() {
        CustomizeActivity activity = open();
        activity.findViewById(R.id.font_color_image).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Progress 40 ends as 0xFF666666; 0x66 is 102, which is 40% of 255.
        find(dialog.getWindow().getDecorView(), SeekBar.class).setProgress(40);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        int grey = 0xFF666666;
        PorterDuffColorFilter tint = new PorterDuffColorFilter(grey, PorterDuff.Mode.SRC_ATOP);
        // The same SRC_ATOP tint goes on the picker swatch and the letters overlay;
        // PorterDuffColorFilter equality compares colour and mode.
        assertEquals(tint, ((ImageView) activity.findViewById(R.id.font_color_image)).getColorFilter());
        assertEquals(tint, drawableOf(activity, R.id.font_color_overlay).getColorFilter());

        ((SeekBar) activity.findViewById(R.id.opacity_seek_bar)).setProgress(100);
        assertEquals(100, drawableOf(activity, R.id.theme_buttons_overlay).getAlpha());

        tapTheme(activity, 3);
        assertEquals(3, CustomizeActivity.currentTheme);
        assertEquals(R.drawable.theme_overlay_3, resIdOf(activity, R.id.theme_buttons_overlay));
        // Switching theme keeps the alpha already chosen.
        assertEquals(100, drawableOf(activity, R.id.theme_buttons_overlay).getAlpha());

        pressDone(activity);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("#FF666666", prefs.getString("COLOR_PICKER_COLOR", null));
        assertEquals(100, prefs.getInt("OPACITY_VALUE", -1));
        // Theme 3 is stored as "2", and theme 5 as "4" in the picker test: one less than the
        // theme.
        assertEquals("2", prefs.getString(CustomizeActivity.PREF_KEYBOARD_LAYOUT, null));

        CustomizeActivity reopened = open();
        // currentTheme is static, so this check alone would pass without a reload; the overlay
        // resource check below shows theme 3 really came back from the preferences.
        assertEquals(3, CustomizeActivity.currentTheme);
        assertEquals(R.drawable.theme_overlay_3, resIdOf(reopened, R.id.theme_buttons_overlay));
        assertEquals(100, ((SeekBar) reopened.findViewById(R.id.opacity_seek_bar)).getProgress());
        assertEquals(tint, drawableOf(reopened, R.id.font_color_overlay).getColorFilter());
    }

    /** The stored opacity is what the bar shows, so a new theme and Done must keep it. */
    @Test
    public void storedOpacityIsKeptByThemeTapAndDone() {
        // commit writes before the screen is created, so onCreate reads 100.
        prefs.edit().putInt("OPACITY_VALUE", 100).commit();
        CustomizeActivity activity = open();
        assertEquals(100, ((SeekBar) activity.findViewById(R.id.opacity_seek_bar)).getProgress());
        assertEquals(100, drawableOf(activity, R.id.theme_buttons_overlay).getAlpha());

        tapTheme(activity, 2);
        assertEquals(100, drawableOf(activity, R.id.theme_buttons_overlay).getAlpha());
        pressDone(activity);
        assertEquals(100, prefs.getInt("OPACITY_VALUE", -1));
    }

    /** Theme grid: native ad at row 8, rows after it shifted by one, back closes the grid first. */
    @Test
    public void themeGridAppliesTappedThemeAndShowsNativeAd() {
        CustomizeActivity activity = open();
        activity.findViewById(R.id.theme_image).performClick();
        settle();
        RecyclerView grid = activity.findViewById(R.id.button_recycler_view);
        // Adapter position 8 is the ad row, so theme 8 sits at 7 and theme 9 at 9.
        View ad = grid.findViewHolderForAdapterPosition(8).itemView;
        assertEquals(View.VISIBLE, ad.findViewById(R.id.native_view).getVisibility());
        assertEquals("Test ad", ((TextView) ad.findViewById(R.id.txtTittle)).getText().toString());
        ViewGroup media = ad.findViewById(R.id.mediaView);
        assertNotNull(((ImageView) media.getChildAt(0)).getDrawable());

        tapTheme(activity, 10);
        // Tapping a theme closes the grid.
        assertEquals(View.GONE, activity.findViewById(R.id.theme_holder).getVisibility());
        assertEquals(10, CustomizeActivity.currentTheme);
        assertEquals(R.drawable.theme_overlay_10, resIdOf(activity, R.id.theme_buttons_overlay));
        activity.findViewById(R.id.theme_image).performClick();
        settle();
        // Row positions: theme 10 is at 10 and shows the selector; theme 9 at 9 does not.
        assertEquals(View.VISIBLE,
                row(activity, 10).findViewById(R.id.theme_button_selector).getVisibility());
        assertEquals(View.INVISIBLE,
                row(activity, 9).findViewById(R.id.theme_button_selector).getVisibility());
        // Fetched again, since reopening the grid may rebind the rows.
        ad = grid.findViewHolderForAdapterPosition(8).itemView;
        assertEquals(View.VISIBLE, ad.findViewById(R.id.native_view).getVisibility());

        // The first back only closes the grid; the second finishes the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.theme_holder).getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * The grid is laid out and a theme tapped (every row refreshed) while the native ad still
     * loads; when the grid opens again after the ad came, its ad row shows the ad, not the loader.
     */
    @Test
    public void adRowMadeBeforeTheAdArrivesShowsItWhenReopened() {
        // Only create(): the main looper is never idled, so the ad's load callbacks cannot have
        // run yet.
        ActivityController<CustomizeActivity> controller = Robolectric.buildActivity(CustomizeActivity.class).create();
        CustomizeActivity activity = controller.get();
        activity.findViewById(R.id.theme_image).performClick();
        View content = activity.findViewById(android.R.id.content);
        // The activity is not visible, so the grid is measured and laid out by hand at 320x470 to
        // make the view holders exist.
        content.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 320, 470);
        RecyclerView grid = activity.findViewById(R.id.button_recycler_view);
        View ad = grid.findViewHolderForAdapterPosition(8).itemView;
        // INVISIBLE marks an ad row still waiting.
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.native_view).getVisibility());
        // Position 1 is theme 2.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.theme_button_image).performClick();

        // Becoming visible and settling lets the ad load finish.
        controller.start().resume().visible();
        settle();
        activity.findViewById(R.id.theme_image).performClick();
        settle();
        ad = grid.findViewHolderForAdapterPosition(8).itemView;
        assertEquals(View.VISIBLE, ad.findViewById(R.id.native_view).getVisibility());
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.native_loader).getVisibility());
    }

    /** A reward theme: no video -> toast; video without reward -> locked; earned -> unlocked. */
    @Test
    public void rewardThemeStaysLockedUntilRewardIsEarned() {
        // Unlocks live in a private preferences file named after the package, apart from the
        // default preferences.
        SharedPreferences unlocks = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        CustomizeActivity activity = open();
        activity.findViewById(R.id.theme_image).performClick();
        settle();
        // Theme 16 is at position 16, past the ad row.
        assertEquals(View.VISIBLE, row(activity, 16).findViewById(R.id.theme_reward_video).getVisibility());

        tapTheme(activity, 16);
        // No rewarded video is loaded yet, so the tap only warns and theme 1 stays.
        assertEquals(app.getString(R.string.no_video_warning), ShadowToast.getTextOfLatestToast());
        assertEquals(1, CustomizeActivity.currentTheme);

        // Loads a rewarded video; settle runs its callbacks.
        AdManager.getInstance().initRewardedVideoAd(activity);
        settle();
        tapTheme(activity, 16);
        settle();
        // The video ran without a reward, so theme 16 stays locked and nothing is stored.
        assertEquals(1, CustomizeActivity.currentTheme);
        assertEquals(R.drawable.theme_overlay_1, resIdOf(activity, R.id.theme_buttons_overlay));
        assertFalse(unlocks.contains("KEY_THEME_16"));

        // Now the video grants its reward, which stores KEY_THEME_16 and applies the theme.
        RewardedAd.earnRewards = true;
        tapTheme(activity, 16);
        settle();
        assertTrue(unlocks.getBoolean("KEY_THEME_16", false));
        assertEquals(16, CustomizeActivity.currentTheme);
        assertEquals(R.drawable.theme_overlay_16, resIdOf(activity, R.id.theme_buttons_overlay));
        activity.findViewById(R.id.theme_image).performClick();
        settle();
        // The reward badge disappears once the theme is unlocked.
        assertEquals(View.INVISIBLE, row(activity, 16).findViewById(R.id.theme_reward_video).getVisibility());
    }

    /** Without READ_MEDIA_IMAGES the gallery asks first; the grant results pick the branch. */
    @Test
    public void permissionResultsDecideWhetherTheGalleryOpens() {
        // Short names for the grant results fed to onRequestPermissionsResult.
        int g = PackageManager.PERMISSION_GRANTED;
        int d = PackageManager.PERMISSION_DENIED;
        CustomizeActivity activity = open();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.select_background_gallery).performClick();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions)
                .contains(Manifest.permission.READ_MEDIA_IMAGES));
        // Robolectric records the permission request as a started activity; taking it here means
        // later getNextStartedActivity calls see only what the results start.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        assertNull(shadow.getNextStartedActivity());
        String[] perms = request.requestedPermissions;

        // Three results: only the third (READ_MEDIA_IMAGES) counts.
        activity.onRequestPermissionsResult(0, perms, new int[]{g, g, d});
        assertNull(shadow.getNextStartedActivity());
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.permission_have_to), shadowOf(settings).getTitle().toString());
        // The negative button of this dialog opens the app's details settings.
        settings.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        Intent details = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + app.getPackageName(), details.getDataString());

        // Only the third result counts, so two denials before it still open the gallery.
        activity.onRequestPermissionsResult(0, perms, new int[]{d, d, g});
        assertEquals(Intent.ACTION_PICK, shadow.getNextStartedActivity().getAction());

        // Two results (older systems): either denial counts.
        activity.onRequestPermissionsResult(0, perms, new int[]{g, d});
        assertNull(shadow.getNextStartedActivity());
        // A denial shows a new settings dialog.
        assertNotSame(settings, ShadowAlertDialog.getLatestAlertDialog());
        activity.onRequestPermissionsResult(0, perms, new int[]{g, g});
        assertEquals(Intent.ACTION_PICK, shadow.getNextStartedActivity().getAction());

        // A cancelled request (no results) does nothing.
        activity.onRequestPermissionsResult(0, perms, new int[0]);
        assertNull(shadow.getNextStartedActivity());
    }

    /** Below API 33 the storage grants open the gallery; READ_MEDIA_IMAGES is unknown there. */
    @Test
    public void olderSystemsOpenTheGalleryOnStorageGrants() {
        // Pretends API 32; the finally block puts back 35 so later tests do not see 32.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            CustomizeActivity activity = open();
            ShadowActivity shadow = shadowOf(activity);
            activity.findViewById(R.id.select_background_gallery).performClick();
            // Takes the recorded permission request activity.
            shadow.getNextStartedActivity();
            String[] perms = shadow.getLastRequestedPermission().requestedPermissions;
            // Grants every requested permission except READ_MEDIA_IMAGES, which such a system
            // would deny.
            int[] results = new int[perms.length];
            for (int i = 0; i < perms.length; i++) {
                boolean unknown = perms[i].equals(Manifest.permission.READ_MEDIA_IMAGES);
                results[i] = unknown ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
            }
            activity.onRequestPermissionsResult(0, perms, results);
            assertEquals(Intent.ACTION_PICK, shadow.getNextStartedActivity().getAction());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    /** Camera: asked for after the permission; no camera -> toast; else a capture into the provider. */
    @Test
    public void cameraNeedsACameraAndLoadsTheCaptureIntoTheCropper() throws Exception {
        // With no camera feature reported, the grant leads to a toast and nothing starts.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false);
        CustomizeActivity activity = open();
        activity.findViewById(R.id.select_background_camera).performClick();
        String[] perms = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        shadowOf(activity).getNextStartedActivity();
        // The results grant only the third permission.
        activity.onRequestPermissionsResult(0, perms, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("You have no camera on your device.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        activity.findViewById(R.id.select_background_camera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(CAMERA, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI comes from the app's file provider, whose authority is the package name
        // plus ".provider".
        assertEquals(app.getPackageName() + ".provider", output.getAuthority());

        // The activity must have created exactly one file in its external Pictures directory, and
        // the URI must point at it.
        File[] files = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, files.length);
        assertTrue(output.getPath().endsWith(files[0].getName()));
        // Writes the capture into the file, as a camera app would.
        writeJpeg(files[0], 600, 400);
        // The camera returns no data intent; the picture is read from the output file.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        View cropHolder = activity.findViewById(R.id.crop_holder_layout);
        // The cropper shows only after posted work has run, so settle up to 100 times.
        for (int i = 0; i < 100 && cropHolder.getVisibility() != View.VISIBLE; i++) {
            settle();
        }
        assertEquals(View.VISIBLE, cropHolder.getVisibility());
        // 600x400 is kept whole: half sides 300 and 200 are below 720, so the sample size is 1.
        assertEquals(600, bitmapOf(activity, R.id.crop_image_view).getWidth());
        assertEquals(400, bitmapOf(activity, R.id.crop_image_view).getHeight());
    }

    /** Theme picker result: background into the cropper, theme applied, letters' font chosen. */
    @Test
    public void themeAndFontPickerResultsChangeTheKeyboard() {
        CustomizeActivity activity = open();
        String fontKey = app.getString(R.string.selected_font_key);
        activity.findViewById(R.id.select_background_theme).performClick();
        ShadowActivity.IntentForResult themes = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ThemeActivity.class.getName(), themes.intent.getComponent().getClassName());
        assertEquals(THEME, themes.requestCode);
        // Background and theme but no letters overlay: the activity ignores such a result.
        Intent partial = new Intent()
                .putExtra(app.getString(R.string.keyboard_background_key), R.drawable.btn5_preview)
                .putExtra(app.getString(R.string.keyboard_theme_overlay_key), 5);
        shadowOf(activity).receiveResult(themes.intent, Activity.RESULT_OK, partial);
        assertEquals(View.GONE, activity.findViewById(R.id.crop_holder_layout).getVisibility());
        assertEquals(1, CustomizeActivity.currentTheme);
        // The font preference is only written when a letters overlay name comes with the result.
        assertFalse(prefs.contains(fontKey));

        activity.findViewById(R.id.select_background_theme).performClick();
        themes = shadowOf(activity).getNextStartedActivityForResult();
        // Copies the partial extras and adds the missing letters overlay.
        Intent full = new Intent(partial)
                .putExtra(app.getString(R.string.keyboard_letters_overlay_key), "letters_overlay_3");
        shadowOf(activity).receiveResult(themes.intent, Activity.RESULT_OK, full);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.crop_holder_layout).getVisibility());
        assertTrue(bitmapOf(activity, R.id.crop_image_view)
                .sameAs(BitmapFactory.decodeResource(app.getResources(), R.drawable.btn5_preview)));
        assertEquals(5, CustomizeActivity.currentTheme);
        assertEquals(R.drawable.theme_overlay_5, resIdOf(activity, R.id.theme_buttons_overlay));
        // letters_overlay_3 picks font_3, index 2 in UIApplication.fonts.
        assertEquals(UIApplication.fonts.get(2).getFontId(), prefs.getInt(fontKey, -1));
        assertEquals(R.drawable.letters_overlay_3, resIdOf(activity, R.id.font_color_overlay));

        activity.findViewById(R.id.select_keyboard_font).performClick();
        ShadowActivity.IntentForResult fontPicker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FontActivity.class.getName(), fontPicker.intent.getComponent().getClassName());
        assertEquals(FONT, fontPicker.requestCode);
        // Writes the pick the font screen itself would store; the result intent carries no font.
        prefs.edit().putInt(fontKey, UIApplication.fonts.get(6).getFontId()).commit();
        shadowOf(activity).receiveResult(fontPicker.intent, Activity.RESULT_OK, new Intent());
        // font_7 (index 6) shows letters_overlay_7, and the tint goes back to white.
        assertEquals(R.drawable.letters_overlay_7, resIdOf(activity, R.id.font_color_overlay));
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP),
                drawableOf(activity, R.id.font_color_overlay).getColorFilter());

        pressDone(activity);
        assertEquals(UIApplication.fonts.get(6).getFontId(), prefs.getInt("FONT_VALUE", -1));
        assertEquals("4", prefs.getString(CustomizeActivity.PREF_KEYBOARD_LAYOUT, null));
    }

    /** Largest power of two keeping both halved sides above the request; 1 if a side is at or below. */
    @Test
    public void sampleSizeRule() {
        CustomizeActivity activity = open();
        // 4000x3000: half sides 2000 and 1500; size 2 gives 1000, 750, both above 720, so 4; at 4
        // they are 500, 375, so it stops at 4.
        assertEquals(4, activity.calculateInSampleSize(bounds(4000, 3000), 720, 720));
        // Half side 721 is above 720 once, giving 2; 721/2 = 360 stops there.
        assertEquals(2, activity.calculateInSampleSize(bounds(1442, 1442), 720, 720));
        // Half side 720 is not above 720, so 1.
        assertEquals(1, activity.calculateInSampleSize(bounds(1441, 1441), 720, 720));
        // The short side's half, 350, is already at or below 720, so 1.
        assertEquals(1, activity.calculateInSampleSize(bounds(4000, 700), 720, 720));
    }

    /**
     * setup() runs create, start, resume and visible; settle then runs what they posted.
     */
    private CustomizeActivity open() {
        CustomizeActivity activity = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        settle();
        return activity;
    }

    /**
     * Opens the grid first if it is not showing, since rows exist only while it is visible.
     */
    private void tapTheme(CustomizeActivity activity, int theme) {
        if (activity.findViewById(R.id.theme_holder).getVisibility() != View.VISIBLE) {
            activity.findViewById(R.id.theme_image).performClick();
            settle();
        }
        row(activity, theme).findViewById(R.id.theme_button_image).performClick();
    }

    /** The grid row of theme 1..19 (button_order): row 8 is the ad, so themes 9+ sit one further. */
    private static View row(CustomizeActivity activity, int theme) {
        // E.g. theme 8 is at position 7, theme 9 at position 9.
        int position = theme <= 8 ? theme - 1 : theme;
        RecyclerView grid = activity.findViewById(R.id.button_recycler_view);
        // A row not laid out has no view holder, so it is scrolled into view first.
        grid.scrollToPosition(position);
        settle();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Done runs an AsyncTask: idle the main looper until its post-execute finishes the screen. */
    private static void pressDone(CustomizeActivity activity) {
        activity.findViewById(R.id.btn_done_customize).performClick();
        // Up to 500 rounds of idle plus 10 ms real sleep, about five seconds, for the background
        // work to post its result.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            shadowOf(getMainLooper()).idle();
            sleep(10);
        }
        // Fails the test if Done never finished the activity.
        assertTrue(activity.isFinishing());
        settle();
    }

    private Uri picture(int width, int height, int orientation) throws Exception {
        File file = new File(app.getCacheDir(), "picked.jpg");
        writeJpeg(file, width, height);
        // The orientation tag is written after compress, since the JPEG has none of its own.
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return Uri.fromFile(file);
    }

    /** Left half red, right half blue. */
    private static void writeJpeg(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.RED);
        // Limits the second drawColor to the right half.
        canvas.clipRect(width / 2, 0, width, height);
        canvas.drawColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 95 shifts colours slightly, which is why isRed and isBlue use
            // thresholds.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    /** Read with the JDK's stream: BitmapFactory.decodeFile needs java.io opened to Robolectric. */
    private static Bitmap stored(File file) throws Exception {
        try (FileInputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * The loose thresholds tolerate colour drift from JPEG and scaling.
     */
    private static boolean isRed(int pixel) {
        return Color.red(pixel) > 200 && Color.blue(pixel) < 60;
    }

    private static boolean isBlue(int pixel) {
        return Color.blue(pixel) > 200 && Color.red(pixel) < 60;
    }

    /**
     * Fills only the size fields, which is all calculateInSampleSize is given here.
     */
    private static BitmapFactory.Options bounds(int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = width;
        options.outHeight = height;
        return options;
    }

    /**
     * Fails the test with a clear assertion if the ImageView holds no drawable.
     */
    private static Drawable drawableOf(Activity activity, int id) {
        Drawable drawable = ((ImageView) activity.findViewById(id)).getDrawable();
        assertNotNull(drawable);
        return drawable;
    }

    private static Bitmap bitmapOf(Activity activity, int id) {
        // Throws ClassCastException if the view holds some other kind of drawable.
        return ((BitmapDrawable) drawableOf(activity, id)).getBitmap();
    }

    private static int resIdOf(Activity activity, int id) {
        // Robolectric's drawable shadow records the resource id the drawable was created from.
        return shadowOf(drawableOf(activity, id)).getCreatedFromResId();
    }

    /**
     * Depth-first, returning the first match in child order, or null when none exists.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs posted work (ad stand-ins, crop result, frames) and gives Glide's threads time. */
    private static void settle() {
        // Five rounds of 20 ms virtual time on the main looper, each followed by 10 ms real sleep
        // so work on other threads can post back.
        for (int i = 0; i < 5; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep(10);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Turns an interrupt into a test failure rather than a silently shortened wait.
            throw new AssertionError(e);
        }
    }
}
