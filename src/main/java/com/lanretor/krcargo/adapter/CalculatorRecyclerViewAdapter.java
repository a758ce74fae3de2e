/*
 * Shows the CFT calculator rows held in a list the caller owns and reports edit and delete taps
 * back by row position. The adapter keeps the list reference it is given, so changes the caller
 * makes to that list show up once the adapter is notified. Each bind fills six text fields from
 * one CftDatum and wires the two icons to the Itemclicklistener.
 */
package com.lanretor.krcargo.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanretor.krcargo.DataModel.BookingData.CftDatum;
import com.lanretor.krcargo.Interface.Itemclicklistener;
import com.lanretor.krcargo.R;

import java.util.ArrayList;

/**
 * CFT calculator rows (packages, L x W x H, unit, total); edit and delete report the row's
 * position to the listener.
 */
public class CalculatorRecyclerViewAdapter extends RecyclerView.Adapter<CalculatorRecyclerViewAdapter.ViewHolder> {
    /**
     * Used only as the context for inflating the row layout.
     */
    Activity activity;
    /**
     * Shared with the caller and never changed here; a null list is read by getItemCount as zero
     * rows.
     */
    ArrayList<CftDatum> calculatorDataArraylist;
    Itemclicklistener itemclicklistener;

    public CalculatorRecyclerViewAdapter(Activity activity, ArrayList<CftDatum> calculatorDataArraylist, Itemclicklistener itemclicklistener) {
        this.activity = activity;
        this.calculatorDataArraylist = calculatorDataArraylist;
        this.itemclicklistener = itemclicklistener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.calculator_rowcell, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        CftDatum cftDatum = calculatorDataArraylist.get(position);
        // Prefixing with "" turns each value into a String, so setText receives text and never a
        // bare int, which it would read as a string resource id.
        holder.tv_pkg.setText("" + cftDatum.getPkg());
        holder.tv_l.setText("" + cftDatum.getL());
        holder.tv_w.setText("" + cftDatum.getW());
        holder.tv_h.setText("" + cftDatum.getH());
        holder.tv_unit.setText("" + cftDatum.getUnit());
        holder.tv_total.setText("" + cftDatum.getTotal());

        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time instead of using the bind's position, because
                // rows above may have been removed since this row was bound; NO_POSITION means the
                // row is leaving or not yet laid out, so the tap is dropped.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    itemclicklistener.onEditClick(v, pos);
                }
            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same tap-time lookup as edit, so the listener is told the index the row holds
                // now.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    itemclicklistener.onDelete(v, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return calculatorDataArraylist == null ? 0 : calculatorDataArraylist.size();
    }

    /**
     * Looks up each child view once per inflated row, so rebinding only sets text and listeners.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_pkg, tv_l, tv_w, tv_h, tv_unit, tv_total;
        private ImageView iv_edit, iv_delete;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_pkg = itemView.findViewById(R.id.tv_pkg);
            tv_l = itemView.findViewById(R.id.tv_l);
            tv_w = itemView.findViewById(R.id.tv_w);
            tv_h = itemView.findViewById(R.id.tv_h);
            tv_unit = itemView.findViewById(R.id.tv_unit);
            tv_total = itemView.findViewById(R.id.tv_total);
            iv_edit = itemView.findViewById(R.id.iv_edit);
            iv_delete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
