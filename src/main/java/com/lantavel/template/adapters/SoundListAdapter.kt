/*
 * Lists selectable sounds from the key_sound_names string array and shows a switch-on drawable on
 * the selected row and switch-off on the others. Row 0 shows the sound_off string instead of its
 * array entry. Taps only report the row position to the listener, and the highlight moves only
 * when setSound is called, which rebinds just the old and new rows. Each row is sized to the full
 * display width and one sixth of that width in height.
 */
package com.lantavel.template.adapters

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lantavel.template.R
import com.lantavel.template.interfaces.InterfaceSoundItemClickListener

class SoundListAdapter(private val context: Context, private val mInterfaceSoundItemClickListener: InterfaceSoundItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {
    private val soundNames: Array<String>
    /**
     * Row index of the selected sound; it starts at 0, the sound-off row, so a new adapter shows
     * sound off as selected.
     */
    private var selectedSound = 0
    /**
     * Both switch drawables are loaded once in init and the same instances are set on every row.
     */
    private val animationOff : Drawable?
    private val animationOn : Drawable?

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_item_sound_language_selector, parent, false)
        return SoundItem(view)
    }

    override fun getItemCount(): Int {
        return soundNames.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val soundItem = holder as SoundItem
        if (position == 0) {
            soundItem.soundTextView.text = context.resources.getString(R.string.sound_off)
        } else {
            soundItem.soundTextView.text = soundNames[position]
        }

        if (position == selectedSound) {
            soundItem.soundSwitchView.setImageDrawable(animationOn)
        } else {
            soundItem.soundSwitchView.setImageDrawable(animationOff)
        }
    }

    fun setSound(soundPosition: Int) {
        // The old row is notified before selectedSound changes, so both the previous and the new
        // row rebind; passing the current position notifies that row twice.
        notifyItemChanged(selectedSound)
        selectedSound = soundPosition
        notifyItemChanged(soundPosition)
    }

    inner class SoundItem(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener  {
        var soundTextView: TextView = itemView.findViewById(R.id.sound_text_view)
        var soundSwitchView : ImageView = itemView.findViewById(R.id.sound_switch_view)

        override fun onClick(v: View) {
            mInterfaceSoundItemClickListener.onSoundItemClicked(adapterPosition)
        }
        init {
            itemView.setOnClickListener(this)
            val displayMetrics = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            val displayWidth: Int = displayMetrics.widthPixels
            // The height is width / 6, floored: on a 1080-pixel-wide display each row is 1080 x
            // 180.
            itemView.layoutParams = ViewGroup.LayoutParams(displayWidth, Math.floor((displayWidth / 6f).toDouble()).toInt())
        }
    }

    init {
        soundNames = context.resources.getStringArray(R.array.key_sound_names)

        animationOff = ContextCompat.getDrawable(context, R.drawable.switch_off)
        animationOn = ContextCompat.getDrawable(context, R.drawable.switch_on)
    }
}
