/*
 * Lets the user tick keyboard languages and saves them under selected_languages as a
 * comma-separated list of two-character codes. onCreate turns each entry of languages_list_array
 * into a code, marks it checked when that code occurs in the saved string, and fills the static
 * checkedLanguagesMap and numberOfSelectedLanguages. The save button rebuilds the string from the
 * map in array order and finishes. The activity closes on resume unless this app is the default
 * input method, and it shows a banner and an exit interstitial.
 */
package com.lantavel.template.activities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.lantavel.template.R;
import com.lantavel.template.SharedPreferencesCompat;
import com.lantavel.template.adapters.LanguageListRecyclerAdapter;
import com.lantavel.template.helpers.AdManager;

import java.util.HashMap;
import java.util.List;

public class LanguageSelectionActivity  extends Activity implements AdManager.BannerListenerInterface, AdManager.OnInterstitialClosed {

    /**
     * Keyed by code. The save handler unboxes each value, which is never null because onCreate
     * puts in every code from the array.
     */
    public static HashMap<String, Boolean> checkedLanguagesMap;
    /**
     * Built on save as codes each followed by a comma, e.g. "en,fr,"; set to null when none are
     * checked.
     */
    public static String checkedLanguages;
    public static String selectedLanguagePref;
    /**
     * Count of the codes checked when the screen opened; this class does not change it after
     * onCreate.
     */
    public static int numberOfSelectedLanguages;
    String[] languageList;
    ImageView backButton;
    RelativeLayout saveButton;
    View header;
    RecyclerView languageListRecycler;
    LanguageListRecyclerAdapter languageAdapter;

    TextView saveLanguagesText;
    Typeface tf;
    AdView Banner;
    RelativeLayout BannerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_language_selection);
        // The empty default matches no code, so every language starts unchecked. A removed key
        // also reads as this default.
        selectedLanguagePref = PreferenceManager.getDefaultSharedPreferences(this).getString("selected_languages", "");
        languageList = getResources().getStringArray(R.array.languages_list_array);
        checkedLanguagesMap = new HashMap<>();
        numberOfSelectedLanguages = 0;

        for (int i = 0; i < languageList.length; i++) {
            // Takes the two characters before the last one. For example, "English (en)" has length
            // 12, so substring(9, 11) gives "en". An entry shorter than three characters throws.
            String language = languageList[i].substring(languageList[i].length() - 3, languageList[i].length() - 1);
            // contains matches anywhere in the saved string; the saved string is not split on
            // commas.
            boolean checked = selectedLanguagePref.contains(language);
            // Entries with the same code share one key, which leaves the map smaller than the
            // array.
            checkedLanguagesMap.put(language, checked);
            if (checked) {
                numberOfSelectedLanguages++;
            }
        }
        initializeViews();
        Banner = AdManager.getInstance().createBanner(this, this);
    }

    private void initializeViews() {
        tf = Typeface.createFromAsset(getAssets(), "arial.ttf");

        saveLanguagesText = findViewById(R.id.save_languages_text);
        saveLanguagesText.setTypeface(tf);

        BannerLayout = findViewById(R.id.adsdkContent);
        header = findViewById(R.id.header);
        backButton = header.findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AdManager.getInstance().showInterstitial(LanguageSelectionActivity.this, LanguageSelectionActivity.this)) {
                    finish();
                }
            }
        });

        languageListRecycler = findViewById(R.id.languages_recycler_view);
        languageAdapter = new LanguageListRecyclerAdapter(this, getResources().getStringArray(R.array.languages_list_array));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        languageListRecycler.setAdapter(languageAdapter);
        languageListRecycler.setHasFixedSize(true);
        languageListRecycler.setLayoutManager(mLayoutManager);
        languageListRecycler.setItemAnimator(new DefaultItemAnimator());

        // Cleared during setup; the save handler clears it again before rebuilding it.
        checkedLanguages = "";

        saveButton = findViewById(R.id.save_languages);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkedLanguages = "";

                // The loop is bounded by the map's size but indexes languageList, so it visits
                // every array entry only when all codes are distinct. Codes are appended in array
                // order.
                for (int i = 0; i < checkedLanguagesMap.size(); i++) {
                    String language = languageList[i].substring(languageList[i].length() - 3, languageList[i].length() - 1);
                    // Example: with the map {en=true, fr=false, de=true} and array order en, fr,
                    // de, the result is "en,de,".
                    if (checkedLanguagesMap.get(language)) {
                        checkedLanguages = checkedLanguages + language + ",";
                    }

                }
                // When nothing is checked the string stays "". It becomes null, and putString with
                // null removes the key, so the next onCreate reads the default "".
                if (checkedLanguages.length() < 1){
                    checkedLanguages = null;
                }
                final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(LanguageSelectionActivity.this).edit();
                editor.putString("selected_languages", checkedLanguages);
                SharedPreferencesCompat.apply(editor);
                // Finishes without setResult, so callers receive RESULT_CANCELED even after a
                // save.
                finish();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Banner != null) {
            Banner.pause();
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
    public void onResume() {
        super.onResume();
        // Closes when this app's keyboard is not the default; the banner resume below still runs
        // first.
        if (!isEnabled()) {
            finish();
        }
        if (Banner != null) {
            Banner.resume();
        }
    }

    /**
     * Searches the enabled input methods for the one whose id equals
     * Settings.Secure.DEFAULT_INPUT_METHOD and reports whether its package is this app's. No
     * match, or an empty list, gives false.
     */
    public boolean isEnabled() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> imis = imm.getEnabledInputMethodList();
        final int LEN = imis.size();
        boolean enabled = false;
        for (int i = 0; i < LEN; i++) {
            InputMethodInfo imi = imis.get(i);
            if (imi.getId().equals(Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.DEFAULT_INPUT_METHOD))) {
                enabled = imi.getPackageName().equals(getPackageName());
            }
        }
        return enabled;
    }

    @Override
    public void bannerLoaded(boolean loaded) {
        if (loaded && Banner != null && BannerLayout != null) {
            // Clearing first lets a repeated loaded callback re-add the same banner, since addView
            // rejects a view that already has a parent.
            BannerLayout.removeAllViews();
            BannerLayout.addView(Banner);
            BannerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void interstitialClosed() {
        // Reached after the interstitial started by the back button is dismissed.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Closes directly, without the interstitial and without saving.
        finish();
    }
}
