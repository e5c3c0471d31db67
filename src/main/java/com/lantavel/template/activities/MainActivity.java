/*
 * Drives a keyboard app's home screen, which walks the user through enabling the app's input
 * method, making it the default and then opening its settings, showing one of the three setup rows
 * at a time. onCreate builds the views, starts a 12-second loading overlay and asks AdManager for
 * interstitial, rewarded and native ads, passing this activity as the listener for its native-ad
 * and app-open-closed callbacks. checkIfEnabledAndDefaultKB reads the system input method state
 * into two flags, and enableOrDisableOptions turns those flags into row visibility. That check
 * runs on create, on resume, on taps and after the input method picker closes. The overlay is
 * removed by whichever comes first, the timer's finish or appOpenClosed.
 */
package com.lantavel.template.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lantavel.template.R;
import com.lantavel.template.SharedPreferencesCompat;
import com.lantavel.template.helpers.AdManager;
import com.lantavel.template.helpers.CountDownTimer;
import com.lantavel.template.services.MyIntentService;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity implements View.OnClickListener, AdManager.OnAppOpenClosed, AdManager.NativeListenerInterface {

//----------- LOADING AVI
    RelativeLayout loadingHolder;
    /**
     * Counts down the loading overlay. It is paused in onPause and resumed in onResume, and
     * appOpenClosed sets it to null so it is not resumed after the overlay is gone.
     */
    CountDownTimer mCountDownTimer = null;
    /**
     * Static, so it is shared by every instance and readable from other classes; it is true while
     * the loading overlay is up and cleared by the timer's finish or by appOpenClosed.
     */
    public static boolean showAppStart = true;
    AVLoadingIndicatorView avi;
    /**
     * The native ad currently shown, kept so it can be destroyed when a new one replaces it or
     * when the activity is destroyed.
     */
    NativeAd nativeAd = null;
    /**
     * Set when onPause pauses the timer, so onResume resumes the timer only after a pause.
     */
    boolean resumeCounter = false;
    boolean inFocus = true;

//--------- END LOADING AVI

    RelativeLayout enableKB;
    RelativeLayout defaultKB;
    RelativeLayout settingsKB;
    RelativeLayout infoKB;
    RelativeLayout moreKB;
    /**
     * Tracks the input method picker: it becomes PICKING when the picker is opened, CHOSEN after
     * the next focus change, and NONE again once the keyboard state has been rechecked.
     */
    private int mState;
    private static final int NONE = 0;
    private static final int PICKING = 1;
    private static final int CHOSEN = 2;
    private static final int DIALOG_INTRO = 0;
    private static final int DIALOG_INFO = 1;
    Typeface tf;
    TextView enableKBtext;
    TextView defaultKBtext;
    TextView settingsKBtext;
    TextView moreKbText;
    TextView instructionsText;
    RelativeLayout emptyView;
    RelativeLayout BannerLayout;
    RelativeLayout nativeAdHolder;
    /**
     * Static flag set when the user taps the enable row and cleared by the next onResume, so it
     * stays set across the trip to the system input method settings.
     */
    public static boolean EnableKeyboardRequest;
    /**
     * Whether any enabled input method belongs to this package, and whether the current default
     * input method does; checkIfEnabledAndDefaultKB recomputes both from scratch.
     */
    private boolean isEnabledKB;
    private boolean isDefaultKB;

    /**
     * Starts a 12-second timer ticking once a second; its finish hides the spinner and the
     * overlay. onFinish uses loadingHolder, which initializeViews assigns later in onCreate, so
     * that lookup has to stay in onCreate, ahead of the timer's end.
     */
    private void initLoading() {
        showAppStart = true;
        avi = findViewById(R.id.avi);
        mCountDownTimer = new CountDownTimer(12000, 1000) {

            public void onTick(long millisUntilFinished) {
                Log.v("TIMER_TEST", "onTick: " + millisUntilFinished);

            }

            public void onFinish() {


                Log.v("TIMER_TEST", "counter finished");
                avi.hide();
                showAppStart = false;
                loadingHolder.setVisibility(View.GONE);



            }

        }.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the countdown while the activity is hidden keeps the overlay's remaining time,
        // and the flag tells onResume to continue it.
        inFocus = false;
        if (mCountDownTimer != null) {
            mCountDownTimer.pause();
            resumeCounter = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initLoading();
        // Resets popup_on to false in the default preferences each time this screen is created.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean("popup_on", false);
        SharedPreferencesCompat.apply(editor);

        // The native ad holder stays hidden until nativeLoaded fills it; initializeViews repeats
        // this lookup and hiding.
        nativeAdHolder = findViewById(R.id.native_ad_holder);
        nativeAdHolder.setVisibility(View.GONE);
        initializeViews();
        initializeVariables();
        // Registers this activity with the AdManager singleton before any ad load is requested.
        AdManager.getInstance().setContext(this, this);
        AdManager.getInstance().initInterstitial(this);
        AdManager.getInstance().initRewardedVideoAd(this);
        AdManager.getInstance().loadNativeAd(this, this);
        // Needs initializeViews to have run, because it ends in enableOrDisableOptions, which
        // changes the visibility of the row views assigned there.
        checkIfEnabledAndDefaultKB();
        mState = NONE;

        // Notification channels exist from API 26 on. The channel id is the package name and its
        // importance is low; creating a channel with the same id again does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(
                    getPackageName(), name, importance);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }

        createShortcuts();
        TextView privacyPolicy = findViewById(R.id.privacy_policy_text);
        privacyPolicy.setOnClickListener(this);

    }

    /**
     * On API 25 and up, sets two dynamic launcher shortcuts: one reopens this activity and one
     * opens the channel link from resources in a viewer. setDynamicShortcuts replaces the whole
     * dynamic set, so calling it on each create does not pile up entries.
     */
    private void createShortcuts() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            ShortcutInfo openAppShortcut = new ShortcutInfo.Builder(this, "id0")
                    .setShortLabel(getString(R.string.shortcut_text_open_app_short))
                    .setLongLabel(getString(R.string.shortcut_text_open_app, getString(R.string.app_name)))
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_open_app))
                    .setIntent(new Intent(Intent.ACTION_MAIN, Uri.EMPTY, getApplicationContext(), MainActivity.class))
                    .build();
            ShortcutInfo openChannelShortcut = new ShortcutInfo.Builder(this, "id2")
                    .setShortLabel(getString(R.string.shortcut_text_open_channel_short))
                    .setLongLabel(getString(R.string.shortcut_text_open_channel))
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_channel_link))
                    .setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.link_to_channel))))
                    .build();
            List<ShortcutInfo> list = new ArrayList<>();
            list.add(openAppShortcut);
            list.add(openChannelShortcut);
            shortcutManager.setDynamicShortcuts(list);
        }
    }

    private void initializeViews() {
        // Loads the font once; the same typeface is reused by the row labels and by the dialogs in
        // showAlertDialog.
        tf = Typeface.createFromAsset(getAssets(), "arial.ttf");
        BannerLayout = findViewById(R.id.adsdkContent);
        nativeAdHolder = findViewById(R.id.native_ad_holder);
        nativeAdHolder.setVisibility(View.GONE);
        emptyView = findViewById(R.id.empty);
        emptyView.setVisibility(View.VISIBLE);
        enableKB = findViewById(R.id.enable_kb_layout);
        enableKB.setOnClickListener(this);

        defaultKB = findViewById(R.id.default_kb_layout);
        defaultKB.setOnClickListener(this);

        settingsKB = findViewById(R.id.customize_kb_layout);
        settingsKB.setOnClickListener(this);

        infoKB = findViewById(R.id.instructions_layout);
        infoKB.setOnClickListener(this);

        enableKBtext = findViewById(R.id.enable_kb_text);
        enableKBtext.setTypeface(tf);

        defaultKBtext = findViewById(R.id.default_kb_text);
        defaultKBtext.setTypeface(tf);

        settingsKBtext = findViewById(R.id.customize_kb_text);
        settingsKBtext.setTypeface(tf);

        moreKbText = findViewById(R.id.more_keyboards_text);
        moreKbText.setTypeface(tf);

        instructionsText = findViewById(R.id.instructions_text);
        instructionsText.setTypeface(tf);

        moreKB = findViewById(R.id.more_keyboards);
        moreKB.setOnClickListener(this);
        loadingHolder = findViewById(R.id.loading_holder);
    }

    private void initializeVariables() {
        isEnabledKB = false;
        isDefaultKB = false;
    }

    /**
     * Builds a title-less dialog with a transparent window background, fills caption and message
     * according to type, and closes it from its single button. A type other than DIALOG_INTRO or
     * DIALOG_INFO leaves the layout's default texts.
     */
    private void showAlertDialog(int type) {
        final Dialog alertDialog = new Dialog(MainActivity.this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setContentView(R.layout.dialog_layout);

        TextView dialogMessageCaption = alertDialog.findViewById(R.id.dialog_text_caption);
        dialogMessageCaption.setTypeface(tf);
        TextView dialogMessage = alertDialog.findViewById(R.id.dialog_text);
        dialogMessage.setTypeface(tf);

        if (type == DIALOG_INTRO) {
            dialogMessageCaption.setText(getString(R.string.main_warning_caption));
            dialogMessage.setText(getString(R.string.main_warning_warning, getString(R.string.app_name)));
        } else if (type == DIALOG_INFO) {
            dialogMessageCaption.setText(getString(R.string.main_tutorial_caption));
            dialogMessage.setText(getString(R.string.main_tutorial_text_1, getString(R.string.app_name), getString(R.string.app_name)));
        }

        Button alertDialogBtn = alertDialog.findViewById(R.id.dialog_button);
        alertDialogBtn.setTypeface(tf);
        alertDialogBtn.setBackgroundResource(R.drawable.btn_empty);
        alertDialogBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * Shows exactly one of the three setup rows. If the keyboard is not enabled, the enable row
     * shows; if it is enabled but not default, the default row shows; if it is both, the settings
     * row shows. For example, isEnabledKB true and isDefaultKB false leaves only defaultKB
     * visible.
     */
    private void enableOrDisableOptions() {
        if (isEnabledKB) {
            enableKB.setVisibility(View.GONE);
            if (isDefaultKB) {
                defaultKB.setVisibility(View.GONE);
                settingsKB.setVisibility(View.VISIBLE);
            } else {
                defaultKB.setVisibility(View.VISIBLE);
                settingsKB.setVisibility(View.GONE);
            }
        } else {
            enableKB.setVisibility(View.VISIBLE);
            defaultKB.setVisibility(View.GONE);
            settingsKB.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.enable_kb_layout) {
            // Sets the static flag and starts MyIntentService before opening the system input
            // method settings; onResume rechecks the state and clears the flag when the user comes
            // back.
            EnableKeyboardRequest = true;
            startService(new Intent(this, MyIntentService.class));
            startActivityForResult(
                    new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 2000);

        } else if (v.getId() == R.id.default_kb_layout) {
            InputMethodManager imeManager = (InputMethodManager) this.getSystemService(
                    Context.INPUT_METHOD_SERVICE);

            if (imeManager != null) {
                // The picker is asynchronous, so the check just below sees the state before the
                // user chooses. The real result is read in onWindowFocusChanged after mState moves
                // from PICKING to CHOSEN.
                imeManager.showInputMethodPicker();
                mState = PICKING;
            } else {
                Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
            }
            checkIfEnabledAndDefaultKB();
        } else if (v.getId() == R.id.customize_kb_layout) {
            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
        } else if (v.getId() == R.id.instructions_layout) {
            showAlertDialog(DIALOG_INFO);
        } else if (v.getId() == R.id.privacy_policy_text) {
            // ActivityNotFoundException is thrown when no app can view the link; it is caught, so
            // the tap only logs.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_link))));
            } catch(ActivityNotFoundException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses focus changes to tell when the picker has closed. Opening the picker takes focus away,
     * which moves PICKING to CHOSEN; the next change, focus coming back, rechecks the keyboard
     * state and resets to NONE. Changes while NONE do nothing.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mState == PICKING) {
            mState = CHOSEN;
        } else if (mState == CHOSEN) {
            checkIfEnabledAndDefaultKB();
            mState = NONE;
        }
    }

    /**
     * Both flags are reset first, so a keyboard that has since been disabled is noticed.
     * isEnabledKB becomes true if any enabled input method has this package name. isDefaultKB
     * follows the enabled method whose id equals the secure DEFAULT_INPUT_METHOD setting, so if
     * the default is not among the enabled methods it stays false.
     */
    private void checkIfEnabledAndDefaultKB() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> inputMethods = imm.getEnabledInputMethodList();

        isEnabledKB = false;
        isDefaultKB = false;
        int length = inputMethods.size();
        for (int i = 0; i < length; i++) {
            InputMethodInfo method = inputMethods.get(i);
            if (method.getPackageName().equals(this.getPackageName())) {
                // Keyboard has been enabled
                isEnabledKB = true;
            }
            // Null when no default is set; then equals is false for every method and isDefaultKB
            // stays false.
            String defaultId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
            if (method.getId().equals(defaultId)) {
                // Check if the default input method is this application
                if (method.getPackageName().equals(this.getPackageName())) {
                    isDefaultKB = true;
                } else {
                    isDefaultKB = false;
                }
            }
        }
        enableOrDisableOptions();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resumes the countdown only if onPause paused it. The recheck that follows picks up
        // changes made in the system settings while this screen was hidden.
        if (mCountDownTimer != null) {
            if (resumeCounter) {
                mCountDownTimer.resume();
            }
        }
        checkIfEnabledAndDefaultKB();
        // The user is back on this screen, so the enable request is over.
        if (EnableKeyboardRequest){
            EnableKeyboardRequest =false;
        }
    }

    /**
     * Marks that the first run is over and destroys the native ad. The write is asynchronous and
     * is queued before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean("FIRST_TIME_SP", false);
        SharedPreferencesCompat.apply(editor);
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        Log.v("TEST_TEST_TEST", "ON DESTROY");
        super.onDestroy();
    }

    /**
     * Binds the ad's assets into the inflated layout: the media view is hidden and the first image
     * is shown in its place, and headline, body and call to action are set as text. setNativeAd is
     * called last, after every asset view has been registered.
     */
    private void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Hide the media view and show the main image instead.
        MediaView mediaView = adView.findViewById(R.id.mediaView);
        ImageView img = adView.findViewById(R.id.imgMainImage);
        adView.setImageView(img);
        mediaView.setVisibility(View.GONE);
        // An ad without images throws here, for example get(0) on an empty list; the exception is
        // caught so the text assets still bind.
        try {
            img.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.txtTittle));
        adView.setBodyView(adView.findViewById(R.id.txtBody));
        adView.setCallToActionView(adView.findViewById(R.id.btnCTA));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        adView.setNativeAd(nativeAd);
    }

    @Override
    public void nativeLoaded(NativeAd nativeAd) {
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        // Inflated without a parent; it is attached to nativeAdHolder below, after the holder has
        // been emptied so it holds one ad view.
        NativeAdView adView =
                (NativeAdView) getLayoutInflater()
                        .inflate(R.layout.native_ad_app_install, null);

        this.nativeAd = nativeAd;

        try {
            populateUnifiedNativeAdView(this.nativeAd, adView);
            if (nativeAdHolder != null) {
                nativeAdHolder.removeAllViews();
                nativeAdHolder.addView(adView);
                nativeAdHolder.setVisibility(View.VISIBLE);
                nativeAdHolder.invalidate();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the overlay at once when the app-open ad closes. The timer is stopped, and setting its
     * reference to null stops onResume from resuming it later.
     */
    @Override
    public void appOpenClosed() {
        avi.hide();
        showAppStart = false;
        loadingHolder.setVisibility(View.GONE);
        if (mCountDownTimer != null) {
            mCountDownTimer.pause();
            mCountDownTimer = null;
        }
    }
}
