/*
 * Builds one language's news screen. onCreateView sets up the RecyclerView with a NewsAdapter over
 * the fragment's newsList, then fetches the stories with Volley and fills that same list in place.
 * The response handler parses a JSON array into NewsItem objects, notifies the adapter and shows
 * the empty text when nothing was added. The error handler shows the empty text directly. The
 * loading layout is shown before the request and hidden on either outcome.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.belnebex.livescore.fastliveline.livecricket.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One language's news list: the "name" argument is the language (0 Hindi, 1 English); the list is
 * fetched from the stored base followed by "api/v3/news/LANGUAGE/list/app" and shown as rows.
 */
public class NewsFragment extends Fragment {
    public RecyclerView newsRecycler;
    public LinearLayout loadingLayout;
    public TextView emptyText;
    public final ArrayList<NewsItem> newsList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news, container, false);
        // A missing "name" key gives 0. The same number goes into the URL and, as a string such as
        // "1", to the adapter for the detail screen.
        int language = getArguments().getInt("name");
        newsRecycler = rootView.findViewById(R.id.rvNews);
        loadingLayout = rootView.findViewById(R.id.p2);
        emptyText = rootView.findViewById(R.id.no_news);
        newsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        NewsAdapter adapter = new NewsAdapter(getActivity(), newsList, String.valueOf(language));
        newsRecycler.setAdapter(adapter);

        String url = new PrefsManager(getActivity()).sharedPreferences.getString("live_upcoming_url", "")
                + "api/v3/news/" + language + "/list/app";
        loadingLayout.setVisibility(View.VISIBLE);
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        // Clearing the queue's cache before adding the request stops a stored reply from being
        // used for this list.
        requestQueue.getCache().clear();
        requestQueue.add(new StringRequest(Request.Method.GET, url, response -> {
            loadingLayout.setVisibility(View.GONE);
            try {
                JSONArray items = new JSONArray(response);
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    NewsItem news = new NewsItem();
                    // optString yields an empty string for an absent field, so an item missing,
                    // say, "image" is still added.
                    news.id = item.optString("id");
                    news.title = item.optString("title");
                    news.description = item.optString("description");
                    news.date = item.optString("date");
                    news.imageUrl = item.optString("image");
                    news.url = item.optString("url");
                    newsList.add(news);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            adapter.notifyDataSetChanged();
            emptyText.setVisibility(newsList.isEmpty() ? View.VISIBLE : View.GONE);
        }, error -> {
            loadingLayout.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }));
        return rootView;
    }
}
