/*
 * Shows recommendations grouped into rows, each row being a date label above a container. On each
 * bind the container is refilled with one freshly inflated view per goods item. Each goods view
 * shows the name, short title, price, struck-through value, bought count, image, appointment badge
 * and formatted distance, and opens the goods detail screen when tapped. The list is held by
 * reference: setRecommendList swaps it and clear empties it in place, and both redraw.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.GoodsDetailActivity;
import com.welrolio.movies.entity.Image;
import com.welrolio.movies.entity.RecommendGoodsList;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.vo.updatedata.NormalGoods;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐列表 适配器
 */
public class RecommendListAdapter extends BaseAdapter {

    /**
     * Replaced by the constructor's argument and may become null, which getCount and getItem treat
     * as an empty list.
     */
    private List<RecommendGoodsList> recommendList = new ArrayList<RecommendGoodsList>();

    Context context;
    /**
     * One config is shared by every image request, so the same placeholder is shown while an image
     * loads and when loading fails.
     */
    private BitmapDisplayConfig displayConfig = new BitmapDisplayConfig();
    private PictureUtils pictureUtils;


    public RecommendListAdapter(Context context, List<RecommendGoodsList> recommendList) {
        this.context = context;
        this.recommendList = recommendList;
        this.pictureUtils = PictureUtils.getInstance(context);
        displayConfig.setLoadingDrawable(context.getResources().getDrawable(R.drawable.loading_image));
        displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.loading_image));
    }

    /**
     * 格式化距离
     */
    private static String formatDistance(String distance) {
        // Divides by 1000 and keeps one decimal: "1234" gives 1.2km and "99000" gives 99.0km.
        // "120000" or any negative value gives >99km. Text that cannot be parsed, or null, ends in
        // the catch and returns an empty result. String.format uses the default locale, so the
        // decimal separator can differ between devices.
        String showDistance = "";
        try {
            Float d = Float.parseFloat(distance);
            if (d >= 0 && d <= 99000) {
                showDistance = String.format("%.1fkm", d / 1000);
            } else {
                showDistance = ">99km";
            }
        } catch (Exception e) {
            showDistance = "";
        }
        return showDistance;
    }

    public final void clear() {
        // Empties the held list in place, which is the same object the caller passed, and redraws
        // only if something was removed.
        if (recommendList != null && recommendList.size() > 0) {
            recommendList.clear();
            notifyDataSetChanged();
        }
    }

    public final void setRecommendList(List<RecommendGoodsList> recommendList) {
        this.recommendList = recommendList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero rows, so getView, which reads the list without a null
        // check, is never called for it.
        return recommendList != null && recommendList.size() > 0 ? recommendList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return recommendList != null && recommendList.size() > 0 ? recommendList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextLayoutHolder holder = null;
        RecommendGoodsList recommendItem = recommendList.get(position);
        if (convertView == null) {
            holder = new TextLayoutHolder();
            convertView = LayoutInflater.from(context).
                    inflate(R.layout.home_recommend_tab_item_text_layout, null);
            holder.container = (LinearLayout) convertView.findViewById(R.id.home_recommend_tab_item_container_ll);
            holder.textView = (TextView) convertView.findViewById(R.id.home_recommend_tab_item_text_tv);
            convertView.setTag(holder);
        } else {
            holder = (TextLayoutHolder) convertView.getTag();
        }

        holder.textView.setText(recommendItem.getDate());

        List<NormalGoods> list = recommendItem.getDetail();
        // Rows are recycled, so the container's old goods views are removed before this row's
        // goods are added, also when this row has none.
        holder.container.removeAllViews();
        if (list != null && list.size() > 0) {
            LinearLayout linearLayout = holder.container;
            View goodsView = null;
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    final NormalGoods goods = list.get(i);
                    // Goods views are inflated anew for each item on every bind and are never
                    // recycled. Views hidden below therefore never need to be shown again.
                    goodsView = LayoutInflater.from(context).inflate(R.layout.item_home_recommend, null);
                    TextView nameTv = (TextView) goodsView.findViewById(R.id.tv_name);
                    TextView descTv = (TextView) goodsView.findViewById(R.id.tv_desc);
                    TextView priceTv = (TextView) goodsView.findViewById(R.id.tv_price);
                    TextView valueTv = (TextView) goodsView.findViewById(R.id.tv_count);
                    TextView hotTv = (TextView) goodsView.findViewById(R.id.tv_hot);
                    ImageView img = (ImageView) goodsView.findViewById(R.id.iv_img);
                    TextView distanceTv = (TextView) goodsView.findViewById(R.id.tv_distance);
                    ImageView flagImg = (ImageView) goodsView.findViewById(R.id.home_item_collect_ib);
                    // A null goods item leaves its view with the layout's default content. It
                    // still gets a click listener, which ignores null goods.
                    if (goods != null && !"".equals(goods)) {
                        nameTv.setText(goods.getProduct());
                        descTv.setText(goods.getShort_title());
                        String price = goods.getPrice();
                        if (price != null && !TextUtils.isEmpty(price)) {
                            try {
                                if (price.contains(".00")) {
                                    price = price.replace(".00", "");
                                }
                                priceTv.setText("¥" + price);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        String value = goods.getValue();
                        if (value != null && !TextUtils.isEmpty(value)) {
                            // setFlags replaces the paint's flags with strike-through plus
                            // anti-aliasing, dropping any other flags the paint had.
                            valueTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            try {
                                if (value.contains(".00")) {
                                    value = value.replace(".00", "");
                                }
                                valueTv.setText("¥" + value);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        hotTv.setText(goods.getBought() + "人");
                        // Shows the second image. With fewer than two images, no image is requested.
                        if (goods.getImages() != null && goods.getImages().size() > 1) {
                            Image image = goods.getImages().get(1);
                            String url = image.getImage();
                            pictureUtils.display(img, url, displayConfig);
                        }

                        String isAppointment = goods.getIs_appointment();

                        // The badge shows only when is_appointment is "1"; any other value, or
                        // null, hides it.
                        if (isAppointment != null && "1".equals(isAppointment)) {
                            flagImg.setImageResource(R.drawable.appointment_gold);
                            flagImg.setVisibility(View.VISIBLE);
                        } else {
                            flagImg.setVisibility(View.GONE);
                        }
                        String distance = goods.getDistance();
                        // With no distance the label is hidden. Otherwise it shows
                        // formatDistance's result, which is empty for text that cannot be parsed.
                        if (distance != null && !TextUtils.isEmpty(distance)) {
                            distanceTv.setText(formatDistance(distance));
                        } else {
                            distanceTv.setVisibility(View.GONE);
                        }

                    }

                    goodsView.setOnClickListener(new RecommendItemClickListener(goods));
                    linearLayout.addView(goodsView);
                }
            }
        }
        // A clickable row handles its own touches, so taps on the row outside the goods views do
        // not reach the list's item-click handling. The goods views carry their own listeners.
        convertView.setClickable(true);

        return convertView;
    }

    private class RecommendItemClickListener implements View.OnClickListener {

        NormalGoods goods;

        public RecommendItemClickListener(NormalGoods goods) {
            this.goods = goods;
        }

        @Override
        public void onClick(View v) {
            // Opens the detail screen only for a non-null, non-empty goods id, which is passed as
            // the goods_id extra.
            if (goods != null && goods.getId() != null && !"".equals(goods.getId())) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("goods_id", goods.getId());
                context.startActivity(intent);
            }
        }

    }

}
