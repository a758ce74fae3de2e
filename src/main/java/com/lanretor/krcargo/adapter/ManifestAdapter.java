/*
 * Lists manifests (ManifestData) in a RecyclerView with the booking_rowcell layout, and sends edit
 * and row taps to a ManifestCallBack. The shown entries sit in dataArrayListFilter; paging code
 * appends them with add or addAll and shows progress by appending a blank ManifestData via
 * addLoadingFooter. getItemViewType renders the last slot as item_progress only while
 * isLoadingAdded is true, so removeLoadingFooter must run before the next page is added. Each
 * change to the list is matched by a notifyItem call at the same index.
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

import com.lanretor.krcargo.DataModel.ManifestData.ManifestData;
import com.lanretor.krcargo.Interface.ManifestCallBack;
import com.lanretor.krcargo.Interface.PagedAdapter;
import com.lanretor.krcargo.R;

import java.util.ArrayList;
import java.util.List;

public class ManifestAdapter extends RecyclerView.Adapter<ManifestAdapter.ViewHolder> implements PagedAdapter {
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * True from addLoadingFooter until removeLoadingFooter or clear; while true, the last entry is
     * the placeholder.
     */
    private boolean isLoadingAdded = false;
    Activity activity;
    ManifestCallBack manifestCallBack;
    /**
     * Source of every position, count and item lookup, including the loading placeholder.
     */
    List<ManifestData> dataArrayListFilter;
    /**
     * Assigned only by cloneList, which keeps the given list reference.
     */
    List<ManifestData> dataArrayList;
    ViewHolder viewHolder;

    public ManifestAdapter(Activity activity, ManifestCallBack manifestCallBack) {

        this.activity = activity;
        this.manifestCallBack = manifestCallBack;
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

        // The progress row shares the ViewHolder class; binding leaves LOADING rows alone, so
        // their text fields go unused.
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

                // Manifest number, date, co-loader name and route come from the entry at this
                // position; route fields get fixed labels in front.
                holder.tv_docnumber.setText(dataArrayListFilter.get(position).getManifestNo());
                holder.tv_date.setText(dataArrayListFilter.get(position).getDate());
                holder.tv_name.setText(dataArrayListFilter.get(position).getCoLoaderName());
                holder.tv_locorigin.setText("Origin: " + dataArrayListFilter.get(position).getOrigin());
                holder.tv_destination.setText("Destination: " + dataArrayListFilter.get(position).getDestination());

                holder.iv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the holder's position at tap time, so edits after rows have shifted
                        // still target the entry now in this row.
                        manifestCallBack.onEditClick(v, getItem(holder.getAdapterPosition()));
                    }
                });
                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The manifest number is sent along with the entry, both taken from the
                        // same current position.
                        manifestCallBack.onPreview(v, getItem(holder.getAdapterPosition()), dataArrayListFilter.get(holder.getAdapterPosition()).getManifestNo());
                    }
                });
                break;

            case LOADING:
                break;
        }

    }

    /**
     * Needs a valid index; restoreItem(item, index) with the same values puts the entry back.
     */
    public void removeItem(int postion) {
        dataArrayListFilter.remove(postion);
        notifyItemRemoved(postion);
    }

    /**
     * Index may range from 0 to the list size; the size itself appends at the end.
     */
    public void restoreItem(ManifestData item, int position) {
        dataArrayListFilter.add(position, item);
        notifyItemInserted(position);
    }

    public void cloneList(List<ManifestData> mainList) {
        dataArrayList = mainList;
    }

    @Override
    public int getItemCount() {
        // Counts the placeholder too: 5 manifests plus a loading row give 6; a null list gives 0.
        return dataArrayListFilter == null ? 0 : dataArrayListFilter.size();
    }

    @Override
    public int getItemViewType(int position) {
        // E.g. with 5 entries and the flag set, position 4 is LOADING and 0 to 3 are ITEM; with
        // the flag clear, all are ITEM.
        return (position == dataArrayListFilter.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public void add(ManifestData data) {
        // Appends and notifies the new last index so the row shows at the bottom.
        if (dataArrayListFilter != null) {
            dataArrayListFilter.add(data);
            notifyItemInserted(dataArrayListFilter.size() - 1);
        }

    }

    public void addAll(List<ManifestData> dataList) {
        // Each manifest goes through add, so a list of n entries sends n separate insert notices.
        for (ManifestData data : dataList) {
            add(data);
        }
    }

    /**
     * indexOf matches the first equal entry; if none matches, nothing changes.
     */
    public void remove(ManifestData item) {
        int position = dataArrayListFilter.indexOf(item);
        if (position > -1) {
            dataArrayListFilter.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Resets the flag, then removes entry 0 repeatedly until the list is empty, notifying each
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
     * The flag is set before the blank entry is inserted so its row is created as LOADING.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new ManifestData());
    }

    /**
     * Always takes off the last entry as the footer; pair each call with one addLoadingFooter.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = dataArrayListFilter.size() - 1;

        if (getItem(position) != null) {
            dataArrayListFilter.remove(position);
            notifyItemRemoved(position);
        }
    }

    public ManifestData getItem(int position) {
        return dataArrayListFilter.get(position);
    }

    /**
     * Finds the row views once per inflated view; root and viewForground hold the same view.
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
