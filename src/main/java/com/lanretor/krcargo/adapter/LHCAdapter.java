/*
 * Feeds a RecyclerView with LHC entries held in dataArrayListFilter, binding each into the
 * booking_rowcell layout and passing edit and row taps to an LHCCallback. Paging code appends
 * entries through add or addAll and wraps each load in addLoadingFooter and removeLoadingFooter.
 * While isLoadingAdded is true, a blank LHCData sits as the last list entry, and getItemViewType
 * turns that slot into the item_progress row. Each list change is followed by the matching
 * notifyItem call so the view stays in step with the list.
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

import com.lanretor.krcargo.DataModel.LHC.GetLHC.LHCData;
import com.lanretor.krcargo.DataModel.ManifestData.ManifestData;
import com.lanretor.krcargo.Interface.LHCCallback;
import com.lanretor.krcargo.R;

import java.util.ArrayList;
import java.util.List;

public class LHCAdapter extends RecyclerView.Adapter<LHCAdapter.ViewHolder> {
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * True only between addLoadingFooter and removeLoadingFooter or clear; while set, the last
     * list entry is the blank placeholder, not real data.
     */
    private boolean isLoadingAdded = false;
    Activity activity;
    LHCCallback lhcCallback;
    /**
     * Backing list for every position the RecyclerView shows, footer included; all add, remove and
     * lookup methods work on this list.
     */
    List<LHCData> dataArrayListFilter;
    /**
     * Holds the reference passed to cloneList; assigning it does not copy the list.
     */
    List<ManifestData> dataArrayList;
    ViewHolder viewHolder;

    public LHCAdapter(Activity activity, LHCCallback lhcCallback) {

        this.activity = activity;
        this.lhcCallback = lhcCallback;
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

        // Both view types use the same ViewHolder class; onBindViewHolder does nothing for
        // LOADING, so the progress row's holder fields are never read.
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

                holder.tv_docnumber.setText(dataArrayListFilter.get(position).getChallanNo());
                holder.tv_date.setText(dataArrayListFilter.get(position).getDate());
                // Each entry bound as an item needs at least one docket, since the name shown is
                // the preparer of the first docket.
                holder.tv_name.setText(dataArrayListFilter.get(position).getDockets().get(0).getPreparedBy());
                holder.tv_locorigin.setText("Origin: " + dataArrayListFilter.get(position).getFrom());
                holder.tv_destination.setText("Destination: " + dataArrayListFilter.get(position).getTo());

                holder.iv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read from the holder at tap time rather than taken from
                        // the bound position, so after inserts or removals above this row the
                        // callback still gets the entry now shown there.
                        lhcCallback.onEditClick(v, getItem(holder.getAdapterPosition()));
                    }
                });
                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lhcCallback.onPreview(v, getItem(holder.getAdapterPosition()), dataArrayListFilter.get(holder.getAdapterPosition()).getChallanNo());
                    }
                });
                break;

            case LOADING:
                break;
        }

    }

    /**
     * Removes by index and notifies; restoreItem puts the same entry back, e.g. removeItem(3)
     * followed by restoreItem(item, 3) returns the list to its former order.
     */
    public void removeItem(int postion) {
        dataArrayListFilter.remove(postion);
        notifyItemRemoved(postion);
    }

    public void restoreItem(LHCData item, int position) {
        dataArrayListFilter.add(position, item);
        notifyItemInserted(position);
    }

    public void cloneList(List<ManifestData> mainList) {
        dataArrayList = mainList;
    }

    @Override
    public int getItemCount() {
        return dataArrayListFilter == null ? 0 : dataArrayListFilter.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 6 entries and the footer added, position 5 gives LOADING and 0 to 4 give ITEM; with
        // the flag clear, every position is ITEM.
        return (position == dataArrayListFilter.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public void add(LHCData data) {
        if (dataArrayListFilter != null) {
            dataArrayListFilter.add(data);
            notifyItemInserted(dataArrayListFilter.size() - 1);
        }

    }

    /**
     * Each entry is inserted and notified on its own, so a page of 10 sends 10 insert
     * notifications.
     */
    public void addAll(List<LHCData> dataList) {
        for (LHCData data : dataList) {
            add(data);
        }
    }

    /**
     * indexOf finds the first entry equal to item; an entry not in the list leaves the list and
     * the view unchanged.
     */
    public void remove(LHCData item) {
        int position = dataArrayListFilter.indexOf(item);
        if (position > -1) {
            dataArrayListFilter.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Clears the flag first, then removes entry 0 until the list is empty, sending one removal
     * notice per entry, the footer included.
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
     * Set the flag before adding so that, when the insert is bound, getItemViewType already
     * reports the new last slot as LOADING.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new LHCData());
    }

    /**
     * Drops the last entry as the footer; call it before appending the next page so new entries
     * follow real data rather than the placeholder.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = dataArrayListFilter.size() - 1;

        if (getItem(position) != null) {
            dataArrayListFilter.remove(position);
            notifyItemRemoved(position);
        }
    }

    public LHCData getItem(int position) {
        return dataArrayListFilter.get(position);
    }

    /**
     * Looks up the row views once per inflated view so binding does not repeat findViewById; root
     * and viewForground refer to the same view.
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
