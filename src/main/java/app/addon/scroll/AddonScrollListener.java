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
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        // loading stays set until totalItemCount passes the mark recorded at the last load, and
        // then that value becomes the new mark.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // For example, with 8 children, firstVisibleItem 10 and threshold 5, this fires while
        // totalItemCount is at most 23.
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
            // With only the footer row (totalItemCount 0 or 1) no load is requested, but loading
            // is still set, so the check waits for a new mark.
            if (totalItemCount > 1) {
                loadMoreListener.loadAddons();
            }
            loading = true;
        }
    }

    public interface StateListener {
        void loadAddons();
    }
}
