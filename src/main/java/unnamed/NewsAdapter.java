/*
 * Binds NewsItem objects to news_item_row rows and, on a tap, starts News_FullDescActivity with
 * the tapped item, its position, the language string and the whole list. The list is held by
 * reference, so NewsFragment can fill it and then call notifyDataSetChanged on this adapter.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.livescore.fastliveline.livecricket.News.Activities.News_FullDescActivity;
import com.belnebex.livescore.fastliveline.livecricket.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** News rows (title, date, image); tapping one opens the full story with the whole list. */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.Holder> {
    private final Context context;
    private final ArrayList<NewsItem> newsList;
    private final String language;

    public NewsAdapter(Context context, ArrayList<NewsItem> newsList, String language) {
        this.context = context;
        this.newsList = newsList;
        this.language = language;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.news_item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        NewsItem news = newsList.get(position);
        holder.title.setText(news.title);
        holder.date.setText(news.date);
        // A white placeholder shows while the image loads, and centerCrop fills the row's image
        // view.
        Glide.with(context).load(news.imageUrl).placeholder(R.color.white).centerCrop().into(holder.image);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, News_FullDescActivity.class);
            // The position is read when the tap happens, not at bind time, so it reflects the
            // row's current place in the adapter.
            intent.putExtra("position", holder.getAdapterPosition());
            intent.putExtra("Language", language);
            // The list and the item travel as Serializable extras, which works because both
            // NewsItem and ArrayList are Serializable.
            intent.putExtra("news_list", newsList);
            intent.putExtra("news_model", news);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView date;
        final ImageView image;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.newsTitle);
            date = view.findViewById(R.id.newsDate);
            image = view.findViewById(R.id.newsImage);
        }
    }
}
