/*
 * Shows the given image urls one per page, full screen, each in a zoomable PhotoView whose image
 * comes through the Volley image loader. A tap on the page or on the photo closes the activity.
 * Each page view is added to the container and returned as its own key, which isViewFromObject
 * checks by identity.
 */
package com.fennerix.buyer.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.chatui.widget.photoview.PhotoTapListener;
import com.fennerix.buyer.chatui.widget.photoview.PhotoView;
import com.fennerix.buyer.net.VolleyManager;
import com.fennerix.buyer.view.ImageTarget;

public class PhotoPagerAdapter extends PagerAdapter implements View.OnClickListener, PhotoTapListener {

    private String[] urls;
    
    private Activity activity;

    public PhotoPagerAdapter(Activity activity, String... urls) {
        this.urls = urls;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // No urls, or a null array, gives zero pages.
        return (urls == null ? 0 : urls.length);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = LayoutInflater.from(activity)
                .inflate(R.layout.item_pager_image, container, false);
        container.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // A tap on the page outside the photo finishes the activity.
        v.setOnClickListener(this);

        String url = urls[position];

        PhotoView imageView = (PhotoView) v.findViewById(R.id.product_img);
        // Taps on the photo itself come to onViewTap, which also finishes the activity.
        imageView.setPhotoTapListener(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        
        ImageTarget target = new ImageTarget(imageView, R.drawable.pic_loading, url);
        target.setScaleType(ImageView.ScaleType.FIT_CENTER);
        
        // The target gets the view, the pic_loading placeholder and the url, and the image loader
        // delivers the result to it.
        VolleyManager.getImageLoader().get(url, target);

        return v;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        activity.finish();
    }

}
