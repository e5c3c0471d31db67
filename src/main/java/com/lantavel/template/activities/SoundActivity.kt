/*
 * Shows a list of sound choices, stores the picked position in the default shared preferences
 * under "sound_type" and plays a preview of it through a SoundPool. onCreate sets up the binding
 * and the pool before initializeViews, because clicks in the list use both. The banner is
 * requested last and is shown only when the ad helper reports it loaded. The back button may show
 * an interstitial first, and its close callback then finishes the activity.
 */
package com.lantavel.template.activities

import android.app.Activity
import android.content.SharedPreferences
import android.media.SoundPool
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.gms.ads.AdView
import com.lantavel.template.R
import com.lantavel.template.adapters.SoundListAdapter
import com.lantavel.template.databinding.ActivitySoundBinding
import com.lantavel.template.helpers.AdManager
import com.lantavel.template.interfaces.InterfaceSoundItemClickListener

class SoundActivity : Activity(), AdManager.BannerListenerInterface,
    AdManager.OnInterstitialClosed, InterfaceSoundItemClickListener {

    private lateinit var binding: ActivitySoundBinding

    private lateinit var mSoundListAdapter: SoundListAdapter
    private lateinit var mSharedPreferences: SharedPreferences
    /**
     * Position of the chosen sound, read from preferences with a default of 1.
     */
    private var mSelectedSound = 0
    private lateinit var mSoundPool: SoundPool
    private var sampleReady = true
    /**
     * Sample id returned by SoundPool.load and played when loading completes.
     */
    private var audioID = 0
    /**
     * Stream id from the last play call, used by onDestroy to stop the preview.
     */
    private var streamID = 0
    private lateinit var banner: AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySoundBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Allows up to three previews to sound at once.
        mSoundPool = SoundPool.Builder().setMaxStreams(3).build()

        initializeViews()
        banner = AdManager.getInstance().createBanner(this, this)
    }

    private fun initializeViews() {
        //Retrieve shared preferences
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        mSelectedSound = mSharedPreferences.getInt("sound_type", 1)

        // Initialize the UI components
        mSoundListAdapter = SoundListAdapter(this, this)
        binding.soundRecyclerView.adapter = mSoundListAdapter
        binding.soundRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.soundRecyclerView.itemAnimator = DefaultItemAnimator()
        (binding.soundRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        //Initialize selected item
        mSoundListAdapter.setSound(mSelectedSound)


        findViewById<ImageView>(R.id.back_button).setOnClickListener {
            // showInterstitial returning false means no ad is shown, so the activity closes at
            // once; otherwise interstitialClosed closes it.
            if (!AdManager.getInstance().showInterstitial(this, this)) {
                finish()
            }
        }
    }

    /**
     * The system back key finishes directly, without an interstitial.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        // Stops the latest preview before release, since the pool is unusable after release.
        mSoundPool.stop(streamID)
        mSoundPool.release()
        super.onDestroy()
    }


    override fun bannerLoaded(isLoaded: Boolean) {
        if (isLoaded) {
                // The banner view must not already have this parent, so the container is cleared
                // before adding.
                binding.adsdkContent.removeAllViews()
                binding.adsdkContent.addView(banner)
                binding.adsdkContent.visibility = View.VISIBLE
        }
    }

    override fun interstitialClosed() {
        System.gc()
        finish()
    }

    override fun onSoundItemClicked(position: Int) {
            mSoundListAdapter.setSound(position)
            // The clicked position becomes the stored sound type read on the next start.
            mSharedPreferences.edit().putInt("sound_type", position).apply()
            playSound(position)
    }

    /**
     * Loads the raw sound resource for the given sound type and plays it once loaded
     */

    private fun playSound(soundType: Int) {
        // Sound types of 0 or less load nothing. A positive type maps to the raw resource
        // "sound<type>", so type 2 loads "sound2". While one load is still pending, sampleReady is
        // false, the click keeps the pending sample and no new load starts.
        audioID = if (soundType > 0) {
            if (sampleReady) {
                sampleReady = false
                mSoundPool.load(applicationContext, applicationContext.resources.getIdentifier("sound$soundType", "raw", packageName), 1)
            } else {
                audioID
            }
        } else {
            0
        }
        // The listener is replaced on every call and plays audioID, ignoring the sampleId and
        // status it is given.
        mSoundPool.setOnLoadCompleteListener { soundPool, sampleId, status ->
            streamID = mSoundPool.play(audioID, 1f, 1f, 1, 0, 1f)
            sampleReady = true
        }
    }

}
