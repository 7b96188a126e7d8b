/*
 * Renders coupon rows with a formatted price, type, usage condition, validity period, status text
 * and a status image, all chosen from the CouponItem's string fields. The list passed to the
 * constructor is kept by reference, so clearCoupons and addCoupons change the caller's list and
 * then ask the view to refresh. Rows are recycled through a holder in the view tag, which is why
 * getView sets visibility and colour on every call rather than only on inflation.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.CouponItem;

import java.util.ArrayList;
import java.util.List;

public class CouponListAdapter extends BaseAdapter {

    private Context context;
    private List<CouponItem> coupons = new ArrayList<CouponItem>();

    public CouponListAdapter(Context context, List<CouponItem> coupons) {
        this.context = context;
        this.coupons = coupons;
    }
    
    /**
     * 清空列表
     */
    public final void clearCoupons() {
        // Clears the list handed to the constructor, not a copy, so the caller's list is emptied
        // too.
        this.coupons.clear();
        notifyDataSetChanged();
    }
    
    /**
     * 追加数据
     */
    public final void addCoupons(List<CouponItem> coupons) {
        // Appends in place to the caller's list, so new coupons appear after the existing rows.
        this.coupons.addAll(coupons);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return coupons != null && coupons.size() > 0 ? coupons.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return coupons != null && coupons.size() > 0 ? coupons.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponItem coupon = coupons.get(position);
        OrderDetailViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.listitem_coupon_list, null);
            holder = new OrderDetailViewHolder((byte) 0);
            holder.titleView = (TextView) convertView.findViewById(R.id.text_coupon_title);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.text_coupon_type);
            holder.conditionView = (TextView) convertView.findViewById(R.id.text_coupon_condition);
            holder.expireView = (TextView) convertView.findViewById(R.id.text_coupon_time);
            holder.expireMsgView = (TextView) convertView.findViewById(R.id.text_coupon_state);
            holder.statusView = (TextView) convertView.findViewById(R.id.text_coupon_status);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image_coupon_curr);
            convertView.findViewById(R.id.image_coupon_left);
            convertView.setTag(holder);
        } else {
            holder = (OrderDetailViewHolder) convertView.getTag();
        }
        holder.statusView.setText(coupon.getStatus_name());

        // The price is prefixed with the yuan sign. Whole amounts lose their decimals: "12.00"
        // becomes "￥12" with no spans. Otherwise the sign and the integer part get 25dp and the
        // fraction gets 16dp, so "12.50" gives 25dp over "￥12" and 16dp over ".50". A price with
        // no dot only gets the 25dp span on the sign.
        SpannableString t = new SpannableString("￥"+coupon.getPrice());
        holder.subtitleView.setVisibility(View.VISIBLE);
        if(t.toString().contains(".00")){
            t = new SpannableString(t.toString().substring(0, t.toString().indexOf(".")));
        }else{
            t.setSpan(new AbsoluteSizeSpan(25, true), 0, 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if(t.toString().contains(".")){
                t.setSpan(new AbsoluteSizeSpan(25, true), 1,
                        t.toString().indexOf("."), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                t.setSpan(new AbsoluteSizeSpan(16, true), t.toString().indexOf("."),
                        t.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        holder.titleView.setText(t);
        holder.conditionView.setText("使用要求:" + coupon.getCondition());
        holder.expireView.setText("有效期:" + coupon.getExpire());
        String typeName = coupon.getCoupon_type();
        holder.subtitleView.setText(typeName);
        String status = coupon.getStatus();
        // A type name containing 通用 hides the subtitle that was made visible above.
        if(typeName.contains("通用")){
            status.equals("0");
            holder.subtitleView.setVisibility(View.INVISIBLE);
        }
        // The status code picks the image and the title colour. "0" hides the image and uses
        // color_ff0033. "1" shows an image chosen by whether the status name contains 过期. "7"
        // shows cybg_yiguanbi. "8" ends with the image hidden and the coupon_title colour. Any
        // other value leaves the image and title colour as a recycled row last set them.
        if ((status).equals("0")){
            holder.imageView.setVisibility(View.INVISIBLE);
            holder.titleView.setTextColor(context.getResources().getColor(R.color.color_ff0033));
        } else if ("1".equals(status)) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.titleView.setTextColor(context.getResources().getColor(R.color.color_000));
            if (!coupon.getStatus_name().toString().contains("过期"))
                holder.imageView.setImageResource(R.drawable.cybg_yilingq);
            else
                holder.imageView.setImageResource(R.drawable.cybg_yiguoqi);
        } else if ("7".equals(status)) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.titleView.setTextColor(context.getResources().getColor(R.color.color_000));
            holder.imageView.setImageResource(R.drawable.cybg_yiguanbi);
        } else if("8".equals(status)){
        	holder.imageView.setVisibility(View.VISIBLE);
        	holder.titleView.setTextColor(context.getResources().getColor(R.color.coupon_title));
        	holder.imageView.setVisibility(View.INVISIBLE);
        }
        //设置到期时间
        if(!TextUtils.isEmpty(coupon.getExpire_msg())){
            holder.expireMsgView.setText(coupon.getExpire_msg());
            holder.expireMsgView.setVisibility(View.VISIBLE);
            if(coupon.getStatus().equals("0"))
                holder.expireMsgView.setVisibility(View.VISIBLE);
            else
                holder.expireMsgView.setVisibility(View.INVISIBLE);
        }else{
            holder.expireMsgView.setVisibility(View.INVISIBLE);
        }
        
        // Status "0" gives the status text the coupon_title colour, and any other status gives it
        // coupon_type.
        if(coupon.getStatus().equals("0")){
            holder.statusView.setTextColor(context.getResources().getColor(R.color.coupon_title));
        }else{
            holder.statusView.setTextColor(context.getResources().getColor(R.color.coupon_type));
        }
        return convertView;
    }

}
