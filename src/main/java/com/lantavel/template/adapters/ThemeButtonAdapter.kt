/*
 * Shows theme preview buttons in the order of the button_order array, with one native ad row
 * inserted at adapter position 8. Rows after the ad map back to theme entries by subtracting one,
 * so position 9 shows btnOrder[8]. Each theme row loads a drawable named btn<id>_preview and marks
 * the theme whose id equals selectedTheme. It shows a reward-video badge for themes in
 * reward_video_themes that have no true KEY_THEME_<id> flag in the package-named
 * SharedPreferences. The ad is requested once at construction, and nativeLoaded stores it and
 * rebinds row 8.
 */
package com.lantavel.template.adapters

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.lantavel.template.R
import com.lantavel.template.helpers.AdManager
import com.lantavel.template.interfaces.ThemeButtonClickListener

class ThemeButtonAdapter(
    private val activity: Activity,
    private val mThemeButtonClickListener: ThemeButtonClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>(), AdManager.NativeListenerInterface {
    /**
     * Holds a theme id, which is the numeric value of a button_order entry, not a row position.
     */
    private var selectedTheme = 0

    private val sharedPreferences: SharedPreferences
    private val btnOrder: Array<String>
    private val rewardVideoThemes: Array<String>
    /**
     * View type ids: getItemViewType returns the native type only for position 8, so every other
     * row is a theme button.
     */
    private var THEME_ITEM_VIEW_TYPE = 0
    private val NATIVE_ITEM_VIEW_TYPE: Int
    /**
     * Scratch index into btnOrder, recomputed at the start of each theme bind; its starting value
     * of -1 is never read.
     */
    private var newPosition: Int
    /**
     * Stays null until nativeLoaded runs; both binding and NativeViewHolder creation check it to
     * choose between the loader and the ad.
     */
    private var nativeAd: NativeAd? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == THEME_ITEM_VIEW_TYPE) {
            val view = inflater.inflate(R.layout.layout_item_theme_button, parent, false)
            ButtonViewHolder(view)
        } else if (viewType == NATIVE_ITEM_VIEW_TYPE) {
            val view = inflater.inflate(R.layout.layout_item_native, parent, false)
            NativeViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.layout_item_theme_button, parent, false)
            ButtonViewHolder(view)
        }
    }

    // the native ad always sits at position 8
    override fun getItemViewType(position: Int): Int {
        return if (position == 8) NATIVE_ITEM_VIEW_TYPE else THEME_ITEM_VIEW_TYPE
    }

    override fun getItemCount(): Int {
        // The count is re-read from resources on each call and equals btnOrder.size, so 20 themes
        // give 21 rows.
        val mCount = activity.resources.getStringArray(R.array.button_order).size

        // one extra slot for the native ad
        return mCount + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == THEME_ITEM_VIEW_TYPE) {
            val buttonViewHolder = holder as ButtonViewHolder

            if (position >= 8) {
                newPosition = position - 1
            } else {
                newPosition = position
            }

            Log.v("BTN_TEST", "position: " + newPosition + ", btn: " + btnOrder[newPosition])

            // The preview drawable is looked up by name at runtime, so entry "3" needs a drawable
            // called btn3_preview in this package.
            Glide.with(activity)
                .asDrawable()
                .load(
                    ContextCompat.getDrawable(activity, activity.resources
                        .getIdentifier(
                            "btn" + btnOrder[newPosition] + "_preview",
                            "drawable", activity.packageName
                        ))
                )
                .into(buttonViewHolder.buttonImage)


            // Every button_order entry must parse as an integer, or toInt throws while binding.
            val themeIntValue = btnOrder[newPosition].toInt()
            if (themeIntValue == selectedTheme) {
                buttonViewHolder.buttonSelector.visibility = View.VISIBLE
            } else {
                buttonViewHolder.buttonSelector.visibility = View.INVISIBLE
            }
            // The badge shows only while the theme is in the reward list and its flag is false or
            // absent; once true is stored under KEY_THEME_<id>, the next bind hides it.
            if (
                rewardVideoThemes.contains(btnOrder[newPosition])
                && !sharedPreferences.getBoolean("KEY_THEME_" + btnOrder[newPosition], false)
            ) {
                Log.v("RV_TEST", "true: " + newPosition)
                buttonViewHolder.videoRewardImage.visibility = View.VISIBLE
            } else {
                Log.v("RV_TEST", "false: " + newPosition)
                buttonViewHolder.videoRewardImage.visibility = View.INVISIBLE
            }

            // The click handler recomputes the index from the captured position instead of reading
            // newPosition, which later binds overwrite before any tap. The listener receives the
            // theme id.
            buttonViewHolder.buttonImage.setOnClickListener {
                if (position >= 8) {
                    mThemeButtonClickListener.themeButtonClicked(btnOrder[position - 1].toInt())
                } else {
                    mThemeButtonClickListener.themeButtonClicked(btnOrder[position].toInt())
                }
            }
        } else if (viewType == NATIVE_ITEM_VIEW_TYPE) {
            val nativeViewHolder = holder as NativeViewHolder
            // Until nativeLoaded delivers an ad, binding the ad row leaves it unchanged. Once
            // one has arrived, the ad replaces the loader, also in holders created before it.
            if (nativeAd != null) {
                nativeViewHolder.nativeLoader?.visibility = View.INVISIBLE
                nativeViewHolder.adView?.visibility = View.VISIBLE
                populateNativeAdView(nativeAd!!, nativeViewHolder.adView)
            }
        }
    }

    fun getSelectedTheme(): Int {
        return selectedTheme
    }

    fun setSelectedTheme(selectedTheme: Int) {
        this.selectedTheme = selectedTheme
        // A tap only notifies the listener, so the highlight moves only when this is called;
        // rebinding everything clears the old mark and sets the new one.
        notifyDataSetChanged()
    }

    /**
     * The !! casts rely on NativeViewHolder having registered the headline, body and
     * call-to-action views on adView, and they throw if any is missing.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView?) {
        // Set ad assets.
        (adView!!.headlineView as TextView?)!!.text = nativeAd.headline
        (adView.bodyView as TextView?)!!.text = nativeAd.body
        (adView.callToActionView as Button?)!!.text = nativeAd.callToAction
        adView.setNativeAd(nativeAd)
    }

    /**
     * This AdManager callback delivers the ad; notifying only row 8 makes onBindViewHolder swap
     * the loader for the ad there.
     */
    override fun nativeLoaded(nativeAd: NativeAd) {
        this.nativeAd = nativeAd
        notifyItemChanged(8)
    }

    inner class ButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val buttonSelector: ImageView = itemView.findViewById(R.id.theme_button_selector)
        val buttonImage: ImageView = itemView.findViewById(R.id.theme_button_image)
        val videoRewardImage: ImageView = itemView.findViewById(R.id.theme_reward_video)


        init {
            buttonSelector.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.btn_theme_selected
                )
            )
        }
    }

    inner class NativeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * findViewById returns null when the layout lacks an id, so the setup below goes through
         * safe calls.
         */
        val adView: NativeAdView? = itemView.findViewById<NativeAdView>(R.id.native_view)
        val nativeLoader: RelativeLayout?

        init {
            nativeLoader = itemView.findViewById(R.id.native_loader)

            // The loader and ad visibility start from whether an ad has already arrived;
            // onBindViewHolder shows the ad once it has.
            if (nativeAd == null) {
                nativeLoader?.visibility = View.VISIBLE
                adView?.visibility = View.INVISIBLE
            } else {
                nativeLoader?.visibility = View.INVISIBLE
                adView?.visibility = View.VISIBLE
            }

            // Registers the asset views on the NativeAdView; populateNativeAdView later reads
            // headlineView, bodyView and callToActionView back from it to fill in text.
            adView?.mediaView = adView?.findViewById<MediaView>(R.id.mediaView)
            adView?.headlineView = adView?.findViewById<View>(R.id.txtTittle)
            adView?.bodyView = adView?.findViewById<View>(R.id.txtBody)
            adView?.callToActionView = adView?.findViewById<View>(R.id.btnCTA)
        }
    }

    init {
        val prefName = activity.packageName
        // The preferences file is named after the package, and its KEY_THEME_ flags decide the
        // reward badges.
        sharedPreferences = activity.getSharedPreferences(prefName, Context.MODE_PRIVATE)


        btnOrder = activity.resources.getStringArray(R.array.button_order)
        rewardVideoThemes = activity.resources.getStringArray(R.array.reward_video_themes)
        // This sets THEME_ITEM_VIEW_TYPE to the same 0 it was declared with.
        THEME_ITEM_VIEW_TYPE = 0
        NATIVE_ITEM_VIEW_TYPE = 1
        newPosition = -1
        // This adapter is passed as the listener, so nativeLoaded can arrive after rows are
        // already bound; until then the ad row keeps showing its loader.
        AdManager.getInstance().loadNativeAd(activity, this)
    }
}
