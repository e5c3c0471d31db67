/*
 * Settings hub for the keyboard: each row opens a sub-screen, and a test field lets the user try
 * the keyboard. A banner from AdManager is attached when bannerLoaded reports success, and it is
 * paused, resumed and destroyed along with the activity. Leaving through the back arrow or the
 * set-keyboard row hides the soft keyboard and asks AdManager for an interstitial; the activity
 * finishes at once if none is shown, or later in interstitialClosed, while the system back key
 * finishes without one. Each onResume may start the in-app review flow, and it finishes the screen
 * unless this app is the default input method.
 */
package com.lantavel.template.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.lantavel.template.R;
import com.lantavel.template.helpers.AdManager;

import java.util.List;

public class SettingsActivity extends Activity implements View.OnClickListener, AdManager.OnInterstitialClosed, AdManager.BannerListenerInterface {
    RelativeLayout btnCustomize;
    RelativeLayout btnLanguages;
    RelativeLayout btnHotKeys;
    RelativeLayout btnVibration;
    RelativeLayout btnSound;
    RelativeLayout btnSetKeyboard;
    TextView tvCustomize;
    TextView tvLanguages;
    TextView tvHotKeys;
    TextView tvVibration;
    TextView tvSound;
    TextView tvSetKeyboard;
    EditText testEditText;
    int displayWidth;
    /**
     * Request code for CustomizeActivity; an OK result for it focuses the test field and opens the
     * soft keyboard.
     */
    private static final int THEME_REQUEST_CODE = 10001;
    Boolean vibrationOn = true;
    Boolean soundOn = true;
    Boolean previewOn = true;
    Typeface mTypeface;
    AdView Banner;
    RelativeLayout BannerLayout;
    View header;
    ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_settings);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        displayWidth = displayMetrics.widthPixels;

        initializeViews();
        // The banner is created here but added to the layout only in bannerLoaded; Banner may be
        // null, so every use of it checks first.
        Banner = AdManager.getInstance().createBanner(this, this);
    }

    private void initializeViews() {
        mTypeface = Typeface.createFromAsset(getAssets(), "arial.ttf");

        testEditText = findViewById(R.id.test_edit_text);
        testEditText.setTypeface(mTypeface);

        btnCustomize = findViewById(R.id.btn_customize);
        btnCustomize.setOnClickListener(this);

        tvCustomize = findViewById(R.id.btn_customize_text);
        tvCustomize.setTypeface(mTypeface);

        btnLanguages = findViewById(R.id.btn_language);
        btnLanguages.setOnClickListener(this);

        tvLanguages = findViewById(R.id.btn_language_text);
        tvLanguages.setTypeface(mTypeface);

        btnHotKeys = findViewById(R.id.btn_hot_keys);
        btnHotKeys.setOnClickListener(this);
        tvHotKeys = findViewById(R.id.btn_hot_keys_text);
        tvHotKeys.setTypeface(mTypeface);

        btnVibration = findViewById(R.id.btn_vibration);
        btnVibration.setOnClickListener(this);

        tvVibration = findViewById(R.id.btn_vibration_text);
        tvVibration.setTypeface(mTypeface);

        btnSound = findViewById(R.id.btn_sound);
        btnSound.setOnClickListener(this);

        tvSound = findViewById(R.id.btn_sound_text);
        tvSound.setTypeface(mTypeface);

        btnSetKeyboard = findViewById(R.id.btn_set_keyboard);
        btnSetKeyboard.setOnClickListener(this);

        tvSetKeyboard = findViewById(R.id.btn_set_keyboard_text);
        tvSetKeyboard.setTypeface(mTypeface);

        BannerLayout = findViewById(R.id.adsdkContent);

        header = findViewById(R.id.header);
        backButton = header.findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard before anything else. When showInterstitial returns
                // false no ad is shown, so the activity finishes now; otherwise interstitialClosed
                // finishes it.
                imm.hideSoftInputFromWindow(testEditText.getWindowToken(), 0);
                if (!AdManager.getInstance().showInterstitial(SettingsActivity.this, SettingsActivity.this)){
                    finish();
                }
            }
        });
    }

    @Override
    public void onPause() {
        // Hides the soft keyboard tied to the test field and pauses the banner before the activity
        // leaves the foreground.
        InputMethodManager imm = (InputMethodManager) SettingsActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(testEditText.getWindowToken(), 0);
        if (Banner != null) {
            Banner.pause();
        }
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_customize) {
            startActivityForResult(new Intent(this, CustomizeActivity.class), THEME_REQUEST_CODE);
        } else if (v.getId() == R.id.btn_language) {
            startActivity(new Intent(this, LanguageSelectionActivity.class));
        } else if (v.getId() == R.id.btn_hot_keys) {
            startActivity(new Intent(this, StringsForNumbersActivity.class));
        } else if (v.getId() == R.id.btn_set_keyboard) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(testEditText.getWindowToken(), 0);
            // Same exit path as the back arrow: finish now, or wait for interstitialClosed if an
            // interstitial was shown.
            if (!AdManager.getInstance().showInterstitial(SettingsActivity.this, SettingsActivity.this)){
                finish();
            }
        } else if (v.getId() == R.id.btn_vibration) {
            startActivity(new Intent(this, VibrationActivity.class));
        } else if (v.getId() == R.id.btn_sound) {
            startActivity(new Intent(this, SoundActivity.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Banner != null) {
            Banner.resume();
        }
        // Runs on every resume until ALREADY_RATED has been stored.
        showRateDialog();
        // Once KEY_NEW_CONTENT_1 is true in the package-named preferences, the new-content badge
        // is hidden; an exception from a missing badge view is caught.
        if (getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getBoolean("KEY_NEW_CONTENT_1", false)){
            try {
                findViewById(R.id.new_content_icon).setVisibility(View.GONE);
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        // Closes this screen whenever this app is not the default input method, for example when
        // the user has switched the default in the system settings and comes back.
        if (!isEnabled()) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful theme change, the test field takes focus and the soft keyboard is
        // forced open.
        if (requestCode == THEME_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                testEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        } else if (requestCode == 1234) {
            startActivityForResult(new Intent(SettingsActivity.this, CustomizeActivity.class ), THEME_REQUEST_CODE);
        }
    }

    /**
     * Returns true only when the method named by the secure DEFAULT_INPUT_METHOD setting is in the
     * enabled list and has this package name. Example: with this keyboard enabled and another one
     * default, the match is the other keyboard's id and the result is false. With no default set
     * the id is null and nothing matches.
     */
    public boolean isEnabled() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> inputMethods = imm.getEnabledInputMethodList();
        boolean enabled = false;

        int length = inputMethods.size();
        for (int i = 0; i < length; i++) {
            InputMethodInfo method = inputMethods.get(i);
            String defaultId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
            if (method.getId().equals(defaultId)) {
                // Check if the default input method is this application
                enabled = method.getPackageName().equals(this.getPackageName());
            }
        }
        return enabled;
    }

    @Override
    public void bannerLoaded(boolean loaded) {
        // Adds the banner only on a successful load when both views are present; removeAllViews
        // first keeps the container to this single banner.
        if (loaded && Banner != null && BannerLayout != null) {
            BannerLayout.removeAllViews();
            BannerLayout.addView(Banner);
            BannerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        if (Banner != null) {
            Banner.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void interstitialClosed() {
        finish();
    }

    /**
     * Requests the review flow only while ALREADY_RATED is false. The flag is written when the
     * launch task completes, whatever its outcome, so the flow is not requested again. If the
     * request itself fails, nothing is written and the next onResume tries again.
     */
    private void showRateDialog(){
        SharedPreferences sharedPrefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        final boolean alreadyRated = sharedPrefs.getBoolean("ALREADY_RATED", false);
        if (!alreadyRated){
            ReviewManager manager = ReviewManagerFactory.create(this);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                @Override
                public void onComplete(Task<ReviewInfo> task) {
                    if (task.isSuccessful()) {
                        ReviewInfo reviewInfo = task.getResult();
                        Task<Void> flow = manager.launchReviewFlow(SettingsActivity.this, reviewInfo);
                        flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                sharedPrefs.edit().putBoolean("ALREADY_RATED", true).apply();
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * The system back key finishes directly, without the interstitial that the back arrow asks
     * for.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
