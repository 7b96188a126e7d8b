/*
 * Lists recommended goods with a thumbnail, appointment badge, title, short title, struck-through
 * original price, current price, and either a promotion block or a sold count. refreshGoods swaps
 * in a new list through setGoods and redraws. getView binds one NormalGoods per row through an
 * OrderHolder and formats prices and counts with StringFormatUtil.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.welrolio.movies.R;
import com.welrolio.movies.entity.Image;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.StringFormatUtil;
import com.welrolio.movies.vo.updatedata.NormalGoods;

import java.util.ArrayList;
import java.util.List;

public class TodayRecommendAdapter extends BaseAdapter {
    private List<NormalGoods> goods;
    private LayoutInflater inflater;
    /**
     * Supplied by the caller, so all rows share its image loading.
     */
    private PictureUtils pictureUtils = null;
    private BitmapDisplayConfig displayConfig = new BitmapDisplayConfig();

    public TodayRecommendAdapter(Context context,
                                 List<NormalGoods> list,
                                 PictureUtils pictureUtils) {
        setGoods(list);
        this.inflater = LayoutInflater.from(context);
        this.pictureUtils = pictureUtils;
        this.displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.home_list_item_bg));
        this.displayConfig.setLoadingDrawable(context.getResources().getDrawable(R.drawable.home_list_item_bg));
    }

    /**
     * Stores the list by reference and turns null into an empty list, so getCount and getItem
     * never see a null list.
     */
    private void setGoods(List<NormalGoods> list) {
        if (list != null) {
            this.goods = list;
        } else {
            this.goods = new ArrayList();
        }
    }

    public final void refreshGoods(List<NormalGoods> list) {
        setGoods(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.goods.size();
    }

    @Override
    public Object getItem(int position) {
        return this.goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderHolder holder;
        NormalGoods ng;

        // A recycled view without a holder tag is treated as new and inflated again.
        if ((convertView == null) || (convertView.getTag() == null)) {
            convertView = this.inflater.inflate(R.layout.as_list_item_v2, null);

            holder = new OrderHolder();
            holder.leftImage = ((ImageView) convertView.findViewById(R.id.slide_list_item_image));
            holder.rightImage = ((ImageView) convertView.findViewById(R.id.haspwd));
            holder.titleView = ((TextView) convertView.findViewById(R.id.slide_list_item_title));
            holder.priceView = ((TextView) convertView.findViewById(R.id.slide_list_item_price));
            holder.timeView = ((TextView) convertView.findViewById(R.id.slide_list_item_time));
            holder.statusView = ((TextView) convertView.findViewById(R.id.slide_list_item_status));
            // 17 = STRIKE_THRU_TEXT_FLAG | ANTI_ALIAS_FLAG
            holder.statusView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.countView = ((TextView) convertView.findViewById(R.id.slide_list_item_count));
            holder.leftLayout = ((LinearLayout) convertView.findViewById(R.id.slide_list_item_star_l));
            holder.rightLayout = ((LinearLayout) convertView.findViewById(R.id.slide_list_item_star_r));
            holder.tagPriceView = ((TextView) convertView.findViewById(R.id.slide_list_item_star_v));
            holder.actionLabel = ((TextView) convertView.findViewById(R.id.slide_list_item_action));
            convertView.setTag(holder);
        } else {
            holder = (OrderHolder) convertView.getTag();
        }
        ng = this.goods.get(position);
        if (ng != null) {
            List<Image> images = ng.getImages();
            // The thumbnail is the image at index 1, so at least two images are needed; with
            // fewer, the recycled row keeps its previous picture.
            if ((images != null) && (images.size() > 1)) {
                Image img = images.get(1);
                if (img != null) {
                    this.pictureUtils.display(holder.leftImage, img.getImage(), this.displayConfig);
                }
            }
            if (ng.getIs_appointment().equals("1")) {
                holder.rightImage.setVisibility(View.VISIBLE);
            } else {
                holder.rightImage.setVisibility(View.GONE);
            }
            holder.titleView.setText(ng.getProduct());
            holder.priceView.setText(ng.getShort_title());
            // statusView carries the struck-through original value and timeView the current price,
            // both formatted by getPriceStr.
            holder.statusView.setText(StringFormatUtil.getPriceStr(ng.getValue()));
            holder.timeView.setText(StringFormatUtil.getPriceStr(ng.getPrice()));

            // An l_display of "1" switches the row to promotion mode: the left block shows the
            // promotion price and label, the right block aligns right, and the sold count is
            // hidden. Any other value hides the block, aligns it left and shows the sold count.
            if ("1".equals(ng.getL_display())) {
                holder.tagPriceView.setText(StringFormatUtil.getPriceStr(ng.getL_price()));
                if (!TextUtils.isEmpty(ng.getL_text())) {
                    // Width in ems comes from getWrapEms using the label's length; it is set only
                    // for a non-empty label, so an empty one keeps the width from an earlier row.
                    holder.actionLabel.setEms(StringFormatUtil.getWrapEms(ng.getL_text().length()));
                }
                holder.actionLabel.setText(ng.getL_text());
                holder.leftLayout.setVisibility(View.VISIBLE);
                holder.rightLayout.setGravity(Gravity.RIGHT);
                holder.countView.setVisibility(View.GONE);
            } else {
                holder.leftLayout.setVisibility(View.GONE);
                holder.rightLayout.setGravity(Gravity.LEFT);
                holder.countView.setVisibility(View.VISIBLE);
                // Bought count is formatted by getPersonStr and shown only outside promotion mode.
                holder.countView.setText(StringFormatUtil.getPersonStr(ng.getBought()));
            }
        }
        return convertView;
    }
}
