/*
 * Shows the news languages from resources as a selectable list and remembers the picked index
 * through the adapter's callback. On submit it moves the push subscription to that index's topic,
 * stores the choice, then hands control to the listener. The listener comes from the constructor
 * or, failing that, from the attached context.
 */
package news;

import static com.dordezo.prasarbharati.utils.SharedPreferenceFields.news_language;
import static com.dordezo.prasarbharati.utils.SharedPreferenceFields.news_language_event;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.model.LanguagesItem;
import com.dordezo.prasarbharati.utils.SharedPreferenceProvider;
import com.google.firebase.messaging.FirebaseMessaging;

import app.adapter.LanguageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * First-run news form: the user picks a news language, which is stored and subscribed as
 * SettingsFragment does, then the listener (MainActivity) switches the tab to the feed.
 */
public class NewsSubmitFragment extends androidx.fragment.app.Fragment implements LanguageAdapter.OnLanguageSelectedListener {

    public interface OnNewsTabRegainedListener {
        void onNewsTabRegained();
    }

    public OnNewsTabRegainedListener listener;
    public View rootView;
    public RecyclerView recyclerView;
    public Button submitButton;
    /**
     * Filled in onCreateView with one item per resource entry, each item's id equal to its index.
     */
    public List<LanguagesItem> languages = new ArrayList<>();
    /** -1 until a language is chosen. */
    public int selectedLanguageId = -1;

    /** FragmentManager recreates the form with this one; the host activity is then the listener. */
    public NewsSubmitFragment() {
    }

    /**
     * A listener given here is lost when the system recreates the fragment, which then falls back
     * to the activity in onAttach.
     */
    public NewsSubmitFragment(OnNewsTabRegainedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (listener == null) {
            // The activity must implement OnNewsTabRegainedListener, or this cast throws
            // ClassCastException.
            listener = (OnNewsTabRegainedListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_news_submit, container, false);
        recyclerView = rootView.findViewById(R.id.language_list);
        submitButton = rootView.findViewById(R.id.submit_button);

        String[] names = getResources().getStringArray(R.array.settings_news_languages);
        // Paired with names by index, so this array needs at least as many entries as names, or
        // the loop throws.
        String[] aliases = getResources().getStringArray(R.array.news_language_aliases);
        for (int i = 0; i < names.length; i++) {
            languages.add(new LanguagesItem(i, names[i], aliases[i]));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new LanguageAdapter(languages, getActivity(), this));
        submitButton.setOnClickListener(v -> submit());
        return rootView;
    }

    @Override
    public void onLanguageSelected(int languageId) {
        selectedLanguageId = languageId;
    }

    public final void submit() {
        // Nothing is stored or subscribed until a language is picked.
        if (selectedLanguageId < 0) {
            Toast.makeText(getActivity(), R.string.news_choose_language, Toast.LENGTH_SHORT).show();
            return;
        }
        // As in SettingsFragment: the topic and news_language are the index, news_language_event the name.
        // The topic of the language stored before (Settings' default "2") is left first.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(SharedPreferenceProvider.INSTANCE.read(news_language, "2"));
        // The topic is the index as text, so picking index 3 subscribes to topic "3".
        FirebaseMessaging.getInstance().subscribeToTopic(String.valueOf(selectedLanguageId));
        SharedPreferenceProvider sp = SharedPreferenceProvider.INSTANCE;
        sp.write(news_language, String.valueOf(selectedLanguageId));
        // get(selectedLanguageId) finds the right entry only because each item's id is its list
        // index.
        sp.write(news_language_event, languages.get(selectedLanguageId).getName());
        // Called after both writes, so the feed the listener opens reads the new language.
        listener.onNewsTabRegained();
    }
}
