/*
 * Lists language names and lets the user toggle up to four of them. The checked state lives in
 * static fields of LanguageSelectionActivity: checkedLanguagesMap, keyed by the code cut from each
 * name, and the numberOfSelectedLanguages counter. Binding reads the map to pick each row's
 * background. Each click updates the map, the counter and the tapped view's background together,
 * so other code reading those fields sees the same state.
 */
package com.lantavel.template.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.template.R;
import com.lantavel.template.activities.LanguageSelectionActivity;

public class LanguageListRecyclerAdapter extends RecyclerView.Adapter<LanguageListRecyclerAdapter.ItemHolder> {

    String[] languageNames;

    Context context;
    /**
     * Scratch key shared by every row and overwritten in every bind and click, so it only holds
     * the row handled last.
     */
    String lang = "en";
    public LanguageListRecyclerAdapter( Context context, String[] languages) {
        this.context = context;
        languageNames = languages;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_recycler_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.languageText.setText(languageNames[position]);
         // The key is the two characters before the last one, e.g. "English (en)" gives "en".
         // Every name needs at least three characters, and its key must already have an entry in
         // checkedLanguagesMap.
         lang = languageNames[position].substring(languageNames[position].length()-3, languageNames[position].length()-1);

        if(LanguageSelectionActivity.checkedLanguagesMap.get(lang)){
            holder.languageText.setBackgroundResource(R.drawable.list_item_bg_sel);
        }
        else{
            holder.languageText.setBackgroundResource(R.drawable.list_item_bg);
        }

       // The click changes the tapped view's background directly instead of notifying the adapter,
       // so the map, the counter and the background must stay in step.
       holder.languageText.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Recomputed from the position captured when the row was bound, because the field
               // may since have been overwritten by other rows.
               lang = languageNames[position].substring(languageNames[position].length()-3, languageNames[position].length()-1);
               TextView tv = (TextView)v;
                // Deselecting clears the flag and lowers the counter, freeing a slot for another
                // language.
                if(LanguageSelectionActivity.checkedLanguagesMap.get(lang)){
                    tv.setBackgroundResource(R.drawable.list_item_bg);
                    LanguageSelectionActivity.checkedLanguagesMap.put(lang,false);
                    LanguageSelectionActivity.numberOfSelectedLanguages--;
                }
                else{
                    // The limit is checked before adding. With three selected, a fourth tap is
                    // accepted and the counter becomes 4. With four selected, a fifth tap shows
                    // the select_max_4_lang toast and leaves the map, the counter and the
                    // unselected background as they were.
                    if(LanguageSelectionActivity.numberOfSelectedLanguages < 4) {
                        tv.setBackgroundResource(R.drawable.list_item_bg_sel);
                        LanguageSelectionActivity.checkedLanguagesMap.put(lang,true);
                        LanguageSelectionActivity.numberOfSelectedLanguages++;
                    }else{
                        Toast.makeText(context, R.string.select_max_4_lang, Toast.LENGTH_SHORT).show();
                        tv.setBackgroundResource(R.drawable.list_item_bg);
                    }
                }
           }
       });
    }

    @Override
    public int getItemCount() {
        return languageNames.length;
    }
    public class ItemHolder extends RecyclerView.ViewHolder{
        TextView languageText;
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            languageText = itemView.findViewById(R.id.lang_text_item);
        }
    }
}
