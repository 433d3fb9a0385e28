/*
 * Holds the views of one channel list row, looks up six child views once when the holder is built,
 * and passes a tap on the whole row to an ItemClickListener along with the row's adapter position.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dordezo.prasarbharati.R;

public class ChannelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView logoView, selectImageView, pointImageView;
    public TextView titleView;
    public TextView languageText;
    public ConstraintLayout followBackground;

    public ItemClickListener clickListener;

    public ChannelViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);

        logoView = itemView.findViewById(R.id.image);
        followBackground = itemView.findViewById(com.dordezo.prasarbharati.R.id.follow_background);
        languageText = itemView.findViewById(com.dordezo.prasarbharati.R.id.languageText);
        titleView = itemView.findViewById(R.id.title);
        selectImageView = itemView.findViewById(com.dordezo.prasarbharati.R.id.imageSelect);
        pointImageView = itemView.findViewById(com.dordezo.prasarbharati.R.id.imagePoint);
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        // setClickListener must have been called before the first tap, because clickListener is
        // called with no null check. getAdapterPosition returns RecyclerView.NO_POSITION (-1)
        // while an update is pending, and that value is passed on unchanged.
        clickListener.onItemClick(v, getAdapterPosition());
    }

    public interface ItemClickListener {
        void onItemClick(View v, int pos);
    }
}
