/*
 * Kotlin two-argument function that moves a pager one page forward or back with smooth scrolling.
 * BookDetailAdapter hands one to each ReviewPagerAdapter it creates.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.torberio.scoop.view.WrapContentViewPager;

public final class ReviewPageNavigator extends Lambda implements Function2 {
    public final WrapContentViewPager pager;

    public ReviewPageNavigator(WrapContentViewPager wrapContentViewPager) {
        super(2);
        pager = wrapContentViewPager;
    }

    public final void navigate(int position, boolean forward) {
        // Position 3 forward goes to page 4, and position 0 backward passes -1 to the pager.
        pager.setCurrentItem(forward ? position + 1 : position - 1, true);
    }

    @Override
    public Object invoke(Object position, Object forward) {
        // Unboxes the page number and direction from the generic invoke arguments, then returns
        // Unit.
        navigate(((Number) position).intValue(), (Boolean) forward);
        return Unit.INSTANCE;
    }
}
