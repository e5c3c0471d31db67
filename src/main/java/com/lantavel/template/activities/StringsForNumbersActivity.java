/*
 * Lets the user edit ten strings, one for each digit 0 to 9, kept in the default shared
 * preferences under keys num_string_0 to num_string_9. initializeViews fills each field from its
 * saved value and applies the arial.ttf typeface to the fields and labels. onPause writes all ten
 * fields back, so edits persist whenever the screen leaves the foreground. onResume closes the
 * screen unless this app's input method is the system default. A banner ad created in onCreate is
 * attached once it loads and is paused, resumed and destroyed with the activity, and the header
 * back button may show an interstitial before finishing.
 */
package com.lantavel.template.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.lantavel.template.R;
import com.lantavel.template.SharedPreferencesCompat;
import com.lantavel.template.helpers.AdManager;

import java.util.List;

public class StringsForNumbersActivity extends Activity implements AdManager.OnInterstitialClosed,
		AdManager.BannerListenerInterface
{
	/**
	 * Default preferences; the editor is created once in onCreate and reused by every save below.
	 */
	SharedPreferences sp;
	SharedPreferences.Editor editor;

	/**
	 * Field N is bound to preference key num_string_N, for example text3 to num_string_3.
	 */
	EditText text0, text1, text2, text3, text4, text5, text6, text7, text8, text9;
	TextView tv0, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9;
	TextView hotkeysSaveText;
	RelativeLayout saveButton;
	ImageView backButton;
	View header;

	Typeface tf;

	/**
	 * May be null when AdManager provides no banner, so every lifecycle use checks for null first.
	 */
	AdView Banner;
	RelativeLayout BannerLayout;


	@Override
	public void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_strings_for_numbers);

        // Must be set before initializeViews, which reads sp to fill the fields.
        sp = PreferenceManager.getDefaultSharedPreferences(this);
		editor = sp.edit();

        initializeViews();
		// Passing this as the listener is what routes the loaded callback to bannerLoaded.
		Banner = AdManager.getInstance().createBanner(this, this);

		// Replaces the view that initializeViews assigned to saveButton with the hotkeys_save_btn
		// view.
		saveButton = findViewById(R.id.hotkeys_save_btn);
		saveButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Stores each field's current text under the key for its digit.
				editor.putString("num_string_0", text0.getText().toString());
				editor.putString("num_string_1", text1.getText().toString());
				editor.putString("num_string_2", text2.getText().toString());
				editor.putString("num_string_3", text3.getText().toString());
				editor.putString("num_string_4", text4.getText().toString());
				editor.putString("num_string_5", text5.getText().toString());
				editor.putString("num_string_6", text6.getText().toString());
				editor.putString("num_string_7", text7.getText().toString());
				editor.putString("num_string_8", text8.getText().toString());
				editor.putString("num_string_9", text9.getText().toString());
				// The ten puts are batched on the shared editor and handed to the
				// SharedPreferencesCompat helper in one call.
				SharedPreferencesCompat.apply(editor);
			}
		});

		backButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// A false return means no interstitial was shown, so the screen finishes now;
				// otherwise interstitialClosed finishes it after the ad is dismissed.
				if (!AdManager.getInstance().showInterstitial(StringsForNumbersActivity.this, StringsForNumbersActivity.this))
					finish();
			}
		});

		saveButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Log.v("BACK_INTENT", "SAVE BUTTON");
				Intent i = new Intent(StringsForNumbersActivity.this, SettingsActivity.class);
				// CLEAR_TOP brings an existing SettingsActivity in the task forward and finishes
				// the activities above it, rather than stacking a new copy.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});
    }

	private void initializeViews()
    {
		// Loaded once from the app's assets and reused for every field and label below.
		tf = Typeface.createFromAsset(getAssets(), "arial.ttf");

		BannerLayout = findViewById(R.id.adsdkContent);
		header = findViewById(R.id.header);
		backButton = header.findViewById(R.id.back_button);

		text0 = findViewById(R.id.number_0_text);
		// The "" default leaves the field blank for a digit that was never saved.
		text0.setText(sp.getString("num_string_0", ""));
		text0.setTypeface(tf);
		text1 = findViewById(R.id.number_1_text);
		text1.setText(sp.getString("num_string_1", ""));
		text1.setTypeface(tf);
		text2 = findViewById(R.id.number_2_text);
		text2.setText(sp.getString("num_string_2", ""));
		text2.setTypeface(tf);
		text3 = findViewById(R.id.number_3_text);
		text3.setText(sp.getString("num_string_3", ""));
		text3.setTypeface(tf);
		text4 = findViewById(R.id.number_4_text);
		text4.setText(sp.getString("num_string_4", ""));
		text4.setTypeface(tf);
		text5 = findViewById(R.id.number_5_text);
		text5.setText(sp.getString("num_string_5", ""));
		text5.setTypeface(tf);
		text6 = findViewById(R.id.number_6_text);
		text6.setText(sp.getString("num_string_6", ""));
		text6.setTypeface(tf);
		text7 = findViewById(R.id.number_7_text);
		text7.setText(sp.getString("num_string_7", ""));
		text7.setTypeface(tf);
		text8 = findViewById(R.id.number_8_text);
		text8.setText(sp.getString("num_string_8", ""));
		text8.setTypeface(tf);
		text9 = findViewById(R.id.number_9_text);
		text9.setText(sp.getString("num_string_9", ""));
		text9.setTypeface(tf);

		saveButton = findViewById(R.id.save_languages);
		hotkeysSaveText = findViewById(R.id.hotkeys_save_text);

		tv0 = findViewById(R.id.text_view_0);
		tv0.setTypeface(tf);
		tv1 = findViewById(R.id.text_view_1);
		tv1.setTypeface(tf);
		tv2 = findViewById(R.id.text_view_2);
		tv2.setTypeface(tf);
		tv3 = findViewById(R.id.text_view_3);
		tv3.setTypeface(tf);
		tv4 = findViewById(R.id.text_view_4);
		tv4.setTypeface(tf);
		tv5 = findViewById(R.id.text_view_5);
		tv5.setTypeface(tf);
		tv6 = findViewById(R.id.text_view_6);
		tv6.setTypeface(tf);
		tv7 = findViewById(R.id.text_view_7);
		tv7.setTypeface(tf);
		tv8 = findViewById(R.id.text_view_8);
		tv8.setTypeface(tf);
		tv9 = findViewById(R.id.text_view_9);
		tv9.setTypeface(tf);

		hotkeysSaveText.setTypeface(tf);
    }

	@Override
	public void onPause()
	{
		super.onPause();
		// Runs on every exit path, including back, the interstitial and the system, so typed text
		// is saved even if the user never taps a save button.
		editor.putString("num_string_0", text0.getText().toString());
		editor.putString("num_string_1", text1.getText().toString());
		editor.putString("num_string_2", text2.getText().toString());
		editor.putString("num_string_3", text3.getText().toString());
		editor.putString("num_string_4", text4.getText().toString());
		editor.putString("num_string_5", text5.getText().toString());
		editor.putString("num_string_6", text6.getText().toString());
		editor.putString("num_string_7", text7.getText().toString());
		editor.putString("num_string_8", text8.getText().toString());
		editor.putString("num_string_9", text9.getText().toString());
		SharedPreferencesCompat.apply(editor);
		// The banner is paused after the preferences are written, mirroring the resume in
		// onResume.
		if (Banner != null)
			Banner.pause();
	}

	@Override
	protected void onDestroy()
	{
		// The banner is released before the activity's own teardown runs.
		if (Banner != null)
		{
			Banner.destroy();
		}

		super.onDestroy();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// finish does not return early, so the banner is still resumed below even when the screen
		// is closing.
		if (!isEnabled())
			finish();

		if (Banner != null)
			Banner.resume();
	}

	/**
	 * True only when the system's default input method belongs to this app's package. For example,
	 * if the enabled list holds two keyboards and the default id matches the one from this
	 * package, the loop sets the flag to true.
	 */
	public boolean isEnabled()
	{
		InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
		List<InputMethodInfo> list = imm.getEnabledInputMethodList();
		final int enabledIME = list.size();
		boolean isActivated = false;
		for (int i = 0; i < enabledIME; i++)
		{
			final InputMethodInfo imi = list.get(i);
			// This value is read on every pass but is the same each time.
			final String defaultId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
			if (imi.getId().equals(defaultId))
			{
				// Only an entry whose id equals the default can change the flag; if the default is
				// missing from the enabled list, the result stays false.
				isActivated = imi.getPackageName().equals(this.getPackageName());
			}
		}
		return isActivated;
	}

	@Override
	public void bannerLoaded(boolean loaded)
	{
		// Attaches the banner only after a successful load and when both views exist.
		if (loaded && Banner != null && BannerLayout != null)
		{
			// Clearing first detaches the banner if it is already in the layout, since adding a
			// view that still has a parent throws.
			BannerLayout.removeAllViews();
			BannerLayout.addView(Banner);

			BannerLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void interstitialClosed()
	{
		// Completes the deferred finish from the back button once the interstitial is dismissed.
		finish();
	}

	@Override
	public void onBackPressed()
	{
		// The system back key finishes the screen directly and never shows an interstitial.
		finish();
	}
}
