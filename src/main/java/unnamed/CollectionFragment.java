package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Placeholder for the COLLECTION tab's fragment, which LibraryPagerAdapter makes by this class
 * name; the collection part (issue 13) writes the real one in its place.
 */
public class CollectionFragment extends Fragment {
}
