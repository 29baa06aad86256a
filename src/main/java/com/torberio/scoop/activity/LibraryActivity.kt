/*
 * Runs the library screen: a toolbar with a catalog spinner, a tabbed ViewPager, a navigation
 * drawer and a search overlay, all fed by a LibraryViewModel. onCreate sets the layout, registers
 * the view model as a lifecycle observer, builds the views (which also requests the watermark and
 * wires search), then subscribes to the view model's LiveData. The selected tab decides whether
 * catalogs, the saved catalog and search use the internal set or the regular set, so most helpers
 * call isInternalTabSelected at the moment they run. Typed text drives suggestion requests, and a
 * submitted or picked keyword is stored in history and opens SearchResultActivity after a short
 * delay. Results from child activities reload catalog items, offer a review dialog or show a
 * toast.
 */
package com.torberio.scoop.activity

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import com.torberio.eperpuswl.id.penabur.smpk.R
import com.torberio.scoop.databinding.ActivityLibraryBinding
import com.torberio.scoop.model.RequestState
import com.torberio.scoop.model.WatermarkData
import com.torberio.scoop.viewmodel.LibraryViewModel
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.lapism.searchview.SearchView

import unnamed.ActivityNavigator
import unnamed.Catalog
import unnamed.CatalogNavigator
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import unnamed.DownloadManager
import unnamed.LibraryPagerAdapter
import unnamed.LocalDataCleaner
import androidx.lifecycle.Observer
import unnamed.SearchItem
import unnamed.SearchSuggestionAdapter
import unnamed.TextFormatter
import unnamed.TrackingHelper
import androidx.lifecycle.ViewModel
import unnamed.ViewModelModule
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import unnamed.sendFirebaseEvent
import unnamed.showDialogNonCancel
import unnamed.showDialogAddRatingReviews

class LibraryActivity : BaseActivity() {

    // ----------------------------- VIEW MODEL ---------------------------------------------------
    private val viewModel: LibraryViewModel by lazy {
        // lazy builds this once per activity instance, and ViewModelProviders returns the instance
        // already held in this activity's store, so create below runs only when the store has none
        // yet.
        val factory = ViewModelFactory(LibraryViewModel::class.java, this)
        ViewModelProviders.of(this, factory).get(LibraryViewModel::class.java)
    }
    /**
     * Factory class for creating ViewModel instances.
     */
    private class ViewModelFactory(
        private val expectedClass: Class<*>,
        activity: FragmentActivity
    ) : ViewModelProvider.Factory {
        /**
         * Serves only the class given at construction; the instance comes from ViewModelModule
         * rather than being constructed here.
         */
        override fun <T : ViewModel> create(
            modelClass: Class<T>
        ): T {
            if (modelClass == expectedClass) {
                // Get the ViewModel instance from the ViewModelModule
                @Suppress("UNCHECKED_CAST")
                return ViewModelModule.getInstance().provideLibraryViewModel() as T
            }
            // Any other requested class fails at once with an exception instead of an unchecked
            // cast to the wrong type.
            throw IllegalArgumentException("Unexpected argument: $modelClass")
        }
    }
    // ----------------------------- VIEW MODEL ---------------------------------------------------

    // ----------------------------- UI COMPONENTS ------------------------------------------------
    private lateinit var viewPagerAdapter: LibraryPagerAdapter
    /**
     * Kept from onCreateOptionsMenu so the tab listener can show or hide the search item; until
     * the menu exists it is null, and the safe calls then skip the toggle.
     */
    private var menu: Menu? = null

    /**
     * Full spinner width in pixels, captured once after the first layout by SpinnerSetup; 0 means
     * not yet measured, and fitSpinnerToContent caps the fitted width below this value.
     */
    private var spinnerWidth = 0
    /**
     * Holds the catalogs of whichever tab set was active when it was last filled;
     * updateSpinnerState clears and refills it when a non-collection tab is selected.
     */
    private lateinit var spinnerAdapter: ArrayAdapter<Catalog>
    // ----------------------------- UI COMPONENTS ------------------------------------------------

