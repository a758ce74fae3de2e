/*
 * Lists uploaded documents in a RecyclerView, each row showing a docket number, a document type
 * and a Glide-loaded image. A tap on a row reports the item and its position to the UploadDetail
 * listener. Rows are managed through add, addAll, remove and clear. There is a single view type,
 * so the loading-footer methods append and drop a blank UploadListData that is bound like any
 * other row.
 */
package com.lanretor.krcargo.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanretor.krcargo.DataModel.UploadList.UploadListData;
import com.lanretor.krcargo.Interface.UploadDetail;
import com.lanretor.krcargo.R;

import java.util.ArrayList;
import java.util.List;

public class UploadAdapter extends RecyclerView.Adapter<UploadAdapter.ViewHolder> {
    private Activity activity;
    private List<UploadListData> uploadDataList;
    private UploadDetail uploadDetail;

    public UploadAdapter(Activity activity, UploadDetail uploadDetail)
    {
        this.activity = activity;
        this.uploadDetail = uploadDetail;
        uploadDataList = new ArrayList<>();
    }
    @NonNull
    @Override
    public UploadAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.upload_raw, parent, false);
        return new UploadAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UploadAdapter.ViewHolder holder, final int i) {
        final UploadListData uploadata = uploadDataList.get(i);

        holder.iv_productname.setText("Docate No : " + uploadata.getDocketNo());

        holder.iv_producttype.setText("Docate Type : " + uploadata.getDocType());


       // Glide shows icon_pdf while the image at getImageUrl is loading.
       Glide.with(activity).load(uploadata.getImageUrl()).placeholder(R.drawable.icon_pdf).into(holder.iv_product);

        // The listener gets the item and the position i captured when this row was bound, not a
        // position read at click time.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadDetail.preview(v,uploadata,i);
            }
        });


    }

    @Override
    public int getItemCount() {
        // Evaluates to uploadDataList.size() in every case, zero included.
        return uploadDataList.size() != 0 ? uploadDataList.size() : 0;
    }

    public void add(UploadListData mc) {
        if(null!=uploadDataList) {
            uploadDataList.add(mc);
            notifyItemInserted(uploadDataList.size() - 1);
        }
    }

    public void addAll(List<UploadListData> mcList) {
        for (UploadListData mc : mcList) {
            add(mc);
        }
    }

    public void remove(UploadListData mc) {
        int position = uploadDataList.indexOf(mc);
        if (position > -1) {
            uploadDataList.remove(position);
            notifyItemRemoved(position);
        }
    }


    public void clear()
    {

        // Removes row 0 repeatedly through remove, which finds it again with indexOf, so each row
        // is notified as removed on its own.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    /**
     * The blank placeholder goes through onBindViewHolder like a normal row, with its text built
     * from the blank object's docket number and type.
     */
    public void addLoadingFooter()
    {

        add(new UploadListData());
    }

    /**
     * Drops the last entry whatever it holds and expects a footer to have been added; on an empty
     * list getItem throws IndexOutOfBoundsException.
     */
    public void removeLoadingFooter() {

        int position = uploadDataList.size() - 1;
        UploadListData item = getItem(position);

        if (null!=item)
        {
            uploadDataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public UploadListData getItem(int position) {
        return uploadDataList.get(position);
    }





    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView iv_product;
        private TextView iv_productname,iv_producttype;
        private RelativeLayout root;

        public ViewHolder(View v)
        {
            super(v);

            root=v.findViewById(R.id.root);
            iv_product = v.findViewById(R.id.iv_product);
            iv_productname = v.findViewById(R.id.iv_productname);
            iv_producttype = v.findViewById(R.id.iv_producttype);
        }
    }
}
