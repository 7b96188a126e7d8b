/*
 * Lists goods with an image, title, short title, price, struck-through original price, sold count,
 * distance and an appointment badge. The list passed to the constructor is kept and later grown by
 * addGoods or emptied by clear, and both redraw. getView binds one NormalGoods per row through a
 * CouponHolder, loads the item's second image through PictureUtils, and gives each row a
 * SpecialItemClickListener holding the adapter and that item.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.welrolio.movies.R;
import com.welrolio.movies.entity.Image;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.vo.updatedata.NormalGoods;

import java.util.ArrayList;
import java.util.List;

public class SpecialListAdapter extends BaseAdapter {
    private PictureUtils pictureUtils;
    Context context;
    /**
     * Replaced by the constructor argument; addGoods and clear then change the same list object
     * the caller passed in.
     */
    private List<NormalGoods> goods = new ArrayList();
    private BitmapDisplayConfig displayConfig = new BitmapDisplayConfig();

    public SpecialListAdapter(PictureUtils pictureUtils,
                              Context context,
                              List<NormalGoods> list) {
        this.context = context;
        this.goods = list;
        this.pictureUtils = pictureUtils;
        this.displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.special_small_bg));
        this.displayConfig.setLoadingDrawable(context.getResources().getDrawable(R.drawable.special_small_bg));
    }

    public final void clear() {
        // Notifies only when something was removed, so clearing an empty or null list causes no
        // redraw.
        if ((this.goods != null) && (this.goods.size() > 0)) {
            this.goods.clear();
            notifyDataSetChanged();
        }
    }

    public final void addGoods(List<NormalGoods> list) {
        // Needs a non-null list argument and a non-null field; a null list passed to the
        // constructor makes this throw.
        this.goods.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (this.goods != null) && (this.goods.size() > 0) ? this.goods.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of throwing when the list is null or empty.
        return (this.goods != null) && (this.goods.size() > 0) ? this.goods.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponHolder holder;

        // Read before the row is prepared, and the same item is later handed to the click
        // listener.
        NormalGoods ng = this.goods.get(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.fragment_home_special_fragment_list_item, null);
            holder = new CouponHolder();
            holder.titleView = ((TextView) convertView.findViewById(R.id.fragment_home_special_fragment_list_item_title));
            holder.priceView = ((TextView) convertView.findViewById(R.id.fragment_home_special_fragment_list_item_price));
            holder.valueView = ((TextView) convertView.findViewById(R.id.fragment_home_special_fragment_list_item_value));
            holder.originalPriceView = ((TextView) convertView.findViewById(R.id.fragment_home_special_fragment_list_item_distance));
            holder.soldView = ((TextView) convertView.findViewById(R.id.fragment_home_special_fragment_list_item_sold));
            holder.imageView = (ImageView) convertView.findViewById(R.id.fragment_home_special_fragment_list_item_image);
            holder.infoView = ((TextView) convertView.findViewById(R.id.fragment_home_special_fragment_list_item_pos));
            holder.statusImageView = (ImageView) convertView.findViewById(R.id.haspwd);
            convertView.setTag(holder);
        } else {
            holder = (CouponHolder) convertView.getTag();
        }

        if ((ng != null) && (!"".equals(ng))) {
            holder.titleView.setText(ng.getProduct());
            holder.priceView.setText(ng.getShort_title());
            // Raw price first; it is overwritten below with the formatted price whenever price is
            // non-empty.
            holder.valueView.setText(ng.getPrice());
            String price = ng.getPrice();
            if ((price != null) && (!TextUtils.isEmpty(price))) {
                // 17 = STRIKE_THRU_TEXT_FLAG | ANTI_ALIAS_FLAG
                holder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                try {
                    // Removes every ".00" it finds. For example "29.00" becomes "29" and is shown
                    // as "¥29", while "29.50" stays unchanged.
                    if (price.contains(".00")) {
                        price = price.replace(".00", "");
                    }
                    holder.valueView.setText("¥" + price);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String value = ng.getValue();
            if ((value != null) && (!TextUtils.isEmpty(value))) {
                // Value is the original price, shown struck through with a leading space before
                // the yen sign, so "50.00" becomes " ¥50".
                holder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                try {
                    if (value.contains(".00")) {
                        value = value.replace(".00", "");
                    }
                    holder.originalPriceView.setText(" ¥" + value);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            holder.soldView.setText(ng.getBought() + "人");
            // Uses the image at index 1, so every item needs at least two images or get throws.
            this.pictureUtils.display(holder.imageView, ng.getImages().get(1).getImage(), this.displayConfig);
            holder.infoView.setText(ng.getDistance() + "Km");

            String isAppointment = ng.getIs_appointment();
            // Only the string "1" shows the badge; any other value, or null, hides it, which also
            // resets recycled rows.
            if ((isAppointment != null) && ("1".equals(isAppointment))) {
                holder.statusImageView.setVisibility(View.VISIBLE);
            } else {
                holder.statusImageView.setVisibility(View.GONE);
            }
        }
        // Set on every bind, replacing the listener a recycled row had for its previous item.
        convertView.setOnClickListener(new SpecialItemClickListener(this, ng));
        return convertView;
    }
}
