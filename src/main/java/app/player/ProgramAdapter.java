/*
 * Fills a RecyclerView with program rows. Each row shows the start and end time, the name, a
 * poster loaded with Picasso, and a status label and background chosen by comparing the program's
 * hours with currentDate. The caller supplies the list, both layouts, the reference date and a
 * one-element playingIndex array whose first element names the chosen row, or -1 for none. Because
 * the adapter keeps the array reference and only reads it, a change made by the caller shows when
 * rows are next bound. A stored offset value picks which of three status schemes applies.
 */
package app.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.model.Program;
import com.google.android.gms.ads.AdView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ProgramAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public final int adLayoutId;
    public final List<Program> programs;
    public final int itemLayoutId;
    public final Context context;
    public final Date currentDate;
    /**
     * Only index 0 is read; it is compared with -1 and with the row position to pick the
     * highlighted row.
     */
    public final int[] playingIndex;


    public ProgramAdapter(Context context, List<Program> programs, int itemLayoutId, int adLayoutId, Date currentDate, int[] playingIndex) {
        this.programs = programs;
        this.itemLayoutId = itemLayoutId;
        this.adLayoutId = adLayoutId;
        this.currentDate = currentDate;
        this.playingIndex = playingIndex;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than failing.
        if (programs == null) {
            return 0;
        }
        return programs.size();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Type 0 binds as an ad row and type 1 as a program row; any other type binds nothing.
        switch (holder.getItemViewType()) {
            case 0:
                ((AdHolder) holder).bind();
                break;
            case 1:
                ((ProgramHolder) holder).bind();
                break;
        }


    }


    @Override
    public int getItemViewType(int position) {
        // Every position reports type 1, so onCreateViewHolder always takes its first case and
        // rows are built by ProgramHolder.
        return 1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View programView = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false);
                return new ProgramHolder(programView);
            // Any type other than 1 falls to the default and inflates adLayoutId into an AdHolder.
            default:
                View adView = LayoutInflater.from(parent.getContext()).inflate(adLayoutId, parent, false);
                return new AdHolder(adView);
        }

    }


    public class ProgramHolder extends RecyclerView.ViewHolder {
        public TextView time, programName, available;
        public CardView card;
        public LinearLayout programLayout;
        public ImageView posterImage;

        /**
         * Child views are looked up once per holder, so each later bind only sets their content.
         */
        public ProgramHolder(View view) {
            super(view);
            card = view.findViewById(R.id.card);
            time = view.findViewById(R.id.time);
            available = view.findViewById(R.id.available);
            programName = view.findViewById(R.id.Program);
            programLayout = view.findViewById(R.id.program_layout);
            posterImage = view.findViewById(R.id.poster_image);
        }

        public void bind() {
            // The row index is read from the holder rather than passed in, and the click lambdas
            // below capture this value as it stood when the row was bound.
            int position = getAdapterPosition();
            String startText = "", endText = "";
            // Times arrive as 24-hour text and are shown in 12-hour form with an AM/PM marker, so
            // "18:05:00" becomes "06:05 PM - " for the start.
            SimpleDateFormat timeParser = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");

            // on any failure only the start time is shown
            try {
                // If the start time fails to parse, startText stays empty and the time field is
                // left blank.
                Date start = timeParser.parse(programs.get(position).getStartTime());
                startText = timeFormat.format(start) + " - ";

                try {
                    Date end = timeParser.parse(programs.get(position).getEndTime());
                    endText = timeFormat.format(end);

                    final int green = Color.parseColor("#64e464");
                    final int darkGreen = Color.parseColor("#319F31");
                    final int brightGreen = Color.parseColor("#64e464");
                    final int lightGreen = Color.parseColor("#319F31");

                    final int white = Color.parseColor("#FFFFFF");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(currentDate);
                    // The current time is taken before the seconds are zeroed below. It keeps full
                    // precision, while the start and end built from the same calendar are
                    // truncated to the minute.
                    final long nowMillis = calendar.getTimeInMillis();


                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);

                    Calendar startCalendar = Calendar.getInstance();
                    startCalendar.setTime(start);
                    // Only the hour and minute of the parsed start are moved onto currentDate's
                    // day, and the parsed seconds are dropped. With currentDate at 14:20:45 and a
                    // start of "14:00:30", startMillis is 14:00:00 that day and nowMillis is
                    // 14:20:45.
                    calendar.set(Calendar.HOUR_OF_DAY, startCalendar.get(Calendar.HOUR_OF_DAY));
                    calendar.set(Calendar.MINUTE, startCalendar.get(Calendar.MINUTE));
                    final long startMillis = calendar.getTimeInMillis();

                    Calendar endCalendar = Calendar.getInstance();
                    endCalendar.setTime(end);
                    // The end is built on the same day as the start, or on the next day when it
                    // would come before the start: a program from 23:30 to 00:30 ends at 00:30 of
                    // the following day, so it counts as airing at 23:45.
                    calendar.set(Calendar.HOUR_OF_DAY, endCalendar.get(Calendar.HOUR_OF_DAY));
                    calendar.set(Calendar.MINUTE, endCalendar.get(Calendar.MINUTE));
                    if (calendar.getTimeInMillis() < startMillis) {
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                    }
                    final long endMillis = calendar.getTimeInMillis();


                    SharedPreferences sharedPreferences = context.getSharedPreferences("jio_data", Context.MODE_PRIVATE);
                    // The stored offsetvalue, or 0 when absent, picks the branch: below zero is
                    // the scheme marked previous, above zero the future scheme, and zero the live
                    // scheme that compares rows with the current time.
                    int offsetValue = sharedPreferences.getInt("offsetvalue", 0);

                    if (offsetValue < 0) {
                        // The row to highlight is the one at playingIndex[0]. While nothing is
                        // chosen, it is any row whose end has not yet passed nowMillis. Catch-up
                        // then decides between AVAILABLE on dark green and NOT PLAYABLE.
                        if ((nowMillis <= endMillis && playingIndex[0] == -1) || (playingIndex[0] == position)) {

                            if (programs.get(position).isCatchupAvailable()) {

                                available.setText("AVAILABLE");
                                programLayout.setBackgroundColor(darkGreen);
                                available.setTextColor(white);
                                // Holders are reused for other rows, so every branch sets or
                                // clears the listener; otherwise a listener bound for an earlier
                                // row would stay on this one.
                                programLayout.setOnClickListener(null);

                            } else {

                                programLayout.setBackgroundColor(lightGreen);
                                available.setText("NOT PLAYABLE");
                                available.setTextColor(white);
                                programLayout.setOnClickListener(null);
                            }

                        }

                        // previous
                        else if (programs.get(position).isCatchupAvailable()) {


                            programLayout.setBackgroundColor(brightGreen);

                            available.setText("AVAILABLE");
                            available.setTextColor(lightGreen);
                            programLayout.setOnClickListener(view -> {
                                String name = programs.get(position).getName();
                            });

                        } else {
                            programLayout.setBackgroundColor(green);
                            available.setText("NOT AVAILABLE");
                            available.setTextColor(white);
                            programLayout.setOnClickListener(view -> {
                            });
                        }
                    }
                    // future
                    else if (offsetValue > 0) {
                        // For a positive offset the row gets the same white background, COMING
                        // SOON.. label and cleared listener whether or not startMillis has passed.
                        if (startMillis > nowMillis) {

                            programLayout.setBackgroundColor(Color.parseColor("#ffffff"));

                            available.setText("COMING SOON..");

                            available.setTextColor(lightGreen);

                            programLayout.setOnClickListener(null);


                        } else {
                            programLayout.setBackgroundColor(Color.parseColor("#ffffff"));


                            available.setText("COMING SOON..");

                            available.setTextColor(lightGreen);

                            programLayout.setOnClickListener(null);


                        }


                    } else {

                        // With offset zero, a row that has not started yet reads UP COMING LIVE,
                        // and started rows go on to the playing check below.
                        if (startMillis > nowMillis) {
                            programLayout.setBackgroundColor(Color.parseColor("#ffffff"));


                            available.setText("UP COMING LIVE");

                            available.setTextColor(lightGreen);

                            programLayout.setOnClickListener(null);

                        } else {
                            // playing now channel
                            if ((nowMillis <= endMillis && playingIndex[0] == -1) || (playingIndex[0] == position)) {

                                // Here the row has started. It counts as playing when it is the
                                // chosen row, or when nothing is chosen and its end has not
                                // passed. For example, a start of 14:00, an end of 15:00, a
                                // current time of 14:20 and playingIndex[0] of -1 give PLAYING NOW
                                // when catch-up is available.
                                if (programs.get(position).isCatchupAvailable()) {
                                    programLayout.setBackgroundColor(darkGreen);

                                    available.setText("PLAYING NOW");
                                    available.setTextColor(white);

                                    programLayout.setOnClickListener(null);

                                } else {
                                    programLayout.setBackgroundColor(lightGreen);
                                    available.setText("NOT AVAILABLE");
                                    available.setTextColor(white);
                                    programLayout.setOnClickListener(null);
                                }


                            }

                            // previous
                            else if (programs.get(position).isCatchupAvailable()) {
                                // A started row lands here when its end is already past or when
                                // another row is the chosen one; with catch-up it reads AVAILABLE.
                                programLayout.setBackgroundColor(brightGreen);

                                available.setText("AVAILABLE");

                                available.setTextColor(white);

                                programLayout.setOnClickListener(view -> {
                                            // nowMillis and endMillis are captured at bind time,
                                            // so this check uses the clock as it was when the row
                                            // was bound, not the time of the tap.
                                            if (nowMillis > endMillis) {
                                                String name = programs.get(position).getName();
                                            }
                                        }

                                );
                            } else {
                                programLayout.setBackgroundColor(brightGreen);
                                available.setText("NOT AVAILABLE");

                                available.setTextColor(white);


                                programLayout.setOnClickListener(view -> {

                                    // A tap relabels the row PLAYING NOW only when its end had not
                                    // passed at bind time. The label lasts until the row is bound
                                    // again and its status is recomputed.
                                    if (nowMillis <= endMillis) {
                                        available.setText("PLAYING NOW");
                                        available.setTextColor(white);
                                        String name = programs.get(position).getName();
                                    }
                                });
                            }
                        }

                    }


                } catch (Exception e) {
                    // Because endText is cleared here, the text set after the try is the same
                    // value again.
                    e.printStackTrace();

                    // This inner catch covers the end-time parse and all of the status styling, so
                    // failures from either are reported to Crashlytics in the same way.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    time.setText(startText.toUpperCase());
                    programName.setText(programs.get(position).getName());
                    endText = "";
                }
            } catch (Exception e) {
                e.printStackTrace();

                FirebaseCrashlytics.getInstance().recordException(e);
                time.setText(startText.toUpperCase());
                programName.setText(programs.get(position).getName());
                endText = "";
            }

            // Both paths reach this line. With both times parsed it shows, for example, "06:05 PM
            // - 07:00 PM", uppercased.
            time.setText((startText + endText).toUpperCase());
            programName.setText(programs.get(position).getName());
            Log.d("PGRS", "ImageWe4r: " + "http://snoidcdnems03.cdnsrv.jio.com/jiotv.catchup.cdn.jio.com/dare_images/shows/" + programs.get(getAdapterPosition()).getEpisodePoster());
            // The poster name is appended to a fixed base path, and the image is scaled to 250 by
            // 250 pixels before Picasso places it in posterImage.
            Picasso.get()
                    .load("https://jiotv.catchup.cdn.jio.com/dare_images/shows/" + programs.get(getAdapterPosition()).getEpisodePoster()).resize(250, 250).into(posterImage);


        }


    }

    /**
     * Looks up the two banner containers of the ad layout; its bind leaves them unchanged.
     */
    public class AdHolder extends RecyclerView.ViewHolder {
        public LinearLayout fbBannerContainer;
        public AdView admobBannerContainer;

        public AdHolder(View view) {
            super(view);
            fbBannerContainer = view.findViewById(R.id.fb_banner_container);
            admobBannerContainer = view.findViewById(R.id.admob_banner_container);
        }

        public void bind() {
        }

    }
}
