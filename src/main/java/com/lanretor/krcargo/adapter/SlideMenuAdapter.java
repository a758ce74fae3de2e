/*
 * Builds the rows of a slide-out menu from a title array and an icon resource array, inflating a
 * new slidemenu_rowitem view for each row and filling its text and icon by position.
 */
package com.lanretor.krcargo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanretor.krcargo.R;

/**
 * Drawer menu adapter; each row pairs menuTitles[i] text with menuIcons[i] background, so both
 * arrays need at least as many entries as menuTitles.
 */
public class SlideMenuAdapter extends ArrayAdapter<String>
{
    Context context;
    private String[] projectid;
    private String[] menuTitles;
    private int[] menuIcons;
    Activity activity;
    ImageView img,im,emailimage,callimage;
    TextView  projectname;
    ProgressBar pb;
    View rowView;
    String currentemail;
    int pos;



    public SlideMenuAdapter(Activity activity, String[] menuTitles, int[] menuIcons)
    {
        // The title array is also handed to ArrayAdapter, which makes the row count equal
        // menuTitles.length.
        super(activity, R.layout.slidemenu_rowitem,menuTitles);
        this.activity=activity;
        this.menuTitles=menuTitles;
        this.menuIcons=menuIcons;

    }
    /**
     * Inflates a new row for each call rather than recycling convertView, then indexes both arrays
     * with the same position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        rowView = inflater.inflate(R.layout.slidemenu_rowitem, parent, false);
        TextView tv = (TextView) rowView.findViewById(R.id.tv_menu);
        img = (ImageView) rowView.findViewById(R.id.iv_menu);

        // The icon is set as the ImageView background, not its image source, so it is stretched to
        // the view's bounds.
        img.setBackgroundResource(menuIcons[position]);
        tv.setText(menuTitles[position]);

        RelativeLayout rl=rowView.findViewById(R.id.rl_menu);


        return rowView;
    }


}
