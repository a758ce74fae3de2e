/*
 * Shows a paged list of PRS records in a RecyclerView, with an optional progress row at the end
 * while more pages load. Callers fill it through add and addAll, and wrap each page fetch in
 * addLoadingFooter and removeLoadingFooter. The footer is a blank Data appended to PRSList, and
 * only the isLoadingAdded flag marks it as a footer. Taps on a row's edit, delete and body areas
 * go to the EditPreviewDelete listener. clear resets the flag and empties the list.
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

import com.lanretor.krcargo.DataModel.PRS.Data;
import com.lanretor.krcargo.Interface.EditPreviewDelete;
import com.lanretor.krcargo.Interface.PagedAdapter;
import com.lanretor.krcargo.R;

import java.util.ArrayList;
import java.util.List;

public class PRSAdapter extends RecyclerView.Adapter<PRSAdapter.ViewHolder> implements PagedAdapter
{
    private Activity activity;
    private EditPreviewDelete editPreviewDelete;
private List<Data>PRSList;

/**
 * True only while a footer placeholder sits at the end of PRSList; getItemViewType relies on it to
 * tell the footer from a real row.
 */
private boolean isLoadingAdded = false;
private static final int ITEM = 0;
private static final int LOADING = 1;

    public PRSAdapter(Activity activity, EditPreviewDelete editPreviewDelete)
    {
        this.activity = activity;
        this.editPreviewDelete = editPreviewDelete;
        PRSList = new ArrayList<>();
    }
    @Override
    public int getItemViewType(int position) {
        return (position == PRSList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {

        ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            // The progress row reuses ViewHolder, but onBindViewHolder does nothing for LOADING,
            // so none of the row's text or click views are touched for it.
            case LOADING:
                View v2 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new ViewHolder(v2);
                break;
        }
        return viewHolder;
    }

    @NonNull
    private ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.booking_rowcell, parent, false);
        viewHolder = new ViewHolder(v1);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final  int position) {
        switch (getItemViewType(position)) {
            case ITEM:
                final Data data=PRSList.get(position);
                holder.tv_docnumber.setText(data.getPrsNo()!=null?data.getPrsNo():"");
                holder.tv_name.setText(data.getPreparedBy()!=null?"Prepared By : "+data.getPreparedBy():"");
                holder.tv_date.setText(data.getDate()!=null?data.getDate():"");
                holder.tv_locorigin.setText(data.getPreparedByContact()!=null?"Prepared By Email : "+data.getPreparedByContact():"");
                holder.tv_destination.setText(data.getGeneratedAtBranch()!=null?"Generated At : "+data.getGeneratedAtBranch():"");

                // Edit passes the record id captured at bind time, while delete and preview read
                // holder.getAdapterPosition() at click time, so they report the row's current
                // position even after earlier rows were inserted or removed.
                holder.edit_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        editPreviewDelete.onEditClick(v,data.getId());
                    }
                });
                holder.delete_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        editPreviewDelete.onDelete(v,holder.getAdapterPosition());
                    }
                });

                holder.root_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        // The id is turned into a String with toString here, so a previewed record
                        // needs a non-null id.
                        editPreviewDelete.onPreview(v,holder.getAdapterPosition(), data.getId().toString());
                    }
                });


                break;
            case LOADING:
                break;
        }
    }
    public class ViewHolder extends RecyclerView.ViewHolder

    {
        public TextView tv_docnumber,tv_name,tv_destination,tv_locorigin,tv_date;
        /**
         * root_rl and viewForground are both looked up from R.id.root, so they refer to the same
         * view.
         */
        public RelativeLayout delete_rl, root_rl,viewForground;
        private LinearLayout edit_rl;
        public ViewHolder(View view) {
            super(view);
            edit_rl=(LinearLayout) view.findViewById(R.id.iv_edit);
            delete_rl = view.findViewById(R.id.iv_delete);
            root_rl = view.findViewById(R.id.root);
            viewForground = view.findViewById(R.id.root);
            tv_docnumber=view.findViewById(R.id.tv_docnumber);
            tv_name=view.findViewById(R.id.tv_name);
            tv_destination=view.findViewById(R.id.tv_destination);
            tv_locorigin=view.findViewById(R.id.tv_locorigin);
            tv_date=view.findViewById(R.id.tv_date);
        }
    }

    @Override
    public int getItemCount()
    {
        return PRSList==null?0:PRSList.size();
    }

    /**
     * removeItem and restoreItem work by index with matching notify calls, so restoring an item at
     * the index it was removed from puts it back in its old place.
     */
    public void removeItem(int position) {
        PRSList.remove(position);
        notifyItemRemoved(position);
    }

    public void restoreItem(Data item, int position) {
        PRSList.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Each insert is announced singly at the new last index, so addAll fires one
     * notifyItemInserted per element.
     */
    public void add(Data item) {
        if(null!=PRSList)
        {
            PRSList.add(item);
            notifyItemInserted(PRSList.size() - 1);
        }
    }

    public void addAll(List<Data> items) {
        for (Data item : items) {
            add(item);
        }
    }

    /**
     * The row is found through indexOf, so Data equality decides which entry goes: the first match
     * is removed and an item not in the list is ignored.
     */
    public void remove(Data item) {
        int position = PRSList.indexOf(item);
        if (position > -1) {
            PRSList.remove(position);
            notifyItemRemoved(position);
        }
    }


    /**
     * The flag is cleared first, then row 0 is removed repeatedly, footer included, with each
     * removal notified on its own.
     */
    public void clear()
    {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    /**
     * The flag is set before the placeholder is added, so when the insert is notified the last
     * position already reports LOADING.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new Data());
    }

    /**
     * Always drops the last entry and expects it to be the footer; on an empty list getItem throws
     * IndexOutOfBoundsException.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = PRSList.size() - 1;
        Data item = getItem(position);

        if (null!=item)
        {
            PRSList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public Data getItem(int position) {
        return PRSList.get(position);
    }





}
