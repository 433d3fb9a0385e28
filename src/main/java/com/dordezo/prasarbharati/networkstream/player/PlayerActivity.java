/*
 * Reads a stream address from the intent and plays it in an ExoPlayer attached to the
 * StyledPlayerView. A favourite button is kept in step with the PlayDB favourites table. Every
 * favourite change goes through toggleFavourite, which writes to the DAO and then rereads it
 * through showFavourite, so the button shows what is stored. The player lives from onCreate until
 * onDestroy releases it.
 */
package com.dordezo.prasarbharati.networkstream.player;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.networkstream.database.Model.FavouriteItem;
import com.dordezo.prasarbharati.networkstream.database.RoomDB.PlayDB;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.util.DateFormatter;
import database.dao.FavouriteDao;

/**
 * Plays a network-stream link (the extra "link", else the intent's data) and stores or removes it
 * as a favourite item.
 */
public class PlayerActivity extends AppCompatActivity {
    public ExoPlayer player;
    public StyledPlayerView playerView;
    public Button favouriteButton;
    public FavouriteDao favouriteDao;
    public String link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_player);
        link = getIntent().getStringExtra("link");
        // The "link" extra wins when both are present. A VIEW intent that carries only a data URI
        // falls back to that URI's text.
        if (link == null && getIntent().getData() != null) {
            link = getIntent().getData().toString();
        }
        // The DAO is fetched before the views are set up, because showFavourite at the end of
        // onCreate queries it.
        favouriteDao = PlayDB.getInstance(this).favouriteDao();

        playerView = findViewById(R.id.player_view);
        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(link));
        player.prepare();
        // prepare starts loading, and playWhenReady starts playback by itself once enough is
        // buffered.
        player.setPlayWhenReady(true);

        favouriteButton = findViewById(R.id.favourite);
        favouriteButton.setOnClickListener(v -> toggleFavourite());
        showFavourite();
    }

    public void toggleFavourite() {
        // A lookup by link decides what happens: a link not yet stored is inserted, and a stored
        // one is deleted. Two taps therefore return to the starting state.
        if (favouriteDao.findByLink(link) == null) {
            // The date is written in DateFormatter's stored form, so formatTime can display it
            // later.
            favouriteDao.insert(new FavouriteItem(0, link, DateFormatter.getCurrentDate(), true));
        } else {
            favouriteDao.delete(link);
        }
        showFavourite();
    }

    private void showFavourite() {
        // The selected state and the label come from the same query, so they always agree.
        boolean favourite = favouriteDao.findByLink(link) != null;
        favouriteButton.setSelected(favourite);
        favouriteButton.setText(favourite ? R.string.netstream_remove_favourite : R.string.netstream_add_favourite);
    }

    @Override
    protected void onDestroy() {
        // Releasing frees the player's resources, and the player must not be used after this.
        player.release();
        super.onDestroy();
    }
}
