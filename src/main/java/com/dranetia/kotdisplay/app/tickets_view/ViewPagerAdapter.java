package com.dranetia.kotdisplay.app.tickets_view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranetia.kotdisplay.R;
import com.dranetia.kotdisplay.common.listeners.IOrderStatusUpdate;
import com.dranetia.kotdisplay.domain.models.KotSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the pager pages. Each page is a list of up to four columns, and each column is a
 * list of items handed to an OrderAdapter.
 */
public class ViewPagerAdapter extends RecyclerView.Adapter<ViewPagerAdapter.PageViewHolder> {

    // Адаптер хранит список заранее подготовленных страниц
    private final List<List<List<Object>>> pageList;
    private final IOrderStatusUpdate orderStatusUpdate;

    public ViewPagerAdapter(List<List<List<Object>>> pageList, IOrderStatusUpdate orderStatusUpdate) {
        // The list is stored as given and later cleared and refilled by updatePagesList, so it
        // must be mutable and the caller sees the changes.
        this.pageList = pageList;
        this.orderStatusUpdate = orderStatusUpdate;
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Создаем View для одной страницы (одного ViewPager item)
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_view_page, parent, false);
        return new PageViewHolder(view, orderStatusUpdate);
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {
        // Привязываем данные для каждой страницы из нашего массива
        holder.bind(pageList.get(position));
    }

    @Override
    public int getItemCount() {
        // Возвращаем нужное количество страниц
        return pageList.size();
    }

    /**
     * Обновляет список страниц и оптимально обновляет адаптер.
     *
     * <p>Порядок выполнения:
     * <ol>
     *   <li>Сохраняем старый размер BEFORE modifying list</li>
     *   <li>Обновляем список</li>
     *   <li>Вызываем notifyItemRange* для оптимального обновления UI</li>
     * </ol>
     *
     * @param newItems новый список страниц
     */
    public void updatePagesList(List<List<List<Object>>> newItems) {
        // 1. Сохраняем старый размер ДО модификации списка
        int oldSize = pageList.size();
        // newItems must be a different list from pageList, since clear() would otherwise empty
        // both before addAll.
        int newSize = newItems.size();

        // 2. Обновляем список
        pageList.clear();
        pageList.addAll(newItems);

        // 3. Уведомляем адаптер об изменениях для оптимального обновления UI
        if (oldSize == 0 || newSize == 0 || newSize < oldSize) {
            // Первое заполнение, уменьшение или очистка - полное обновление
            notifyDataSetChanged();
        } else if (newSize == oldSize) {
            // Размер не изменился - обновляем все существующие элементы
            notifyItemRangeChanged(0, newSize);
        } else {
            // Новые элементы добавлены
            notifyItemRangeChanged(oldSize - 1, 1); // Обновляем последний существующий
            notifyItemRangeInserted(oldSize, newSize - oldSize); // Вставляем новые
        }
    }

    // ViewHolder для одной страницы ViewPager
    public static class PageViewHolder extends RecyclerView.ViewHolder {
        /**
         * The three lists are index-aligned: index i in columns, recyclerViews and adapters refers
         * to the same column.
         */
        private final List<CardView> columns = new ArrayList<>(); // Обертки колонок
        private final List<RecyclerView> recyclerViews = new ArrayList<>(); // RecyclerView для каждой колонки
        private final List<OrderAdapter> adapters = new ArrayList<>(); // Адаптеры колонок

        public PageViewHolder(View itemView, IOrderStatusUpdate orderStatusUpdate) {
            super(itemView);
            // Находим все column wrapper'ы и RecyclerView внутри layout order_view_page
            columns.add(itemView.findViewById(R.id.column_one));
            columns.add(itemView.findViewById(R.id.column_two));
            columns.add(itemView.findViewById(R.id.column_three));
            columns.add(itemView.findViewById(R.id.column_four));

            recyclerViews.add(itemView.findViewById(R.id.recycler_view_one));
            recyclerViews.add(itemView.findViewById(R.id.recycler_view_two));
            recyclerViews.add(itemView.findViewById(R.id.recycler_view_three));
            recyclerViews.add(itemView.findViewById(R.id.recycler_view_four));

            // Настраиваем RecyclerView и адаптеры
            for (int i = 0; i < 4; i++) {
                RecyclerView rv = recyclerViews.get(i);
                LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false);
                // A column taken off the window (page cached or screen gone) recycles its rows, so
                // their header timers stop; it binds them again when it is shown once more.
                layoutManager.setRecycleChildrenOnDetach(true);
                rv.setLayoutManager(layoutManager);
                // Создаем адаптер напрямую для этого RecyclerView
                OrderAdapter adapter = new OrderAdapter(new ArrayList<>(), new IOrderStatusUpdate() {
                    @Override
                    public void onFinishedKotSet(KotSet kotSet) {
                        orderStatusUpdate.onFinishedKotSet(kotSet);
                    }

                    @Override
                    public void onCompletedKotSet(KotSet kotSet) {
                        orderStatusUpdate.onCompletedKotSet(kotSet);
                    }

                    @Override
                    public void onItemCompletionStatus(String invoiceNo, String lineId, boolean isCompleted) {
                        orderStatusUpdate.onItemCompletionStatus(invoiceNo, lineId, isCompleted);
                    }

                    @Override
                    public void onFinishedKotSetCountDown(KotSet finishedKotSet, int secondsRemaining) {
                        orderStatusUpdate.onFinishedKotSetCountDown(finishedKotSet, secondsRemaining);
                    }
                });
                adapters.add(adapter);
                rv.setAdapter(adapter);
            }
        }

        // Привязываем данные к колонкам
        public void bind(List<List<Object>> pageData) {
            // Columns past pageData.size() are hidden, and entries beyond the fourth are ignored.
            // A hidden column's adapter keeps its previous list, because only its visibility
            // changes.
            for (int i = 0; i < 4; i++) {
                if (i < pageData.size()) {
                    // Если для этой колонки есть данные, показываем ее
                    columns.get(i).setVisibility(View.VISIBLE);
                    // Заполняем RecyclerView внутри этой колонки через адаптер
                    OrderAdapter adapter = adapters.get(i);
                    adapter.updateColumnList(pageData.get(i));
                } else {
                    // Если данных нет, скрываем колонку
                    columns.get(i).setVisibility(View.GONE);
                }
            }
        }
    }

}
