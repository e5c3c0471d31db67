/*
 * Shows each font from the shared UIApplication.fonts list as a row whose text is drawn in that
 * font. The row whose font resource id equals the stored selection gets the selected background.
 * The selection starts from the "FONT_VALUE" integer in the default shared preferences. A click
 * reports the font id to the FontAdapterListener, moves the highlight and rebinds every row; the
 * adapter never writes the preference back itself.
 */
package com.lantavel.template.adapters;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.template.R;
import com.lantavel.template.UIApplication;
import com.lantavel.template.interfaces.FontAdapterListener;
import com.lantavel.template.model.Font;

import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.ItemHolder> {

    private final FontAdapterListener fontAdapterListener;
    private final ArrayList<Font> fonts;
    /**
     * Holds a font resource id, not a list position, and is compared with each row's getFontId()
     * while binding.
     */
    private int selectedItem;

    private final Context context;


    public FontAdapter(Context context, FontAdapterListener fontAdapterListener){
        this.context = context;
        this.fontAdapterListener = fontAdapterListener;
        fonts = UIApplication.fonts;
        // If nothing is saved, the first font's id is used, so the list must hold at least one
        // font or get(0) throws.
        selectedItem = PreferenceManager.getDefaultSharedPreferences(context).getInt("FONT_VALUE", fonts.get(0).getFontId());
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font, parent, false);

        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, final int position) {
        // The typeface is loaded from the font resource id again on every bind of the row.
        holder.fontText.setTypeface(ResourcesCompat.getFont(context, fonts.get(position).getFontId()));
        if(selectedItem == fonts.get(position).getFontId()){
            holder.fontText.setBackgroundResource(R.drawable.list_item_bg_sel);
        }else{
            holder.fontText.setBackgroundResource(R.drawable.list_item_bg);
        }

        // The order matters: the listener is told first, then the new id is recorded, then
        // notifyDataSetChanged rebinds all rows so the old highlight reverts and the new row gets
        // list_item_bg_sel.
        holder.fontText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontAdapterListener.onFontClick(fonts.get(position).getFontId());
                selectedItem = fonts.get(position).getFontId();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        TextView fontText;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            fontText = itemView.findViewById(R.id.font_text_item);
        }
    }

}
