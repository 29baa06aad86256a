/*
 * Backs a RecyclerView list of bookmarked pages. Each row shows a one-based page number and an
 * image read from a PNG named after that number inside the filePath directory. A tap hands the
 * zero-based position back through onItemClick. The bookmark list is held by reference, so the
 * caller must call the adapter's notify methods after changing it.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.databinding.BookmarkListItemBinding;

import java.io.File;
import java.util.List;

public final class BookmarkListAdapter extends RecyclerView.Adapter<BookmarkListAdapter.BookmarkViewHolder> {
   public final List<PagedPosition> bookmarks;
   public final String filePath;
   public final Function1<Integer, Unit> onItemClick;

   public BookmarkListAdapter(List<PagedPosition> listBookmark, String filePath, Function1<? super Integer, Unit> onItemClick) {
      super();
      Intrinsics.checkNotNullParameter(listBookmark, "listBookmark");
      Intrinsics.checkNotNullParameter(filePath, "filePath");
      Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
      this.bookmarks = listBookmark;
      this.filePath = filePath;
      this.onItemClick = (Function1<Integer, Unit>) onItemClick;
   }

   @Override
   public BookmarkListAdapter.BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Inflated with attachToParent false because RecyclerView attaches the row view itself.
      BookmarkListItemBinding binding = BookmarkListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "BookmarkListItemBinding.…layoutInt, parent, false)");
      return new BookmarkListAdapter.BookmarkViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(BookmarkListAdapter.BookmarkViewHolder viewHolder, int position) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      BookmarkListItemBinding binding = viewHolder.getBinding();
      // Stored positions are zero-based, so position 0 becomes page 1, which reads "1.png" below.
      final int pageNumber = this.bookmarks.get(position).getPosition() + 1;
      viewHolder.setPageNumber(pageNumber);
      File directory = new File(this.filePath);
      // decodeFile returns null when the file is missing or unreadable, and setImageBitmap(null)
      // then leaves the row with no image instead of failing.
      Bitmap bitmap = BitmapFactory.decodeFile(directory.getAbsolutePath() + "/" + pageNumber + ".png");
      binding.imgPage.setImageBitmap(bitmap);
      // A new listener is set on every bind, so a recycled row view replaces the old one and
      // reports this row's page rather than a stale one.
      binding.getRoot().setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // The listener receives the zero-based page index.
            onItemClick.invoke(pageNumber - 1);
         }
      });
   }

   @Override
   public int getItemCount() {
      return this.bookmarks.size();
   }

   public static final class BookmarkViewHolder extends RecyclerView.ViewHolder {
      public final BookmarkListItemBinding binding;

      public BookmarkViewHolder(BookmarkListItemBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public final BookmarkListItemBinding getBinding() {
         return this.binding;
      }

      public final void setPageNumber(int pageNumber) {
         BookmarkListItemBinding itemBinding = this.binding;
         itemBinding.setPageNumber(pageNumber);
         // Applies the binding at once, so a recycled row does not keep showing its previous page
         // number until the next frame.
         itemBinding.executePendingBindings();
      }
   }
}
