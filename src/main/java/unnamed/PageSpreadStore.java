/*
 * Records which pages of an item are saved, one RealmRepository entry per page, with itemId
 * narrowed to int. In double-page mode a spread index becomes a left page and the page after it,
 * and the pages of a spread are deleted before being saved again.
 */
package unnamed;

public class PageSpreadStore {
    public int totalPages;

    public final void addPage(long itemId, int page) {
        PagedPosition pagedPosition = new PagedPosition();
        pagedPosition.setItemId((int)itemId);
        pagedPosition.setPageNumber(page);
        RealmRepository.getInstance().savePage(pagedPosition);
    }

    // Logging is disabled.
    public final void log(String message) {
    }

    public final void removePage(long itemId, int page) {
        RealmRepository.getInstance().deletePage((int)itemId, page);
    }

    public void removePages(boolean doublePage, long itemId, int page) {
        if (doublePage) {
            int leftPage = this.toLeftPageIndex(page);
            this.removePage(itemId, leftPage);
            this.removePage(itemId, leftPage + 1);
        } else {
            this.removePage(itemId, page);
        }
    }

    public void savePages(boolean doublePage, long itemId, int page) {
        this.log("page Number to save :" + page);
        this.log("Total page to save :" + this.totalPages);
        if (doublePage) {
            int leftPage = this.toLeftPageIndex(page);
            int rightPage = leftPage + 1;
            this.log("save Page : " + leftPage);
            // Spread 0 maps to left page -1 and right page 0, so only page 0 is deleted and
            // re-added.
            if (page == 0) {
                this.log("page number == 0 : " + page);
                this.removePage(itemId, page);
                this.addPage(itemId, rightPage);
            } else if (page == this.totalPages - 1) {
                this.removePage(itemId, leftPage);
                this.addPage(itemId, leftPage);
            } else {
                this.removePage(itemId, leftPage);
                this.removePage(itemId, rightPage);
                this.addPage(itemId, leftPage);
                this.addPage(itemId, rightPage);
                this.log("save left page : " + leftPage);
                this.log("save right page : " + rightPage);
            }
        } else {
            this.addPage(itemId, page);
        }
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int toLeftPageIndex(int page) {
        // Spread 3 gives 3 * 2 - 1 = 5, with right page 6.
        return page * 2 - 1;
    }
}
