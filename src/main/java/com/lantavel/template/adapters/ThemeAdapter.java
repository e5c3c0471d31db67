/*
 * Builds the theme grid from three resource arrays that the constructor reads once and keeps for
 * the adapter's life. Rows are bound by index: onBindViewHolder looks up the two overlay drawables
 * by name through getIdentifier on each bind, stacks them over the background, and sets a click
 * listener that reports the same index's values. The three arrays therefore have to stay
 * index-aligned.
 */
package com.lantavel.template.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.template.R;
import com.lantavel.template.databinding.ItemThemeBinding;
import com.lantavel.template.interfaces.ThemeClickInterface;

/**
 * One row per entry of the parallel arrays keyboard_background, theme_overlay and
 * letters_overlay, showing the three layers of that theme. A tap hands the background drawable id,
 * the theme number and the letters drawable name to the ThemeClickInterface.
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ItemHolder> {

    private final Context context;
    private final ThemeClickInterface themeClickInterface;
    /**
     * Resource ids copied out of the TypedArray; getResourceId yields 0 for an entry that is not a
     * resource reference.
     */
    private final int[] backgrounds;
    private final int[] themeOverlays;
    /**
     * Drawable names, not ids; each is turned into an id only when a row is bound.
     */
    private final String[] lettersOverlays;

    public ThemeAdapter(Context context, ThemeClickInterface themeClickInterface) {
        this.context = context;
        this.themeClickInterface = themeClickInterface;
        // Read through a TypedArray so each entry's resource id can be taken with getResourceId.
        TypedArray backgroundArray = context.getResources().obtainTypedArray(R.array.keyboard_background);
        backgrounds = new int[backgroundArray.length()];
        for (int i = 0; i < backgrounds.length; i++) {
            backgrounds[i] = backgroundArray.getResourceId(i, 0);
        }
        // A TypedArray must be recycled after use; the ids were already copied into backgrounds.
        backgroundArray.recycle();
        themeOverlays = context.getResources().getIntArray(R.array.theme_overlay);
        lettersOverlays = context.getResources().getStringArray(R.array.letters_overlay);
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new ItemHolder(ItemThemeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, final int position) {
        holder.binding.selectBackgroundImage.setImageResource(backgrounds[position]);
        // The number becomes a drawable name, e.g. theme number 5 looks up theme_overlay_5;
        // getIdentifier returns 0 when no drawable has that name.
        holder.binding.themeButtonsOverlay.setImageResource(context.getResources().getIdentifier(
                "theme_overlay_" + themeOverlays[position], "drawable", context.getPackageName()));
        holder.binding.fontColorOverlay.setImageResource(context.getResources().getIdentifier(
                lettersOverlays[position], "drawable", context.getPackageName()));
        // The lambda captures this bind's position, so a tap reports the same three entries the
        // row is showing.
        holder.binding.getRoot().setOnClickListener(v -> themeClickInterface.onThemeClick(
                backgrounds[position], themeOverlays[position], lettersOverlays[position]));
    }

    @Override
    public int getItemCount() {
        // The count follows keyboard_background alone; theme_overlay and letters_overlay need at
        // least as many entries, or binding a row throws ArrayIndexOutOfBoundsException.
        return backgrounds.length;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        final ItemThemeBinding binding;

        ItemHolder(ItemThemeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
