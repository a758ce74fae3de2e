/*
 * Spinner adapter that fills the row_cellinstitute layout's item_value text with String.valueOf of
 * the entry at each position, logging the value. Both the closed spinner and its drop-down list
 * use the same getView path, and recycled rows are reused instead of being inflated again.
 */
package com.lanretor.krcargo.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanretor.krcargo.R;

import java.util.ArrayList;

/**
 * Spinner adapter that shows, for each entry, the text of that entry's object.
 */
public class MyArrayAdapter<T> extends ArrayAdapter {
    private Activity context;
    /**
     * The list handed to ArrayAdapter, kept here for getView to read by position; a null entry
     * shows as the text "null".
     */
    ArrayList<T> data = null;

    public MyArrayAdapter(Activity context, int resource, ArrayList<T> data) {
        super(context, resource, data);
        this.context = context;
        this.data = data;

    }

    @Override
    public View getView(int pos, View convertedView, ViewGroup parent) {
        // Reuses the recycled row when one is given and inflates row_cellinstitute only when there
        // is none.
        View row = convertedView;
        if (row == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            row = inflater.inflate(R.layout.row_cellinstitute, parent, false);
        }
        // This is read before the null check below, so a null data list throws here.
        String item = String.valueOf(data.get(pos));
        Log.d("test ", item);

        if (data != null) {
            TextView txt = row.findViewById(R.id.item_value);
            if (txt != null) {
                txt.setText(item);
                Log.d("find me ",txt.toString());
            }
        }
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertedView, ViewGroup parent) {
        // Returns the same row as getView, so the opened list and the closed spinner show entries
        // alike.
        return getView(position, convertedView, parent);
    }
}
