/*
 * Dialog that lists completed tickets and lets the user open one and reopen it. On view creation
 * it gets four activity-scoped view models, wires the listeners and fills the list. Each past
 * KotSet is given its order, its items and each item's add-ons before it is shown. Opening a
 * ticket swaps the RecyclerView to a PastItemAdapter and changes the toolbar title; the back
 * button reads that title to decide between dismissing and returning to the list. Reopening
 * updates the ticket's status, refreshes active orders in the background and closes the dialog.
 */
package com.dranetia.kotdisplay.app.past_tickets;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranetia.kotdisplay.R;
import com.dranetia.kotdisplay.app.App;
import com.dranetia.kotdisplay.app.progress.ProgressDialogFragment;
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
import com.dranetia.kotdisplay.domain.models.Item;
import com.dranetia.kotdisplay.domain.models.KotSet;
import com.dranetia.kotdisplay.utils.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PastOrdersDialogFragment extends DialogFragment {

    public static final String TAG = "PastOrdersDialogFragment";

    private ImageView toolbarBack;
    private RecyclerView pastOrdersRv;
    private TextView pastOrdersToolbarTitle;
    private DividerItemDecoration dividerItemDecoration;
    /**
     * The ticket last opened; it is null until one is opened, and the reopen button acts only when
     * it is set.
     */
    private KotSet pastKotSet;
    private TextView orderDescription;
    private Button pastOrderReopenBtn;


    private IKotSetViewModel kotSetViewModel;
    private IOrderViewModel orderViewModel;
    private IItemViewModel itemViewModel;
    private IAddonViewModel addonViewModel;

    /**
     * Replaced with a fresh list from the view model each time the list is shown.
     */
    private List<KotSet> pastKotSetList = new ArrayList<>();

    public PastOrdersDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_past_orders_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initializeViews(view);

        // Scoped to the activity, so these instances are shared with other screens of that
        // activity rather than tied to this dialog.
        kotSetViewModel = new ViewModelProvider(requireActivity(),
                new KotSetViewModelFactory(App.appModule.getKotSetRepo())).get(KotSetViewModel.class);

        orderViewModel = new ViewModelProvider(requireActivity(),
                new OrderViewModelFactory(App.appModule.getOrderRepo())).get(OrderViewModel.class);

        itemViewModel = new ViewModelProvider(requireActivity(),
                new ItemViewModelFactory(App.appModule.getItemRepo())).get(ItemViewModel.class);

        addonViewModel = new ViewModelProvider(requireActivity(),
                new AddonViewModelFactory(App.appModule.getAddonRepo())).get(AddonViewModel.class);

        // The view models must exist before showPastOrderList, which calls them directly.
        setupListeners();


        showPastOrderList();
    }

    private void initializeViews(View view) {
        pastOrdersRv = view.findViewById(R.id.past_orders_rv);
        Toolbar pastOrdersToolbar = view.findViewById(R.id.past_orders_toolbar);
        toolbarBack = pastOrdersToolbar.findViewById(R.id.p_o_toolbar_back);
        pastOrdersToolbarTitle = pastOrdersToolbar.findViewById(R.id.past_orders_toolbar_title);
        orderDescription = view.findViewById(R.id.past_order_description);
        pastOrderReopenBtn = view.findViewById(R.id.past_order_reopen_btn);
        dividerItemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
    }

    private void setupListeners() {
        toolbarBack.setOnClickListener(v -> {
            // The toolbar title doubles as state. The past-orders title means the list is shown,
            // so back closes the dialog; any ticket title means back returns to the list.
            if (pastOrdersToolbarTitle.getText().toString().equals(getString(R.string.past_orders_toolbar_title_past_orders))) {
                dismiss();
            } else {
                showPastOrderList();
            }
        });

        pastOrderReopenBtn.setOnClickListener(v -> {
            if (pastKotSet != null) {
                // Marks the ticket reopened and not completed, then reloads the active ticket list
                // and count before closing.
                kotSetViewModel.updateKotSetStatus(pastKotSet, Utility.REOPEN_ORDER);
                kotSetViewModel.updateKotSetCompletionStatus(pastKotSet, Utility.ORDER_NOT_COMPLETED);
                fetchAllActiveOrders();
                dismiss();
            }
        });
    }

    private void showPastOrderList() {
        // Each call reloads everything synchronously on the calling thread: one order query per
        // ticket, one item query per ticket and one add-on query per item. The queries are keyed
        // by invoice number plus ticket id or item line id.
        pastKotSetList = kotSetViewModel.getPastKotSetList();

        for (KotSet kotSet : pastKotSetList) {
            kotSet.setKotSetOrder(orderViewModel.getOrder(kotSet.getKotSetInvoiceNo()));

            ArrayList<Item> itemList = itemViewModel.getItemsList(kotSet.getKotSetInvoiceNo(), kotSet.getKotSetId());

            for (Item item : itemList) {
                item.setAddonList(addonViewModel.getAddonsList(kotSet.getKotSetInvoiceNo(), item.getItemLineId()));
            }
            kotSet.setKotSetItemList(itemList);
        }

        // Built fresh each time. Opening a ticket remembers it for reopen, shows its items and
        // sets the title to the KOT header plus number, which switches the back button to list
        // mode.
        PastOrderAdapter pastOrderAdapter = new PastOrderAdapter(pastKotSetList) {
            @Override
            public void openOrder(KotSet kotSet) {
                Log.d(PastOrderAdapter.TAG, "openOrder: " + kotSet.getKotSetOrder().getOrderKotNo());
                pastKotSet = kotSet;
                viewPastKotSetItemList(kotSet);
                pastOrdersToolbarTitle.setText(getString(R.string.past_orders_dialog_fragment_order_kot_header) + kotSet.getKotSetOrder().getOrderKotNo());
            }
        };

        pastOrdersRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Removed first, as the list is shown again after each opened ticket
        pastOrdersRv.removeItemDecoration(dividerItemDecoration);
        pastOrdersRv.addItemDecoration(dividerItemDecoration);
        pastOrdersRv.setAdapter(pastOrderAdapter);

        // Restores the list-mode title last, so the back button dismisses again.
        resetToolbarToDefaultState();
    }

    private void viewPastKotSetItemList(KotSet kotSet) {
        // A new empty adapter gets its own list, so refreshPastItemList copies the ticket's items
        // without clearing the ticket's own list.
        PastItemAdapter pastItemAdapter = new PastItemAdapter(new ArrayList<>());

        pastOrdersRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        pastOrdersRv.setAdapter(pastItemAdapter);

        pastItemAdapter.refreshPastItemList(kotSet.getKotSetItemList());
        pastOrderReopenBtn.setVisibility(View.VISIBLE);

        // A description is shown unless it is null, empty or the literal "N/A".
        if (kotSet.getKotSetOrder().getOrderDescription() != null && !kotSet.getKotSetOrder().getOrderDescription().isEmpty() && !kotSet.getKotSetOrder().getOrderDescription().equals("N/A")) {
            orderDescription.setVisibility(View.VISIBLE);
            orderDescription.setText(getString(R.string.past_orders_dialog_fragment_order_description_note)
                    + " " + kotSet.getKotSetOrder().getOrderDescription());
        } else {
            // INVISIBLE keeps the row's space in the detail view, while the list view uses GONE.
            orderDescription.setVisibility(View.INVISIBLE);
        }
    }

    private void resetToolbarToDefaultState() {
        pastOrdersToolbarTitle.setText(getString(R.string.past_orders_toolbar_title_past_orders));
        // Reopen is hidden but keeps its space; only viewPastKotSetItemList makes it visible.
        pastOrderReopenBtn.setVisibility(View.INVISIBLE);
        orderDescription.setVisibility(View.GONE);
    }

    private void fetchAllActiveOrders() {
        // Shown on the parent fragment manager, so it can outlive this dialog, which the reopen
        // click dismisses right after this call returns.
        ProgressDialogFragment progressDialogFragment = ProgressDialogFragment.newInstance();
        progressDialogFragment.show(getParentFragmentManager(), "ProgressDialogFragment");

        // A new single-thread executor is created on each call and shut down from inside its one
        // task once the fetch completes.
        ExecutorService executorService = Executors.newSingleThreadExecutor();

        executorService.execute(() -> {
            try {
                kotSetViewModel.fetchActiveKotSetList();
                kotSetViewModel.fetchKotSetCount();
            } finally {
                // Placed in finally, so the progress dialog is dismissed on the main thread even
                // when a fetch throws.
                new Handler(Looper.getMainLooper()).post(progressDialogFragment::dismiss);
            }
            executorService.shutdown();
        });
    }

}
