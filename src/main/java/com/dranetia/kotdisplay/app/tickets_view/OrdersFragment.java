/*
 * Shows active KOT sets as pages of four measured columns in a ViewPager2, loading them from the
 * KOT set view model in batches by offset. Each batch arrives through a LiveData observer, is
 * filled in with its order, items and addons on a single background thread, and is then split into
 * columns and appended to the pages on the main thread. A change in the active list or a completed
 * KOT set starts a reload from the first batch that keeps the current page, and requests made
 * while busy are deferred. Item completion changes are applied at once to the shown objects and
 * then stored in the background.
 */
package com.dranetia.kotdisplay.app.tickets_view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.dranetia.kotdisplay.R;
import com.dranetia.kotdisplay.app.App;
import com.dranetia.kotdisplay.common.listeners.IOrderStatusUpdate;
import com.dranetia.kotdisplay.common.viewmodels.addon_viewmodel.AddonViewModel;
import com.dranetia.kotdisplay.common.viewmodels.addon_viewmodel.AddonViewModelFactory;
import com.dranetia.kotdisplay.common.viewmodels.addon_viewmodel.IAddonViewModel;
import com.dranetia.kotdisplay.common.viewmodels.item_viewmodel.IItemViewModel;
import com.dranetia.kotdisplay.common.viewmodels.item_viewmodel.ItemViewModel;
import com.dranetia.kotdisplay.common.viewmodels.item_viewmodel.ItemViewModelFactory;
import com.dranetia.kotdisplay.common.viewmodels.kotset_viewmodel.IKotSetViewModel;
import com.dranetia.kotdisplay.common.viewmodels.kotset_viewmodel.KotSetViewModel;
import com.dranetia.kotdisplay.common.viewmodels.kotset_viewmodel.KotSetViewModelFactory;
import com.dranetia.kotdisplay.common.viewmodels.order_viewmodel.IOrderViewModel;
import com.dranetia.kotdisplay.common.viewmodels.order_viewmodel.OrderViewModel;
import com.dranetia.kotdisplay.common.viewmodels.order_viewmodel.OrderViewModelFactory;
import com.dranetia.kotdisplay.domain.models.Addon;
import com.dranetia.kotdisplay.domain.models.AddonType;
import com.dranetia.kotdisplay.domain.models.Item;
import com.dranetia.kotdisplay.domain.models.ItemRemarkNote;
import com.dranetia.kotdisplay.domain.models.KotSet;
import com.dranetia.kotdisplay.domain.models.OrderContinue;
import com.dranetia.kotdisplay.utils.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.relex.circleindicator.CircleIndicator3;

public class OrdersFragment extends Fragment implements IOrderStatusUpdate {

    public static final String TAG = "OrdersFragment";
    /**
     * Used twice: as the divisor for column width and as the number of columns a page holds before
     * appendNewColumns starts a new page.
     */
    private static final int COLUMNS_PER_PAGE = 4;

