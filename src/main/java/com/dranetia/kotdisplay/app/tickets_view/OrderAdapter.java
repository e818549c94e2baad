/*
 * Shows kitchen order tickets as one flat RecyclerView list in which each entry's Java class picks
 * its row: KotSet headers, Item lines, AddonType and ItemRemarkNote sub-rows, plain String
 * descriptions and OrderContinue markers. Each position goes through getItemViewType, then
 * onCreateViewHolder, then onBindViewHolder, which fills one of six view holders. A click on an
 * item, addon or remark row works out a completion flag and passes it, with an invoice number and
 * line id, to IOrderStatusUpdate. Header holders refresh their waiting time every second on one
 * scheduler thread that all instances share, and a finished ticket runs a CountDownTimer that
 * reports each tick and its end through the same listener. onViewRecycled must call cleanup so
 * that a reused header stops its ticker and countdown.
 */
package com.dranetia.kotdisplay.app.tickets_view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dranetia.kotdisplay.R;
import com.dranetia.kotdisplay.common.listeners.IOrderStatusUpdate;
import com.dranetia.kotdisplay.domain.models.AddonType;
import com.dranetia.kotdisplay.domain.models.Item;
import com.dranetia.kotdisplay.domain.models.ItemRemarkNote;
import com.dranetia.kotdisplay.domain.models.KotSet;
import com.dranetia.kotdisplay.domain.models.Order;
import com.dranetia.kotdisplay.domain.models.OrderContinue;
import com.dranetia.kotdisplay.domain.models.WaitingTime;
import com.dranetia.kotdisplay.utils.SharedPref;
import com.dranetia.kotdisplay.utils.Utility;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The list holds objects of mixed types in display order, so one header is followed by the rows
 * that belong to it. The instanceof checks below decide both the layout and the bind method for
 * each position.
 */