    // ----------------------------- SEARCH COMPONENTS -------------------------------------------
    private lateinit var searchAdapter: SearchSuggestionAdapter
    /**
     * Latest text typed in the search box; it re-filters suggestion lists when they arrive and
     * when the search menu item is tapped.
     */
    private var searchQuery = ""
    /**
     * Search history store, assigned in setupSearchView; executeSearch writes to it, so it must
     * not run before setupViews.
     */
    private lateinit var mHistoryDatabase: LocalDataCleaner

    /**
     * Styles the overlay, attaches a suggestion adapter that starts empty, and installs the click
     * and query listeners that all end in executeSearch.
     */
    private fun setupSearchView() {
        mHistoryDatabase = LocalDataCleaner(this@LibraryActivity)
        val searchView = searchViewLapism

        searchView?.apply {
            setVersion(1001)
            setVersionMargins(2001)
            setTextSize(16f)
            setHint("Search")
            setVoice(false)
            setTheme(3000, true)
            setShadowColor(ContextCompat.getColor(this@LibraryActivity, R.color.search_shadow_layout))

            // Initialize and set adapter
            searchAdapter = SearchSuggestionAdapter(this@LibraryActivity, emptyList())
            // A picked suggestion is read back from the row's TextView, so the row layout must
            // contain R.id.textView or the !! throws.
            searchAdapter.setOnItemClickListener { v, _ ->
                val text = v.findViewById<TextView>(R.id.textView)!!.text.toString()
                clearSearchQuery()
                TrackingHelper.trackSearch(TrackingHelper.SearchStage.SelectedSuggetion, searchQuery, text)
                executeSearch(text)
            }
            setAdapter(searchAdapter)

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Each change stores the text and asks for suggestions scoped to the href of the
                // saved catalog for the active tab; with no saved catalog nothing is requested,
                // but the text is still kept.
                override fun onQueryTextChange(newText: String): Boolean {
                    val catalog = viewModel.tokenManager.getSelectedCatalog(isInternalTabSelected())
                    searchQuery = newText
                    catalog?.let {
                        viewModel.searchSuggestions(searchQuery, it.href)
                    }
                    return true
                }
                // Submitting resets the stored query and takes the same path as picking a
                // suggestion, without the tracking call.
                override fun onQueryTextSubmit(query: String): Boolean {
                    clearSearchQuery()
                    executeSearch(query)
                    return true
                }
            })
        }
    }

    /**
     * Hides the keyboard and logs the event at once; the history write and navigation wait 300 ms,
     * and is_internal is read only when that delayed block runs, so it reflects the tab at that
     * moment.
     */
    private fun executeSearch(keyword: String) {
        searchViewLapism?.hideKeyboard()

        sendFirebaseEvent("search", Bundle().apply { putString("search", keyword) })
        // The no-argument Handler uses the calling thread's looper, which is the main thread for
        // these UI callbacks.
        Handler().postDelayed({
            mHistoryDatabase.addItem(SearchItem(keyword))
            ActivityNavigator.startActivity(
                this@LibraryActivity,
                SearchResultActivity::class.java,
                arrayOf(
                    "keyword" to keyword,
                    "is_internal" to isInternalTabSelected()
                )
            )
        }, 300L)
    }

    private fun clearSearchQuery() {
        searchQuery = ""
    }
    /**
     * Subscribes five streams to this activity's lifecycle; it must run after setupViews because
     * the suggestion observer uses searchAdapter, a lateinit field set there.
     */
    private fun observeViewModel() {
        viewModel.listSuggestions.observe(this, object : Observer<List<String>> {
            override fun onChanged(suggestions: List<String>?) {
                suggestions?.let {
                    // Each raw suggestion becomes a row with the search icon and text passed
                    // through TextFormatter; the filter then re-applies the current query, so a
                    // list arriving while the box holds "ab" is narrowed to "ab".
                    val items = it.map { s -> SearchItem(R.drawable.ic_search_black_24dp, TextFormatter.format(s)) }
                    searchAdapter.setItems(items)
                    searchAdapter.filter.filter(searchQuery)
                }
            }
        })
        // Every watermark that is emitted is saved through the token manager, then read back from
        // it for the log.
        viewModel.watermark.observe(this, Observer<WatermarkData> { data ->
            Log.d("Watermark", data.toString())
            viewModel.tokenManager.saveWatermark(data)
            Log.d("GET DATA WATERMARK", viewModel.tokenManager.getWatermark())
        })
        // Only UN_AUTHORIZED is acted on, by showing the unauthorized dialog; every other state is
        // ignored here.
        viewModel.getRequestState().observe(this, object : Observer<RequestState> {
            override fun onChanged(state: RequestState?) {
                state?.let {
                    when (it) {
                        RequestState.UN_AUTHORIZED -> showUnauthorizedDialog(this@LibraryActivity)
                        else -> {}
                    }
                }
            }
        })

        // A null value leaves the loading indicator as it is; true shows it and false hides it.
        viewModel.getIsLoading().observe(this, object : Observer<Boolean> {
            override fun onChanged(isLoading: Boolean?) {
                isLoading?.let {
                    if (it) showLoading() else hideLoading()
                }
            }
        })

        // Each non-null error opens a dialog that can only be closed with its button.
        viewModel.errorMessage.observe(this, object : Observer<String> {
            override fun onChanged(error: String?) {
                error?.let {
                    showDialogNonCancel(it, getString(R.string.eperpus_btn_close))
                }
            }
        })
    }

    // ----------------------------- SEARCH COMPONENTS -------------------------------------------

    // ----------------------------- LIFECYCLE METHODS --------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout must be set before setupViews looks views up, and the view model is
        // registered as a lifecycle observer before setupViews starts issuing requests to it.
        super.onCreate(savedInstanceState)
        // Initialize Data Binding & ViewModel Setup
        DataBindingUtil.setContentView<ActivityLibraryBinding>(this, R.layout.activity_library)
        lifecycle.addObserver(viewModel)
        setupViews()
        observeViewModel()
    }
    /**
     * Keeps the menu, makes the search item open the overlay and re-filter with the last query,
     * and hides search when launched with viewDownloadedFile, resetting DownloadManager in that
     * case each time the menu is built.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_library, menu)
        this.menu = menu
        val searchItem = menu.findItem(R.id.action_search)
        searchItem.setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                searchViewLapism?.open(true)
                searchAdapter.filter?.filter(searchQuery)
                return true
            }
        })
        // Handle special intent case
        if (intent.getBooleanExtra("viewDownloadedFile", false)) {
            DownloadManager.getInstance().reset()
            searchItem.isVisible = false
        } else {
            searchItem.isVisible = true
        }
        return true
    }

    /**
     * A new intent on the running activity only switches pages: viewDownloadedFile set selects the
     * collection tab, otherwise the library tab.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val viewPager = viewpager
        if (viewPager != null) {
            viewPager.currentItem = if (intent.getBooleanExtra("viewDownloadedFile", false))
                LibraryPagerAdapter.LibraryTab.COLLECTION.position else LibraryPagerAdapter.LibraryTab.LIBRARY.position
        }
    }

    /**
     * An overlay still open on return is closed 300 ms later rather than at once; the saved latest
     * keyword is cleared on every resume.
     */
    override fun onResume() {
        super.onResume()
        searchViewLapism?.let {
            if (it.isSearchOpen) {
                // Delay the closing of the search view
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        searchViewLapism.close(true)
                    }
                }, 300)
            }
        }
        TrackingHelper.saveLatestKeywordSearch("")
    }

    /**
     * The home button opens the drawer from the start edge, and the call still falls through to
     * the superclass, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home button acts on the navigation drawer
        if (item.itemId == android.R.id.home) {
            (drawer_layout as DrawerLayout?)?.openDrawer(GravityCompat.START)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back first closes an open search overlay; only when it is closed does the default back
     * handling run.
     */
    override fun onBackPressed() {
        // Close search view or default back behavior
        if (searchViewLapism?.isSearchOpen == true) {
            searchViewLapism?.close(true)
        } else {
            super.onBackPressed()
        }
    }

    // ----------------------------- ACTIVITY RESULT HANDLING -------------------------------------
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result with no data intent stops here, before the result code or request code is
        // looked at.
        super.onActivityResult(requestCode, resultCode, data)
        val intent = data ?: return

        // Only RESULT_OK results are routed: 100 goes to the catalog handler, 976 and 977 share
        // the review handler, 11 shows a toast, and other codes are dropped.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                100 -> handleCatalogResult(intent)
                976,
                977 -> handleReviewResult(intent)
                11 -> showToastMessage(intent)
            }
        }
    }

    /**
     * Every startActivity(Intent) call made on this activity is followed by a fade-in and fade-out
     * transition.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Saves the picked catalog token for the set named by is_internal (false when absent), then
     * reloads that set's items, passing true to the load call.
     */
    private fun handleCatalogResult(data: Intent) {
        val catalogToken = data.getStringExtra("selected_category")
        val isInternal = data.getBooleanExtra("is_internal", false)
        CatalogNavigator.saveSelectedCategory(catalogToken, this, isInternal)

        if (isInternal) {
            viewModel.loadInternalCatalogItems(true)
        } else {
            viewModel.loadCatalogItems(true)
        }
    }

    /**
     * The rating dialog appears only when both resultAddReview and reviewStatus are false, absent
     * extras counting as false; the ids default to 0, and itemTitle must be present because of the
     * !!.
     */
    private fun handleReviewResult(data: Intent) {
        val canReviewItem = data.getBooleanExtra("resultAddReview", false)
        val isReviewed = data.getBooleanExtra("reviewStatus", false)
        if (!canReviewItem && !isReviewed) {
            val borrowingId = data.getLongExtra("borrowingId", 0)
            val itemId = data.getLongExtra("itemId", 0)
            val itemTitle = data.getStringExtra("itemTitle")

            val dialog = showDialogAddRatingReviews(borrowingId, itemId, itemTitle!!)
            dialog.show()
        }
    }

    /**
     * Shows the message extra from the result as a long toast.
     */
    private fun showToastMessage(data: Intent) {
        val message = data.getStringExtra("message")
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    // ----------------------------- SETUP VIEWS -------------------------------------------------
    private fun setupViews() {
        // Builds toolbar, watermark request, search, pager, tabs, spinner and drawer in that
        // order; the tab listener and SpinnerSetup use viewPagerAdapter and spinnerAdapter, which
        // are assigned along the way.
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_menu)
        }
        viewModel.loadWatermark(getOrganizationId().toInt())
        setupSearchView()

        // Setup ViewPager
        val fragmentManager = supportFragmentManager
        viewPagerAdapter = LibraryPagerAdapter(this@LibraryActivity, fragmentManager)

        viewpager?.apply {
            adapter = viewPagerAdapter
        }

        // Setup TabLayout
        tablayout?.apply {
            // Tabs scroll only when the pager adapter reports it; otherwise they share the fixed
            // width.
            tabMode = if (viewPagerAdapter.isScrollable()) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The collection tab hides search, closes an open overlay and shows the fixed
                    // title; any other tab shows search, calls onResume on its fragment directly
                    // to refresh it, then rebuilds the spinner for that tab's catalogs.
                    if (tab.position == LibraryPagerAdapter.LibraryTab.COLLECTION.position) {
                        this@LibraryActivity.menu?.findItem(R.id.action_search)?.isVisible = false
                        searchViewLapism?.takeIf { it.isSearchOpen }?.close(true)
                        setToolbarTitle(getString(R.string.eperpus_title_toolbar))
                    } else {
                        this@LibraryActivity.menu?.findItem(R.id.action_search)?.isVisible = true
                        if (tab.position == LibraryPagerAdapter.LibraryTab.LIBRARY.position) {
                            // getFragment must return a fragment for this position, since the !!
                            // throws on null.
                            viewPagerAdapter.getFragment(LibraryPagerAdapter.LibraryTab.LIBRARY.position)!!.onResume()
                        } else {
                            viewPagerAdapter.getFragment(LibraryPagerAdapter.LibraryTab.INTERNAL_CONTENT.position)!!.onResume()
                        }
                        updateSpinnerState()
                    }
                }
                override fun onTabUnselected(tab: TabLayout.Tab) = Unit
                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            })
        }

        // ViewPager settings
        viewpager?.apply {
            // Keeps up to two pages on each side of the current one alive instead of destroying
            // them.
            offscreenPageLimit = 2
            addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tablayout))
            // The start page is the collection tab when viewDownloadedFile is true; when the extra
            // is absent, the default is whether the internal tab is already selected.
            currentItem = if (intent.getBooleanExtra("viewDownloadedFile", isInternalTabSelected()))
                LibraryPagerAdapter.LibraryTab.COLLECTION.position else LibraryPagerAdapter.LibraryTab.LIBRARY.position
        }

        // Setup Spinner
        spinnerAdapter = ArrayAdapter(this, R.layout.custom_spinner_item, getCatalogList()!!).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        spinner_switcher?.apply {
            adapter = spinnerAdapter
            // A new drawable built from the background's constant state is tinted white with
            // SRC_ATOP and set as the spinner's background.
            background.constantState?.newDrawable()?.apply {
                setColorFilter(ContextCompat.getColor(this@LibraryActivity, android.R.color.white), PorterDuff.Mode.SRC_ATOP)
                background = this
            }
            // Posted so it runs after layout, when spinner.width holds a measured value.
            post(SpinnerSetup(this, this@LibraryActivity))
        }

        // Setup Drawer / Navigation Menu
        navigation_drawer?.apply {
            // Each known item opens its activity after the drawer closes; returning false means
            // the item is not shown as selected.
            setNavigationItemSelectedListener(object : NavigationView.OnNavigationItemSelectedListener {
                override fun onNavigationItemSelected(item: MenuItem): Boolean {
                    (drawer_layout as DrawerLayout?)?.closeDrawers()
                    when (item.itemId) {
                        R.id.menu_history -> ActivityNavigator.startActivity(this@LibraryActivity, BorrowedHistoryActivity::class.java, arrayOf())
                        R.id.menu_watchlist -> ActivityNavigator.startActivity(this@LibraryActivity, WatchlistActivity::class.java, arrayOf())
                        R.id.menu_profile -> ActivityNavigator.startActivity(this@LibraryActivity, ProfileActivity::class.java, arrayOf())
                        R.id.menu_about -> ActivityNavigator.startActivity(this@LibraryActivity, AboutActivity::class.java, arrayOf())
                    }
                    return false
                }
            })

            // Builds the tabs from the pager adapter, after the tab listener above was already
            // attached.
            tablayout.setupWithViewPager(viewpager)

            // The header shows first and last name joined by one space, plus the email, when
            // header view 0 exists.
            val fullName = String.format("%s %s", getSessionManager().getFirstName(), getSessionManager().getLastName())
            val header = getHeaderView(0)
            if (header != null) {
                header.findViewById<TextView>(R.id.drawer_name)!!.text = fullName
                header.findViewById<TextView>(R.id.drawer_email)!!.text = getSessionManager().getEmail()
            }
        }
    }

    /**
     * Switches to page 0 with a smooth scroll.
     */
    fun showFirstTab() {
        viewpager?.setCurrentItem(0, true)
    }
    // ----------------------------- SETUP VIEWS -------------------------------------------------

    // ----------------------------- CATALOG & SPINNER LOGIC --------------------------------------
    private fun getCatalogList(): kotlin.collections.MutableList<Catalog>? {
        // Reads the session's catalogs for the tab set selected right now, so the same call can
        // return a different list after a tab change.
        return getSessionManager().getCatalogs(isInternalTabSelected())
    }

    private fun isInternalTabSelected(): Boolean {
        // With no selected tab, selectedTabPosition is -1, so the answer is false.
        return tablayout?.let {
            it.selectedTabPosition == LibraryPagerAdapter.LibraryTab.INTERNAL_CONTENT.position
        } ?: false
    }

    /**
     * A null list and an empty list both count as empty.
     */
    private fun isSubscribedCatalogNotEmpty(): Boolean {
        val list = getCatalogList()
        return list != null && list.isNotEmpty()
    }

    /**
     * True only for two or more catalogs; with one or none the spinner is hidden and a title is
     * shown instead.
     */
    private fun hasMultipleCatalogs(): Boolean {
        val list = getCatalogList()
        return list != null && list.size > 1
    }

    /**
     * With several catalogs it hides the title, refills the spinner and selects the saved catalog
     * by href, ignoring case; if no href matches, find yields null and indexOf gives -1 for
     * setSelection.
     */
    private fun updateSpinnerState() {
        val spinner = spinner_switcher ?: return

        if (hasMultipleCatalogs()) {
            supportActionBar?.setDisplayShowTitleEnabled(false)
            spinnerAdapter.clear()
            getCatalogList()?.let { spinnerAdapter.addAll(it) }
            spinnerAdapter.notifyDataSetChanged()

            getCatalogList()?.let { list ->
                val selectedCatalog = list.find {
                    it.href.equals(getSessionManager().getSelectedCatalog(isInternalTabSelected())?.href, ignoreCase = true)
                }
                spinner.setSelection(list.indexOf(selectedCatalog))
            }
            spinner.visibility = View.VISIBLE
        } else {
            spinner.visibility = View.GONE
            // With one catalog its name becomes the title; with an empty list the default title is
            // used.
            getCatalogList()?.let { list ->
                val title = if (isSubscribedCatalogNotEmpty()) list[0].name else getString(R.string.eperpus_title_toolbar)
                setToolbarTitle(title)
            }
        }
    }

    /**
     * Showing a title always hides the spinner as well, so this path never leaves both on screen.
     */
    private fun setToolbarTitle(title: String) {
        val actionBar = supportActionBar
        actionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setTitle(title)
        }
        spinner_switcher?.visibility = View.GONE
    }

    /**
     * Sizes the spinner to its selected text: width is the text's measured width plus the right
     * padding, capped at spinnerWidth minus dp_22 when it reaches spinnerWidth; e.g. with
     * spinnerWidth 600, text 650 and padding 40 give 690, so the width becomes 600 minus dp_22 in
     * pixels.
     */
    private fun fitSpinnerToContent() {
        val spinner = spinner_switcher ?: return
        // No view is passed for reuse, so the adapter builds a fresh row, whose layout must
        // contain android.R.id.text1.
        val selectedView = spinnerAdapter.getView(spinner.selectedItemPosition, null, spinner)
        val titleSpinner = selectedView.findViewById<TextView>(android.R.id.text1)!!
        val lp = spinner.layoutParams

        // Measuring with 0 and 0 uses unspecified specs, giving the text's natural width.
        titleSpinner.measure(0, 0)
        lp.width = titleSpinner.measuredWidth + spinner.paddingRight

        if (lp.width >= spinnerWidth) {
            lp.width = spinnerWidth - spinner.resources.getDimension(R.dimen.dp_22).toInt()
            spinner.layoutParams = lp
        } else {
            spinner.layoutParams = lp
        }
    }

    /**
     * Runs after the spinner is laid out: stores its width only on the first run and fits it, then
     * installs the selection listener. Each selection saves the catalog for the active tab set,
     * reloads catalog items only when the library tab is selected, and fits the width again.
     */
    private class SpinnerSetup(
        private val spinner: AppCompatSpinner,
        private val activity: LibraryActivity
    ) : Runnable {
        override fun run() {
            if (activity.spinnerWidth == 0) {
                activity.spinnerWidth = spinner.width
                activity.fitSpinnerToContent()
            }

            spinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    val catalog = parent.getItemAtPosition(position) as Catalog
                    activity.getSessionManager().saveSelectedCatalog(catalog, activity.isInternalTabSelected())

                    val tabLayout = activity.tablayout
                    if (tabLayout.selectedTabPosition == LibraryPagerAdapter.LibraryTab.LIBRARY.position) {
                        activity.viewModel.loadCatalogItems(true)
                    }
                    activity.fitSpinnerToContent()
                }
                override fun onNothingSelected(parent: AdapterView<*>) = Unit
            })
        }
    }
    // ----------------------------- CATALOG & SPINNER LOGIC --------------------------------------
}

// The views of activity_library by id, in place of the synthetic accessors of a Kotlin compiler
// plugin that no longer exists.
private val LibraryActivity.drawer_layout: DrawerLayout get() = findViewById(R.id.drawer_layout)!!
/**
 * Like drawer_layout, each of these accessors searches the view tree on every read instead of
 * caching, and throws through !! when the id is missing from the layout.
 */
private val LibraryActivity.navigation_drawer: NavigationView get() = findViewById(R.id.navigation_drawer)!!
private val LibraryActivity.searchViewLapism: SearchView get() = findViewById(R.id.searchViewLapism)!!
private val LibraryActivity.spinner_switcher: AppCompatSpinner get() = findViewById(R.id.spinner_switcher)!!
private val LibraryActivity.tablayout: TabLayout get() = findViewById(R.id.tablayout)!!
private val LibraryActivity.toolbar: Toolbar get() = findViewById(R.id.toolbar)!!
private val LibraryActivity.viewpager: ViewPager get() = findViewById(R.id.viewpager)!!
