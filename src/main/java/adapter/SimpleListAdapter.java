package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One row of the given layout per item; subclasses fill each row in convert.
 */
public abstract class SimpleListAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * Held as given, not copied, so changes to the caller's list show after a notify call.
     */
    private final List<T> list;
    private final int layoutRes;

    public SimpleListAdapter(List<T> list, @LayoutRes int layoutRes) {
        this.list = list;
        this.layoutRes = layoutRes;
    }

    /**
     * Called on every bind, including recycled rows, so it must set every view it changes.
     */
    public abstract void convert(ItemViewHolder holder, T item, int position);

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent so the layout's params apply; RecyclerView attaches the row
        // itself.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        convert(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }
}
