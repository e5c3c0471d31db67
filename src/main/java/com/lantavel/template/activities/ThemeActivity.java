/*
 * Shows keyboard themes in a vertical two-column grid built by ThemeAdapter and returns the tapped
 * theme to the calling activity as a result. The adapter receives this activity as its click
 * listener. onThemeClick packs the background id, theme overlay id and letters overlay name into
 * an intent under keys taken from string resources, then finishes. On resume the screen closes
 * unless this app's keyboard is the system default. A banner ad follows the lifecycle, and the
 * header back button may show an interstitial before leaving.
 */
package com.lantavel.template.activities;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.lantavel.template.R;
import com.lantavel.template.adapters.ThemeAdapter;
import com.lantavel.template.helpers.AdManager;
import com.lantavel.template.interfaces.ThemeClickInterface;

import java.util.List;

public class ThemeActivity extends AppCompatActivity implements AdManager.BannerListenerInterface,
		AdManager.OnInterstitialClosed, ThemeClickInterface
{
	/**
	 * May be null when AdManager provides no banner, so every use checks for null.
	 */
	private AdView Banner;
	private RelativeLayout BannerLayout;

	private View header;
	private ImageView backButton;
	private RecyclerView themeRecyclerView;
	private ThemeAdapter themeAdapter;



	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_theme);

		BannerLayout = findViewById(R.id.adsdkContent);
		// Passing this as the listener routes the load result to bannerLoaded.
		Banner = AdManager.getInstance().createBanner(this, this);

		header = findViewById(R.id.header);
		backButton = header.findViewById(R.id.back_button);
		backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A false return means no interstitial was shown, so the screen finishes now;
                // otherwise interstitialClosed finishes it later.
                if (!AdManager.getInstance().showInterstitial(ThemeActivity.this, ThemeActivity.this))
                    finish();
            }
        });

        themeRecyclerView = findViewById(R.id.theme_recycler_view);

		// Both arguments are this activity, which also implements ThemeClickInterface, so taps on
		// theme items reach onThemeClick.
		themeAdapter = new ThemeAdapter(this, this);

        // A span count of 2 gives two themes per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
		themeRecyclerView.setAdapter(themeAdapter);
        // Tells RecyclerView that item changes never change its own size, so it can skip
        // re-measuring itself.
        themeRecyclerView.setHasFixedSize(true);
        themeRecyclerView.setLayoutManager(gridLayoutManager);
        themeRecyclerView.setItemAnimator(new DefaultItemAnimator());
	}

	@Override
	public void onPause()
	{
		super.onPause();
		if (Banner != null)
			Banner.pause();
	}

	@Override
	protected void onDestroy()
	{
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
		// finish does not return early, so the banner is still resumed even when the screen is
		// closing.
		if (!isEnabled())
			finish();

		if (Banner != null)
			Banner.resume();
	}

	@Override
	public void bannerLoaded(boolean loaded)
	{
		if (loaded && Banner != null && BannerLayout != null)
		{
			// Clearing first detaches the banner if it is already attached, since re-adding a
			// parented view throws.
			BannerLayout.removeAllViews();
			BannerLayout.addView(Banner);

			BannerLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void interstitialClosed()
	{
		finish();
	}

	@Override
	public void onBackPressed()
	{
        // The system back key finishes the screen directly, without an interstitial and without
        // setting a result.
        finish();
	}

	/**
	 * True only when the default input method's id appears in the enabled list with this app's
	 * package name; if it is absent from the list, the result is false.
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
			final String defaultId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
			if (imi.getId().equals(defaultId))
			{
				isActivated = imi.getPackageName().equals(this.getPackageName());
			}
		}
		return isActivated;
	}

	/**
	 * The keys come from string resources, so the receiver must read the extras with the same
	 * resource strings.
	 */
	@Override
	public void onThemeClick(int backgroundId, int themeId, String lettersOverlayName)
	{
		Intent intent = new Intent();
		intent.putExtra(getString(R.string.keyboard_background_key), backgroundId);
		intent.putExtra(getString(R.string.keyboard_theme_overlay_key), themeId);
		intent.putExtra(getString(R.string.keyboard_letters_overlay_key), lettersOverlayName);
		// RESULT_OK with these extras is the only result this screen sets; leaving through back or
		// the interstitial sets none.
		setResult(RESULT_OK, intent);
		finish();
	}
}
