package com.dranetia.kotdisplay.app.tickets_view;

import java.util.HashSet;
import java.util.Set;

/**
 * SRP: Единственная ответственность - управление постраничной загрузкой тикетов.
 *
 * <p>Класс управляет состоянием пагинации для API-запросов и
 * предоставляет методы для координации загрузки данных между потоками.
 *
 * <p>Потокобезопасность обеспечивается через synchronized блоки для всех
 * операций, которые модифицируют состояние.
 */
public class PaginationManager {

    private static final int DEFAULT_PAGE_SIZE = 8;
    private static final int PRELOAD_THRESHOLD_PAGES = 2;

    private final int pageSize;
    private final Set<Integer> requestedOffsets = new HashSet<>();

    private int nextOffset = 0; // Следующий offset для API (накопительный)
    private int totalItemsCount = 0; // Всего тикетов (если известно)
    private boolean isTotalCountKnown = false;
    private boolean isLoading = false;
    /**
     * -1 means no load is in flight.
     */
    private int loadingOffset = -1;
    private int totalPagesCount = 0; // Всего страниц ViewPager
    private int lastPreloadOffset = -1; // Последний offset, для которого был запущен preload

    public PaginationManager(int pageSize) {
        // A page size below 1 is raised to 1; for example, 0 or -5 becomes 1.
        this.pageSize = Math.max(1, pageSize);
    }

    public PaginationManager() {
        this(DEFAULT_PAGE_SIZE);
    }

    public synchronized int getPageSize() {
        return pageSize;
    }

    public synchronized int getCurrentOffset() {
        return nextOffset;
    }

    public synchronized int getNextOffset() {
        return nextOffset;
    }

    public synchronized int getLoadingOffset() {
        return loadingOffset;
    }

    public synchronized int getTotalItemsCount() {
        return totalItemsCount;
    }

    public synchronized boolean isTotalCountKnown() {
        return isTotalCountKnown;
    }

    public synchronized void setTotalItemsCount(int total) {
        this.totalItemsCount = Math.max(total, 0);
        this.isTotalCountKnown = true;

        // A newly known total caps nextOffset; for example, nextOffset 24 with a total of 20
        // becomes 20.
        if (nextOffset > totalItemsCount) {
            nextOffset = totalItemsCount;
        }
    }

    public synchronized boolean isLoading() {
        return isLoading;
    }

    public synchronized boolean tryStartLoad(int offset) {
        // Each offset is requested at most once until reset() or onLoadFailed() removes it. Any
        // call made while a load is running is also rejected.
        if (isLoading || requestedOffsets.contains(offset)) {
            return false;
        }
        // With a known total, an offset at or past it has nothing left to fetch.
        if (isTotalCountKnown && offset >= totalItemsCount) {
            return false;
        }
        isLoading = true;
        loadingOffset = offset;
        requestedOffsets.add(offset);
        return true;
    }

    public synchronized void onBatchLoaded(int loadedCount) {
        // With no recorded loading offset, the batch is taken to start at nextOffset.
        int offset = loadingOffset >= 0 ? loadingOffset : nextOffset;
        isLoading = false;
        loadingOffset = -1;

        if (loadedCount > 0) {
            // max keeps nextOffset from moving back when an earlier offset finishes late; for
            // example, nextOffset 16 plus a batch of 8 at offset 0 stays 16.
            nextOffset = Math.max(nextOffset, offset + loadedCount);
        } else {
            // An empty batch marks the end, and its offset becomes the total unless a smaller
            // total is already known. For example, an empty batch at 24 with an unknown total sets
            // the total to 24.
            if (!isTotalCountKnown || offset < totalItemsCount) {
                totalItemsCount = offset;
                isTotalCountKnown = true;
            }
        }

        if (isTotalCountKnown && nextOffset > totalItemsCount) {
            nextOffset = totalItemsCount;
        }
    }

    public synchronized void onLoadFailed() {
        if (loadingOffset >= 0) {
            // Removing the offset lets tryStartLoad request it again.
            requestedOffsets.remove(loadingOffset);
        }
        isLoading = false;
        loadingOffset = -1;
        // The failed offset may be preloaded again.
        lastPreloadOffset = -1;
    }

    public synchronized boolean hasMoreData() {
        // An unknown total always counts as more data.
        return !isTotalCountKnown || nextOffset < totalItemsCount;
    }

    /**
     * Проверяет, нужно ли запустить предзагрузку данных.
     *
     * <p>Возвращает true, если текущая страница находится в пределах
     * PRELOAD_THRESHOLD_PAGES от конца списка И есть еще данные.
     *
     * @param currentPage текущая позиция ViewPager
     * @return true, если нужно запустить preload
     */
    public synchronized boolean shouldPreload(int currentPage) {
        if (isLoading || !hasMoreData()) {
            return false;
        }
        // Нет страниц - нечего предзагружать
        if (totalPagesCount <= 0) {
            return false;
        }

        // Проверяем, находимся ли мы близко к последней странице
        int lastPage = totalPagesCount - 1;
        // Example: with 10 pages and a threshold of 2, current pages 7, 8 and 9 are near the end.
        boolean isNearEnd = (lastPage - currentPage) <= PRELOAD_THRESHOLD_PAGES;

        // Дополнительно проверяем, что мы еще не запускали preload для этого offset
        if (isNearEnd && nextOffset != lastPreloadOffset) {
            lastPreloadOffset = nextOffset;
            return true;
        }

        return false;
    }

    /**
     * Обновляет общее количество страниц ViewPager.
     *
     * @param pagesCount новое количество страниц
     */
    public synchronized void setTotalPagesCount(int pagesCount) {
        this.totalPagesCount = Math.max(pagesCount, 0);
    }

    public synchronized int getTotalPagesCount() {
        return totalPagesCount;
    }

    public synchronized void reset() {
        nextOffset = 0;
        totalItemsCount = 0;
        isTotalCountKnown = false;
        isLoading = false;
        loadingOffset = -1;
        totalPagesCount = 0;
        lastPreloadOffset = -1;
        requestedOffsets.clear();
    }
}
