/*
 * Feeds a ViewPager three fixed tabs whose order, title and fragment class come from LibraryTab.
 * getItem builds a tab's fragment through the manager's FragmentFactory and caches it in the
 * fragments array. instantiateItem then overwrites that cache with the fragment the pager actually
 * attaches, so getFragment returns the live one. isScrollable lets the tab strip scroll on narrow
 * screens.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torberio.eperpuswl.id.penabur.smpk.R;

/**
 * The library screen's tabs: the catalog, the internal catalog and the reader's own collection.
 * Each tab's fragment is made from its class name, once, and kept for getFragment.
 */
public class LibraryPagerAdapter extends FragmentPagerAdapter {
    public enum LibraryTab {
        /**
         * position must equal the ordinal, because the adapter looks tabs up with
         * values()[position].
         */
        LIBRARY(0, R.string.eperpus_tab_library, "unnamed.LibraryFragment"),
        INTERNAL_CONTENT(1, R.string.eperpus_tab_internal_content, "unnamed.InternalCollectionFragment"),
        COLLECTION(2, R.string.eperpus_tab_collection, "unnamed.CollectionFragment");

        public final int position;
        public final int title;
        public final String fragmentClass;

        LibraryTab(int position, int title, String fragmentClass) {
            this.position = position;
            this.title = title;
            this.fragmentClass = fragmentClass;
        }

        public int getPosition() {
            return position;
        }
    }

    /** The narrowest screen, in dp, on which the tabs fit side by side. */
    public static final int FIXED_TABS_MIN_WIDTH_DP = 360;

    public final Context context;
    public final FragmentManager fragmentManager;
    /**
     * Sized by the enum, so getCount always equals the number of tabs.
     */
    public final Fragment[] fragments = new Fragment[LibraryTab.values().length];

    public LibraryPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments[position] == null) {
            // The class is found by its name through the class loader, so a fragment class that is
            // renamed or moved fails only at runtime, here.
            fragments[position] = fragmentManager.getFragmentFactory()
                    .instantiate(context.getClassLoader(), LibraryTab.values()[position].fragmentClass);
        }
        return fragments[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fragment the manager kept (after the activity was recreated) replaces the one made here.
        fragments[position] = (Fragment) super.instantiateItem(container, position);
        return fragments[position];
    }

    /**
     * Goes through getItem, so asking for a tab that has not been shown yet builds and caches its
     * fragment.
     */
    public Fragment getFragment(int position) {
        return getItem(position);
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(LibraryTab.values()[position].title);
    }

    public boolean isScrollable() {
        // Example: a screen 320 dp wide is below 360, so the tabs scroll; at 360 dp or more they
        // stay fixed.
        return context.getResources().getConfiguration().screenWidthDp < FIXED_TABS_MIN_WIDTH_DP;
    }
}
