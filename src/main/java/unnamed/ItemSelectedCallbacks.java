/*
 * Adapts the data binding OnItemSelected listener to one shared ItemSelectedCallback. Each
 * selection is tagged with the fixed position given at construction, so a single callback can
 * serve several views and tell them apart.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class ItemSelectedCallbacks implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected {
	public final ItemSelectedCallback callback;
	public final int position;
	
	public ItemSelectedCallbacks(final ItemSelectedCallback callback, final int position) {
		this.callback = callback;
		this.position = position;
	}
	
	@Override
	public void onItemSelected(final AdapterView parent,
							   final View view,
							   final int position,
							   final long id) {
		// The stored field goes first as the source id; the parameter named position shadows it
		// and is passed on as the adapter's own position.
		this.callback._internalCallbackOnItemSelected(this.position, parent, view, position, id);
	}
	
	public interface ItemSelectedCallback {
		void _internalCallbackOnItemSelected(final int sourceId,
											 final AdapterView parent,
											 final View view,
											 final int position,
											 final long id);
	}
}
