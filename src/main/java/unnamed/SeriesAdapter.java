/*
 * Binds each Series to an inflated item_series row with its name and date. It makes the row start
 * whichever activity class the caller passed in, carrying the series id under "series_id". The
 * adapter keeps the caller's list by reference, so rows show what that list holds when they are
 * bound.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.livescore.fastliveline.livecricket.R;

import java.util.List;

/** Rows of series: name and dates; a tap opens the series' match screen with its "series_id". */
public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.Holder> {
    private final Context context;
    private final List<Series> series;
    /**
     * The activity class each row starts; the BrowseSeries and IPL list listeners each pass their
     * own match pager here.
     */
    private final Class<? extends Activity> matchScreen;

    public SeriesAdapter(Context context, List<Series> series, Class<? extends Activity> matchScreen) {
        this.context = context;
        this.series = series;
        this.matchScreen = matchScreen;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the row's layout params apply.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_series, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Series one = series.get(position);
        holder.name.setText(one.name);
        holder.date.setText(one.date);
        // The lambda captures the Series bound at this position, so a recycled holder gets a fresh
        // listener on each bind.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, matchScreen).putExtra("series_id", one.id)));
    }

    @Override
    public int getItemCount() {
        return series.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView date;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.series_name);
            date = view.findViewById(R.id.series_date);
        }
    }
}
