/*
 * Feeds a grid with banner images, capping how many cells appear. setBanners swaps in the list and
 * redraws, getCount decides the number of cells, and getView loads each banner's mid-size image
 * into a full-width ImageView through the shared PictureUtils instance with one display config.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.welrolio.movies.R;
import com.welrolio.movies.entity.Banner;
import com.welrolio.movies.utils.PictureUtils;

import java.util.List;

public class ShoppingAllGridAdapter extends BaseAdapter {
    private PictureUtils pictureUtils;
    private Context context;
    private BitmapDisplayConfig displayConfig;
    private List<Banner> banners;

    public ShoppingAllGridAdapter(Context context) {
        this.context = context;

        this.pictureUtils = PictureUtils.getInstance(context);
        // One loading drawable serves as both the placeholder and the failure image, so a banner
        // that fails to load looks like one still loading.
        this.displayConfig = new BitmapDisplayConfig();
        this.displayConfig.setLoadingDrawable(context.getResources().getDrawable(R.drawable.image_loading));
        this.displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.image_loading));
    }

    /**
     * Stores the caller's list as is and redraws; passing null empties the grid because getCount
     * counts null as zero.
     */
    public final void setBanners(List<Banner> list) {
        this.banners = list;
        notifyDataSetChanged();
    }

    // Shows at most four banners and always an even number of them.
    @Override
    public int getCount() {
        int count = this.banners == null ? 0 : this.banners.size();
        // Above four it returns 4 directly; otherwise an odd count drops one. For example 5 gives
        // 4, 3 gives 2, and 1 gives 0, so a single banner shows nothing.
        return count > 4 ? 4 : count % 2 == 0 ? count : count - 1;
    }

    @Override
    public Object getItem(int position) {
        return this.banners.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(this.context);
            // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height; with adjustViewBounds the
            // height follows the image's proportions.
            imageView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            imageView = (ImageView) convertView;
        }
        this.pictureUtils.display(imageView, this.banners.get(position).getImg_mid(), this.displayConfig);

        return imageView;
    }
}
