/*
 * Drives an intro pager: each page inflates pager_item, takes one drawable from mResources as its
 * background and shows fixed welcome text. The login and skip buttons open LoginActivity, and the
 * forgot-password button opens ForgotPasswordActivity. Each of them then finishes the hosting
 * activity, so pressing back does not return to the intro. The page count follows the resource
 * array.
 */
package com.lanretor.krcargo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanretor.krcargo.ForgotPasswordActivity;
import com.lanretor.krcargo.LoginActivity;
import com.lanretor.krcargo.R;

public class ViewPagerAdapter extends PagerAdapter {

    private Activity mContext;
    private int[] mResources;
    private String[] pageTitles;

    public ViewPagerAdapter(Activity context, int[] resource,String[] titles) {
        mContext = context;
        mResources = resource;
        pageTitles = titles;
    }

    @Override
    public int getCount() {
        return mResources.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position)
    {

        int imagesresource = mResources[position];

        // The page is inflated without attaching and is added to the container further down, which
        // PagerAdapter expects instantiateItem to do itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.pager_item, container, false);



        ImageView imgPagerItem = (ImageView) itemView.findViewById(R.id.img_pager_item);
        TextView tv_scroll = itemView.findViewById(R.id.tv_scroll);
        TextView tv_skip = itemView.findViewById(R.id.tv_skip);
        TextView tv_swipeleft = itemView.findViewById(R.id.tv_swipeleft);
        TextView tv_forgotpass = itemView.findViewById(R.id.tv_forgotpass );
        TextView tv_login = (TextView) itemView.findViewById(R.id.tv_login);



        RelativeLayout rl_root = itemView.findViewById(R.id.rl_root);

        // The page image goes on the root layout's background, behind the text and buttons.
        rl_root.setBackgroundResource(imagesresource);

        // Every page gets the same text; only the background changes with position.
        tv_scroll.setText("Welcome to KR Cargo Logistics");
        tv_swipeleft.setText("Swipe left to explore");

        tv_login.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.edittext_background));
        tv_forgotpass.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_btnforgotpass));
        tv_scroll.setTextColor(mContext.getResources().getColor(R.color.appcolor));
        tv_skip.setTextColor(mContext.getResources().getColor(R.color.appcolor));
        tv_swipeleft.setTextColor(mContext.getResources().getColor(R.color.appcolor));

        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login and skip behave the same way: start LoginActivity, then finish the current
                // activity.
                Intent intent=new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
                mContext.finish();


            }
        });

        tv_forgotpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(mContext, ForgotPasswordActivity.class);
                mContext.startActivity(i);
                mContext.finish();
            }
        });

        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Intent intent=new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
                mContext.finish();
            }
        });

        container.addView(itemView);


        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added and returned, which ViewPager passes back
        // here as object.
        container.removeView((RelativeLayout) object);
    }
}
