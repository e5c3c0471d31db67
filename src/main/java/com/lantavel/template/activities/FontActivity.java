/*
 * Lets the user pick a keyboard font from a list and saves it. onCreate seeds selectedItem from
 * the FONT_VALUE preference, builds the list with this activity as the FontAdapter listener, and
 * requests a banner. Each tap overwrites selectedItem through onFontClick, and only the save
 * button writes it, under the key from R.string.selected_font_key, before finishing with
 * RESULT_OK. The back button first tries an interstitial and finishes either directly or through
 * interstitialClosed, while the system back key finishes at once. onResume closes the screen
 * whenever this app's keyboard is not the default input method.
 */
package com.lantavel.template.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.lantavel.template.R;
import com.lantavel.template.UIApplication;
import com.lantavel.template.adapters.FontAdapter;
import com.lantavel.template.helpers.AdManager;
import com.lantavel.template.interfaces.FontAdapterListener;

import java.util.List;

/**
 * Font picker for the keyboard. Stores the chosen font's resource id under the selected_font_key
 * preference and returns RESULT_OK.
 */
public class FontActivity extends AppCompatActivity implements FontAdapterListener, AdManager.OnInterstitialClosed, AdManager.BannerListenerInterface {

    /**
     * One editor, created in onCreate and reused by save.
     */
    private SharedPreferences.Editor editor;

    private RecyclerView fontsListRecycler;

    private View header;
    private ImageView backButton;
    private TextView saveFontText;
    private RelativeLayout saveButton;
    private Typeface typeface;
    private FontAdapter fontAdapter;
    /**
     * Holds the id last reported by onFontClick, or the starting value from onCreate; this is what
     * save writes.
     */
    private int selectedItem;

    /**
     * Assigned only once createBanner returns, so it can be null; each lifecycle method and
     * bannerLoaded check for that.
     */
    private AdView Banner;
    private RelativeLayout BannerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_font);
        editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        // Starts at the font the list marks, the saved FONT_VALUE or else the first font.
        selectedItem = PreferenceManager.getDefaultSharedPreferences(this).getInt("FONT_VALUE", UIApplication.fonts.get(0).getFontId());
        initializeViews();
        // Runs after initializeViews, so BannerLayout has already been looked up when a banner is
        // handed back.
        Banner = AdManager.getInstance().createBanner(this, this);
    }

    private void initializeViews(){
        // The asset typeface is applied only to the save label.
        typeface = Typeface.createFromAsset(getAssets(), "arial.ttf");

        saveFontText = findViewById(R.id.save_font_text);
        saveFontText.setTypeface(typeface);

        BannerLayout = findViewById(R.id.adsdkContent);

        header = findViewById(R.id.header);
        backButton = header.findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showInterstitial returns false when no ad was shown, and the activity then
                // finishes here; otherwise interstitialClosed finishes it after the ad is
                // dismissed. Nothing is saved on this path.
                if (!AdManager.getInstance().showInterstitial(FontActivity.this, FontActivity.this)) {
                    finish();
                }
            }
        });

        fontsListRecycler = findViewById(R.id.font_recycler_view);
        // This activity is passed as both arguments; as the FontAdapterListener it receives row
        // taps in onFontClick.
        fontAdapter = new FontAdapter(this, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fontsListRecycler.setAdapter(fontAdapter);
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        fontsListRecycler.setHasFixedSize(true);
        fontsListRecycler.setLayoutManager(mLayoutManager);
        fontsListRecycler.setItemAnimator(new DefaultItemAnimator());
        saveButton = findViewById(R.id.save_font);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               save();
            }
        });
    }

    @Override
    public void onFontClick(int fontId) {
        // Only records the choice; nothing is written until save, so leaving by either back path
        // discards it.
        selectedItem = fontId;
    }

    /**
     * If no font was tapped, selectedItem is still the marked font, so that one is saved.
     */
    private void save(){
        // Writes under the resource-string key, not under the literal FONT_VALUE key read in
        // onCreate.
        editor.putInt(getString(R.string.selected_font_key), selectedItem);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // finish does not wait for the write.
        editor.apply();
        // Only this path sets RESULT_OK; the back paths leave the default RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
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

        // finish does not end onResume, so the banner is still resumed before the activity closes.
        if (!isEnabled()) {
            finish();
        }
        if (Banner != null) {
            Banner.resume();
        }
    }

    /**
     * Returns true only when the default input method, read from Settings.Secure, is among the
     * enabled methods and belongs to this package. If the default comes from another package, or
     * the list is empty, the result is false.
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
            // Clearing first detaches the banner if it is already a child, because addView throws
            // for a view that still has a parent. A repeated loaded callback therefore re-adds it
            // without failing.
            BannerLayout.removeAllViews();
            BannerLayout.addView(Banner);
            BannerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void interstitialClosed() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Skips the interstitial that the back button tries, and does not save.
        finish();
    }
}
