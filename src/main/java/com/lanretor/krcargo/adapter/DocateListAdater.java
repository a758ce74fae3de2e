/*
 * Lists the dockets picked for a manifest or challan, one row each with the docket number and
 * optional consigner, location and package lines. The list belongs to the caller, and removal is
 * left to the OnEventCallback, which receives the row's current position and its DocketList.
 */
package com.lanretor.krcargo.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanretor.krcargo.DataModel.DRS.Store.DocketList;
import com.lanretor.krcargo.Interface.OnEventCallback;
import com.lanretor.krcargo.R;

import java.util.List;

/**
 * Rows of the dockets picked for a manifest or challan. The remove icon hands the row's position
 * and docket to the callback, which removes it from the shared list.
 */
public class DocateListAdater extends RecyclerView.Adapter<DocateListAdater.ViewHolder> {
    /**
     * Shared with the caller, who removes the rows; a null list is read as no rows.
     */
    List<DocketList> docketLists;
    OnEventCallback onEventCallback;

    public DocateListAdater(List<DocketList> docketLists, OnEventCallback onEventCallback) {
        this.docketLists = docketLists;
        this.onEventCallback = onEventCallback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.docket_rowcell, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        DocketList docketList = docketLists.get(position);
        // The docket number is always shown, while the other lines go through show and may be
        // hidden.
        holder.tv_docketno.setText(docketList.getDocketNo());
        show(holder.tv_consigner, "Consigner: ", docketList.getConsignerName());
        show(holder.tv_location, "Location: ", docketList.getBookingLocation());
        show(holder.tv_packages, "Packages: ", docketList.getNoOfPackages());

        holder.iv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so a row that moved after earlier removals
                // reports its current index; NO_POSITION means the row is already leaving, so the
                // tap is ignored.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    // The docket is fetched by that same position, so the callback gets the item
                    // that matches the index it removes.
                    onEventCallback.onEvent(pos, docketLists.get(pos));
                }
            }
        });
    }

    // a docket prefilled from its number alone knows nothing else: its other lines stay hidden
    private static void show(TextView view, String label, Object value) {
        view.setVisibility(value == null ? View.GONE : View.VISIBLE);
        // The text is set even when the view is hidden; a null value gives "Consigner: null",
        // which stays invisible.
        view.setText(label + value);
    }

    @Override
    public int getItemCount() {
        return docketLists == null ? 0 : docketLists.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_docketno, tv_consigner, tv_location, tv_packages;
        private ImageView iv_remove;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_docketno = itemView.findViewById(R.id.tv_docketno);
            tv_consigner = itemView.findViewById(R.id.tv_consigner);
            tv_location = itemView.findViewById(R.id.tv_location);
            tv_packages = itemView.findViewById(R.id.tv_packages);
            iv_remove = itemView.findViewById(R.id.iv_remove);
        }
    }
}