    private ViewPager2 viewPager;
    private CircleIndicator3 circleIndicator;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Pages, then columns, then row objects (KotSet, OrderContinue, Item, AddonType,
     * ItemRemarkNote or a description String). It is read and changed on the main thread and
     * handed whole to the adapter on each update.
     */
    private final List<List<List<Object>>> currentPageList = new ArrayList<>();
    private Handler uiHandler;
    private ExecutorService backgroundExecutor;
    /**
     * True from the start of a reload until the page to restore exists, no orders are left to
     * load, or a load fails.
     */
    private boolean isReloadInProgress = false;
    /**
     * Set when a reload is asked for while a reload or load is running; cleared when that deferred
     * reload is started.
     */
    private boolean hasPendingReloadRequest = false;
    /**
     * Pager page captured when a reload starts; -1 when no reload is restoring a page.
     */
    private int pendingRestorePage = -1;
    private LayoutInflater inflater;
    private IKotSetViewModel kotSetViewModel;
    private IOrderViewModel orderViewModel;
    private IItemViewModel itemViewModel;
    private IAddonViewModel addonViewModel;
    private int columnHeight;
    private int columnWidth;
    private PaginationManager paginationManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Background results are posted through this main-looper handler, because the pages, the
        // adapter and the reload flags are only touched on the main thread.
        uiHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_orders, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);

        inflater = LayoutInflater.from(getContext());
        // With a single thread, batch requests, enrichment, count fetches and status updates run
        // one at a time in the order they were queued.
        backgroundExecutor = Executors.newSingleThreadExecutor();

        // Each view model is scoped to the activity, so any other caller in the same activity that
        // asks for the same class gets the same instance.
        kotSetViewModel = new ViewModelProvider(requireActivity(),
                new KotSetViewModelFactory(App.appModule.getKotSetRepo())).get(KotSetViewModel.class);
        orderViewModel = new ViewModelProvider(requireActivity(),
                new OrderViewModelFactory(App.appModule.getOrderRepo())).get(OrderViewModel.class);
        itemViewModel = new ViewModelProvider(requireActivity(),
                new ItemViewModelFactory(App.appModule.getItemRepo())).get(ItemViewModel.class);
        addonViewModel = new ViewModelProvider(requireActivity(),
                new AddonViewModelFactory(App.appModule.getAddonRepo())).get(AddonViewModel.class);

        // The adapter starts with no pages; pages reach it only through updatePagesList.
        viewPagerAdapter = new ViewPagerAdapter(new ArrayList<>(), this);
        viewPager.setAdapter(viewPagerAdapter);

        circleIndicator.setViewPager(viewPager);
        // Registering the indicator's observer keeps the number of dots in step with the adapter's
        // page count.
        viewPagerAdapter.registerAdapterDataObserver(circleIndicator.getAdapterDataObserver());

        viewPager.setPageTransformer(getCompositePageTransformer());

        // Column size is only known once the pager has been laid out
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // A global layout callback can fire many times, so it is removed first and the
                // setup below runs once.
                viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int headerHeight = 20;
                columnHeight = viewPager.getHeight() - headerHeight;
                // Example: a pager 1000 px high and 1720 px wide gives columnHeight 980 and
                // columnWidth (1720 - 120) / 4 = 400.
                columnWidth = (viewPager.getWidth() - 120) / COLUMNS_PER_PAGE;
                Log.d(TAG, "ViewPager height: " + columnHeight + " columnWidth: " + columnWidth);
                // Loading starts only here, because column building and row measuring need the two
                // sizes set above.
                initializeOrdersLogic();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // shutdown refuses new tasks; every later path checks isShutdown and skips or fails its
        // work instead of queuing.
        if (backgroundExecutor != null && !backgroundExecutor.isShutdown()) {
            backgroundExecutor.shutdown();
        }
    }

    private void initView(View view) {
        viewPager      = view.findViewById(R.id.view_pager);
        circleIndicator = view.findViewById(R.id.circle_indicator);
    }

    private static CompositePageTransformer getCompositePageTransformer() {
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new MarginPageTransformer(30));
        // Pages shrink vertically as they leave the centre: position 0 gives scale 1.0, position
        // 0.5 gives 0.925, and position 1 or -1 gives 0.85.
        transformer.addTransformer((page, position) -> {
            float r = 1 - Math.abs(position);
            page.setScaleY(0.85f + r * 0.15f);
        });
        return transformer;
    }




    private void initializeOrdersLogic() {
        paginationManager = new PaginationManager();
        Log.d(TAG, "Pagination initialized - Page size: " + paginationManager.getPageSize());
        
        // The observers are registered before the first request, so the first batch result is
        // already observed when it is published.
        setupPaginatedListObserver();
        setupActiveKotSetRefreshObserver();
        setupViewPagerScrollListener();

        kotSetViewModel.getKotSetCountLiveData().observe(getViewLifecycleOwner(), totalCount -> {
            Log.d(TAG, "Total active orders in database: " + totalCount);
            paginationManager.setTotalItemsCount(totalCount);
        });
        // Queued on the executor ahead of the first batch request, so the count is fetched first;
        // its result reaches the count observer above.
        fetchTotalCountInBackground();

        loadOrdersBatch(paginationManager.getCurrentOffset(), paginationManager.getPageSize());
    }

    private void setupActiveKotSetRefreshObserver() {

        // Any non-null emission of the active list, including the first, restarts loading from the
        // top while keeping the current page.
        kotSetViewModel.getLiveActiveKotSetList().observe(getViewLifecycleOwner(), activeKotSetList -> {
            if (activeKotSetList == null || paginationManager == null) {
                return;
            }
            requestReloadPreservingPage();
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setupPaginatedListObserver() {
        kotSetViewModel.getLivePaginatedKotSetList().observe(getViewLifecycleOwner(), paginatedBatch -> {
            if (paginatedBatch == null) {
                paginationManager.onLoadFailed();
                handleLoadFailureState();
                return;
            }

            // A result whose offset differs from the one being loaded is dropped without changing
            // the pagination state, so a batch left over from a load that a reset replaced cannot
            // land among the new pages.
            int requestedOffset = paginationManager.getLoadingOffset();
            int resultOffset = paginatedBatch.getOffset();
            if (requestedOffset != resultOffset) {
                Log.d(TAG, "Skipping stale batch - requestedOffset=" + requestedOffset + ", resultOffset=" + resultOffset);
                return;
            }

            ArrayList<KotSet> batch = paginatedBatch.getKotSetList();

            if (batch == null) {
                paginationManager.onLoadFailed();
                handleLoadFailureState();
                return;
            }

            // An empty batch adds no columns, so the pager is only cleared here when a reload
            // started at offset 0 and nothing was added since requestReloadPreservingPage cleared
            // the list; until then the adapter still shows the old pages.
            if (batch.isEmpty()) {
                paginationManager.onBatchLoaded(0);
                if (isReloadInProgress && currentPageList.isEmpty() && resultOffset == 0) {
                    viewPagerAdapter.updatePagesList(currentPageList);
                    paginationManager.setTotalPagesCount(0);
                }
                int pageIndex = getPageIndexForOffset(resultOffset);
                Log.d(TAG, "Batch loaded - offset=" + resultOffset + ", pageIndex=" + pageIndex + ", size=0");
                onBatchProcessedForReload();
                return;
            }

            // Enrichment calls the view models' lookups directly and runs off the main thread;
            // building columns inflates and measures views and changes currentPageList, so it is
            // posted back to the main thread.
            if (backgroundExecutor != null && !backgroundExecutor.isShutdown()) {
                backgroundExecutor.execute(() -> {
                    try {
                        enrichKotSetsWithData(batch);

                        uiHandler.post(() -> {
                            try {
                                List<List<Object>> newColumns = buildColumnsFromKotSets(batch);
                                appendNewColumns(newColumns);

                                // The batch is counted only after its columns are appended, so the
                                // preload check below sees the new page count and can chain
                                // another load while the user is near the end.
                                paginationManager.onBatchLoaded(batch.size());
                                int pageIndex = getPageIndexForOffset(resultOffset);
                                Log.d(TAG, "Batch loaded - offset=" + resultOffset + ", pageIndex=" + pageIndex + ", size=" + batch.size());
                                onBatchProcessedForReload();

                                if (paginationManager.shouldPreload(viewPager.getCurrentItem())) {
                                    Log.d(TAG, "Preload triggered at page=" + viewPager.getCurrentItem());
                                    preloadNextBatch();
                                }
                            } catch (Exception e) {
                                paginationManager.onLoadFailed();
                                handleLoadFailureState();
                                Log.e(TAG, "Error mapping batch to pages", e);
                            }
                        });
                    } catch (Exception e) {
                        paginationManager.onLoadFailed();
                        // The reload state and the pages belong to the main thread.
                        uiHandler.post(this::handleLoadFailureState);
                        Log.e(TAG, "Error enriching paginated batch", e);
                    }
                });
            } else {
                // With the executor shut down the batch cannot be enriched, so it is handled as a
                // failed load.
                paginationManager.onLoadFailed();
                handleLoadFailureState();
            }
        });
    }

    /**
     * Starts a load but returns nothing: the view model publishes the result to the paginated
     * LiveData handled in setupPaginatedListObserver. tryStartLoad keeps a second load of the same
     * offset, or one started while busy, from being queued.
     */
    private void loadOrdersBatch(int offset, int limit) {
        if (backgroundExecutor == null || backgroundExecutor.isShutdown()) {
            Log.e(TAG, "BackgroundExecutor is null or shutdown - cannot load batch");
            return;
        }

        if (!paginationManager.tryStartLoad(offset)) {
            int pageIndex = getPageIndexForOffset(offset);
            Log.d(TAG, "Skipping duplicate load - offset=" + offset + ", pageIndex=" + pageIndex + ", isLoading=" + paginationManager.isLoading());
            return;
        }

        int pageIndex = getPageIndexForOffset(offset);
        Log.d(TAG, "Requesting batch - offset=" + offset + ", pageIndex=" + pageIndex + ", limit=" + limit);

        backgroundExecutor.execute(() -> {
            try {
                kotSetViewModel.fetchActiveKotSetListPaginated(limit, offset);
            } catch (Exception e) {
                // A failure here ends the load, and on the main thread any reload in progress.
                paginationManager.onLoadFailed();
                uiHandler.post(this::handleLoadFailureState);
                Log.e(TAG, "Error requesting paginated batch at offset " + offset, e);
            }
        });
    }

    private void setupViewPagerScrollListener() {
        // onPageScrolled fires many times during a drag; repeated preload calls are stopped by the
        // isLoading check in preloadNextBatch and by tryStartLoad.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                
                if (paginationManager.shouldPreload(position)) {
                    Log.d(TAG, "Preload triggered at page=" + position);
                    preloadNextBatch();
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Reaching the last page asks for the next batch even when shouldPreload did not
                // fire during scrolling.
                if (position == viewPagerAdapter.getItemCount() - 1 &&
                        paginationManager.hasMoreData() &&
                        !paginationManager.isLoading()) {
                    Log.d(TAG, "Preload triggered at end page=" + position);
                    preloadNextBatch();
                }
            }
        });
    }

    /**
     * Asks for the batch after the ones already loaded; does nothing when no more data is expected
     * or a load is running.
     */
    private void preloadNextBatch() {
        if (!paginationManager.hasMoreData()) {
            return;
        }

        if (paginationManager.isLoading()) {
            Log.d(TAG, "Skipping duplicate load - preload already in progress");
            return;
        }

        int nextOffset = paginationManager.getNextOffset();
        int pageIndex = getPageIndexForOffset(nextOffset);
        Log.d(TAG, "Preloading batch - offset=" + nextOffset + ", pageIndex=" + pageIndex);
        loadOrdersBatch(nextOffset, paginationManager.getPageSize());
    }

    /**
     * Fills the last page up to four columns, then opens a new page. Example: a last page with 3
     * columns and 3 new columns puts one on that page and two on a new one. A column equal to one
     * already shown on any page is skipped.
     */
    private void appendNewColumns(List<List<Object>> newColumns) {
        if (newColumns == null || newColumns.isEmpty()) {
            return;
        }

        if (currentPageList.isEmpty()) {
            // Makes sure a last page exists for the loop below to append to.
            currentPageList.add(new ArrayList<>());
        }

        for (List<Object> column : newColumns) {
            if (column == null) {
                continue;
            }

            boolean isDuplicateColumn = false;
            for (List<List<Object>> existingPage : currentPageList) {
                // List.contains compares columns element by element with equals, so whether two
                // columns count as duplicates depends on equals in the row classes.
                if (existingPage.contains(column)) {
                    isDuplicateColumn = true;
                    break;
                }
            }
            if (isDuplicateColumn) {
                continue;
            }

            List<List<Object>> currentPage = currentPageList.get(currentPageList.size() - 1);

            if (currentPage.size() >= COLUMNS_PER_PAGE) {
                currentPage = new ArrayList<>();
                currentPageList.add(currentPage);
            }

            // Each column is stored as a copy of the list it came from.
            currentPage.add(new ArrayList<>(column));
        }

        viewPagerAdapter.updatePagesList(currentPageList);
        paginationManager.setTotalPagesCount(currentPageList.size());
    }

    /**
     * Changes the KOT sets in place: the order is looked up by invoice number, the items by
     * invoice number and KOT set id, and each item's addons by invoice number and item line id. It
     * runs on the background thread, and the same objects are read on the main thread after the
     * post.
     */
    private void enrichKotSetsWithData(ArrayList<KotSet> kotSets) {
        for (KotSet kotSet : kotSets) {
            kotSet.setKotSetOrder(orderViewModel.getOrder(kotSet.getKotSetInvoiceNo()));
            ArrayList<Item> items = itemViewModel.getItemsList(kotSet.getKotSetInvoiceNo(), kotSet.getKotSetId());
            for (Item item : items) {
                ArrayList<Addon> addons = addonViewModel.getAddonsList(kotSet.getKotSetInvoiceNo(), item.getItemLineId());
                item.setAddonList(addons);
            }
            kotSet.setKotSetItemList(items);
        }
    }

    // Splits the KOT sets into columns by measured height; each KOT set starts a new column
    // and an overflowing column continues with an OrderContinue header.
    private List<List<Object>> buildColumnsFromKotSets(ArrayList<KotSet> list) {
        List<List<Object>> allColumns = new ArrayList<>();
        List<Object> tempCol = new ArrayList<>();
        int usedH = 0;

        for (KotSet kotSet : list) {
            int headerH = getHeaderHeight(kotSet);

            // Starting each KOT set by closing the previous column means a column never holds rows
            // of two KOT sets.
            if (!tempCol.isEmpty()) {
                allColumns.add(new ArrayList<>(tempCol));
                tempCol.clear();
                usedH = 0;
            }

            tempCol.add(kotSet);
            usedH += headerH;

            for (Item item : kotSet.getKotSetItemList()) {
                int itemH = getItemHeight(item);

                // When the item does not fit, the column is closed and a new one starts with a
                // continue header that carries the order's KOT number. Example: columnHeight 980,
                // usedH 900 and an item of 120 give 1020 > 980, so the item goes below the header
                // in the next column. A row taller than a whole column is still placed.
                if (usedH + itemH > columnHeight) {
                    allColumns.add(new ArrayList<>(tempCol));
                    tempCol.clear();
                    usedH = 0;
                    OrderContinue header = new OrderContinue(kotSet.getKotSetOrder().getOrderKotNo());
                    tempCol.add(header);
                    usedH += getContinueHeight(header);
                }
                tempCol.add(item);
                usedH += itemH;

                for (Addon addon : item.getAddonList()) {
                    // Each addon row carries its item's status and completion status, which
                    // applyItemCompletionLocally later updates in place.
                    AddonType addonType = new AddonType(item.getItemStatus(), item.getItemCompletionStatus(), addon);
                    int addonH = getAddonHeight(addonType);
                    if (usedH + addonH > columnHeight) {
                        allColumns.add(new ArrayList<>(tempCol));
                        tempCol.clear();
                        usedH = 0;
                        OrderContinue header = new OrderContinue(kotSet.getKotSetOrder().getOrderKotNo());
                        tempCol.add(header);
                        usedH += getContinueHeight(header);
                    }
                    tempCol.add(addonType);
                    usedH += addonH;
                }

                // A remark row is added and measured for every item, whatever the remark holds.
                ItemRemarkNote itemRemarkNote = new ItemRemarkNote(
                        item.getItemStatus(),
                        item.getItemCompletionStatus(),
                        item.getItemKotNote(),
                        item.getItemInvoiceNumber(),
                        item.getItemLineId(),
                        item.getItemRemark()
                );
                int remarkH = getItemRemarkHeight(itemRemarkNote);
                if (usedH + remarkH > columnHeight) {
                    allColumns.add(new ArrayList<>(tempCol));
                    tempCol.clear();
                    usedH = 0;
                    OrderContinue header = new OrderContinue(kotSet.getKotSetOrder().getOrderKotNo());
                    tempCol.add(header);
                    usedH += getContinueHeight(header);
                }
                tempCol.add(itemRemarkNote);
                usedH += remarkH;
            }

            String desc = kotSet.getKotSetOrder().getOrderDescription();
            // No description row is added when the description is null, blank or "N/A".
            if (desc != null && !"N/A".equals(desc) && !desc.trim().isEmpty()) {
                int descH = getDescriptionHeight(desc);
                if (usedH + descH > columnHeight) {
                    allColumns.add(new ArrayList<>(tempCol));
                    tempCol.clear();
                    usedH = 0;
                    OrderContinue header = new OrderContinue(kotSet.getKotSetOrder().getOrderKotNo());
                    tempCol.add(header);
                    usedH += getContinueHeight(header);
                }
                tempCol.add(desc);
                usedH += descH;
            }
        }

        // Keeps the last, partly filled column.
        if (!tempCol.isEmpty()) allColumns.add(new ArrayList<>(tempCol));
        return allColumns;
    }

    @Override
    public void onFinishedKotSet(KotSet kotSet) {
        // The status is set on the shown object first and then handed to the view model, both on
        // the calling thread.
        kotSet.setKotSetStatus(Utility.FINISH_ORDER);
        kotSetViewModel.updateKotSetStatus(kotSet, Utility.FINISH_ORDER);
    }

    @Override
    public void onCompletedKotSet(KotSet kotSet) {
        if (backgroundExecutor != null && !backgroundExecutor.isShutdown()) {
            // The reload is posted only after the update has run on the executor, so the batch
            // request it queues comes after the update.
            backgroundExecutor.execute(() -> {
                try {
                    kotSetViewModel.updateKotSetCompletionStatus(kotSet, Utility.ORDER_COMPLETED);
                    uiHandler.post(this::requestReloadPreservingPage);
                } catch (Exception e) {
                    Log.e(TAG, "Error completing KotSet", e);
                }
            });
        } else {
            kotSetViewModel.updateKotSetCompletionStatus(kotSet, Utility.ORDER_COMPLETED);
            requestReloadPreservingPage();
        }
    }
    @Override
    public void onItemCompletionStatus(String itemInvoiceNo, String itemLineId, boolean isCompleted) {
        int completionStatus = isCompleted ? Utility.ITEM_FINISH : Utility.ITEM_NOT_FINISH;
        // Applied to the shown rows first so the change appears at once; storing it follows on the
        // executor.
        applyItemCompletionLocally(itemInvoiceNo, itemLineId, completionStatus);
        if (backgroundExecutor != null && !backgroundExecutor.isShutdown()) {
            backgroundExecutor.execute(() -> {
                try {
                    itemViewModel.updateItemCompletionStatus(itemInvoiceNo, itemLineId, completionStatus);
                } catch (Exception e) {
                    Log.e(TAG, "Error updating item completion status", e);
                }
            });
        } else {
            itemViewModel.updateItemCompletionStatus(itemInvoiceNo, itemLineId, completionStatus);
        }
    }

    @Override
    public void onFinishedKotSetCountDown(KotSet kotSet, int countDown) {
        // The countdown is set on the shown object, then handed to the view model.
        kotSet.setKotRemovalCountDown(countDown);
        kotSetViewModel.updateKotRemovalCountDown(kotSet, countDown);
    }

    /**
     * Each height helper inflates a new row layout, binds it with the adapter's view holder for
     * that row and measures it at column width. With no parent, the root's layout_ attributes are
     * not applied, so the height comes from the row's content.
     */
    public int getHeaderHeight(KotSet kotSet) {
        View v = inflater.inflate(R.layout.order_header, null);

        // The header holder gets this fragment as its listener and is bound with
        // kotSetBindForMeasure.
        OrderAdapter.KotSetViewHolder h = new OrderAdapter.KotSetViewHolder(v, this);
        h.kotSetBindForMeasure(kotSet);

        measureView(v);
        return v.getMeasuredHeight();
    }
    public int getItemHeight(Item item) {
        View v = inflater.inflate(R.layout.order_item, null);
        OrderAdapter.KotSetItemViewHolder h = new OrderAdapter.KotSetItemViewHolder(v);
        h.kotSetItemBind(item);
        measureView(v);
        return v.getMeasuredHeight();
    }

    public int getAddonHeight(AddonType addonType) {
        View v = inflater.inflate(R.layout.item_addon, null);
        OrderAdapter.ItemAddonViewHolder h = new OrderAdapter.ItemAddonViewHolder(v);
        h.bindAddon(addonType);
        measureView(v);
        return v.getMeasuredHeight();
    }

    public int getItemRemarkHeight(ItemRemarkNote itemRemarkNote) {
        View v = inflater.inflate(R.layout.order_item_remark, null);
        OrderAdapter.OrderItemRemarkViewHolder h = new OrderAdapter.OrderItemRemarkViewHolder(v);

        h.bindItemRemark(itemRemarkNote);

        measureView(v);
        return v.getMeasuredHeight();
    }

    public int getDescriptionHeight(String description) {
        View v = inflater.inflate(R.layout.order_description, null);
        OrderAdapter.OrderDescriptionViewHolder h = new OrderAdapter.OrderDescriptionViewHolder(v);
        h.descriptionBind(description);
        measureView(v);
        return v.getMeasuredHeight();
    }

    public int getContinueHeight(OrderContinue orderContinue) {
        View v = inflater.inflate(R.layout.order_continue, null);
        OrderAdapter.OrderContinueViewHolder h = new OrderAdapter.OrderContinueViewHolder(v);
        h.bindContinue(orderContinue);
        measureView(v);
        return v.getMeasuredHeight();
    }

    // Reloads from the first batch and remembers the current page; a request made while
    // busy is deferred until the running load has been processed.
    @SuppressLint("NotifyDataSetChanged")
    private void requestReloadPreservingPage() {
        // Does nothing before the pager and pagination are set up, as when completion callbacks
        // arrive early.
        if (paginationManager == null || viewPager == null) {
            return;
        }

        // A reload or load is already running; the request is kept and started from
        // onBatchProcessedForReload or handleLoadFailureState.
        if (isReloadInProgress || paginationManager.isLoading()) {
            hasPendingReloadRequest = true;
            return;
        }

        isReloadInProgress = true;
        pendingRestorePage = viewPager.getCurrentItem();

        // After reset the first load comes from getCurrentOffset, and clearing the pages means the
        // batches that follow rebuild the list from its start.
        paginationManager.reset();
        currentPageList.clear();
        fetchTotalCountInBackground();
        loadOrdersBatch(paginationManager.getCurrentOffset(), paginationManager.getPageSize());
    }

    /**
     * Called after each handled batch. Outside a reload it only starts a deferred request once no
     * load is running. During a reload it jumps to the saved page as pages arrive and keeps
     * loading until that page exists. Example: saved page 5 and 2 pages loaded move the pager to
     * page 1 and ask for the next batch, repeating until 6 pages exist or no more data is
     * expected.
     */
    private void onBatchProcessedForReload() {
        if (!isReloadInProgress) {
            if (hasPendingReloadRequest && !paginationManager.isLoading()) {
                hasPendingReloadRequest = false;
                requestReloadPreservingPage();
            }
            return;
        }

        int pageCount = viewPagerAdapter.getItemCount();
        if (pageCount <= 0) {
            // With no pages, the reload ends only once no load is running and no more data is
            // expected. A pending request is started then, as it may bring new orders.
            if (!paginationManager.hasMoreData() && !paginationManager.isLoading()) {
                isReloadInProgress = false;
                pendingRestorePage = -1;
                if (hasPendingReloadRequest) {
                    hasPendingReloadRequest = false;
                    requestReloadPreservingPage();
                }
            }
            return;
        }

        // A saved page of -1 becomes 0, and a target past the last page is clamped to it.
        int targetPage = Math.max(pendingRestorePage, 0);
        int clampedTarget = Math.min(targetPage, pageCount - 1);

        if (viewPager.getCurrentItem() != clampedTarget) {
            viewPager.setCurrentItem(clampedTarget, false);
        }

        // Keep loading batches until the page to restore exists
        if (pendingRestorePage > pageCount - 1 && paginationManager.hasMoreData()) {
            if (!paginationManager.isLoading()) {
                preloadNextBatch();
            }
            return;
        }

        isReloadInProgress = false;
        pendingRestorePage = -1;

        if (hasPendingReloadRequest && !paginationManager.isLoading()) {
            hasPendingReloadRequest = false;
            requestReloadPreservingPage();
        }
    }

    /**
     * A failed load ends any reload at once, leaving whatever pages were built; only a deferred
     * request starts a new one.
     */
    private void handleLoadFailureState() {
        isReloadInProgress = false;
        pendingRestorePage = -1;

        if (hasPendingReloadRequest && !paginationManager.isLoading()) {
            hasPendingReloadRequest = false;
            requestReloadPreservingPage();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void applyItemCompletionLocally(String itemInvoiceNo, String itemLineId, int completionStatus) {
        boolean hasUpdate = false;

        for (List<List<Object>> page : currentPageList) {
            for (List<Object> column : page) {
                for (Object obj : column) {
                    if (obj instanceof Item) {
                        Item item = (Item) obj;
                        if (itemInvoiceNo.equals(item.getItemInvoiceNumber()) && itemLineId.equals(item.getItemLineId())) {
                            item.setItemCompletionStatus(completionStatus);
                            hasUpdate = true;
                        }
                    } else if (obj instanceof AddonType) {
                        AddonType addonType = (AddonType) obj;
                        Addon addon = addonType.getAddon();
                        if (addon != null
                                && itemInvoiceNo.equals(addon.getAddonInvoiceNo())
                                && itemLineId.equals(addon.getAddonLineId())) {
                            addonType.setIsItemCompleted(completionStatus);
                            hasUpdate = true;
                        }
                    } else if (obj instanceof ItemRemarkNote) {
                        ItemRemarkNote remark = (ItemRemarkNote) obj;
                        if (itemInvoiceNo.equals(remark.getItemInvoiceNo()) && itemLineId.equals(remark.getItemLineNumber())) {
                            remark.setIsItemCompleted(completionStatus);
                            hasUpdate = true;
                        }
                    }
                }
            }
        }

        if (!hasUpdate) {
            return;
        }

        // The current page is read before the adapter update and set back afterwards, without
        // animation, if it still exists.
        int currentPage = viewPager.getCurrentItem();
        viewPagerAdapter.updatePagesList(currentPageList);
        if (currentPage < viewPagerAdapter.getItemCount()) {
            viewPager.setCurrentItem(currentPage, false);
        }
    }

    /**
     * The count arrives through the count LiveData observed in initializeOrdersLogic; a failure
     * here is only logged.
     */
    private void fetchTotalCountInBackground() {
        if (backgroundExecutor == null || backgroundExecutor.isShutdown()) {
            return;
        }
        backgroundExecutor.execute(() -> {
            try {
                kotSetViewModel.fetchKotSetCount();
            } catch (Exception e) {
                Log.e(TAG, "Error fetching total active order count", e);
            }
        });
    }

    /**
     * Counts batches, not pager pages, and is only used in log lines: a page size of 20 and offset
     * 40 give 2.
     */
    private int getPageIndexForOffset(int offset) {
        int pageSize = paginationManager.getPageSize();
        if (pageSize <= 0) {
            return 0;
        }
        return offset / pageSize;
    }
    /**
     * Width is capped at the column width so text wraps as in a column, and height is unspecified
     * so the view reports its full wrapped height.
     */
    private void measureView(View view) {
        view.measure(
                View.MeasureSpec.makeMeasureSpec(columnWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );
    }
}
