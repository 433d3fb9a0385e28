/*
 * Shows a tabbed dialog that lets the user pick audio, video and text tracks for a player's
 * DefaultTrackSelector, and writes the choice back as selector parameters. configure builds one
 * page fragment per supported renderer from the mapped track info and current parameters. Each
 * fragment keeps its renderer's disabled flag and override, and the track view updates them as the
 * user clicks. OK runs the positive listener, which reads those values back through
 * isRendererDisabled and getSelectionOverrides, applies them to the selector and then dismisses.
 * configure must run before the view is created, because the pager adapter reads trackFragments
 * and trackTypes.
 */
package app.player;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;

import com.dordezo.prasarbharati.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.material.tabs.TabLayout;
import com.google.common.primitives.Ints;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

/**
 * A dialog for selecting tracks.
 */
public final class TrackSelectionDialog extends DialogFragment {

    /**
     * Creates a dialog for a given track selector, whose parameters will be
     * automatically updated when tracks are selected.
     *
     * @param trackSelector The track selector.
     * @param onDismissListener A {@link DialogInterface.OnDismissListener} to call when the dialog is
     *     dismissed.
     */
    public static TrackSelectionDialog newInstance(
            DefaultTrackSelector trackSelector, DialogInterface.OnDismissListener onDismissListener) {

        // Fails at once when the selector has no mapped tracks yet; callers can check hasAnyTrack
        // first.
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = com.google.android.exoplayer2.util.Assertions.checkNotNull(trackSelector.getCurrentMappedTrackInfo());

        TrackSelectionDialog trackSelectionDialog = new TrackSelectionDialog();
        DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
        trackSelectionDialog.configure(
                R.string.app_name,
                mappedTrackInfo /* mappedTrackInfo */,
                parameters,
                /* allowAdaptiveSelections= */ true,
                /* allowMultipleOverrides= */ false,
                (dialog, which) -> {
                    // Starts from the parameters captured when the dialog was created, not the
                    // selector's parameters at the moment OK is pressed.
                    DefaultTrackSelector.Parameters.Builder builder = parameters.buildUpon();
                    // Covers every renderer, not only those with a page: a renderer without a page
                    // reports not disabled and no overrides, so its overrides are cleared and it
                    // is enabled. For example, with video, audio and metadata renderers, the
                    // metadata renderer is reset this way.
                    for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
                        builder
                                .clearSelectionOverrides(i)
                                .setRendererDisabled(i, trackSelectionDialog.isRendererDisabled(i));
                        List<DefaultTrackSelector.SelectionOverride> overrides =
                                trackSelectionDialog.getSelectionOverrides(i);
                        if (!overrides.isEmpty()) {
                            // Only the first override in the list is applied; any further entries
                            // are ignored.
                            builder.setSelectionOverride(i, mappedTrackInfo.getTrackGroups(i), overrides.get(0));
                        }
                    }
                    // Passes the builder itself; the selector builds the final parameters from it.
                    trackSelector.setParameters(builder);
                },
                onDismissListener);

