package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A generic adapter for a loopable list, that is also customizable.
 */
public class LoopPagerAdapter extends BasePagerAdapter {

    public Context context;
    public List<GalleryItem> items;
    public boolean loop;
    public GalleryConfig config;
    public GalleryCallbacks callbacks;
    public ItemViewFactory itemFactory;

    @Override
    public int getCount() {
        /**
         * if looping is enabled, report a hundred times the real number of items,
         * so the pager can keep scrolling over the same items.
         *
         * if looping is disabled then simply return the number of items
         */
        return loop ? getRealCount() * 100 : getRealCount();
    }

    /**
     * Returns the actual count of the items, not the fake enlarged one
     *
     * @return The count of the currently given GalleryItems
     */
    public int getRealCount() {
        return items.size();
    }

    /**
     * Looping requires a non-empty list, because the position is taken modulo the real count. For
     * example, with 5 items, position 237 maps to item 2.
     */
    public int toRealPosition(int position) {
        /**
         * If we're looping, then use modulo with realCount trick.
         * This will make the viewPager display the same images in the same order.
         * Otherwise display the items as normal
         */
        return loop ? position % getRealCount() : position;

    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The same real position indexes the list and is passed to the factory, so the view and
        // item stay paired.
        final GalleryItem item = items.get(toRealPosition(position));
        return itemFactory.createView(
                this.context,
                toRealPosition(position),
                item,
                this.config,
                this.callbacks,
                view,
                viewGroup
        );
    }

}