public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "OrderAdapter";
    /**
     * These keys are shared by getItemViewType, onCreateViewHolder and the switch in
     * onBindViewHolder. Any other value, such as the -1 given for an unknown object, makes
     * onCreateViewHolder throw.
     */
    public static final int ORDER_HEADER_VIEW_TYPE = 1;
    public static final int ORDER_ITEM_VIEW_TYPE = 2;
    public static final int ORDER_ADDON_VIEW_TYPE = 3;
    public static final int ORDER_ITEM_REMARK_VIEW_TYPE = 4;
    public static final int ORDER_DESCRIPTION_VIEW_TYPE = 5;
    public static final int ORDER_CONTINUE_VIEW_TYPE = 6;

    /**
     * Scratch value for the row click handlers. Each of the three click branches sets it again
     * from the clicked object before sending it, so nothing useful carries over from one click to
     * the next.
     */
    private boolean isOrderItemCompleted =false;
    /**
     * Holds the caller's list by reference. updateColumnList clears and refills this same object,
     * so the caller's list changes with it.
     */
    private final List<Object> childList;
    private final IOrderStatusUpdate orderStatusUpdate;
    /**
     * Static, so a single thread runs the waiting-time refresh for every header holder of every
     * adapter instance. A slow refresh delays the others.
     */
    private static final ScheduledExecutorService WAITING_TIME_SCHEDULER =
            Executors.newSingleThreadScheduledExecutor();

    public OrderAdapter(
            List<Object> childList,
            IOrderStatusUpdate orderStatusUpdate
    ) {
        this.childList = childList;
        this.orderStatusUpdate = orderStatusUpdate;
    }

    /**
     * Maps each entry by its runtime class. For example, a String at some position gives 5 and is
     * bound as a description row. An object of any other class gives -1.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = childList.get(position);
        if (item instanceof KotSet) {
            return ORDER_HEADER_VIEW_TYPE;
        } else if (item instanceof Item) {
            return ORDER_ITEM_VIEW_TYPE;
        } else if (item instanceof String) {
            return ORDER_DESCRIPTION_VIEW_TYPE;
        } else if (item instanceof OrderContinue) {
            return ORDER_CONTINUE_VIEW_TYPE;
        } else if (item instanceof AddonType) {
            return ORDER_ADDON_VIEW_TYPE;
        } else if (item instanceof ItemRemarkNote) {
            return ORDER_ITEM_REMARK_VIEW_TYPE;
        } else {
            return -1;
        }
    }

    /**
     * Each layout is inflated without attaching it to parent, because RecyclerView attaches the
     * row itself. Only the header holder gets the listener, since the adapter sets the click
     * handlers for the other clickable rows in onBindViewHolder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == ORDER_HEADER_VIEW_TYPE) {
            View view = inflater.inflate(R.layout.order_header, parent, false);
            return new KotSetViewHolder(view, orderStatusUpdate);
        } else if (viewType == ORDER_DESCRIPTION_VIEW_TYPE) {
            View view = inflater.inflate(R.layout.order_description, parent, false);
            return new OrderDescriptionViewHolder(view);
        } else if (viewType == ORDER_CONTINUE_VIEW_TYPE) {
            View view = inflater.inflate(R.layout.order_continue, parent, false);
            return new OrderContinueViewHolder(view);
        } else if (viewType == ORDER_ITEM_VIEW_TYPE) {
            View view = inflater.inflate(R.layout.order_item, parent, false);
            return new KotSetItemViewHolder(view);
        } else if (viewType == ORDER_ADDON_VIEW_TYPE) {
            View view = inflater.inflate(R.layout.item_addon, parent, false);
            return new ItemAddonViewHolder(view);
        } else if (viewType == ORDER_ITEM_REMARK_VIEW_TYPE) {
            View view = inflater.inflate(R.layout.order_item_remark, parent, false);
            return new OrderItemRemarkViewHolder(view);
        } else {
            throw new IllegalArgumentException("Invalid view type");
        }
    }

    /**
     * Sets the click listener first and then fills the views. The listener is set again on every
     * bind so that it captures the object now at this position; a reused holder would otherwise
     * report its previous row.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        Object item = childList.get(position);

        // Apply common click listener for item, addon, and remark views
        if (holder instanceof KotSetItemViewHolder || holder instanceof ItemAddonViewHolder || holder instanceof OrderItemRemarkViewHolder) {
            // The lambda captures the bound object, and its status is read only at click time. If
            // that object is updated in place after binding, the click uses the updated values.
            holder.itemView.setOnClickListener(v -> {

                // Handle item click
                if (item instanceof Item) {
                    Item clickedItem = (Item) item;
                    // Worked case: an item that is ITEM_FINISH with a non-cancel status starts as
                    // true and is flipped to false, so the click asks to mark it not done. A
                    // cancelled, finished item sends true unchanged.
                    isOrderItemCompleted = clickedItem.getItemCompletionStatus() == Utility.ITEM_FINISH;

                    int orderItemStatus = clickedItem.getItemStatus();
                    // Cancelled items keep their current completion state
                    if (orderItemStatus != Utility.CANCEL_ITEM) {
                        isOrderItemCompleted = !isOrderItemCompleted;
                    }

                    // Get item invoice number and line ID
                    String invoiceNo = clickedItem.getItemInvoiceNumber();
                    String lineId = clickedItem.getItemLineId();

                    // No view changes here. The strike-through and colours follow only when the
                    // row is bound again from updated data.
                    orderStatusUpdate.onItemCompletionStatus(invoiceNo, lineId, isOrderItemCompleted);

                }
                // Handle addon item click
                else if (item instanceof AddonType) {
                    AddonType clickedAddon = (AddonType) item;
                    isOrderItemCompleted = clickedAddon.getIsItemCompleted() == Utility.ITEM_FINISH;

                    int orderItemStatus = clickedAddon.getOrderItemStatus();
                    // Cancelled items keep their current completion state
                    if (orderItemStatus != Utility.CANCEL_ITEM) {
                        isOrderItemCompleted = !isOrderItemCompleted;
                    }

                    // An addon row reports the ids of its nested addon, not those of the item it
                    // belongs to, so each addon toggles on its own line.
                    String invoiceNo =clickedAddon.getAddon().getAddonInvoiceNo();
                    String lineId = clickedAddon.getAddon().getAddonLineId();

                    orderStatusUpdate.onItemCompletionStatus(invoiceNo, lineId, isOrderItemCompleted);
                }
                // Handle remark item click
                else if (item instanceof ItemRemarkNote) {
                    ItemRemarkNote clickedRemark = (ItemRemarkNote) item;
                    isOrderItemCompleted = clickedRemark.getIsItemCompleted() == Utility.ITEM_FINISH;

                    int orderItemStatus = clickedRemark.getOrderItemStatus();
                    // Cancelled items keep their current completion state
                    if (orderItemStatus != Utility.CANCEL_ITEM) {
                        isOrderItemCompleted = !isOrderItemCompleted;
                    }

                    // A remark row sends the invoice and line number stored on the remark object
                    // itself.
                    String invoiceNo = clickedRemark.getItemInvoiceNo();
                    String lineId = clickedRemark.getItemLineNumber();

                    orderStatusUpdate.onItemCompletionStatus(invoiceNo, lineId, isOrderItemCompleted);
                }
            });
        }

        // Bind the items according to view type
        switch (viewType) {
            // The instanceof guards in each case turn a mismatched holder and object into a no-op
            // instead of a ClassCastException.
            case ORDER_HEADER_VIEW_TYPE:
                if (holder instanceof KotSetViewHolder && item instanceof KotSet) {
                    ((KotSetViewHolder) holder).kotSetBind((KotSet) item);
                }
                break;
            case ORDER_DESCRIPTION_VIEW_TYPE:
                if (holder instanceof OrderDescriptionViewHolder && item instanceof String) {
                    ((OrderDescriptionViewHolder) holder).descriptionBind((String) item);
                }
                break;

            case ORDER_ITEM_VIEW_TYPE:
                if (holder instanceof KotSetItemViewHolder && item instanceof Item) {
                    ((KotSetItemViewHolder) holder).kotSetItemBind((Item) item);
                }
                break;

            case ORDER_ADDON_VIEW_TYPE:
                if (holder instanceof ItemAddonViewHolder && item instanceof AddonType) {
                    ((ItemAddonViewHolder) holder).bindAddon((AddonType) item);
                }
                break;

            case ORDER_ITEM_REMARK_VIEW_TYPE:
                if (holder instanceof OrderItemRemarkViewHolder && item instanceof ItemRemarkNote) {
                    ((OrderItemRemarkViewHolder) holder).bindItemRemark((ItemRemarkNote) item);
                }
                break;

            case ORDER_CONTINUE_VIEW_TYPE:
                if (holder instanceof OrderContinueViewHolder && item instanceof OrderContinue) {
                    ((OrderContinueViewHolder) holder).bindContinue((OrderContinue) item);
                }
                break;

            // This case is not reached through normal binding, because a -1 view type already
            // threw in onCreateViewHolder before any bind.
            default:
                throw new IllegalArgumentException("Invalid holder or object type");
        }
    }

    /**
     * Without cleanup, a reused header would keep its scheduled refresh and removal countdown
     * running and write into views that now show another ticket.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        // Clean up KotSetViewHolder tasks and listeners
        if (holder instanceof KotSetViewHolder) {
            ((KotSetViewHolder) holder).cleanup();
        }
    }

    @Override
    public int getItemCount() {
        return childList.size();
    }

    /**
     * Clears and then refills the held list, and notifyDataSetChanged rebinds every row, which
     * restarts each header's ticker. If the same object held in childList is passed in, clear
     * empties it first and addAll then adds nothing.
     */
    public void updateColumnList(List<Object> list) {
        this.childList.clear();
        this.childList.addAll(list);
        this.notifyDataSetChanged();
    }

    // ViewHolders
    public static class KotSetViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout orderHeader;
        private final TextView orderKotNo;
        private final TextView orderFinishTime;
        private final TextView orderWaitingTime;
        private final TextView orderAdmin;
        private final TextView orderTerminal;
        private final TextView orderCustomer;
        private final TextView orderStatus;
        private final TextView orderType;
        private final TextView orderTable;
        private final View dividerBelowOrderStatus;
        private final View dividerAfterOrderStatus;
        private final IOrderStatusUpdate orderStatusUpdate;
        /**
         * Handle of this holder's periodic waiting-time task. There is at most one per holder,
         * because both scheduling and cleanup cancel the previous task.
         */
        private ScheduledFuture<?> scheduledFuture;
        /**
         * This holder's removal countdown, or null. It is replaced on each restart and cleared by
         * cleanup.
         */
        private CountDownTimer removalCountDownTimer;

        public KotSetViewHolder(View itemView, IOrderStatusUpdate orderStatusUpdate) {
            super(itemView);
            this.orderStatusUpdate = orderStatusUpdate;
            orderHeader = itemView.findViewById(R.id.order_header);
            orderKotNo = itemView.findViewById(R.id.order_kot_no);
            orderFinishTime = itemView.findViewById(R.id.order_finish_time);
            orderWaitingTime = itemView.findViewById(R.id.order_waiting_time);
            orderAdmin = itemView.findViewById(R.id.order_admin);
            orderTerminal = itemView.findViewById(R.id.order_terminal);
            orderCustomer = itemView.findViewById(R.id.order_customer);
            orderStatus = itemView.findViewById(R.id.order_status);
            orderType = itemView.findViewById(R.id.order_type);
            orderTable = itemView.findViewById(R.id.order_table);
            dividerBelowOrderStatus = itemView.findViewById(R.id.divider_below_order_status);
            dividerAfterOrderStatus = itemView.findViewById(R.id.divider_after_order_status);
        }

        /**
         * Live bind used by the adapter. It attaches the header click and starts the waiting-time
         * ticker, plus the removal countdown for finished tickets.
         */
        @SuppressLint("SetTextI18n")
        public void kotSetBind(KotSet orderSet) {
            kotSetBindInternal(orderSet, true);
        }

        /**
         * Fills the same views without a click listener or timers, and stops any that are running.
         * A holder bound only to measure its height therefore leaves nothing scheduled.
         */
        public void kotSetBindForMeasure(KotSet orderSet) {
            kotSetBindInternal(orderSet, false);
        }

        @SuppressLint("SetTextI18n")
        private void kotSetBindInternal(KotSet orderSet, boolean enableInteractions) {
            Order order = orderSet.getKotSetOrder();

            // Visibility and the enabled state are reset first, because a reused holder may carry
            // INVISIBLE, GONE or disabled state from an earlier ticket. The branches below change
            // them only where needed.
            orderCustomer.setVisibility(View.VISIBLE);
            orderTable.setVisibility(View.VISIBLE);

            orderHeader.setEnabled(true);

            // The finish time stays hidden unless a removal countdown, or the measuring path for a
            // finished ticket, shows it.
            orderFinishTime.setVisibility(View.GONE);
            orderKotNo.setText(itemView.getContext().getString(R.string.order_adapter_order_kot_header) + order.getOrderKotNo());
            orderTerminal.setText(order.getOrderPosName());
            orderAdmin.setText(order.getOrderCashier() + ", ");
            // Show or hide customer name
            if (order.getOrderCustomer() == null || order.getOrderCustomer().isEmpty() ||
                    order.getOrderCustomer().equals(" ") || order.getOrderCustomer().equals("N/A")) {
                orderCustomer.setVisibility(View.INVISIBLE);
            } else {
                orderCustomer.setText(itemView.getContext().getString(R.string.order_adapter_order_customer_header) + " " + order.getOrderCustomer());
            }
            // Show or hide order type
            if (order.getOrderType() == null || order.getOrderType().isEmpty() ||
                    order.getOrderType().equals ("NA") || order.getOrderType().equals ("N/A")) {
                orderType.setVisibility(View.GONE);
                dividerAfterOrderStatus.setVisibility(View.GONE);
            } else {
                orderType.setText(order.getOrderType());
                orderType.setVisibility(View.VISIBLE);
                dividerAfterOrderStatus.setVisibility(View.VISIBLE);
            }

            // Show or hide table information
            if (order.getOrderTableName() == null || order.getOrderTableName().isEmpty() ||
                    order.getOrderTableName().equals ("NA") || order.getOrderTableName().equals ("N/A")) {
                orderTable.setVisibility(View.GONE);
            } else {
                orderTable.setText(order.getOrderTableName());
            }

            // The waiting time is worked out twice from the same open time: once for the text and
            // once for the long value that picks the header colour. This gives the first values
            // before the ticker's first run is posted.
            orderWaitingTime.setText(Utility.calWaitingTime(orderSet.getKotSetOpenDateTime()).waitingTime + ", ");
            setHeaderColor(Utility.calWaitingTime(orderSet.getKotSetOpenDateTime()).waitingTimeLong);

            // Only tickets not yet finished react. Normal, reopened and updated tickets are
            // reported finished and get a green "finished" label. Any other status, for example
            // cancelled, skips the report but still shows the finish time and starts the countdown
            // with the configured disappear time.
            if (enableInteractions) {
                orderHeader.setOnClickListener(v -> {
                    if (orderSet.getKotSetStatus() != Utility.FINISH_ORDER) {
                        if (orderSet.getKotSetStatus() == Utility.NORMAL_ORDER || orderSet.getKotSetStatus() == Utility.REOPEN_ORDER || orderSet.getKotSetStatus() == Utility.UPDATE_ORDER) {
                            orderStatusUpdate.onFinishedKotSet(orderSet);
                            setStatusColor(R.color.new_green, R.string.order_adapter_order_status_finished);
                        }
                        orderFinishTime.setVisibility(View.VISIBLE);
                        setOrderRemovalCountDown(orderSet, SharedPref.getOrderDisappearTime(itemView.getContext()));
                    }
                });
            } else {
                // Removes a listener left by an earlier live bind of this holder, then stops its
                // timers.
                orderHeader.setOnClickListener(null);
                cleanup();
            }

            // Normal and updated tickets hide the status label and its divider. Finished tickets
            // disable the header and carry on their removal countdown. Reopened and cancelled
            // tickets show a coloured label. In live binds every listed status restarts the
            // per-second refresh; an unlisted status starts no ticker.
            switch (orderSet.getKotSetStatus()) {
                case Utility.NORMAL_ORDER:
                case Utility.UPDATE_ORDER:
                    orderStatus.setVisibility(View.GONE);
                    if (enableInteractions) {
                        calculateKotSetWaitingTime(orderSet.getKotSetOpenDateTime());
                    }
                    dividerBelowOrderStatus.setVisibility(View.GONE);
                    break;
                case Utility.FINISH_ORDER:
                    orderHeader.setEnabled(false);
                    setStatusColor(R.color.order_header_order_status_finish, R.string.order_adapter_order_status_finished);
                    if (enableInteractions) {
                        calculateKotSetWaitingTime(orderSet.getKotSetOpenDateTime());
                        // Resumes from the KotSet's stored remaining seconds rather than the
                        // configured disappear time. For example, a stored 7 gives a 7-second
                        // countdown, and 0 or less just hides the finish time.
                        setOrderRemovalCountDown(orderSet, orderSet.getKotRemovalCountDown());
                    } else {
                        // When measuring, the stored remaining seconds appear as fixed text, so
                        // the row takes the same height it has while counting down.
                        int kotRemovalCountDown = orderSet.getKotRemovalCountDown();
                        if (kotRemovalCountDown > 0) {
                            orderFinishTime.setVisibility(View.VISIBLE);
                            orderFinishTime.setText(String.valueOf(kotRemovalCountDown));
                        } else {
                            orderFinishTime.setVisibility(View.GONE);
                        }
                    }
                    break;
                case Utility.REOPEN_ORDER:
                    setStatusColor(R.color.order_header_order_status_reopen, R.string.order_adapter_order_status_reopened);
                    if (enableInteractions) {
                        calculateKotSetWaitingTime(orderSet.getKotSetOpenDateTime());
                    }
                    break;
                case Utility.CANCEL_ORDER:
                    setStatusColor(R.color.order_header_order_status_cancel, R.string.order_adapter_order_status_canceled);
                    if (enableInteractions) {
                        calculateKotSetWaitingTime(orderSet.getKotSetOpenDateTime());
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Cancels the previous task first, so repeated binds of one holder never stack tickers.
         * cancel(false) lets a run already in progress finish. An initial delay of 0 gives an
         * immediate update, and with a fixed delay each run starts one second after the previous
         * one ends.
         */
        private void calculateKotSetWaitingTime(String orderDate) {
            if (scheduledFuture != null && !scheduledFuture.isDone()) {
                scheduledFuture.cancel(false);
            }
            try {
                // Refresh the waiting time every second on the shared scheduler thread.
                scheduledFuture = WAITING_TIME_SCHEDULER.scheduleWithFixedDelay(() -> {
                    try {
                        WaitingTime timeData = Utility.calWaitingTime(orderDate);
                        // The task runs on the scheduler thread, so view changes are posted to the
                        // UI thread. The colour change is posted again from inside that message
                        // and runs one message later.
                        orderWaitingTime.post(() -> {
                            orderWaitingTime.setText(timeData.waitingTime + ", ");
                            orderHeader.post(() -> setHeaderColor(timeData.waitingTimeLong));
                        });
                    } catch (Exception e) {
                        Log.e("KotSetViewHolder", "Error calculating waiting time", e);
                    }
                }, 0, 1, TimeUnit.SECONDS);
            } catch (RejectedExecutionException e) {
                // The executor throws this if it can no longer accept tasks. The holder then shows
                // only the waiting time from bind time, with no ticker.
                Log.e("KotSetViewHolder", "Waiting-time scheduler rejected task", e);
            }
        }

        /**
         * Stops this holder's waiting-time ticker and removal countdown and drops the references,
         * so the next bind starts from nothing. It is called on recycle and when binding only to
         * measure.
         */
        public void cleanup() {
            if (scheduledFuture != null && !scheduledFuture.isDone()) {
                scheduledFuture.cancel(false);
            }
            // Set to null even when the task is already done, so later code treats the holder as
            // having no task at all.
            scheduledFuture = null;
            if (removalCountDownTimer != null) {
                removalCountDownTimer.cancel();
                removalCountDownTimer = null;
            }
        }

        /**
         * Builds a confirmation dialog that can't be cancelled, with the ticket number appended;
         * KOT 42 gives the message followed by " [42] ?". The header stays disabled while the
         * dialog is open. Only the negative button enables it again. Unlike the header click, only
         * normal and reopened tickets are reported finished here.
         */
        @SuppressLint("SetTextI18n")
        private void showConfirmDialog(Context context, KotSet orderSet, Order order, RelativeLayout orderHeader) {
            Log.d(TAG, "kotSetBind____ " + orderSet.getKotSetStatus());
            String message;
            if (orderSet.getKotSetStatus() == Utility.CANCEL_ORDER) {
                message = context.getString(R.string.order_adapter_order_header_remove_toast);
            } else {
                message = context.getString(R.string.order_adapter_order_header_toast);
            }
            String orderNo = " [" + order.getOrderKotNo() + "] ?";
            message += orderNo;

            AlertDialog dialog;
            // No root is given, because the AlertDialog builder takes this view through setView.
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_gif, null);

            TextView dialogMessage = dialogView.findViewById(R.id.dialog_title);
            Button positiveBtn = dialogView.findViewById(R.id.btn_positive);
            Button negativeBtn = dialogView.findViewById(R.id.btn_negative);
            dialogMessage.setText(message);
            positiveBtn.setText(context.getString(R.string.order_adapter_order_header_toast_btn_ok));
            negativeBtn.setText(context.getString(R.string.order_adapter_order_header_toast_btn_cancel));

            dialog = new AlertDialog.Builder(context)
                    .setView(dialogView)
                    .setCancelable(false)
                    .create();

            // Set click listeners
            positiveBtn.setOnClickListener(v -> {
                // Yes on a ticket that isn't finished starts the removal countdown, even when the
                // status is not reported, for example cancelled. On an already finished ticket it
                // only closes the dialog.
                if (orderSet.getKotSetStatus() != Utility.FINISH_ORDER) {
                    if (orderSet.getKotSetStatus() == Utility.NORMAL_ORDER || orderSet.getKotSetStatus() == Utility.REOPEN_ORDER) {
                        orderStatusUpdate.onFinishedKotSet(orderSet);
                        setStatusColor(R.color.new_green, R.string.order_adapter_order_status_finished);
                    }
                    // Begin countdown
                    orderFinishTime.setVisibility(View.VISIBLE);
                    setOrderRemovalCountDown(orderSet, SharedPref.getOrderDisappearTime(context));
                }
                dialog.dismiss();
            });

            negativeBtn.setOnClickListener(v -> {
                orderHeader.setEnabled(true);
                dialog.dismiss();
            });

            orderHeader.setEnabled(false);
            dialog.show();
        }

        /**
         * Picks one of three shapes by comparing with two thresholds read from SharedPref. With
         * thresholds of 10 and 20, a value of 9 picks the first shape, 10 the second and 20 the
         * third, because each boundary value falls into the higher band.
         */
        private void setHeaderColor(long waitingTime) {
            int drawableID;
            if (waitingTime < SharedPref.getWarningColorTime(itemView.getContext())) {
                drawableID = R.drawable.time_0_300_shape;
            } else if (waitingTime < SharedPref.getLateColorTime(itemView.getContext())) {
                drawableID = R.drawable.time_300_600_shape;
            } else {
                drawableID = R.drawable.time_600_plus_shape;
            }

            Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), drawableID);
            // Setting the background only when it differs spares a reset on ticks where the
            // drawable compares equal. A null drawable leaves the current background in place.
            if (drawable != null && !drawable.equals(orderHeader.getBackground())) {
                orderHeader.setBackground(drawable);
            }
        }

        /**
         * Takes resource ids, not colour values. The colour and text are resolved against the
         * holder's context, and the label and its divider are always shown together.
         */
        private void setStatusColor(int colorResId, int stringResId) {
            // A shown status always has its divider below it.
            orderStatus.setVisibility(View.VISIBLE);
            dividerBelowOrderStatus.setVisibility(View.VISIBLE);
            orderStatus.setText(stringResId);
            orderStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), colorResId));
        }

        /**
         * orderTimeout is in seconds and becomes milliseconds for the timer. A value of 0 or less
         * starts no timer and just hides the finish time, so onCompletedKotSet is not called for
         * it.
         */
        private void setOrderRemovalCountDown(final KotSet orderSet, int orderTimeout) {
            // A rebind restarts the countdown, so the one started by the previous bind stops here.
            if (removalCountDownTimer != null) {
                removalCountDownTimer.cancel();
            }
            if (orderTimeout > 0) {
                orderFinishTime.setVisibility(View.VISIBLE);
                orderFinishTime.setText(String.valueOf(orderTimeout));

                // Set up the countdown
                removalCountDownTimer = new CountDownTimer(orderTimeout * 1000L, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The division truncates, so 4999 ms left shows 4. The first tick
                        // therefore usually shows one less than the starting number set just
                        // above.
                        int secondsRemaining = (int) (millisUntilFinished / 1000);
                        orderFinishTime.setText(String.valueOf(secondsRemaining));
                        // Each tick reports the remaining seconds to the listener, so the other
                        // side can track how long is left.
                        orderStatusUpdate.onFinishedKotSetCountDown(orderSet, secondsRemaining);
                        Log.d(TAG, "Timer: " + secondsRemaining);
                    }

                    @Override
                    public void onFinish() {
                        orderFinishTime.setVisibility(View.GONE);
                        // Runs only when the timer reaches its end. A timer cancelled by cleanup
                        // or by a restart never calls onCompletedKotSet.
                        orderStatusUpdate.onCompletedKotSet(orderSet);
                    }
                }.start();
            } else {
                orderFinishTime.setVisibility(View.GONE);
            }
        }
    }

    public static class OrderDescriptionViewHolder extends RecyclerView.ViewHolder {
        private final TextView newOrderDescriptionTv;
        private final View newOrderDescriptionTvDivider;
        public OrderDescriptionViewHolder(@NonNull View itemView) {
            super(itemView);
            newOrderDescriptionTv = itemView.findViewById(R.id.order_description_tv);
            newOrderDescriptionTvDivider = itemView.findViewById(R.id.order_description_tv_divider);
        }

        /**
         * "N/A" or an empty string hides both the text and its divider. Visibility is set in both
         * branches because the holder is reused for other descriptions.
         */
        public void descriptionBind(String description) {
            if (description.equals("N/A") || description.isEmpty()) {
                newOrderDescriptionTv.setVisibility(View.GONE);
                newOrderDescriptionTvDivider.setVisibility(View.GONE);
            } else {
                newOrderDescriptionTv.setVisibility(View.VISIBLE);
                newOrderDescriptionTv.setText(itemView.getContext().getString(R.string.order_adapter_order_description) + " " + description);
                newOrderDescriptionTvDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    public static class OrderContinueViewHolder extends RecyclerView.ViewHolder {
        private final TextView orderKotNoTv;
        public OrderContinueViewHolder(@NonNull View itemView) {
            super(itemView);
            orderKotNoTv = itemView.findViewById(R.id.order_kot_no_tv);
        }

        public void bindContinue (OrderContinue orderContinue) {
            // A continuing marker shows the ticket number with the same header prefix as a KotSet
            // row. Otherwise the text is emptied, so a reused row shows no stale number.
            if (orderContinue.getIsContinue()) {
                orderKotNoTv.setText(itemView.getContext().getString(R.string.order_adapter_order_kot_header) + orderContinue.getKotNumber());
            } else {
                orderKotNoTv.setText("");
            }
        }
    }

    public static class KotSetItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView orderItemName;
        private final TextView orderItemQty;

        public KotSetItemViewHolder(View itemView) {
            super(itemView);
            orderItemName = itemView.findViewById(R.id.order_item_name);
            orderItemQty = itemView.findViewById(R.id.order_item_quantity);
        }

        @SuppressLint("SetTextI18n")
        public void kotSetItemBind(Item item) {
            orderItemName.setText(item.getItemName());
            orderItemQty.setText(Utility.formatAsWholeOrDecimal(item.getItemQty()) + " x ");

            // Normal and new items share the normal colour with no strike-through, and cancelled
            // items get the cancel colour with a strike-through. Any other status value changes
            // neither colours nor flags.
            if (item.getItemStatus() == Utility.NORMAL_ITEM || item.getItemStatus() == Utility.NEW_ITEM) {
                setItemColors(itemView.getContext(), R.color.order_item_status_normal_item, false);
            } else if (item.getItemStatus() == Utility.CANCEL_ITEM) {
                setItemColors(itemView.getContext(), R.color.order_item_status_cancel_item, true);
            }

            // Finished items that are not cancelled get a strike-through over the normal colour. A
            // struck line in the normal colour means done, while a struck line in the cancel
            // colour means cancelled.
            if (item.getItemCompletionStatus() == Utility.ITEM_FINISH && item.getItemStatus()!=Utility.CANCEL_ITEM) {
                setItemPaintFlags(true);
            }
        }

        private void setItemColors(Context context, int colorResId, boolean isStrikeThrough) {
            orderItemQty.setTextColor(ContextCompat.getColor(context, colorResId));
            orderItemName.setTextColor(ContextCompat.getColor(context, colorResId));
            setItemPaintFlags(isStrikeThrough);
        }

        /**
         * OR and AND-NOT change only the strike-through bit, so other paint flags already on the
         * views are kept.
         */
        private void setItemPaintFlags(boolean isStrikeThrough) {
            if (isStrikeThrough) {
                orderItemName.setPaintFlags(orderItemName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                orderItemQty.setPaintFlags(orderItemQty.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                orderItemName.setPaintFlags(orderItemName.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                orderItemQty.setPaintFlags(orderItemQty.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            }
        }
    }

    public static class ItemAddonViewHolder extends RecyclerView.ViewHolder {
        private final TextView itemAddonName;
        private final TextView itemAddonQuantity;

        public ItemAddonViewHolder(@NonNull View itemView) {
            super(itemView);
            itemAddonName = itemView.findViewById(R.id.item_addon_name);
            itemAddonQuantity = itemView.findViewById(R.id.item_addon_quantity);
        }

        @SuppressLint("SetTextI18n")
        public void bindAddon(AddonType addonType) {
            itemAddonName.setText(addonType.getAddon().getAddonName());
            // The quantity is shown as "+ (q) " in front of the addon name, marking it as an
            // addition to the line above.
            itemAddonQuantity.setText("+ (" + Utility.formatAsWholeOrDecimal(addonType.getAddon().getAddonQty()) + ") ");

            // Uses the same status rules as item rows, except that normal and new addons use their
            // own addon colour. Cancelled addons share the item cancel colour.
            if (addonType.getOrderItemStatus() == Utility.NORMAL_ITEM || addonType.getOrderItemStatus() == Utility.NEW_ITEM) {
                setAddonColors(itemView.getContext(), R.color.addons_item_status_normal_item, false);
            } else if (addonType.getOrderItemStatus() == Utility.CANCEL_ITEM) {
                setAddonColors(itemView.getContext(), R.color.order_item_status_cancel_item, true);
            }

            if (addonType.getIsItemCompleted() == Utility.ITEM_FINISH && addonType.getOrderItemStatus()!=Utility.CANCEL_ITEM) {
                setAddonPaintFlags(true);
            }
        }

        private void setAddonColors(Context context, int colorResId, boolean isStrikeThrough) {
            itemAddonName.setTextColor(ContextCompat.getColor(context, colorResId));
            itemAddonQuantity.setTextColor(ContextCompat.getColor(context, colorResId));
            setAddonPaintFlags(isStrikeThrough);
        }

        private void setAddonPaintFlags(boolean isStrikeThrough) {
            if (isStrikeThrough) {
                itemAddonName.setPaintFlags(itemAddonName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                itemAddonQuantity.setPaintFlags(itemAddonQuantity.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                itemAddonName.setPaintFlags(itemAddonName.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                itemAddonQuantity.setPaintFlags(itemAddonQuantity.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            }
        }
    }

    public static class OrderItemRemarkViewHolder extends RecyclerView.ViewHolder {
        private final TextView orderItemRemarkTv;
        private final TextView orderItemCustomRemarkTv;

        public OrderItemRemarkViewHolder(@NonNull View itemView) {
            super(itemView);
            orderItemRemarkTv = itemView.findViewById(R.id.order_item_remark_tv);
            orderItemCustomRemarkTv = itemView.findViewById(R.id.order_item_custom_remark_tv);
        }

        @SuppressLint("SetTextI18n")
        public void bindItemRemark(ItemRemarkNote itemRemark) {
            // Two independent lines: the split KOT notes and the custom remark. Each is hidden
            // when null or empty, so a remark row can show one, both or neither.
            if (itemRemark.getItemKotNote() == null || itemRemark.getItemKotNote().isEmpty()) {
                orderItemRemarkTv.setVisibility(View.GONE);
            } else {
                orderItemRemarkTv.setVisibility(View.VISIBLE);
                orderItemRemarkTv.setText(splitKotNotes(itemRemark));
            }

            if (itemRemark.getItemRemarkNote() == null || itemRemark.getItemRemarkNote().isEmpty()) {
                orderItemCustomRemarkTv.setVisibility(View.GONE);
            } else {
                orderItemCustomRemarkTv.setVisibility(View.VISIBLE);
                orderItemCustomRemarkTv.setText("* " + itemRemark.getItemRemarkNote());
            }

            // Colours and strike-through follow the same status and completion rules as item rows,
            // applied to both remark lines together.
            if (itemRemark.getOrderItemStatus() == Utility.NORMAL_ITEM || itemRemark.getOrderItemStatus() == Utility.NEW_ITEM) {
                setRemarkColors(itemView.getContext(), R.color.order_item_status_normal_item, false);
            } else if (itemRemark.getOrderItemStatus() == Utility.CANCEL_ITEM) {
                setRemarkColors(itemView.getContext(), R.color.order_item_status_cancel_item, true);
            }

            if (itemRemark.getIsItemCompleted() == Utility.ITEM_FINISH && itemRemark.getOrderItemStatus()!=Utility.CANCEL_ITEM) {
                setRemarkPaintFlags(true);
            }
        }

        /**
         * Turns comma-separated notes into bulleted lines; "no onion, extra cheese" becomes "* no
         * onion", a newline, then "* extra cheese". String.split drops trailing empty parts, so
         * "a," gives one line, while "a,,b" keeps a bare "* " line in the middle.
         */
        private String splitKotNotes(ItemRemarkNote itemRemark) {
            String kotNote = itemRemark.getItemKotNote();
            String[] kotNotes = kotNote.split(",");
            StringBuilder formattedKotNote = new StringBuilder();

            for (int i = 0; i < kotNotes.length; i++) {
                formattedKotNote.append("* ").append(kotNotes[i].trim());
                if (i < kotNotes.length - 1) {
                    formattedKotNote.append("\n");
                }
            }

            return formattedKotNote.toString();
        }

        private void setRemarkColors(Context context, int colorResId, boolean isStrikeThrough) {
            orderItemRemarkTv.setTextColor(ContextCompat.getColor(context, colorResId));
            orderItemCustomRemarkTv.setTextColor(ContextCompat.getColor(context, colorResId));
            setRemarkPaintFlags(isStrikeThrough);
        }

        /**
         * Changes only the strike-through bit on both remark views and leaves their other paint
         * flags as they are.
         */
        private void setRemarkPaintFlags(boolean isStrikeThrough) {
            if (isStrikeThrough) {
                orderItemRemarkTv.setPaintFlags(orderItemRemarkTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                orderItemCustomRemarkTv.setPaintFlags(orderItemCustomRemarkTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                orderItemRemarkTv.setPaintFlags(orderItemRemarkTv.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                orderItemCustomRemarkTv.setPaintFlags(orderItemCustomRemarkTv.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            }
        }
    }
}
