/*
 * Item decoration that spreads a fixed spacing evenly across the columns of a grid, with or
 * without outer edges.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
   public final int spanCount;
   public final int spacing;
   public final boolean includeEdge;

   @Override
   public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      super.getItemOffsets(outRect, view, parent, state);
      int position = parent.getChildAdapterPosition(view);
      // Assumes each item fills one cell, so the column is the position modulo the span count.
      int column = position % this.spanCount;
      if (this.includeEdge) {
         // With 3 columns and spacing 30, left/right is 30/10, 20/20 and 10/30, so every gap and
         // each outer edge totals 30.
         outRect.left = this.spacing - column * this.spacing / this.spanCount;
         outRect.right = (column + 1) * this.spacing / this.spanCount;
         if (position < this.spanCount) {
            // Only the first row gets a top margin; every row gets a bottom margin, so rows stay
            // spacing apart.
            outRect.top = this.spacing;
         }

         outRect.bottom = this.spacing;
      } else {
         // With 3 columns and spacing 30, left/right is 0/20, 10/10 and 20/0, so inner gaps are 30
         // and outer edges are 0.
         outRect.left = column * this.spacing / this.spanCount;
         outRect.right = this.spacing - (column + 1) * this.spacing / this.spanCount;
         if (position >= this.spanCount) {
            // Rows after the first get a top margin, giving spacing between rows but none above or
            // below the grid.
            outRect.top = this.spacing;
         }
      }

   }

   public SpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
      this.spanCount = spanCount;
      this.spacing = spacing;
      this.includeEdge = includeEdge;
   }
}
