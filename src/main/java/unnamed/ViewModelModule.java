/*
 * A lazily created singleton that builds a new view model on every call; only providingModule is
 * kept between calls. Each method first calls apiService() once and passes that one instance to
 * every request object it builds, so the requests of one view model share a service.
 */
package unnamed;

import com.torberio.scoop.viewmodel.AddReviewViewModel;
import com.torberio.scoop.viewmodel.AddReviewViewModel_Factory;
import com.torberio.scoop.viewmodel.LibraryViewModel;
import com.torberio.scoop.viewmodel.LibraryViewModel_Factory;
import com.torberio.scoop.viewmodel.RatingReviewViewModel;
import com.torberio.scoop.viewmodel.RatingReviewViewModel_Factory;
import com.torberio.scoop.viewmodel.SearchResultViewModel;
import com.torberio.scoop.viewmodel.SearchResultViewModel_Factory;
import com.torberio.scoop.viewmodel.WatchItemViewModel;
import com.torberio.scoop.viewmodel.WatchItemViewModel_Factory;

/**
 * The view models that the screens' factories ask for, each new, built through its generated
 * factory from the app's one ApiService and the modules that make the requests.
 */
public final class ViewModelModule {
    private static ViewModelModule instance;

    /**
     * One ProvidingModule for the life of the singleton, shared by every view model built here.
     */
    public final ProvidingModule providingModule = new ProvidingModule();

    public static synchronized ViewModelModule getInstance() {
        if (instance == null) {
            instance = new ViewModelModule();
        }
        return instance;
    }

    private ApiService apiService() {
        return RetrofitBuilder.create(ApiService.class);
    }

    public LibraryViewModel provideLibraryViewModel() {
        ApiService apiService = apiService();
        // Nine dependencies. The request objects all get the same apiService, while
        // DownloadProgressRepository and ReaderManager are built without one.
        return LibraryViewModel_Factory.newInstance(new BorrowedItemsRequest(apiService),
                new DownloadProgressRepository(), new UserItemDetailRequest(apiService),
                new MetaDownloadRequest(apiService), providingModule.provideReturnItemRequest(apiService),
                providingModule.provideBorrowedItemRepository(), new DetailRequest(apiService),
                new ReaderManager(), providingModule.provideWatermarkFetcher(apiService));
    }

    public SearchResultViewModel provideSearchResultViewModel() {
        // Unlike the others, this one needs no ApiService of its own; it takes the CatalogApi and
        // UserSessionManager singletons.
        return SearchResultViewModel_Factory.newInstance(CatalogApi.getInstance(), UserSessionManager.getInstance());
    }

    /** RatingReviewActivity's view model. */
    public RatingReviewViewModel getViewModel() {
        return RatingReviewViewModel_Factory.newInstance(apiService());
    }

    /** WatchlistActivity's view model. */
    public WatchItemViewModel create() {
        ApiService apiService = apiService();
        // The watchlist controller comes from a new ApiComponent given the same service as the
        // other requests.
        return WatchItemViewModel_Factory.create(new ApiComponent().createWatchlistController(apiService),
                new MetaDownloadRequest(apiService), new DetailRequest(apiService),
                providingModule.provideBorrowItemRequest(apiService), new DownloadProgressRepository(),
                providingModule.provideBorrowedItemRepository());
    }

    public AddReviewViewModel provideAddReviewViewModel() {
        // Pairs the RealmRepository singleton with a newly requested service.
        return AddReviewViewModel_Factory.newInstance(RealmRepository.getInstance(), apiService());
    }
}
