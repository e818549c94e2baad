/*
 * Lists past tickets as cards showing KOT number, table, open date, cashier, terminal and
 * completion time. The class is abstract: the code that creates it supplies openOrder, which each
 * card calls with its own KotSet when clicked.
 */
package com.dranetia.kotdisplay.app.past_tickets;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranetia.kotdisplay.R;
import com.dranetia.kotdisplay.domain.models.KotSet;
import com.dranetia.kotdisplay.utils.Utility;

import java.util.List;

public abstract class PastOrderAdapter extends RecyclerView.Adapter<PastOrderAdapter.MyViewHolder> {

    public static final String TAG = "PastOrderAdapter";
    /**
     * Held by reference, not copied; the adapter itself never changes it.
     */
    private final List<KotSet> kotSetList;

    public PastOrderAdapter(List<KotSet> kotSetList) {
        this.kotSetList = kotSetList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.past_order_card, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        KotSet orderInstance = kotSetList.get(position);
        holder.bind(orderInstance);
        // The listener is reset on every bind and captures this position's KotSet, so a recycled
        // card opens the ticket it now shows.
        holder.itemView.setOnClickListener(v -> openOrder(orderInstance));

    }

    public abstract void openOrder(KotSet orderInstance);

    @Override
    public int getItemCount() {
        return kotSetList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView txtKotNo;
        private final TextView txtTableName;
        private final TextView txtDateTime;
        private final TextView txtUser;
        private final TextView txtTerminal;
        private final TextView txtCompleteTime;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            txtKotNo = itemView.findViewById(R.id.txt_kot_no);
            txtTableName = itemView.findViewById(R.id.txt_table_name);
            txtDateTime = itemView.findViewById(R.id.txt_date_time);
            txtUser = itemView.findViewById(R.id.txt_user);
            txtTerminal = itemView.findViewById(R.id.txt_terminal);
            txtCompleteTime = itemView.findViewById(R.id.txt_complete_time);

        }
        /**
         * Every line reads from getKotSetOrder, so each KotSet must have its order set before
         * binding. Cashier and terminal each start with " , " so they read as a run after the
         * date.
         */
        @SuppressLint("SetTextI18n")
        public void bind(KotSet kotSet) {

            // KOT No
            String kotSetText = itemView.getContext().getString(R.string.past_order_adapter_order_kot_header)
                    + kotSet.getKotSetOrder().getOrderKotNo();
            // The header resource text is joined straight to the KOT number, with no separator
            // added here.
            txtKotNo.setText(kotSetText);

            // Table Name
            if (kotSet.getKotSetOrder().getOrderTableName() != null && !kotSet.getKotSetOrder().getOrderTableName().isEmpty()) {
                // The table name is shown in parentheses, for example "( T4 )". A null or empty
                // name hides the view, so a recycled card drops the previous table.
                txtTableName.setVisibility(View.VISIBLE);
                txtTableName.setText("( " + kotSet.getKotSetOrder().getOrderTableName() + " )");
            } else {
                txtTableName.setVisibility(View.GONE);
            }

            //Date Time
            txtDateTime.setText(Utility.convertDateTime(kotSet.getKotSetOpenDateTime()));

            //User
            txtUser.setText(" , " + kotSet.getKotSetOrder().getOrderCashier());

            // Terminal
            txtTerminal.setText(" , " + kotSet.getKotSetOrder().getOrderMasterKey());

            // Complete Time
            String completeTimeText = itemView.getContext().getString(R.string.past_order_adapter_order_complete_txt) +
                    " " + Utility.getTimeDifference(kotSet.getKotSetOpenDateTime(), kotSet.getKotSetCompletionDateTime(), Utility.LONG_TIME).waitingTime;
            // The completion time is the waitingTime text of the gap from open to completion,
            // formatted with Utility.LONG_TIME.
            txtCompleteTime.setText(completeTimeText);
        }

    }

}
