/*
 * RecyclerView adapter for the records list. items holds RecordHelper rows appended by
 * RecordHelper.addItem, and each row is inflated from record_item and bound as rank, player name
 * and value. The list is kept by reference, so rows added later appear once the adapter is
 * notified.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.livescore.fastliveline.livecricket.R;

import java.util.ArrayList;

/** Shows the rows RecordHelper.addItem put in the list: rank, player and value. */
public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.Holder> {
    private final Context context;
    private final ArrayList<Object> items;

    public RecordAdapter(Context context, ArrayList<Object> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.record_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // items is typed as Object, but every entry must be a RecordHelper. Any other entry throws
        // ClassCastException here.
        RecordHelper row = (RecordHelper) items.get(position);
        holder.rank.setText(row.rank);
        holder.name.setText(row.name);
        holder.value.setText(row.value);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the three TextViews once per inflated view, so binding does not search the view tree
     * again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView rank, name, value;

        Holder(View view) {
            super(view);
            rank = view.findViewById(R.id.record_rank);
            name = view.findViewById(R.id.record_player);
            value = view.findViewById(R.id.record_value);
        }
    }
}
