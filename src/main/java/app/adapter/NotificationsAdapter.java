/*
 * Lists stored notifications with their image, title, message and time, and opens a link when a
 * card is tapped. Each bind reads one stored model by position, and a null list yields an empty
 * view.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.database.model.RoomNotificationsModel;
import com.dordezo.prasarbharati.utils.CommonUtils;
import com.google.android.material.textview.MaterialTextView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder> {

    public List<RoomNotificationsModel> notifications;
    public Context context;
    public View itemView;

    public NotificationsAdapter(List<RoomNotificationsModel> data, Context context) {
        this.notifications = data;
        this.context = context;
    }

    @SuppressLint({"WrongConstant", "SetTextI18n"})
    @Override
    public void onBindViewHolder(NotificationViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        RoomNotificationsModel notification = notifications.get(position);
        // Appending "" sends the text "null" instead of a null path when no image is stored.
        // Images are scaled to 200 by 200 pixels with no placeholder.
        Picasso.get()
                .load(notification.getImage() + "")

                .resize(200, 200)
                .into(holder.image);
        // Each field is forced to a string the same way, so missing values appear on screen as
        // "null".
        String title = notification.getTitle() + "";
        String description = notification.getMessage() + "";
        String time = notification.getTime() + "";

        Log.d("abcdee", "Title: " + title);
        holder.title.setText(title);
        holder.description.setText(description);
        holder.time.setText(time);
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message text itself is what gets passed as the link, read from the model
                // captured at bind time.
                String url = notification.getMessage() + "";
                CommonUtils.openLinkIfValid(url, context);

            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts zero for a null list, so RecyclerView shows nothing rather than failing.
        Log.d("GridLiveTV", "getItemCount: " + (notifications == null ? 0 : notifications.size()));
        return notifications == null ? 0 : notifications.size();
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notifications_item, parent, false);

        return new NotificationViewHolder(itemView);
    }


    /**
     * Static, so the holder keeps no reference to the adapter; the adapter fills its views from
     * outside.
     */
    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public final TextView title, description;

        public final CardView card;

        public MaterialTextView time;
        public CheckBox selectBox;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.news_image);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.desc);
            card = itemView.findViewById(R.id.card_item);
            time = itemView.findViewById(R.id.time);

            selectBox = itemView.findViewById(R.id.checkBox);

        }
    }
}
