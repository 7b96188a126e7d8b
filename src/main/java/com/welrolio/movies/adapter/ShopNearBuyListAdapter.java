/*
 * Lists nearby goods as product rows. Each row has an image, title, distance, short title, price
 * and struck-through value, plus either a small price view or a bought-count line. setGoods swaps
 * in the caller's list and clearGoods drops it, and both refresh; a null list counts as zero rows.
 * getView reuses rows through a ProductHolder on the view tag and formats values through
 * StringFormatUtil. It loads the first image through pictureUtils.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.Image;
import com.welrolio.movies.utils.BitmapDisplayConfigUtils;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.StringFormatUtil;
import com.welrolio.movies.views.SmallPriceView;
import com.welrolio.movies.vo.updatedata.NormalGoods;

import java.util.ArrayList;
import java.util.List;

public class ShopNearBuyListAdapter extends BaseAdapter {
    /**
     * Starts empty, becomes null after clearGoods, and is replaced by setGoods without copying.
     */
    private List<NormalGoods> goods = new ArrayList<NormalGoods>();
    private PictureUtils pictureUtils;
    private Context context;


    public ShopNearBuyListAdapter(Context context, PictureUtils pictureUtils) {
        // A null PictureUtils falls back to the instance obtained from the context, so
        // pictureUtils is never null when getView loads images.
        this.pictureUtils = pictureUtils == null ? PictureUtils.getInstance(context) : pictureUtils;
        this.context = context;
    }

    /**
     * Sets the list to null rather than emptying it, which getCount maps to 0 rows.
     */
    public final void clearGoods() {
        goods = null;
        this.notifyDataSetChanged();
    }

    public final void setGoods(List<NormalGoods> goods) {
        this.goods = goods;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return goods == null?0:goods.size();
    }

    @Override
    public Object getItem(int i) {
        // Valid only for positions below getCount, and a null list has no valid positions.
        return goods.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ProductHolder productHolder;
        if (view == null) {
            productHolder = new ProductHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.fragment_product_item_layout, null);

            productHolder.imageView = (ImageView) view.findViewById(R.id.product_item_image);
            productHolder.logoView = (ImageView) view.findViewById(R.id.reservation_button_icon);
            productHolder.titleView = (TextView) view.findViewById(R.id.product_item_title);
            productHolder.subtitleView = (TextView) view.findViewById(R.id.km_text);
            productHolder.priceView = (TextView) view.findViewById(R.id.tv_2buy_deal_price1);
            productHolder.marketPriceView = (TextView) view.findViewById(R.id.product_item_sales);
            productHolder.oldPriceView = (TextView) view.findViewById(R.id.product_item_old_price);
            // oldPriceView holds the struck-through value. The flag is set once at inflation and
            // persists on recycled rows. setFlags replaces any other paint flags.
            productHolder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            productHolder.addressView = (TextView) view.findViewById(R.id.product_item_current_address);

            productHolder.smallPriceView = (SmallPriceView) view.findViewById(R.id.product_item_smallprice);
            productHolder.bottomLayout = (LinearLayout) view.findViewById(R.id.product_item_bottom_layout);
            view.findViewById(R.id.pic_caratstore_sign);
            view.findViewById(R.id.tv_caratstore_sign_text);
            view.setTag(productHolder);
        }else{
            productHolder = (ProductHolder) view.getTag();
        }
        NormalGoods normalGoods = goods.get(i);
        productHolder.titleView.setText(normalGoods.getProduct());
        // distance 距离
        productHolder.subtitleView.setText(StringFormatUtil.getDistanceStr(normalGoods.getDistance()));
        //short_title
        productHolder.priceView.setText(normalGoods.getShort_title());
        //price
        productHolder.marketPriceView.setText(StringFormatUtil.getPriceStr(normalGoods.getPrice()));
        //value
        productHolder.oldPriceView.setText(StringFormatUtil.getPriceStr(normalGoods.getValue()));

        // An L_display of exactly "1" shows the small price view with its label and price,
        // right-aligns the bottom row and hides the address line. Any other value, including null,
        // hides the small price view, left-aligns the row and shows the bought count as the
        // address text. Both branches set all three views, so a recycled row does not keep the
        // other layout.
        if ("1".equals(normalGoods.getL_display())) {
            productHolder.smallPriceView.setVisibility(View.VISIBLE);
            productHolder.bottomLayout.setGravity(Gravity.RIGHT);
            productHolder.addressView.setVisibility(View.GONE);

            String lt = normalGoods.getL_text();
            String lp = normalGoods.getL_price();
            productHolder.smallPriceView.setTitleAndPrice(lt,lp);
        }else {
            productHolder.smallPriceView.setVisibility(View.GONE);
            productHolder.bottomLayout.setGravity(Gravity.LEFT);
            productHolder.addressView.setVisibility(View.VISIBLE);
            productHolder.addressView.setText(StringFormatUtil.getPersonStr(normalGoods.getBought()));
        }

        if (normalGoods.getImages() != null && normalGoods.getImages().size() > 0
                && normalGoods.getImages().get(0) != null) {
            // Passes the first image's address and this context's default display config to
            // pictureUtils.
            pictureUtils.display(productHolder.imageView, normalGoods.getImages().get(0).getImage(), BitmapDisplayConfigUtils.getDefaultBitmapDisplayConfig(context));
        }
        // An appointment flag of "1" shows the logo. Every other value hides it, which also resets
        // recycled rows.
        if ("1".equals(normalGoods.getIs_appointment())) {
            productHolder.logoView.setVisibility(View.VISIBLE);
        }else {
            productHolder.logoView.setVisibility(View.GONE);
        }
        return view;
    }
}
