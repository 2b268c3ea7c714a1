package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

// Adapter whose items all share one kind of view holder
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemHolder>
{
    public abstract ItemHolder onCreateViewHolder(RecyclerView parent);

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // RecyclerView passes itself as parent, so the cast holds; viewType is ignored.
        return onCreateViewHolder((RecyclerView) parent);
    }
}
