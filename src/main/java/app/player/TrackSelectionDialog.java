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
import androidx.fragment.app.b0_2;
import androidx.viewpager.widget.ViewPager;

import ca.m_2;
import ca.v_2;
import ca.z_2;

import com.dordezo.prasarbharati.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import k9.h0_2;
import k9.j0_2;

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
            m_2 trackSelector, DialogInterface.OnDismissListener onDismissListener) {

        v_2.a_2 mappedTrackInfo = fa.a_2.e(trackSelector.l());

        TrackSelectionDialog trackSelectionDialog = new TrackSelectionDialog();
        m_2.d_2 parameters = trackSelector.b();
        trackSelectionDialog.configure(
                com.synnapps.carouselview.R.string.app_name,
                mappedTrackInfo /* mappedTrackInfo */,
                parameters,
                /* allowAdaptiveSelections= */ true,
                /* allowMultipleOverrides= */ false,
                (dialog, which) -> {
                    // Starts from the current parameters, so settings not touched here are kept.
                    m_2.d_2.a_2 builder = parameters.a();
                    // Renderers without a tab get disabled=false and no override, because the
                    // lookup helpers default that way.
                    for (int i = 0; i < mappedTrackInfo.d(); i++) {
                        builder
                                .f0(i)
                                .z0(i, trackSelectionDialog.isRendererDisabled(i));
                        List<m_2.f_2> overrides =
                                trackSelectionDialog.getSelectionOverrides(i);
                        if (!overrides.isEmpty()) {
                            // Only the first override is applied, which matches
                            // allowMultipleOverrides being false.
                            builder.A0(i, mappedTrackInfo.f(i), overrides.get(0));
                        }
                    }
                    // This runs only from onOkClicked, so Cancel leaves the selector unchanged.
                    trackSelector.c0(builder);
                },
                onDismissListener);

        return trackSelectionDialog;
    }

    /**
     * Returns whether a track selection dialog will have content to display if initialized with the
     * specified track selector in its current state.
     */
    public static boolean hasAnyTrack(m_2 trackSelector) {
        v_2.a_2 mappedTrackInfo = trackSelector.l();
        // A null mapped track info means there is nothing to show.
        return mappedTrackInfo != null && hasAnyTrackInMappings(mappedTrackInfo);
    }

    /**
     * Returns whether the mapped track info will have renderers that will have track
     * options that the user can interact with.
     */
    public static boolean hasAnyTrackInMappings(
            v_2.a_2 mappedTrackInfo) {
        for (int i = 0; i < mappedTrackInfo.d(); i++) {
            if (isGroupSupported(mappedTrackInfo, i)) {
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
                // The adapter never reaches this branch. rendererIndices only receives types that
                // pass isTrackType.
                throw new IllegalArgumentException();
        }
    }

    /**
     * Returns whether a renderer is supported (i.e. whether tracks for the renderer can be selected
     * in the dialog).
     */
    public static boolean isGroupSupported(
            v_2.a_2 mappedTrackInfo, int rendererIndex) {
        return mappedTrackInfo.f(rendererIndex).a != 0
                && isTrackType(mappedTrackInfo.e(rendererIndex));
    }

    public static boolean isTrackType(int trackType) {
        return trackType == C.TRACK_TYPE_AUDIO
                || trackType == C.TRACK_TYPE_VIDEO
                || trackType == C.TRACK_TYPE_TEXT;
    }

    /**
     * Page position n must refer to the same renderer in trackFragments and rendererIndices. Both
     * are filled in the same loop with ascending renderer index.
     */
    public final class TrackPagerAdapter extends b0_2 {

        public TrackPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment a(int position) {
            // valueAt is positional. get(position) would look up a renderer index instead.
            return trackFragments.valueAt(position);
        }

        @Override
        public int getCount() {
            return trackFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getTitleForType(getResources(), rendererIndices.get(position));
        }
    }

    public static final class TrackSelectionFragment extends Fragment
            implements TrackSelectionView.TrackSelectionListener {

        public List<m_2.f_2> trackOverrides;
        public v_2.a_2 trackInfo;
        public int rendererIndex;
        public boolean disabled;
        public boolean allowAdaptiveSelections;
        public boolean allowMultipleOverrides;


        public TrackSelectionFragment(){
            // Retain this Fragment across configuration changes.
            setRetainInstance(true);
        }

        /**
         * Must run before the fragment is used. Until then trackOverrides is null, and
         * getSelectionOverrides would return null.
         */
        public void configure(
                v_2.a_2 trackInfo,
                int rendererIndex,
                boolean disabled,

                m_2.f_2 override,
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
            trackSelectionView.setShowDisableOption(false);

            trackSelectionView.setAllowMultipleOverrides(allowMultipleOverrides);
            trackSelectionView.setAllowAdaptiveSelections(allowAdaptiveSelections);

            return rootView;
        }

        @Override
        public void onTrackSelectionChanged(
                boolean isDisabled, Map<h0_2, z_2> overrides) {
            // Selection changes are not tracked.
        }
    }

    /**
     * Keyed by renderer index, and only renderers that pass isGroupSupported are present.
     */
    public final SparseArray<TrackSelectionFragment> trackFragments = new SparseArray<>();
    /**
     * Despite its name, this holds each tab's track type, in page order.
     */
    public final ArrayList<Integer> rendererIndices = new ArrayList<>();

    public int titleResId;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnDismissListener dismissListener;
    public boolean descriptionShown = false;

    /**
     * All configuration lives only in fields, not in arguments. Retaining the instance is what
     * keeps it after a configuration change.
     */
    public TrackSelectionDialog() {
        // Retain this Fragment across configuration changes.
        setRetainInstance(true);
    }

    public List<m_2.f_2> getSelectionOverrides(int rendererIndex) {
        TrackSelectionFragment fragment = trackFragments.get(rendererIndex);
        // A renderer without a tab yields an empty list, never null.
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
        return fragment != null && fragment.disabled;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        g.c_2 alertDialog = new g.c_2(context, R.style.TrackSelectionDialogThemeOverlay);
        alertDialog.setTitle(titleResId);
        return alertDialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = layoutInflater.inflate(R.layout.track_selection_dialog, container, false);
        TabLayout tabLayout = dialogView.findViewById(R.id.track_selection_dialog_tab_layout);
        ViewPager viewPager = dialogView.findViewById(R.id.track_selection_dialog_view_pager);
        Button cancelButton = dialogView.findViewById(R.id.track_selection_dialog_cancel_button);
        Button okButton = dialogView.findViewById(R.id.track_selection_dialog_ok_button);
        viewPager.setAdapter(new TrackPagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // With zero or one renderer there is nothing to switch between, so the tabs are hidden.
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
        // dismissListener is called unconditionally, so configure must have set a non-null
        // listener.
        dismissListener.onDismiss(dialogInterface);
    }

    /**
     * Call once, before the view is created. A second call would append duplicate types to
     * rendererIndices while trackFragments overwrites its keys, and page titles would stop
     * matching their pages.
     */
    public final void configure(
            int titleId,
            v_2.a_2 mappedTrackInfo,
            m_2.d_2 parameters,
            boolean allowAdaptiveSelections,
            boolean allowMultipleOverrides,
            DialogInterface.OnClickListener positiveClickListener,
            DialogInterface.OnDismissListener disMissListener) {
        this.titleResId = titleId;
        this.positiveListener = positiveClickListener;
        this.dismissListener = disMissListener;

        for (int i = 0; i < mappedTrackInfo.d(); i++) {
            if (isGroupSupported(mappedTrackInfo, i)) {
                int rendererType = mappedTrackInfo.e(i);
                j0_2 trackGroupArray = mappedTrackInfo.f(i);
                TrackSelectionFragment trackSelectionFragment = new TrackSelectionFragment();
                trackSelectionFragment.configure(
                        mappedTrackInfo,
                /* rendererIndex= */ i,
                        parameters.m(i),
                        parameters.n(i, trackGroupArray),
                        allowAdaptiveSelections,
                        allowMultipleOverrides);
                trackFragments.put(i, trackSelectionFragment);
                rendererIndices.add(rendererType);
            }
        }
    }

    private void onOkClicked(View view) {
        // The positive listener applies the selection before the dialog closes. Cancel only closes
        // it.
        positiveListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
        dismiss();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }
}
