package adapter;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a {@link SimpleListAdapter}.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Searches this row's view tree on every call and returns null when no view has that id.
     */
    public View getView(@IdRes int id) {
        return itemView.findViewById(id);
    }
}
