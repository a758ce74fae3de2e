/*
 * Shows booking entries (Data) in a RecyclerView using the booking_rowcell layout, and hands edit,
 * delete and row taps to a BookingCallback together with the tapped entry. Entries live in
 * dataArrayListFilter; paging code adds them with add or addAll and shows a loading row by
 * appending a blank Data through addLoadingFooter. getItemViewType treats the last slot as the
 * progress row only while isLoadingAdded is set, so the flag and the placeholder entry must be
 * added and removed together. Every mutating method sends the matching notifyItem call after
 * changing the list.
 */
package com.lanretor.krcargo.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanretor.krcargo.DataModel.BookingListApiData.Data;
import com.lanretor.krcargo.Interface.BookingCallback;
import com.lanretor.krcargo.Interface.PagedAdapter;
import com.lanretor.krcargo.R;

import java.util.ArrayList;
import java.util.List;

public class ManageListRecyclerAdapter extends RecyclerView.Adapter<ManageListRecyclerAdapter.ViewHolder> implements PagedAdapter {
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * Set by addLoadingFooter and cleared by removeLoadingFooter and clear; it decides whether the
     * last position is drawn as the progress row.
     */
    private boolean isLoadingAdded = false;
    Activity activity;
    BookingCallback bookingCallback;
    /**
     * The list every position, count and lookup refers to, the loading placeholder included.
     */
    List<Data> dataArrayListFilter;
    /**
     * Only cloneList assigns this, storing the caller's list reference.
     */
    List<Data> dataArrayList;
    ViewHolder viewHolder;

    public ManageListRecyclerAdapter(Activity activity, BookingCallback bookingCallback) {

        this.activity = activity;
        this.bookingCallback = bookingCallback;
        dataArrayListFilter = new ArrayList<>();

    }

    @NonNull
    private ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {

        View v1 = inflater.inflate(R.layout.booking_rowcell, parent, false);
        return new ViewHolder(v1);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // A LOADING row gets the item_progress layout but the same holder class; binding skips it,
        // so its text fields are not used.
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new ViewHolder(v2);
                break;
        }
        return viewHolder;


    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        switch (getItemViewType(position)) {
            case ITEM:

                // Docket number, booking date, consigner and route come from the entry at this
                // position; origin and destination get fixed labels in front.
                holder.tv_docnumber.setText(dataArrayListFilter.get(position).getDocketNo());
                holder.tv_date.setText(dataArrayListFilter.get(position).getBookingDate());
                holder.tv_name.setText(dataArrayListFilter.get(position).getConsigner());
                holder.tv_locorigin.setText("Origin: " + dataArrayListFilter.get(position).getOrigin());
                holder.tv_destination.setText("Destination: " + dataArrayListFilter.get(position).getDestination());

                holder.iv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the holder's current adapter position when tapped, so a row that
                        // has moved since binding still reports its present entry.
                        bookingCallback.onEditClick(v, getItem(holder.getAdapterPosition()));
                    }
                });
                holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This handler only reports the entry to the callback and leaves this list
                        // unchanged; taking the row out is done through remove or removeItem.
                        bookingCallback.onDelete(v, getItem(holder.getAdapterPosition()));
                    }
                });
                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The docket number is passed alongside the entry, both looked up from the
                        // same current position.
                        bookingCallback.onPreview(v, getItem(holder.getAdapterPosition()),dataArrayListFilter.get(holder.getAdapterPosition()).getDocketNo());
                    }
                });
                break;

            case LOADING:
                break;
        }

    }

    /**
     * Index must be within the list; restoreItem with the same entry and index reverses it.
     */
    public void removeItem(int postion) {
        dataArrayListFilter.remove(postion);
        notifyItemRemoved(postion);
    }

    /**
     * Inserts at an index from 0 to the current size; e.g. on a list of 4, index 4 appends at the
     * end.
     */
    public void restoreItem(Data item, int position) {
        dataArrayListFilter.add(position, item);
        notifyItemInserted(position);
    }

    public void cloneList(List<Data> mainList) {
        dataArrayList = mainList;
    }

    @Override
    public int getItemCount() {
        // Includes the footer, so with 8 bookings and a loading row shown the count is 9; a null
        // list gives 0.
        return dataArrayListFilter == null ? 0 : dataArrayListFilter.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be LOADING, and only while the flag is set; e.g. 9 entries
        // with the flag set make position 8 the progress row.
        return (position == dataArrayListFilter.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    /**
     * Notifies the last index after appending, so the new row appears at the bottom.
     */
    public void add(Data data) {
        if (dataArrayListFilter != null) {
            dataArrayListFilter.add(data);
            notifyItemInserted(dataArrayListFilter.size() - 1);
        }

    }

    public void addAll(List<Data> dataList) {
        // Goes through add for each entry, giving one insert notice per booking rather than a
        // single range notice.
        for (Data data : dataList) {
            add(data);
        }
    }

    /**
     * Removes the first entry equal to data, per indexOf; a missing entry is ignored.
     */
    public void remove(Data data) {
        int position = dataArrayListFilter.indexOf(data);
        if (position > -1) {
            dataArrayListFilter.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Resets the flag, then keeps removing entry 0 until getItemCount reaches 0, one notice per
     * removal.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * The blank Data appended here is the placeholder the progress row is bound to.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new Data());
    }

    /**
     * Removes whatever is last, taking it to be the placeholder; call it once loading finishes and
     * before adding the fetched page.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = dataArrayListFilter.size() - 1;

        if (getItem(position) != null) {
            dataArrayListFilter.remove(position);
            notifyItemRemoved(position);
        }
    }

    public Data getItem(int position) {
        return dataArrayListFilter.get(position);
    }

    public void filter(String text) {
    }

    /**
     * Caches the row's views once per inflated view; root and viewForground point at the same
     * view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_docnumber, tv_name, tv_locorigin, tv_destination, tv_date;
        private RelativeLayout root;
        public RelativeLayout viewForground;
        private LinearLayout iv_edit;
        private RelativeLayout iv_preview, iv_delete;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_docnumber = itemView.findViewById(R.id.tv_docnumber);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_destination = itemView.findViewById(R.id.tv_destination);
            tv_locorigin = itemView.findViewById(R.id.tv_locorigin);
            root = itemView.findViewById(R.id.root);
            viewForground = itemView.findViewById(R.id.root);
            iv_edit = itemView.findViewById(R.id.iv_edit);
            iv_delete = itemView.findViewById(R.id.iv_delete);


        }
    }
}
