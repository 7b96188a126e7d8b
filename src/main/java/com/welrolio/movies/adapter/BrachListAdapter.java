/*
 * Feeds a branch list that mixes section header rows and shop rows, both held in one list of
 * BranchInfo. addBranches appends data, getItemViewType marks section entries as type 1 and the
 * rest as type 0, and getView inflates and binds the matching layout through LabelHolder or
 * ShopItemHolder. Shop rows attach click listeners that carry this adapter and the branch.
 * openShopDetail builds a ShopInfo from a branch and starts ShopDetailActivity with the id set
 * earlier through setGoodsId. showPhoneDialog offers the branch's phone numbers in a dialog.
 */
package com.welrolio.movies.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.activity.ShopDetailActivity;
import com.welrolio.movies.entity.BranchInfo;
import com.welrolio.movies.entity.NearestShop;
import com.welrolio.movies.entity.ShopInfo;
import com.welrolio.movies.utils.StringFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class BrachListAdapter extends BaseAdapter {

	/**
	 * Holds the value passed to setGoodsId, which is sent as the "goods_id" extra.
	 */
	private String shopId;
	private List<BranchInfo> branches = new ArrayList<BranchInfo>();

	Context context;

	public BrachListAdapter(Context context) {
		this.context = context;
	}

	// Lets the user pick one of the branch's phone numbers to dial
	static void showPhoneDialog(BrachListAdapter adapter, BranchInfo branch) {
		// Telephones are comma-separated, and each piece becomes one dialog item. The same array
		// is handed to PhoneDialListener.
		String[] phones = branch.getTelephones().split(",");
		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
		builder.setTitle("拨打电话");
		builder.setItems(phones, new PhoneDialListener(adapter, phones)).show();
	}

	public final void openShopDetail(BranchInfo branch) {
		// Only the first comma-separated phone is kept. lat_lng must contain a comma: parts 0 and
		// 1 become the last two constructor arguments, and a value without a comma throws
		// ArrayIndexOutOfBoundsException.
		String[] phoneNumber = branch.getTelephones().split(",");
		ShopInfo shopInfo = new ShopInfo();
		NearestShop nearShop = new NearestShop(branch.getSp_id(),
				branch.getFd_name(), branch.getAddress(), phoneNumber[0],
				branch.getLat_lng().split(",")[0], branch.getLat_lng().split(",")[1]);
		nearShop.setSp_hours(branch.getShop_hours());
		shopInfo.setNearest_shop(nearShop);
		Intent intent = new Intent(context, ShopDetailActivity.class);
		// The extras carry a source marker, the ShopInfo and the id stored by setGoodsId.
		intent.putExtra("extra_from", "extra_from_goodsdetail");
		intent.putExtra("sp_info", shopInfo);
		intent.putExtra("goods_id", shopId);
		context.startActivity(intent);
	}

	public final void setGoodsId(String productId) {
		shopId = productId;
	}

	/**
	 * Appends rather than replaces, so repeated loads accumulate. Null input is ignored and
	 * triggers no refresh.
	 */
	public final void addBranches(List<BranchInfo> data) {
		if (data != null) {
			branches.addAll(data);
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return branches.size();
	}

	@Override
	public Object getItem(int position) {
		return branches.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		// Section entries use the header layout (type 1) and all others use the shop layout (type
		// 0). The type picks both the layout and the holder cast in getView, and the list recycles
		// views by type, so a reused view matches its row kind.
		return branches.get(position).isSection() ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LabelHolder labelHolder = null;
		ShopItemHolder shopHolder = null;
		int viewType = getItemViewType(position);

		if (convertView == null) {
			switch (viewType) {
				case 0:
					shopHolder = new ShopItemHolder();
					convertView = View.inflate(context, R.layout.shop_list_item,
							null);
					shopHolder.nameView = (TextView) convertView
							.findViewById(R.id.iv_shop_name);
					shopHolder.addressView = (TextView) convertView
							.findViewById(R.id.iv_shop_address);
					shopHolder.distanceView = (TextView) convertView
							.findViewById(R.id.iv_shop_distance);
					shopHolder.phoneLayout = (LinearLayout) convertView
							.findViewById(R.id.layout_shop_phone);
					shopHolder.callButton = (ImageButton) convertView
							.findViewById(R.id.iv_shop_call);
					convertView.setTag(shopHolder);
					break;
				case 1:
					labelHolder = new LabelHolder();
					convertView = View.inflate(context,
							R.layout.shop_list_separate_item, null);
					labelHolder.textView = (TextView) convertView
							.findViewById(R.id.iv_shop_title);
					convertView.setTag(labelHolder);
					break;
			}
		} else {
			switch (viewType) {
				case 0:
					shopHolder = (ShopItemHolder) convertView.getTag();
					break;
				case 1:
					labelHolder = (LabelHolder) convertView.getTag();
					break;
			}
		}

		final BranchInfo branchInfo = branches.get(position);

		switch (viewType) {
			case 0:
				// Empty or null address and name show as empty text.
				final String[] address = TextUtils.isEmpty(branchInfo
						.getAddress()) ? new String[]{""} : new String[]{branchInfo
						.getAddress()};
				final String[] fd_name = TextUtils.isEmpty(branchInfo
						.getFd_name()) ? new String[]{""} : new String[]{branchInfo
						.getFd_name()};
				shopHolder.addressView.setText(address[0]);
				String distance = StringFormatUtil.getDistanceStr(branchInfo
						.getDistance());
				// The distance view is hidden when getDistanceStr yields empty text and shown
				// again otherwise, because a recycled row may have hidden it.
				if (TextUtils.isEmpty(distance)) {
					shopHolder.distanceView.setVisibility(View.GONE);
				} else {
					shopHolder.distanceView.setText(distance);
					shopHolder.distanceView.setVisibility(View.VISIBLE);
				}
				shopHolder.nameView.setText(fd_name[0]);
				// New listeners are set on every bind, so a recycled row acts on the branch it now
				// shows.
				shopHolder.phoneLayout
						.setOnClickListener(new BranchSelectListener(this, branchInfo));
				shopHolder.callButton
						.setOnClickListener(new BranchNavigateListener(this, branchInfo));
				break;
			case 1:
				String[] tv_city_str = TextUtils.isEmpty(branchInfo
						.getCity_name()) ? new String[]{""} : new String[]{branchInfo
						.getCity_name()};
				final String[] tv_marketprice = TextUtils.isEmpty(branchInfo
						.getBranch_sum()) ? new String[]{""} : new String[]{branchInfo
						.getBranch_sum()};
				// Header text is the city followed by the branch sum in parentheses: city "X" and
				// sum "12" give "X(12)", and an empty sum leaves "X()".
				labelHolder.textView
						.setText(tv_city_str[0] + "(" + tv_marketprice[0] + ")");
				break;
		}
		return convertView;
	}
}