        return trackSelectionDialog;
    }

    /** Returns whether the player's track selector has tracks for the dialog to show. */
    public static boolean canShow(ExoPlayer player) {
        // Casts the player's selector to DefaultTrackSelector, so any other selector type makes
        // the cast throw.
        return hasAnyTrack((DefaultTrackSelector) player.getTrackSelector());
    }

    /** Creates a dialog for the player's track selector. */
    public static TrackSelectionDialog create(ExoPlayer player, DialogInterface.OnDismissListener onDismissListener) {
        return newInstance((DefaultTrackSelector) player.getTrackSelector(), onDismissListener);
    }

    /**
     * Returns whether a track selection dialog will have content to display if initialized with the
     * specified track selector in its current state.
     */
    public static boolean hasAnyTrack(DefaultTrackSelector trackSelector) {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        // Null mapped info means tracks have not been mapped yet, which counts as nothing to show.
        return mappedTrackInfo != null && hasAnyTrackInMappings(mappedTrackInfo);
    }

    /**
     * Returns whether the mapped track info will have renderers that will have track
     * options that the user can interact with.
     */
    public static boolean hasAnyTrackInMappings(
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        // Returns true at the first renderer that would get a page; with zero renderers it returns
        // false.
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (isRendererSupported(mappedTrackInfo, i)) {
                return true;
            }
        }
        return false;
    }

    public static String getTitleForType(Resources resources, int trackType) {
        switch (trackType) {
            case C.TRACK_TYPE_VIDEO:
                return resources.getString(R.string.exo_track_selection_title_video);
            case C.TRACK_TYPE_AUDIO:
                return resources.getString(R.string.exo_track_selection_title_audio);
            case C.TRACK_TYPE_TEXT:
                return resources.getString(R.string.exo_track_selection_title_text);
            default:
                // The adapter never reaches this branch. trackTypes only receives types that
                // pass isShownTrackType.
                throw new IllegalArgumentException();
        }
    }

    /**
     * Returns whether a renderer is supported (i.e. whether tracks for the renderer can be selected
     * in the dialog).
     */
    public static boolean isRendererSupported(
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex) {
        // A renderer needs at least one track group and an audio, video or text type; e.g. a text
        // renderer with no groups gets no tab.
        return mappedTrackInfo.getTrackGroups(rendererIndex).length != 0
                && isShownTrackType(mappedTrackInfo.getRendererType(rendererIndex));
    }

    public static boolean isShownTrackType(int trackType) {
        return trackType == C.TRACK_TYPE_AUDIO
                || trackType == C.TRACK_TYPE_VIDEO
                || trackType == C.TRACK_TYPE_TEXT;
    }

    /**
     * Page position n must refer to the same renderer in trackFragments and trackTypes. Both
     * are filled in the same loop with ascending renderer index.
     */
    public final class TrackPagerAdapter extends FragmentPagerAdapter {

        public TrackPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // valueAt walks the sparse array in ascending key order, so pages follow renderer
            // index even when indices are skipped.
            return trackFragments.valueAt(position);
        }

        @Override
        public int getCount() {
            return trackFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Looks up the title by the same position, relying on trackTypes being in the same
            // order as trackFragments.
            return getTitleForType(getResources(), trackTypes.get(position));
        }
    }

    public static final class TrackSelectionFragment extends Fragment
            implements TrackSelectionView.TrackSelectionListener {

        /**
         * Holds zero or one override after configure; after onTrackSelectionChanged it holds one
         * entry per group in the view's override map.
         */
        public List<DefaultTrackSelector.SelectionOverride> trackOverrides;
        public MappingTrackSelector.MappedTrackInfo trackInfo;
        public int rendererIndex;
        public boolean disabled;
        public boolean allowAdaptiveSelections;
        public boolean allowMultipleOverrides;


        public TrackSelectionFragment(){
            // Retain this Fragment across configuration changes.
            setRetainInstance(true);
        }

        public void configure(
                MappingTrackSelector.MappedTrackInfo trackInfo,
                int rendererIndex,
                boolean disabled,

                DefaultTrackSelector.SelectionOverride override,
                boolean allowAdaptiveSelections,
                boolean allowMultipleOverrides) {
            this.trackInfo = trackInfo;
            this.rendererIndex = rendererIndex;
            this.disabled = disabled;
            // override can be null to propagate a not having override for the corresponding renderer.
            this.trackOverrides =
                    override == null ? Collections.emptyList() : Collections.singletonList(override);
            this.allowAdaptiveSelections = allowAdaptiveSelections;
            this.allowMultipleOverrides = allowMultipleOverrides;
        }

        @Override
        public View onCreateView(
                LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.exo_track_selection_dialog, container, false);
            TrackSelectionView trackSelectionView = rootView.findViewById(R.id.exo_track_selection_view);
            // With the disable option hidden, the user cannot switch a renderer off here, so
            // disabled keeps the value from the parameters unless the view reports a change.
            trackSelectionView.setShowDisableOption(false);

            trackSelectionView.setAllowMultipleOverrides(allowMultipleOverrides);
            trackSelectionView.setAllowAdaptiveSelections(allowAdaptiveSelections);
            // Converts the mapped info into the Tracks.Group form the view expects, with one entry
            // per track group of this renderer.
            TrackGroupArray groups = trackInfo.getTrackGroups(rendererIndex);
            List<Tracks.Group> trackGroups = new ArrayList<>();
            for (int g = 0; g < groups.length; g++) {
                int[] support = new int[groups.get(g).length];
                for (int t = 0; t < support.length; t++) {
                    // Support levels come straight from the mapping, so the view can mark tracks
                    // the renderer cannot play.
                    support[t] = trackInfo.getTrackSupport(rendererIndex, g, t);
                }
                // A group counts as adaptive unless adaptation is unsupported; the false argument
                // leaves out tracks that exceed the renderer's capabilities.
                boolean adaptive = trackInfo.getAdaptiveSupport(rendererIndex, g, false) != RendererCapabilities.ADAPTIVE_NOT_SUPPORTED;
                // The selected flags are all false; current choices reach the view only through
                // the overrides map built below.
                trackGroups.add(new Tracks.Group(groups.get(g), adaptive, support, new boolean[support.length]));
            }
            Map<TrackGroup, TrackSelectionOverride> overrides = new HashMap<>();
            for (DefaultTrackSelector.SelectionOverride override : trackOverrides) {
                // Turns the stored group index back into the TrackGroup object that the view keys
                // its overrides on.
                TrackGroup group = groups.get(override.groupIndex);
                overrides.put(group, new TrackSelectionOverride(group, Ints.asList(override.tracks)));
            }
            // Registers this fragment as the listener, so every change in the view is copied into
            // disabled and trackOverrides.
            trackSelectionView.init(trackGroups, disabled, overrides, /* trackFormatComparator= */ null, /* listener= */ this);

            return rootView;
        }

        @Override
        public void onTrackSelectionChanged(
                boolean isDisabled, Map<TrackGroup, TrackSelectionOverride> overrides) {
            // Replaces the stored state wholesale: the override list is rebuilt from the view's
            // map, turning each TrackGroup back into its index within this renderer's groups.
            disabled = isDisabled;
            TrackGroupArray groups = trackInfo.getTrackGroups(rendererIndex);
            trackOverrides = new ArrayList<>();
            for (TrackSelectionOverride override : overrides.values()) {
                trackOverrides.add(new DefaultTrackSelector.SelectionOverride(groups.indexOf(override.mediaTrackGroup), Ints.toArray(override.trackIndices)));
            }
        }
    }

    /**
     * Keyed by renderer index, and only renderers that pass isRendererSupported are present.
     */
    public final SparseArray<TrackSelectionFragment> trackFragments = new SparseArray<>();
    /**
     * Holds each tab's track type, in page order.
     */
    public final ArrayList<Integer> trackTypes = new ArrayList<>();

    /**
     * String resource shown as the dialog title.
     */
    public int titleResId;
    /**
     * Run by the OK button before the dialog is dismissed.
     */
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnDismissListener dismissListener;
    public boolean descriptionShown = false;

    public TrackSelectionDialog() {
        // Retain this Fragment across configuration changes.
        setRetainInstance(true);
    }

    public List<DefaultTrackSelector.SelectionOverride> getSelectionOverrides(int rendererIndex) {
        // A renderer without a page gives an empty list rather than null.
        TrackSelectionFragment fragment = trackFragments.get(rendererIndex);
        return fragment == null ? Collections.emptyList() : fragment.trackOverrides;
    }

    /**
     * Returns whether the renderer is disabled.
     *
     * @param rendererIndex The renderer index.
     * @return Whether the renderer is disabled.
     */
    public boolean isRendererDisabled(int rendererIndex) {
        TrackSelectionFragment fragment = trackFragments.get(rendererIndex);
        // A renderer without a page counts as enabled.
        return fragment != null && fragment.disabled;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        // The title comes from titleResId, so configure must have run before the dialog is
        // created.
        androidx.appcompat.app.AppCompatDialog dialog = new androidx.appcompat.app.AppCompatDialog(context, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setTitle(titleResId);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = layoutInflater.inflate(R.layout.track_selection_dialog, container, false);
        TabLayout tabLayout = dialogView.findViewById(R.id.track_selection_dialog_tab_layout);
        ViewPager viewPager = dialogView.findViewById(R.id.track_selection_dialog_view_pager);
        Button cancelButton = dialogView.findViewById(R.id.track_selection_dialog_cancel_button);
        Button okButton = dialogView.findViewById(R.id.track_selection_dialog_ok_button);
        // The child fragment manager holds the page fragments, so they belong to this dialog
        // rather than to the host activity.
        viewPager.setAdapter(new TrackPagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // The tab strip is hidden with zero or one page, since there is nothing to switch between.
        tabLayout.setVisibility(trackFragments.size() <= 1 ? View.GONE : View.VISIBLE);

        if (titleResId == R.string.exo_download_description) {
            descriptionShown = true;
        }

        cancelButton.setOnClickListener(this :: onCancelClicked);
        okButton.setOnClickListener(this :: onOkClicked);

        return dialogView;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // The dismiss listener runs after the framework's own dismissal handling, whether OK,
        // Cancel or some other action closed the dialog.
        dismissListener.onDismiss(dialogInterface);
    }

    /**
     * Call once, before the view is created. A second call would append duplicate types to
     * trackTypes while trackFragments overwrites its keys, and page titles would stop
     * matching their pages.
     */
    public final void configure(
            int titleId,
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo,
            DefaultTrackSelector.Parameters parameters,
            boolean allowAdaptiveSelections,
            boolean allowMultipleOverrides,
            DialogInterface.OnClickListener positiveClickListener,
            DialogInterface.OnDismissListener dismissListener) {
        this.titleResId = titleId;
        this.positiveListener = positiveClickListener;
        this.dismissListener = dismissListener;

        // Example: renderers video (0), audio (1) and text (2), with no groups on video, give
        // trackFragments keys 1 and 2 and trackTypes [audio, text]. Page 0 is then renderer 1
        // titled audio, and page 1 is renderer 2 titled text.
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (isRendererSupported(mappedTrackInfo, i)) {
                int rendererType = mappedTrackInfo.getRendererType(i);
                TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(i);
                TrackSelectionFragment trackSelectionFragment = new TrackSelectionFragment();
                // Seeds each page with its renderer's current disabled flag and override; the
                // override is null when the selector has none.
                trackSelectionFragment.configure(
                        mappedTrackInfo,
                /* rendererIndex= */ i,
                        parameters.getRendererDisabled(i),
                        parameters.getSelectionOverride(i, trackGroupArray),
                        allowAdaptiveSelections,
                        allowMultipleOverrides);
                trackFragments.put(i, trackSelectionFragment);
                trackTypes.add(rendererType);
            }
        }
    }

    private void onOkClicked(View view) {
        // The positive listener runs first, so the selector is updated before the dismiss listener
        // runs.
        positiveListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
        dismiss();
    }

    private void onCancelClicked(View view) {
        // Cancel dismisses without running the positive listener, so the page state is dropped and
        // the selector keeps its parameters.
        dismiss();
    }
}
