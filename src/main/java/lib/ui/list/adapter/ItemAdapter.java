package lib.ui.list.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter whose rows report clicks through their holders.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {
    /**
     * A row that tells its callback when it is clicked.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public interface ViewClickCallback {
            void onViewClicked(View view);
        }

        public ItemHolder(View itemView, ViewClickCallback callback) {
            super(itemView);
            itemView.setOnClickListener(callback::onViewClicked);
        }
    }
}
