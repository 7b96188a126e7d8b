/*
 * Lists goods as rows with an image, product name, current price and struck-through original
 * value, and shows checkboxes only in select mode. It also runs a purchase or lottery flow. The
 * row button's listener saves the goods id and show type in fields and calls handleBuyClick.
 * Depending on the show type and login state, that opens login or number binding, joins a lottery,
 * or requests a purchase check. Those screens report back through onActivityResult, which repeats
 * handleBuyClick once a token exists. API replies reach onSuccess and onError, which chain to an
 * order-info request and open the order, lottery result or lottery detail screen.
 */
package com.welrolio.movies.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.utils.ShowProgressDialog;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.BindNumberOfNewAccountActivity;
import com.welrolio.movies.activity.LoginActivity;
import com.welrolio.movies.activity.LotteryDetailActivity;
import com.welrolio.movies.activity.LotterySucceedlActivity;
import com.welrolio.movies.activity.MyCollectionListActivity;
import com.welrolio.movies.activity.SubmitOrderActivity;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.entity.CheckBuy;
import com.welrolio.movies.entity.GoodsAttribute;
import com.welrolio.movies.entity.GoodsDetail;
import com.welrolio.movies.entity.GoodsLottery;
import com.welrolio.movies.entity.Image;
import com.welrolio.movies.entity.OrderInfo;
import com.welrolio.movies.listener.MutiDeleteCheckedChangeListener;
import com.welrolio.movies.listener.RecentViewDeleteListener;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class RecentViewListAdapter extends BaseAdapter implements MyCollectionListActivity.OnActivityResultListener, ApiRequestListener {

    Activity activity;
    boolean selectMode;
    private Session session;
    /**
     * Supplied by the caller and shared with it by reference. The member click listener writes
     * position-to-true entries into it, and the member checked-change listener counts its true
     * values.
     */
    HashMap<Integer, Boolean> checkedMap;
    List<GoodsDetail> goodsList;//data list
    /**
     * Positions drawn as checked while in select mode. Each bind outside select mode clears the
     * list.
     */
    List<Integer> selectedPositions;//selected item position list
    RecentViewDeleteListener deleteListener;
    MutiDeleteCheckedChangeListener checkChangeListener;
    private PictureUtils pictureUtils;


    public RecentViewListAdapter(Activity activity, List<GoodsDetail> goodsList,
                                 HashMap<Integer, Boolean> checkedMap, RecentViewDeleteListener deleteListener,
                                 MutiDeleteCheckedChangeListener checkChangeListener) {
        this.activity = activity;
        session = Session.getInstance(activity);
        this.goodsList = goodsList;
        this.checkedMap = checkedMap;
        this.deleteListener = deleteListener;
        this.checkChangeListener = checkChangeListener;
        selectedPositions = new ArrayList<Integer>();
        pictureUtils = PictureUtils.getInstance(activity);
    }

    //刷新列表数据
    public final void setGoodsList(List<GoodsDetail> goodsList) {
        this.goodsList = goodsList;
        this.notifyDataSetChanged();
    }

    /*是否是可以选择的模式，即：可以选择多个进行删除。*/
    public final void setSelectMode(boolean selectMode) {
        // Only stores the flag. Rows show or hide their checkboxes when they are next bound, so
        // the change appears once the list redraws.
        this.selectMode = selectMode;
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("static-access")
    @Override
    public View getView(final int position,
                        View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, so each bind builds
        // fresh views and a fresh holder. The tag set below is not read back in this method.
        View view = null;
        view = View.inflate(activity, R.layout.item_collect_goods, null);
        // Uses the package-level holder type, not the private member class of the same name
        // declared below.
        com.welrolio.movies.adapter.RecentViewHolder holder = new com.welrolio.movies.adapter.RecentViewHolder();

        holder.layout = (LinearLayout) view.findViewById(R.id.layout);
        holder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        holder.imageView = (ImageView) view.findViewById(R.id.iv_goods_img);
        holder.nameView = (TextView) view.findViewById(R.id.tv_name);
        holder.priceView = (TextView) view.findViewById(R.id.tv_price);
        holder.countView = (TextView) view.findViewById(R.id.tv_count);
        holder.tagView = (TextView) view.findViewById(R.id.tv_hot);
        holder.infoView = (TextView) view.findViewById(R.id.bt_goods_info);
        view.findViewById(R.id.iv_goods_info);

        view.setTag(holder);

        //get current data according to the position
        GoodsDetail goodsDetail = goodsList.get(position);

        //control the single select state
        if (selectMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            // In select mode, a row shows as checked only if its position is in selectedPositions.
            if (selectedPositions.contains(position)) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        } else {
            // Outside select mode, every bind clears the saved positions, so a later return to
            // select mode starts with nothing checked.
            selectedPositions.clear();
            holder.checkBox.setChecked(false);
            holder.checkBox.setVisibility(View.GONE);
        }

        List<Image> images = goodsDetail.getImages();
        String image = null;
        try {
            // A null image list makes this loop throw a NullPointerException, which the catch
            // absorbs, leaving image null. Widths are compared as text, so the first entry whose
            // width reads 220 (in any case) is taken.
            for (Image img : images) {
                if ("220".equalsIgnoreCase(img.getWidth())) {
                    image = img.getImage();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This fallback applies only when there are exactly three images and none matched: the
        // middle entry, at index 1, is used. With two or four images and no match, image stays
        // null when it is passed to display.
        if (images != null && images.size() == 3) {
            if (TextUtils.isEmpty(image)) {
                image = images.get(1).getImage();
            }
        }
        pictureUtils.display(holder.imageView, image);
        holder.nameView.setText(goodsDetail.getProduct());
        // A null price or value makes contains throw, and the catch then skips the rest of this
        // block. For example, a null value leaves the price shown but the original-value label
        // without its text.
        try {
            String price = goodsDetail.getPrice();
            // Drops a zero fraction for display: "59.00" is shown as ￥59, while "59.50" is shown
            // unchanged.
            if (price.contains(".00")) {
                price = price.replace(".00", "");
            }
            holder.priceView.setText("￥" + price);
            // OR-ing keeps the paint's existing flags and adds strike-through, so the original
            // value appears crossed out.
            holder.countView.getPaint().setFlags(holder.countView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            String value = goodsDetail.getValue();
            if (value.contains(".00")) {
                value = value.replace(".00", "");
            }
            holder.countView.setText("￥" + value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.tagView.setVisibility(View.GONE);
        // Listeners are rebuilt on every bind, so each one holds this row's position. They are the
        // package's classes, which the member classes of the same names shadow here.
        holder.checkBox.setOnCheckedChangeListener(new com.welrolio.movies.adapter.RecentViewCheckedChangeListener(this, position));
        holder.layout.setOnClickListener(new com.welrolio.movies.adapter.RecentViewClickListener(this, holder, position));
        holder.layout.setOnLongClickListener(new com.welrolio.movies.adapter.RecentViewLongClickListener(this, position));
        // Only show type "3", the type handleBuyClick sends to the lottery, changes the button
        // here. With a token and if_join equal to "1", the button is disabled with the joined
        // label; otherwise it is enabled with the draw label. Other show types keep the inflated
        // defaults.
        if("3".equals(goodsDetail.getGoods_show_type())){
            if(!TextUtils.isEmpty(Session.getInstance(activity).getAccessToken())){
                if ("1".equals(goodsDetail.getIf_join())) {
                    holder.infoView.setText("已参与");
                    holder.infoView.setBackgroundResource(R.drawable.button_enable);
                    holder.infoView.setEnabled(false);
                    holder.infoView.setClickable(false);
                } else {
                    holder.infoView.setClickable(true);
                    holder.infoView.setEnabled(true);
                    holder.infoView.setBackgroundResource(R.drawable.button_hui_selector);
                    holder.infoView.setText("立即抽奖");
                }
            } else {
                holder.infoView.setClickable(true);
                holder.infoView.setEnabled(true);
                holder.infoView.setBackgroundResource(R.drawable.button_hui_selector);
                holder.infoView.setText("立即抽奖");
            }
        }
        holder.infoView.setOnClickListener(new com.welrolio.movies.adapter.GoodsSelectListener(this, goodsDetail));
        // Applied after the setup above, so every row as bound has its button hidden, whichever
        // branch ran.
        holder.infoView.setVisibility(View.GONE);

        return view;
    }

    /**
     * Member holder type. In this file only the member click listener below refers to it, since
     * getView binds the package-level holder instead.
     */
    private class RecentViewHolder {
        LinearLayout layout;
        CheckBox checkBox;
        ImageView imageView;
        TextView nameView;
        TextView priceView;
        TextView countView;
        TextView infoView;
        TextView tagView;
    }

    //checkbox listener
    class RecentViewCheckedChangeListener implements
            CompoundButton.OnCheckedChangeListener {

        private int position;

        public RecentViewCheckedChangeListener(int position) {
            this.position = position;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            // Each change, to checked or to unchecked, notifies checkChangeListener, which
            // receives no arguments.
            int count = getCheckedCount();
            checkChangeListener.onMutiCheckedChangeListener();
        }

        /**
         * 获取check的数量
         *
         * @return check的数量, 相当于被选中的项的数量
         */
        private int getCheckedCount() {
            // Counts only entries whose value is true, and an empty map gives 0. A key mapped to
            // null would throw on unboxing at the assignment below.
            int count = 0;
            Iterator<Integer> iterator = checkedMap.keySet().iterator();
            while (iterator.hasNext()) {
                boolean checked = checkedMap.get(iterator.next());
                if (checked) {
                    count++;
                }
            }
            return count;
        }
    }

    //item single click listener
    class RecentViewClickListener implements View.OnClickListener {
        private int position;
        RecentViewHolder holder;

        public RecentViewClickListener(RecentViewHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // When the map is present, the row's position is marked true and its box is checked.
            // setChecked fires the box's own change listener only if the state actually changes.
            // The delete listener is then called with the position in every case, including when
            // checkedMap is null.
            if (checkedMap != null) {
                checkedMap.put(position, true);
                holder.checkBox.setChecked(true);
            }
            deleteListener.onDeleteListener(position);
        }
    }

    //item long click listener
    class RecentViewLongClickListener implements View.OnLongClickListener {
        private int position;

        public RecentViewLongClickListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning true consumes the long press, so no ordinary click is delivered after it.
            deleteListener.onDeleteListener(position);
            return true;
        }
    }

    /**
     * Buy-flow state shared across calls. GoodsSelectListener sets goodsId and showType, and
     * onActivityResult reuses them after login. The lottery join and the error path for codes 44
     * and 45 read goodsId. checkBuy carries the purchase-check result forward into the order-info
     * reply.
     */
    String goodsId;
    private CheckBuy checkBuy;
    String showType;
    private void gotoLogin() {
        Intent intent = new Intent(activity, LoginActivity.class);
        // Request code 10002 is also used for the number-binding screen, and onActivityResult
        // treats both screens the same way.
        activity.startActivityForResult(intent, 10002);
    }

    private void requestGoodsData(String goodsId) {
        // Sends the current city, user id and goods id to the purchase check, with this adapter as
        // the listener for the reply.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("city_id", session.getCityId());
        params.put("uid", session.getUid());
        params.put("goods_id", goodsId);
        AppApi.checkGoodsBuy(activity, this, params);
    }

    final void handleBuyClick(String goodsId, String showType) {
        // Routes on show type. Type "3" needs a token and a bound mobile number before joining the
        // lottery. Type "2" needs a token before the purchase check, and shows the loading dialog
        // only in that case. Any other type shows the dialog first, then dismisses it again and
        // opens login if there is no token.
        String accessToken = session.getAccessToken();
        if ("3".equals(showType)) {
            if (!Tools.isNull(accessToken)) {
                ShowProgressDialog.show(activity, activity.getString(R.string.commom_loading));
                String mobile = session.getMobile();
                // When offline, the dialog is dismissed right after the toast, since no request is
                // sent and no reply will come to dismiss it.
                if (!AppUtils.isNetworkAvailable(activity)) {
                    ShowMessage.showToast(activity, activity.getString(R.string.login_net_exception));
                    if (ShowProgressDialog.isShowing()) {
                        ShowProgressDialog.dismiss();
                    }
                } else {
                    String uid = TextUtils.isEmpty(session.getUid()) ? "" : session.getUid();
                    // Without a mobile number, the binding screen opens with code 10002, and
                    // onActivityResult retries the flow once a token exists.
                    if (TextUtils.isEmpty(mobile)) {
                        Intent intent = new Intent(activity, BindNumberOfNewAccountActivity.class);
                        activity.startActivityForResult(intent, 10002);
                    } else {
                        // The join reads the goodsId field rather than the parameter. Both callers
                        // pass that same field, so the two values agree.
                        AppApi.joinLottery(activity, this, this.goodsId, uid, mobile);
                    }
                }
            } else {
                gotoLogin();
            }
        } else {
            if ("2".equals(showType)) {
                if (!Tools.isNull(accessToken)) {
                    ShowProgressDialog.show(activity, activity.getString(R.string.commom_loading));
                    requestGoodsData(goodsId);
                } else {
                    gotoLogin();
                }
            } else {
                ShowProgressDialog.show(activity, activity.getString(R.string.commom_loading));
                if (!Tools.isNull(accessToken)) {
                    requestGoodsData(goodsId);
                } else {
                    if (ShowProgressDialog.isShowing()) {
                        ShowProgressDialog.dismiss();
                    }
                    gotoLogin();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code is accepted. The retry depends only on whether a token now exists, and
        // it reuses the goodsId and showType saved by the last button click.
        if (requestCode == 10002) {
            String result = session.getAccessToken();
            if (!TextUtils.isEmpty(result)) {
                handleBuyClick(goodsId, showType);
            }
        }
    }

    //购买按钮点击监听
    private class GoodsSelectListener implements View.OnClickListener {
        private GoodsDetail goodsDetail;

        public GoodsSelectListener(GoodsDetail goodsDetail) {
            this.goodsDetail = goodsDetail;
        }

        @Override
        public void onClick(View v) {
            // A null goods item does nothing. Otherwise the id and show type are saved in the
            // adapter's fields before the flow starts, so later callbacks can read them.
            if (goodsDetail != null) {
                goodsId = goodsDetail.getId();
                showType = goodsDetail.getGoods_show_type();
                handleBuyClick(goodsId, showType);
            }
        }
    }

    /**
     * 请求成功异步回调
     */
    @Override
    public void onSuccess(AppApi.Action action, Object result) {
        // The loading dialog is dismissed first for every action, including actions the switch
        // does not handle.
        if (ShowProgressDialog.isShowing()) {
            ShowProgressDialog.dismiss();
        }
        switch (action) {
            case GOODS_DETAIL_CHECK_BUY_JSON:
                if (result instanceof CheckBuy) {
                    checkBuy = (CheckBuy) result;
                    String tradeNo = checkBuy.getTradeNo();
                    List<GoodsAttribute> goodsInfo = checkBuy.getGoods_info();
                    // A check with no trade number and with goods info opens the order form
                    // directly. Otherwise, for example when a trade number comes back, the
                    // existing order is fetched by that trade number, and the form opens from that
                    // reply.
                    if (Tools.isNull(tradeNo) && goodsInfo != null) {
                        Intent intent = new Intent(activity, SubmitOrderActivity.class);
                        intent.putExtra("check_buy_extra", checkBuy);
                        ShowProgressDialog.dismiss();
                        activity.startActivity(intent);
                    } else {
                        HashMap<String, Object> params = new HashMap<String, Object>();
                        params.put("trade_no", tradeNo);
                        params.put("uid", session.getUid());
                        AppApi.getGoodsOrderInfo(activity, this, params);
                    }
                }
                break;
            case GOODS_GET_ORDER_INFO_JSON:
                if (result instanceof java.util.List<?>) {
                    @SuppressWarnings("unchecked")
                    List<OrderInfo> orderInfo = (List<OrderInfo>) result;
                    ShowProgressDialog.dismiss();
                    Intent intent = new Intent(activity, SubmitOrderActivity.class);
                    // The cast requires the reply list to be an ArrayList; any other List type
                    // throws a ClassCastException here. checkBuy still holds the result of the
                    // last purchase check.
                    intent.putExtra("order_info_extra", (ArrayList<OrderInfo>) orderInfo);
                    intent.putExtra("check_buy_extra", checkBuy);
                    // The trade number is passed on only when exactly one order came back.
                    if (orderInfo != null && orderInfo.size() == 1) {
                        intent.putExtra("trade_no_extra", orderInfo.get(0).getTradeNo());
                    }
                    activity.startActivity(intent);
                }
                break;
            case LOTTERY_JSON:
                if (ShowProgressDialog.isShowing()) {
                    ShowProgressDialog.dismiss();
                }
                if (result instanceof GoodsLottery) {
                    if (result instanceof GoodsLottery) {
                        GoodsLottery goodsLottery = (GoodsLottery) result;
                        Intent intent = new Intent(activity, LotterySucceedlActivity.class);
                        intent.putExtra("goodsLottery", goodsLottery);
                        activity.startActivity(intent);
                    }
                }
                break;
        }

    }

    /**
     * 请求失败异步回调
     */
    @Override
    public void onError(AppApi.Action action, Object result) {
        // Failures dismiss the dialog too. A result that is not a ResponseErrorMessage shows
        // nothing.
        if (ShowProgressDialog.isShowing()) {
            ShowProgressDialog.dismiss();
        }
        switch (action) {
            case GOODS_DETAIL_CHECK_BUY_JSON:
                if (result instanceof ResponseErrorMessage) {
                    ResponseErrorMessage responseErrorMessage = (ResponseErrorMessage) result;
                        ShowMessage.showToast(activity, responseErrorMessage.getMessage());
                }
                break;
            case GOODS_GET_ORDER_INFO_JSON:
                if (result instanceof ResponseErrorMessage) {
                    ResponseErrorMessage responseErrorMessage = (ResponseErrorMessage) result;
                    ShowMessage.showToast(activity, responseErrorMessage.getMessage());
                }
                break;
            case LOTTERY_JSON:
                if (result instanceof ResponseErrorMessage) {
                    ResponseErrorMessage responseErrorMessage = (ResponseErrorMessage) result;
                    int code = responseErrorMessage.getCode();
                    // Codes 44 and 45 open the lottery detail screen for the saved goodsId instead
                    // of showing the message. Any other code shows the server's message as a
                    // toast.
                    if (44 == code || 45 == code) {
                        Intent intent = new Intent(activity, LotteryDetailActivity.class);
                        intent.putExtra("goods_id", goodsId);
                        activity.startActivity(intent);
                    } else {
                        ShowMessage.showToast(activity, responseErrorMessage.getMessage());
                    }
                }
                break;
        }

    }
}
