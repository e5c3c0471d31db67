/*
 * Shows a strip of filter previews, one row per GPUImageFilter in filterList. Each row runs a
 * 150x101 downscaled copy of the current photo through its filter and loads the result into the
 * row's image with Glide. The rows share one GPUImage instance, so every bind sets its filter and
 * renders before the next bind. setPhoto swaps the preview source and redraws every row, and a tap
 * reports the row's adapter position to the FilterClickListener.
 */
package com.lantavel.template.adapters

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lantavel.template.R
import com.lantavel.template.interfaces.FilterClickListener

import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

class FilterAdapter(
    private val context: Context,
    private var filterList: ArrayList<GPUImageFilter>,
    private var photo: Bitmap,
    private val mFilterClickListener: FilterClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    var gpuImage: GPUImage
    private var filterBitmap: Bitmap


    init {
        gpuImage = GPUImage(context)

        // Previews render from this small copy rather than the full photo, so each bind filters
        // only 150x101 pixels; the aspect ratio of the photo is not kept.
        filterBitmap = Bitmap.createScaledBitmap(photo, 150, 101, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_item_filter, parent, false)
        return FilterViewHolder(view)
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val filterViewHolder = holder as FilterViewHolder
        System.gc()
        // The filter must be set right before rendering because gpuImage is shared by all rows and
        // only the last filter set applies.
        gpuImage.setFilter(filterList[position])
        try {
            Glide.with(context)
                .asBitmap()
                .load(gpuImage.getBitmapWithFilterApplied(filterBitmap))
                .into(filterViewHolder.filterImage)
        } catch (e: Exception) {
            // If filtering throws, the row falls back to the unfiltered preview so it is not left
            // blank.
            Glide.with(context)
                .asBitmap()
                .load(filterBitmap)
                .into(filterViewHolder.filterImage)
        }
    }

    fun setPhoto(bitmap: Bitmap) {
        // Rescaling here and then notifying every row makes all previews re-render from the new
        // photo on their next bind.
        filterBitmap = Bitmap.createScaledBitmap(bitmap, 150, 101, false)
        notifyDataSetChanged()
    }

    inner class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val filterImage: ImageView = itemView.findViewById(R.id.filter_image)

        override fun onClick(v: View?) {
            // The adapter position is reported as is; it lines up with filterList indices because
            // each row maps to one filter.
            mFilterClickListener.onFilterClick(adapterPosition)
        }

        init {
            itemView.setOnClickListener(this)
        }
    }
}
