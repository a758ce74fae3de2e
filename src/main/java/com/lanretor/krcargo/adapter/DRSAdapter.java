/*
 * Pages DRS dockets into a RecyclerView, with a trailing progress row while the next page loads.
 * The adapter owns its list: addAll appends a page, and addLoadingFooter and removeLoadingFooter
 * add and drop a blank Docket as the last element, flagged by isLoadingAdded, which
 * getItemViewType turns into the progress layout. Edit taps pass the DRS id to the
 * EditPreviewDelete callback, and preview taps pass the bound position along with the id as a
 * string.
 */
package com.lanretor.krcargo.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanretor.krcargo.DataModel.DRS.Docket;
import com.lanretor.krcargo.Interface.EditPreviewDelete;
import com.lanretor.krcargo.Interface.PagedAdapter;
import com.lanretor.krcargo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * DRS rows in PRSAdapter's row layout, with edit and preview only (onDelete is never called).
 */
public class DRSAdapter extends RecyclerView.Adapter<DRSAdapter.ViewHolder> implements PagedAdapter {
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private Activity activity;
    private EditPreviewDelete editPreviewDelete;
    private List<Docket> DRSList = new ArrayList<>();
    /**
     * True only while the last element of DRSList is the blank footer Docket.
     */
    private boolean isLoadingAdded = false;

    public DRSAdapter(Activity activity, EditPreviewDelete editPreviewDelete) {
        this.activity = activity;
        this.editPreviewDelete = editPreviewDelete;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last slot becomes the progress row, and only while the footer is in; with ten
        // dockets plus the footer the size is 11, so position 10 is LOADING and positions 0 to 9
        // are ITEM.
        return (position == DRSList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layout = viewType == ITEM ? R.layout.booking_rowcell : R.layout.item_progress;
        return new ViewHolder(inflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The footer is a blank Docket with nothing to show, so its progress row is left as
        // inflated.
        if (getItemViewType(position) == LOADING) return;
        final Docket data = DRSList.get(position);
        // Each line falls back to an empty string, dropping its label as well, when the server
        // value is null.
        holder.tv_docnumber.setText(data.getDrsNo() != null ? data.getDrsNo() : "");
        holder.tv_name.setText(data.getPreparedBy() != null ? "Prepared By : " + data.getPreparedBy() : "");
        holder.tv_date.setText(data.getDate() != null ? data.getDate() : "");
        holder.tv_locorigin.setText(data.getPreparedByContact() != null ? "Prepared By Email : " + data.getPreparedByContact() : "");
        holder.tv_destination.setText(data.getGeneratedAtBranch() != null ? "Generated At : " + data.getGeneratedAtBranch() : "");
        // Delete is hidden because this list offers only edit and preview.
        holder.delete_rl.setVisibility(View.GONE);

        holder.edit_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editPreviewDelete.onEditClick(v, data.getId());
            }
        });
        holder.root_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editPreviewDelete.onPreview(v, position, data.getId().toString());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_docnumber, tv_name, tv_destination, tv_locorigin, tv_date;
        public View edit_rl, delete_rl, root_rl;

        public ViewHolder(View view) {
            super(view);
            edit_rl = view.findViewById(R.id.iv_edit);
            delete_rl = view.findViewById(R.id.iv_delete);
            root_rl = view.findViewById(R.id.root);
            tv_docnumber = view.findViewById(R.id.tv_docnumber);
            tv_name = view.findViewById(R.id.tv_name);
            tv_destination = view.findViewById(R.id.tv_destination);
            tv_locorigin = view.findViewById(R.id.tv_locorigin);
            tv_date = view.findViewById(R.id.tv_date);
        }
    }

    @Override
    public int getItemCount() {
        return DRSList.size();
    }

    /**
     * Appends after whatever is currently last, so the footer has to be removed first or new
     * dockets land behind it; each docket gets its own insert notification.
     */
    public void addAll(List<Docket> list) {
        for (Docket d : list) {
            DRSList.add(d);
            notifyItemInserted(DRSList.size() - 1);
        }
    }

    /**
     * The footer counts as an item, so the list is not empty while the progress row is showing.
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void addLoadingFooter() {
        isLoadingAdded = true;
        DRSList.add(new Docket());
        notifyItemInserted(DRSList.size() - 1);
    }

    /**
     * Expects the footer to be the last element, as addLoadingFooter leaves it, and drops whatever
     * sits in that slot.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        int position = DRSList.size() - 1;
        DRSList.remove(position);
        notifyItemRemoved(position);
    }
}
