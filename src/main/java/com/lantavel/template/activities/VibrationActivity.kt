/*
 * Lets the user choose among five vibration settings, off or four pulse lengths, and saves the
 * choice in the default shared preferences. onCreate reads the stored mode, wires the click
 * listeners, asks AdManager for a banner and then reapplies the stored mode. Each option click
 * goes through setVibration, which writes the preference keys, updates the switch images and plays
 * a sample pulse of the chosen length. The on-screen back button first tries to show an
 * interstitial and closes the screen either right away or from interstitialClosed, while the
 * banner is placed on screen only when bannerLoaded reports success.
 */
package com.lantavel.template.activities

import android.app.Activity
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.preference.PreferenceManager
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.gms.ads.AdView
import com.lantavel.template.LatinIME
import com.lantavel.template.R
import com.lantavel.template.SharedPreferencesCompat
import com.lantavel.template.databinding.ActivityVibrationBinding
import com.lantavel.template.helpers.AdManager

class VibrationActivity: Activity(), View.OnClickListener,
AdManager.BannerListenerInterface,
AdManager.OnInterstitialClosed {
    private lateinit var binding : ActivityVibrationBinding

    private var mSharedPreferences: SharedPreferences? = null
    /**
     * Holds the selected mode: 0 is off and 1 to 4 select sample pulses of 20, 100, 200 and 400
     * ms, matching the branches in setVibration.
     */
    private var mVibrationMode = 0
    private lateinit var banner : AdView

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVibrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Falls back to mode 2 when no mode has been saved yet.
        mVibrationMode = mSharedPreferences!!.getInt("VIB_MODE", 2)
        initViews()
        banner = AdManager.getInstance().createBanner(this, this)
        // Reapplying the stored mode rewrites the same preference values and plays one sample
        // pulse, so the device vibrates as the screen opens unless the mode is 0.
        setVibration(mVibrationMode)
    }

    private fun initViews() {
        binding.vibrationOff.setOnClickListener(this)
        binding.vibration1.setOnClickListener(this)
        binding.vibration2.setOnClickListener(this)
        binding.vibration3.setOnClickListener(this)
        binding.vibration4.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
    }

    /**
     * Exactly one switch shows the on image, the one matching the mode; a mode outside 0 to 4
     * leaves all five images as they were.
     */
    private fun setVibrationButtons(mode: Int) {
        when (mode) {
            0 -> {
                binding.vibrationOffSwitch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.switch_on))
                binding.vibration1Switch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.switch_off))
                binding.vibration2Switch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.switch_off))
                binding.vibration3Switch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.switch_off))
                binding.vibration4Switch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.switch_off))
            }
            1 -> {
                binding.vibrationOffSwitch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.switch_off))
                binding.vibration1Switch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.switch_on))
                binding.vibration2Switch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.switch_off))
                binding.vibration3Switch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.switch_off))
                binding.vibration4Switch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.switch_off))
            }
            2 -> {
                binding.vibrationOffSwitch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.switch_off))
                binding.vibration1Switch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.switch_off))
                binding.vibration2Switch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.switch_on))
                binding.vibration3Switch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.switch_off))
                binding.vibration4Switch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.switch_off))
            }
            3 -> {
                binding.vibrationOffSwitch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.switch_off))
                binding.vibration1Switch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.switch_off))
                binding.vibration2Switch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.switch_off))
                binding.vibration3Switch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.switch_on))
                binding.vibration4Switch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.switch_off))
            }
            4 -> {
                binding.vibrationOffSwitch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.switch_off))
                binding.vibration1Switch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.switch_off))
                binding.vibration2Switch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.switch_off))
                binding.vibration3Switch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.switch_off))
                binding.vibration4Switch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.switch_on))
            }
        }
    }

    private fun setVibration(mode: Int) {
        val editor = mSharedPreferences!!.edit()
        // Sample pulse length in milliseconds; it stays 0 for mode 0 and for any mode outside 0 to
        // 4, since the when below has no else branch.
        var vibration_len:Long = 0
        // The field is updated before anything is written, so it always reflects the last
        // requested mode, even one no branch handles.
        mVibrationMode = mode
        Log.v("VIB_TEST", "mode: $mode")
        when (mVibrationMode) {
            0 -> {
                // Turning vibration off leaves the previously stored PREF_VIBRATE_LEN value in
                // place; only the on flag and the mode change.
                editor.putBoolean("vibrate_on", false)
                editor.putInt("VIB_MODE", 0)
                vibration_len = 0
            }
            1 -> {
                editor.putBoolean("vibrate_on", true)
                editor.putInt(LatinIME.PREF_VIBRATE_LEN, 20)
                editor.putInt("VIB_MODE", 1)
                vibration_len = 20
            }
            2 -> {
                editor.putBoolean("vibrate_on", true)
                editor.putInt(LatinIME.PREF_VIBRATE_LEN, 70)
                editor.putInt("VIB_MODE", 2)
                vibration_len = 100
            }
            3 -> {
                editor.putBoolean("vibrate_on", true)
                editor.putInt(LatinIME.PREF_VIBRATE_LEN, 200)
                editor.putInt("VIB_MODE", 3)
                vibration_len = 200
            }
            4 -> {
                editor.putBoolean("vibrate_on", true)
                editor.putInt(LatinIME.PREF_VIBRATE_LEN, 400)
                editor.putInt("VIB_MODE", 4)
                vibration_len = 400
            }
        }
        // Runs for every mode, while preferences are written only for modes 0 to 4; for example,
        // mode 5 writes nothing and changes no switch image, but still reaches the vibrator with a
        // length of 0.
        setVibrationButtons(mode)
        SharedPreferencesCompat.apply(editor)
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A zero length is rejected by createOneShot, so fall back to a minimal pulse
            try {
                // The second argument is the amplitude, which this API takes in the range 1 to
                // 255.
                vibrator.vibrate(VibrationEffect.createOneShot(vibration_len, 200))
            } catch (e: Exception) {
                vibrator.vibrate(VibrationEffect.createOneShot(1, 200))
            }
        } else {
            // Before API 26 the deprecated overload is used, which takes a plain duration in
            // milliseconds with no amplitude.
            vibrator.vibrate(vibration_len)
        }
    }

    override fun onClick(v: View){
        when (v.id) {
            R.id.vibration_off -> setVibration(0)
            R.id.vibration_1 -> setVibration(1)
            R.id.vibration_2 -> setVibration(2)
            R.id.vibration_3 -> setVibration(3)
            R.id.vibration_4 -> setVibration(4)
            // When showInterstitial returns false, the activity finishes at once; otherwise
            // finishing is left to interstitialClosed after the ad is dismissed.
            R.id.back_button -> if (!AdManager.getInstance().showInterstitial(this, this)) {
                            finish()
                        }
        }
    }

    override fun bannerLoaded(isLoaded:Boolean) {
        if (isLoaded) {
            // Clearing the container first detaches the banner if it is already there, so a
            // repeated true callback can add the same AdView again without it having two parents.
            binding.adsdkContent.removeAllViews()
            binding.adsdkContent.addView(banner)
            binding.adsdkContent.visibility = View.VISIBLE

        }
    }

    override fun interstitialClosed() {
        System.gc()
        finish()
    }

    /**
     * The system back key finishes the screen directly, unlike the on-screen back button, which
     * may show an interstitial first.
     */
    public override fun onBackPressed() {
        finish()
    }
}
