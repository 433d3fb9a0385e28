/*
 * Lists languages as selectable rows and tracks a single selected position. Picking a row marks it
 * and redraws every row, so the old choice loses its highlight. The chosen language's id is
 * reported to the listener whenever that row binds.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.model.LanguagesItem;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<ChannelViewHolder> {
    /**
     * -1 means no row is selected yet.
     */
    public int selectedPosition = -1;
    public OnLanguageSelectedListener listener;
    /**
     * Lets row 0 keep the look it was inflated with the first time it binds unselected; the flag
     * is cleared right after.
     */
    public boolean firstBind = true;
    public final List<LanguagesItem> languages;
    public final Context context;

    public LanguageAdapter(List<LanguagesItem> data, Context context, OnLanguageSelectedListener listener) {
        this.languages = data;
        this.context = context;
        this.listener = listener;

    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.testing, parent, false);

        return new ChannelViewHolder(itemView);
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(ChannelViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Log.d("HoriListListadapter", "onBindViewHolder: " + languages.get(position));
        LanguagesItem language = languages.get(position);

        holder.languageText.setText(language.getName() + "");
        holder.titleView.setText(language.getAliasName() + "");
        // The holder reports its own position on click, and that position becomes the new
        // selection.
        holder.setClickListener((v, pos) -> onItemSelected(v, pos));

        // The listener fires each time the selected row binds, not only on the tap, so any rebind
        // of that row (after notifyDataSetChanged or scrolling back to it) reports the same id
        // again.
        if (selectedPosition == position) {
            holder.followBackground.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.cosmic_selected));

            if (listener != null) {

                listener.onLanguageSelected(language.getId());
            }
            holder.selectImageView.setVisibility(View.VISIBLE);
            holder.pointImageView.setVisibility(View.GONE);
        } else if (firstBind && position == 0) {
            // the first item keeps its inflated look on the very first bind
            Log.d("HoriListListadapter", "onBindViewHolder: its 2nd" + position);
            firstBind = false;


        } else {
            holder.selectImageView.setVisibility(View.GONE);
            holder.pointImageView.setVisibility(View.VISIBLE);
            Log.d("HoriListListadapter", "onBindViewHolder: its 3rd" + position);
            // Every other row, including row 0 after its first bind, gets the unselected
            // background with the point icon showing.
            holder.followBackground.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.cosmic_un_selected));
        }


    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    private void onItemSelected(View v, int pos) {
        Log.d("HoriListListadapter", "ccredt: boole-->" + languages.get(pos).isChecked());
        // Example: tapping row 2 sets this to 2. The full redraw then styles row 2 as selected and
        // reports its id, while the previously selected row falls into the unselected branch.
        selectedPosition = pos;


        if (languages.get(pos).isChecked()) {
            Log.d("HoriListListadapter", "ccredt: checked" + pos);
        } else {
            Log.d("HoriListListadapter", "ccredt: else checked" + pos);
        }
        notifyDataSetChanged();
    }


    public interface OnLanguageSelectedListener {
        void onLanguageSelected(int languageId);
    }
}
