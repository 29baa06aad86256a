/*
 * Holds the adapter and the item, so one click calls the adapter's click listener with that item.
 */
package unnamed;

import android.view.View;

import com.torberio.scoop.model.organization.CatalogItem;

/**
 * Forwards a row click to the adapter's click listener, passing the item captured when the row was
 * bound.
 */
public final class CatalogItemClickListener implements View.OnClickListener {
   public final CatalogAdapter adapter;
   public final CatalogItem item;

   @Override
   public final void onClick(View view) {
      // This is the item captured at bind time, not re-read by position, so the row passes the
      // same item until it is bound again.
      CatalogAdapter.access$getClickListener$p(this.adapter).invoke(this.item);
   }

   public CatalogItemClickListener(CatalogAdapter.ViewHolder holder, CatalogAdapter adapter, CatalogItem item, int position) {
      this.adapter = adapter;
      this.item = item;
   }
}
