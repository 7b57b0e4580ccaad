/*
 * Each item's layout id is also its view type, so onCreateViewHolder can inflate the type
 * directly, and items with the same layout share recycled holders. setItems keeps the given list
 * without copying it and redraws every row.
 */
package app.list.section;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weather.list.adapter.SectionHolder;

import java.util.ArrayList;
import java.util.List;

/** Shows sections in a RecyclerView: each section's layout is its view type, inflated and bound by it. */
public class SectionAdapter<T extends Section> extends RecyclerView.Adapter<SectionHolder> {
    private List<T> items = new ArrayList<>();

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayoutId();
    }

    @NonNull
    @Override
    public SectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the holder's view
        // itself.
        return new SectionHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SectionHolder holder, int position) {
        items.get(position).bindHolder(holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
