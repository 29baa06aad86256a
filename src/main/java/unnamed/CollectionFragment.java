/*
 * Shows the LibraryViewModel's loan list in a grid and turns the view model's LiveData into the
 * screen. That covers the list and empty state, the pull-to-refresh indicator, row refreshes when
 * a download starts, and the review prompt after a return. Row actions only name the loan to the
 * view model and call it, and the view model does the fetching, reading and returning. Each bind
 * reads the stored item from RealmRepository to choose the row's state.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.activity.LibraryActivity;
import com.torberio.scoop.databinding.CollectionLayoutBinding;
import com.torberio.scoop.databinding.ItemListDownloadedUseritemBinding;
import com.torberio.scoop.model.user.BorrowedItemSummary;
import com.torberio.scoop.viewmodel.LibraryViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The COLLECTION tab: the reader's current loans from the activity-scoped LibraryViewModel (the
 * server's list, or the saved one when the server can't be reached), each with its "valid until"
 * and its download state; a row downloads its item, and its menu reads or returns it. After a
 * return, the add-review prompt is shown unless the loan was reviewed.
 */
public final class CollectionFragment extends Fragment {

    public LibraryViewModel viewModel;

    public CollectionLayoutBinding binding;

    public final CollectionAdapter adapter = new CollectionAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = requireActivity();
        // Scoped to the activity, so this fragment shares one LibraryViewModel with anything else
        // in the same activity.
        viewModel = ViewModelProviders.of(activity, new LibraryViewModelFactory(LibraryViewModel.class, activity))
                .get(LibraryViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CollectionLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.rvCurrentBorrowed.setLayoutManager(new GridLayoutManager(getContext(), CommonUtilsKt.autoGridSpanSize(requireContext(), 160f)));
        binding.rvCurrentBorrowed.setAdapter(adapter);
        // The refresh only asks for the list again; the spinner stops when collectionLoading turns
        // false.
        binding.swipeRefresh.setOnRefreshListener(() -> viewModel.getBorrowedItems());
        // The cast requires this fragment to sit in LibraryActivity; any other host throws
        // ClassCastException on this tap.
        binding.btnBorrowItem.setOnClickListener(v -> ((LibraryActivity) requireActivity()).showFirstTab());

        // The observers follow the view's lifecycle, so they are dropped when the view is
        // destroyed and a re-created view does not get duplicates.
        viewModel.getListBorrowedItemSummary().observe(getViewLifecycleOwner(), items -> {
            adapter.setItems(items);
            binding.setIsEmpty(items.isEmpty());
        });
        viewModel.getCollectionLoading().observe(getViewLifecycleOwner(), loading -> binding.swipeRefresh.setRefreshing(loading));
        // A download that starts shows in its row.
        viewModel.isDownloadedItem().observe(getViewLifecycleOwner(), started -> adapter.notifyDataSetChanged());
        viewModel.getReturnedItem().observe(getViewLifecycleOwner(), item -> {
            if (item == null) return;
            // A re-created view is sent the last value again when it observes, and clearing the
            // value keeps the prompt from showing twice. The null set here comes straight back to
            // this observer and stops at the return above.
            viewModel.getReturnedItem().setValue(null);
            // A loan already reviewed gets no prompt.
            if (!item.reviewStatus) {
                CommonUtilsKt.showDialogAddRatingReviews(requireActivity(), CommonUtilsKt.urlToId(item.href), item.details.id, item.title).show();
            }
        });
    }

    /**
     * A row per loan; the stored item tells whether it is downloaded or on its way.
     */
    public final class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.ViewHolder> {
        public final List<BorrowedItemSummary> items = new ArrayList<>();

        public void setItems(List<BorrowedItemSummary> newItems) {
            // The rows keep their own copy of the list, so changes to the passed list show only at
            // the next setItems.
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(ItemListDownloadedUseritemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            BorrowedItemSummary item = items.get(position);
            // Realm is read on every bind, so the row shows whatever the stored record says at
            // that moment.
            Item stored = RealmRepository.getInstance().getItemByItemId(item.details.id);
            // With no record, the row is neither downloaded nor in progress and the download
            // button acts. A record whose status is not COMPLETED shows progress. COMPLETED shows
            // as downloaded, with Read in the menu.
            boolean downloaded = stored != null && stored.downloadStatus == DownloadTask.COMPLETED.ordinal();
            ItemListDownloadedUseritemBinding row = holder.binding;
            row.setBorrowedItemSummary(item);
            row.setIsDownloaded(downloaded);
            row.setIsDownloadProgress(stored != null && !downloaded);
            row.executePendingBindings();
            CommonUtilsKt.setImage(row.coverImage, item.coverImage.href);
            row.downloadItem.setOnClickListener(v -> {
                // stored is the record read at bind time, so any record, finished or not, makes
                // the tap do nothing. The tap stays live until the row is rebound after a download
                // starts.
                if (stored != null) return;
                // openReader, requestReturnItem and loadItemDetail take no argument, so the loan
                // is set on the view model first.
                viewModel.setBorrowedItemSummary(item);
                viewModel.loadItemDetail();
            });
            row.moreMenu.setOnClickListener(v -> {
                PopupMenu menu = new PopupMenu(v.getContext(), v);
                menu.inflate(R.menu.menu_collection_item);
                // Read shows only for a finished download.
                menu.getMenu().findItem(R.id.read_item).setVisible(downloaded);
                menu.setOnMenuItemClickListener(menuItem -> {
                    viewModel.setBorrowedItemSummary(item);
                    if (menuItem.getItemId() == R.id.read_item) {
                        viewModel.openReader();
                    } else {
                        // Every menu entry other than Read returns the loan.
                        viewModel.requestReturnItem();
                    }
                    return true;
                });
                menu.show();
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public final class ViewHolder extends RecyclerView.ViewHolder {
            public final ItemListDownloadedUseritemBinding binding;

            public ViewHolder(ItemListDownloadedUseritemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
