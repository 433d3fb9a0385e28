/*
 * Fetches the news feed for the stored language and shows it in a list, with a spinner while
 * loading and a retry panel when nothing comes back. loadNews starts the request, and its
 * callbacks hand the result to showNews on the main thread through the root view. withAdSlots
 * flattens the feed into rows with null gaps for ads. The retry button simply calls loadNews
 * again.
 */
package news;

import static com.dordezo.prasarbharati.utils.SharedPreferenceFields.news_language;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.model.news.DataItem;
import com.dordezo.prasarbharati.model.news.ItemsItem;
import com.dordezo.prasarbharati.model.news.News;
import com.dordezo.prasarbharati.utils.CommonUtils;
import com.dordezo.prasarbharati.utils.SharedPreferenceProvider;

import api.ApiClient;
import api.ApiService;
import app.adapter.NewsAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * News feed of the stored news language (news_language, default "2" as in SettingsFragment),
 * shown with NewsAdapter. An empty or failed fetch shows the retry button.
 */
public class NewsFragment extends androidx.fragment.app.Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public LinearLayout retryLayout;
    public Button retryButton;
    public NewsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_news, container, false);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        progressBar = rootView.findViewById(R.id.progress_bar);
        retryLayout = rootView.findViewById(R.id.retry_layout);
        retryButton = rootView.findViewById(R.id.retry_button);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Retry reruns the whole load, which first hides the panel again.
        retryButton.setOnClickListener(v -> loadNews());
        loadNews();
        return rootView;
    }

    public final void loadNews() {
        progressBar.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        // Falls back to "2" when no language has been stored.
        String language = SharedPreferenceProvider.INSTANCE.read(news_language, "2");
        ApiClient.getClient(CommonUtils.getMobileBaseUrl()).create(ApiService.class).getNews(language).enqueue(new Callback<News>() {
            @Override
            public void onResponse(Call<News> call, Response<News> response) {
                // A non-success response leaves the body null, which withAdSlots turns into an
                // empty list, so errors also end on the retry panel.
                List<DataItem> rows = withAdSlots(response.body());
                // The callback may run off the main thread.
                rootView.post(() -> showNews(rows));
            }

            @Override
            public void onFailure(Call<News> call, Throwable t) {
                rootView.post(() -> showNews(new ArrayList<>()));
            }
        });
    }

    private void showNews(List<DataItem> rows) {
        progressBar.setVisibility(View.GONE);
        // Both a failed call and a feed with no articles land here.
        if (rows.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            retryLayout.setVisibility(View.VISIBLE);
            return;
        }
        // A fresh adapter is made on every load, replacing the old one.
        adapter = new NewsAdapter(getActivity(), getActivity(), rows);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * The articles of every item in the feed, with an empty slot (null) at each of NewsAdapter's
     * ad rows (4, 9, 14, …), so that no article lies under an ad.
     */
    public static List<DataItem> withAdSlots(News news) {
        List<DataItem> rows = new ArrayList<>();
        if (news == null || news.getResult() == null || news.getResult().getItems() == null) {
            return rows;
        }
        // Slots are counted over all items together, since the check reads rows.size() and not a
        // per-item index.
        for (ItemsItem item : news.getResult().getItems()) {
            if (item.getData() == null) {
                continue;
            }
            for (DataItem article : item.getData()) {
                // Worked example: articles a0–a3 fill rows 0–3; at size 4 a null goes in and a4
                // lands at 5; a5–a7 take 6–8, a null goes at 9 and a8 at 10. A null is only added
                // before an article, so four or fewer articles get none and the list never ends on
                // a null.
                if (rows.size() % 5 == 4) {
                    rows.add(null);
                }
                rows.add(article);
            }
        }
        return rows;
    }
}
