/*
 * Shows the items of one past ticket in a RecyclerView, one card per Item. Each bind writes
 * quantity, name, both remarks and an add-on list, then colours the card by item status and
 * strikes through cancelled items. The holder resets each view it may have changed on an earlier
 * bind, so a recycled card does not keep another item's remarks, add-ons or strike-through.
 * refreshPastItemList swaps the whole contents in place and redraws.
 */
package com.dranetia.kotdisplay.app.past_tickets;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dranetia.kotdisplay.R;
import com.dranetia.kotdisplay.domain.models.Addon;
import com.dranetia.kotdisplay.domain.models.Item;
import com.dranetia.kotdisplay.utils.Utility;

import java.util.ArrayList;

public class PastItemAdapter extends RecyclerView.Adapter<PastItemAdapter.MyViewHolder> {

    public static final String TAG = "PastItemAdapter";
    /**
     * The list passed to the constructor is kept by reference and mutated by refreshPastItemList,
     * so the caller's list changes too.
     */
    private final ArrayList<Item> itemList;

    public PastItemAdapter(ArrayList<Item> itemList) {
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.past_item_card, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(itemList.get(position));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Clears before copying, so newItemList must not be this adapter's own list or the result
     * is empty. Every row is redrawn afterwards.
     */
    public void refreshPastItemList(ArrayList<Item> newItemList) {
        this.itemList.clear();
        this.itemList.addAll(newItemList);
        notifyDataSetChanged();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView orderItemQuantity;
        private final TextView orderItemName;
        private final TextView orderItemAddon;
        private final TextView orderItemCustomRemark;
        private final TextView orderItemRemark;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            orderItemQuantity = itemView.findViewById(R.id.past_order_item_quantity);
            orderItemName = itemView.findViewById(R.id.past_order_item_name);
            orderItemAddon = itemView.findViewById(R.id.past_order_item_addon);
            orderItemCustomRemark = itemView.findViewById(R.id.past_order_item_custom_remark);
            orderItemRemark = itemView.findViewById(R.id.past_order_item_remark);


        }

        private void bind(Item item) {

            orderItemName.setText(item.getItemName());
            // The quantity text is followed by " X "; for example, if getNumberString gives "2",
            // the label reads "2 X ".
            String qtyMultiply = Utility.getNumberString(item.getItemQty()) + " X ";
            orderItemQuantity.setText(qtyMultiply);

            // Display item remark
            if (item.getItemKotNote() != null && !item.getItemKotNote().isEmpty()) {
                // The remark gets a leading "* " only when present; otherwise the view is hidden,
                // so a recycled card drops the last item's remark.
                orderItemRemark.setText("* " + item.getItemKotNote());
                orderItemRemark.setVisibility(View.VISIBLE);
            } else {
                orderItemRemark.setVisibility(View.GONE);
            }

            // Display custom remark
            if (!item.getItemRemark().isEmpty()) {
                // getItemRemark must not return null here, since isEmpty is called on it directly.
                orderItemCustomRemark.setText("* " + item.getItemRemark());
                orderItemCustomRemark.setVisibility(View.VISIBLE);
            } else {
                orderItemCustomRemark.setVisibility(View.GONE);
            }

            // Normal items use the primary text colour, new ones green, and cancelled ones red
            // with strike-through. A status matching none of the three leaves colours and add-ons
            // from the holder's previous bind.
            if (item.getItemStatus() == Utility.NORMAL_ITEM) {
                setItemColors(itemView.getContext(), R.color.primary_text_color, false);
                setAddons(item.getAddonList());
            } else if (item.getItemStatus() == Utility.NEW_ITEM) {
                setItemColors(itemView.getContext(), R.color.new_green, false);
                setAddons(item.getAddonList());
            } else if (item.getItemStatus() == Utility.CANCEL_ITEM) {
                setItemColors(itemView.getContext(), R.color.cancel_red, true);
                setAddons(item.getAddonList());
            }
        }

        /**
         * Applies one colour to all five text views, but strike-through only to quantity, name,
         * remark and add-ons; the custom remark is coloured but never struck.
         */
        private void setItemColors(Context context, int colorId, boolean applyStrikeThrough) {
            int color = ContextCompat.getColor(context, colorId);
            orderItemName.setTextColor(color);
            orderItemAddon.setTextColor(color);
            orderItemQuantity.setTextColor(color);
            orderItemRemark.setTextColor(color);
            orderItemCustomRemark.setTextColor(color);


            // Name and quantity are bold for every status.
            orderItemName.setTypeface(null, Typeface.BOLD);
            orderItemQuantity.setTypeface(null, Typeface.BOLD);

            if (applyStrikeThrough) {
                // OR-ing adds the flag without clearing other paint flags already set on the view.
                orderItemQuantity.setPaintFlags(orderItemQuantity.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                orderItemName.setPaintFlags(orderItemName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                orderItemRemark.setPaintFlags(orderItemRemark.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                orderItemAddon.setPaintFlags(orderItemAddon.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // Recycled holders may still carry the strike-through of a cancelled item
                orderItemQuantity.setPaintFlags(orderItemQuantity.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                orderItemName.setPaintFlags(orderItemName.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                orderItemRemark.setPaintFlags(orderItemRemark.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                orderItemAddon.setPaintFlags(orderItemAddon.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

        }

        /**
         * Builds one line per add-on as "+ name(qty)", each ending in a newline. For example,
         * Cheese with quantity 2 and Sauce with 1 give "+ Cheese(2)\n+ Sauce(1)\n". The quantity
         * is cast to int before printing.
         */
        private void setAddons(ArrayList<Addon> addonList) {
            StringBuilder addonText = new StringBuilder();

            for (Addon addon : addonList) {
                if (addonText.length() > 0) {
                    addonText.append("+ ").append(addon.getAddonName()).append("(").append((int) addon.getAddonQty()).append(")").append("\n");
                } else {
                    // The first add-on starts a fresh builder and later ones are appended, so both
                    // branches yield the same line format.
                    addonText = new StringBuilder("+ " + addon.getAddonName() + "(" + (int) addon.getAddonQty() + ")\n");
                }
            }

            // An empty add-on list hides the view rather than leaving blank space.
            if (addonText.length() > 0) {
                orderItemAddon.setVisibility(View.VISIBLE);
                orderItemAddon.setText(addonText.toString());
            } else {
                orderItemAddon.setVisibility(View.GONE);
            }
        }
    }
}
