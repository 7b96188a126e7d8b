/*
 * Binds a list of NormalGoods into list rows, with an optional header view placed at position 0.
 * setGoods replaces both the list and the header, appendGoods adds to that same list, and the
 * index methods shift positions by one while a header is present. getView recycles rows through a
 * FoodGoodsViewHolder kept as the row's tag and loads each goods picture through PictureUtils with
 * one shared BitmapDisplayConfig.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextPaint;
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

import java.util.List;

public class GroupbuyListAdapter extends BaseAdapter {
    private Context context;
    private List<NormalGoods> goods;
    private PictureUtils pictureUtils;
    private BitmapDisplayConfig displayConfig;
    private View headerView;

    public GroupbuyListAdapter(Context context, PictureUtils pictureUtils) {
        this.context = context;
        this.pictureUtils = pictureUtils;

        // One config for all rows, showing the same drawable while loading and on failure.
        displayConfig = new BitmapDisplayConfig();
        Resources res = context.getResources();

        displayConfig.setLoadingDrawable(res.getDrawable(R.drawable.addimg_loading1));
        displayConfig.setLoadFailedDrawable(res.getDrawable(R.drawable.addimg_loading1));
    }

    /**
     * 追加商品
     * @param list
     */
    public final void appendGoods(List<NormalGoods> list) {
        // Adds to the list object passed to setGoods, so setGoods must have run with a non-null
        // list; that caller's list is changed in place.
        goods.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * 设置商品
     * @param list
     */
    public final void setGoods(List<NormalGoods> list, View header) {
        goods = list;
        headerView = header;
        // With its tag cleared, the header can never pass getView's non-null tag check and be
        // bound as a goods row.
        if(headerView != null) headerView.setTag(null);

        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // One extra row for the header: ten goods plus a header give 11.
        return (goods == null ? 0 : goods.size()) + (headerView == null ? 0 : 1);
    }

    @Override
    public Object getItem(int position) {
        // With a header, positions 0 and 1 both map to goods index 0, and any other position n
        // maps to n - 1.
        return goods.get((headerView != null) ? (position == 0 ? 0 : position - 1) : position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return headerView == null ? 1 : 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is type 1 and goods rows type 0, so the list only hands rows of the same type
        // back as convertView.
        return ((position == 0) && (headerView != null)) ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(headerView != null) {
            int index = position - 1;
            // The header is returned as is; later positions drop by one to index goods.
            if(position == 0) return headerView;
            position = index;
        }

        FoodGoodsViewHolder holder;

        // check argument
        if (convertView != null && convertView.getTag() != null) {
            holder = (FoodGoodsViewHolder) convertView.getTag();
        } else {
            // A new row is inflated without a parent and gets its holder attached as tag for later
            // reuse.
            holder = new FoodGoodsViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.goods_combined_listitem, null);

            holder.avatarView = (ImageView) convertView
                    .findViewById(R.id.imgView_img_goodscombined_list);
            holder.badgeView = (ImageView) convertView
                    .findViewById(R.id.imgView_badge_goodscombined_list);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.tv_title_food_combined);
            holder.subtitleView = (TextView) convertView
                    .findViewById(R.id.company_distance);
            holder.priceView = (TextView) convertView
                    .findViewById(R.id.txt_group_discount_goodscombined_list);
            holder.marketPriceView = (TextView) convertView
                    .findViewById(R.id.tv_price_goodscombined);
            holder.soldView = (TextView) convertView
                    .findViewById(R.id.tv_sale_count);
            // The sold view draws its text struck through; below it shows the goods value
            // formatted as a price.
            holder.soldView.getPaint().setFlags(TextPaint.STRIKE_THRU_TEXT_FLAG
                    | TextPaint.ANTI_ALIAS_FLAG);

            holder.boughtView = (TextView) convertView
                    .findViewById(R.id.txt_bilibili_goodscombined_list);
            holder.leftLayout = (LinearLayout) convertView
                    .findViewById(R.id.ll_goods_left);
            holder.rightLayout = (LinearLayout) convertView
                    .findViewById(R.id.txt_bilibili_ll);

            holder.footerView = (TextView) convertView
                    .findViewById(R.id.tv_full_reduction);
            holder.tagView = (TextView) convertView
                    .findViewById(R.id.tv_reduction_goodscombined);

            convertView.setTag(holder);
        }

        NormalGoods g = goods.get(position);

        holder.titleView.setText(g.getProduct());
        holder.subtitleView.setText(StringFormatUtil.getDistanceStr(g.getDistance()));

        holder.priceView.setText(g.getShort_title());
        holder.marketPriceView.setText(StringFormatUtil.getPriceStr(g.getPrice()));
        holder.soldView.setText(StringFormatUtil.getPriceStr(g.getValue()));
        // When L_display is "1", the left layout shows the L price and text and the bought view is
        // hidden. Otherwise the bought view shows either the new-goods text or the bought count.
        if("1".equals(g.getL_display())){
            holder.footerView.setText(StringFormatUtil.getPriceStr(g.getL_price()));
            if(!TextUtils.isEmpty(g.getL_text())){
                // The tag's width in ems follows the text length via getWrapEms; empty text keeps
                // whatever ems the recycled row had.
                holder.tagView.setEms(StringFormatUtil.getWrapEms(g.getL_text().length()));
            }
            holder.tagView.setText(g.getL_text());

            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setGravity(Gravity.RIGHT);
            holder.boughtView.setVisibility(View.GONE);
        }else {
            holder.leftLayout.setVisibility(View.GONE);
            holder.rightLayout.setGravity(Gravity.LEFT);
            holder.boughtView.setVisibility(View.VISIBLE);
            if("1".equals(g.getIs_new())){
                holder.boughtView.setText(R.string.goods_daiding);
            }else {
                holder.boughtView.setText(StringFormatUtil.getPersonStr(g.getBought()));
            }

        }

        if("1".equals(g.getIs_appointment())){
            holder.badgeView.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE, so the row keeps the badge's space.
            holder.badgeView.setVisibility(View.INVISIBLE);
        }

        // 添加指定宽度的图片
        holder.avatarView.setImageResource(R.drawable.addimg_loading1);
        // The placeholder is set first so a recycled row does not keep the previous goods'
        // picture; only the first image whose width string equals "220" is loaded, and if none
        // matches the placeholder stays.
        if(g.getImages() != null && g.getImages().size() > 0) {
            for(Image image : g.getImages()) {
                if("220".equals(image.getWidth())) {
                    pictureUtils.display(holder.avatarView, image.getImage(), displayConfig);
                    break;
                }
            }
        }
        return convertView;
    }
}
