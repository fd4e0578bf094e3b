package app.addon.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AddonScrollListener
        extends RecyclerView.OnScrollListener {

    public LinearLayoutManager layoutManager;
    public boolean loading = true;
    public StateListener loadMoreListener;
    public int previousTotal = 0;
    public int visibleThreshold = 5;

    public AddonScrollListener(LinearLayoutManager layoutManager, StateListener listener) {
        this.layoutManager = layoutManager;
        this.loadMoreListener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int mItemCount = recyclerView.getChildCount();
        int firstVisibleItem = layoutManager.getItemCount();
        int visibleItemCount = layoutManager.findFirstVisibleItemPosition();
        // loading stays set until firstVisibleItem passes the mark recorded at the last load, and
        // then that value becomes the new mark.
        if (loading && firstVisibleItem > previousTotal) {
            loading = false;
            previousTotal = firstVisibleItem;
        }
        // For example, with 8 children, visibleItemCount 10 and threshold 5, this fires while
        // firstVisibleItem is at most 23.
        if (!loading && firstVisibleItem - mItemCount <= visibleItemCount + visibleThreshold) {
            // Near the top (firstVisibleItem 0 or 1) no load is requested, but loading is still
            // set, so the check waits for a new mark.
            if (firstVisibleItem > 1) {
                loadMoreListener.loadAddons();
            }
            loading = true;
        }
    }

    public interface StateListener {
        void loadAddons();
    }
}
