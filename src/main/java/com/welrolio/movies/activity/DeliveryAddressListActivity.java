/*
 * Shows the signed-in user's delivery addresses, fetched with AppApi.getAddressList, and lets the
 * user add, edit or delete them. Loading, empty and failure states are shown in a ProgressBarView,
 * whose retry and "add now" callbacks come back into this activity. Tapping a row opens the modify
 * screen, and a long press offers edit or delete through a dialog listener. Adding opens the add
 * screen. Any return from the add or modify screens reloads the list without the loading
 * indicator. The "type" extra received at startup is forwarded unchanged to both child screens.
 */
package com.welrolio.movies.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.utils.ShowProgressDialog;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.DeliveryAddressListAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.ShoppingAddress;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收货地址列表页面
 * 
 * @category DeliveryAddressListActivity.java
 * 
 */
public class DeliveryAddressListActivity extends BaseActivity implements
		OnClickListener, OnItemClickListener, OnItemLongClickListener,
		ApiRequestListener,ProgressBarViewClickListener {

	private int mRequestType;
	private TextView mTitleTextView;
	private ImageView mBackImageView;
	private ImageView mAddButton;
	private ProgressBarView mProgressView;
	private ListView mAddressListView;
	private DeliveryAddressListAdapter mAdapter;
	private List<ShoppingAddress> mAddressList;
	/**
	 * Index of the row a successful delete removes; it is not assigned in this class, so whatever
	 * starts the delete must set it first.
	 */
	int lastPosition;

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.img_back:
			this.finish();
			break;
		case R.id.img_title_cart_nav:
			RecordUtils.onEvent(this, "delivery_address_add");
			boolean isNetworkAvailable = AppUtils.isNetworkAvailable(this);
			if (isNetworkAvailable) {
				intent = new Intent(this, DeliveryAddressAddActivity.class);
				intent.putExtra("type", mRequestType);
				// Request code 1 marks the add screen; onActivityResult ignores the code and
				// result and always reloads.
				startActivityForResult(intent, 1);
			} else {
				ShowMessage.showToast(this, getString(R.string.common_error_network));
			}
			break;
		case R.id.img_close:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.delivery_address_framework);

		mAddressList = new ArrayList<ShoppingAddress>();
		mProgressView = (ProgressBarView) findViewById(R.id.ll_progress_address);
		mAddressListView = (ListView) findViewById(R.id.lv_delivery_address);
		mTitleTextView = (TextView) findViewById(R.id.tv_title);
		mBackImageView = (ImageView) findViewById(R.id.img_close);
		mAddButton = (ImageView) findViewById(R.id.img_title_cart_nav);
		// The returned view is not kept, so this lookup has no effect.
		mProgressView.findViewById(R.id.img_back);

		Intent intent = getIntent();
		if (intent != null) {
			Bundle extras = intent.getExtras();
			// As in the add screen, getExtras() is not null-checked, so callers must supply
			// "type".
			mRequestType = extras.getInt("type");
		}

		mTitleTextView.setText("我的收货地址");
		mTitleTextView.setTextColor(getResources().getColor(R.color.white));
		mBackImageView.setVisibility(View.VISIBLE);
		mAddButton.setVisibility(View.VISIBLE);
		mBackImageView.setImageResource(R.drawable.back_close);
		mAddButton.setImageResource(R.drawable.addresslist_add);
		mProgressView.setClickListener(this);
		mProgressView.showLoading(getString(R.string.common_loading));
		// mAdapter is still null at this point; the real adapter is created and attached once the
		// list arrives in onSuccess.
		mAddressListView.setAdapter(mAdapter);
		mAddressListView.setOnItemClickListener(this);
		mAddressListView.setOnItemLongClickListener(this);

		mBackImageView.setOnClickListener(this);
		mAddButton.setOnClickListener(this);

		loadAddresses(true);
	}

	@Override
	public void loadFailureNoNet() {
		// Both failure callbacks retry the same way, reloading with the loading indicator.
		this.loadFailure();
	}

	@Override
	public void loadFailure() {
		this.loadAddresses(true);
	}

	@Override
	public void loadDataEmpty() {
		Intent intent = new Intent(this, DeliveryAddressAddActivity.class);
		intent.putExtra("type", mRequestType);
		startActivityForResult(intent, 1);
	}

	private void loadAddresses(boolean isShowLoaing) {
		String sessionId = mSession.getSessionId();
		if (isShowLoaing) {
			mProgressView.showLoading("正在加载……");
		}
		AppApi.getAddressList(this, this, sessionId);
	}

	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onPageStartAndResume(this);
		RecordUtils.onEvent(mContext, "delivery_address_activity");
		if (mAddressListView != null) {
			mAddressListView.setSelection(0);
		}
	}

	/**
	 * 删除地址
	 */
	protected final void deleteAddress(String address_id) {
		String sessionId = mSession.getSessionId();
		AppApi.deleteAddress(this, this, sessionId, address_id);
	}

	/**
	 * 编辑收货地址
	 */
	protected final void openAddressForEdit(AdapterView<?> parent, int position,
			long id) {
		RecordUtils.onEvent(this, "delivery_address_modify");
		LogUtils.logDebug("收货地址列表被点击条目id：" + position + ",id=" + id);
		ShoppingAddress address = (ShoppingAddress) (parent
				.getItemAtPosition(position));
		Intent intent = new Intent(this, DeliveryAddressModifyActivity.class);
		intent.putExtra("type", mRequestType);
		// The modify screen receives the row position minus one (row 3 is sent as 2) along with
		// the address object itself.
		intent.putExtra("id", position - 1);
		intent.putExtra("address", address);
		startActivityForResult(intent, 0);
	}

	@Override
	public void onSuccess(Action action, Object t) {
		switch (action) {
		case ADDRESS_LIST_JSON:
			// A non-list, null or empty result all end in the same empty state with an "add now"
			// action.
			if (t instanceof List<?>) {
				mAddressList = (List<ShoppingAddress>) t;
				if (mAddressList != null) {
					if (mAddressList.size() > 0) {
						// A new adapter is built on every load, wrapping the list returned by the
						// server.
						mAdapter = new DeliveryAddressListAdapter(mContext,
								mAddressList);
						mAddressListView.setAdapter(mAdapter);
						mProgressView.reset();
					} else {
						mProgressView.showEmpty("您还没有添加收货地址", "现在添加");
					}
				} else {
					mProgressView.showEmpty("您还没有添加收货地址", "现在添加");
				}
			} else {
				mProgressView.showEmpty("您还没有添加收货地址", "现在添加");
			}
			break;
		case DELETE_ADDRESS_JSON:
			ShowProgressDialog.dismiss();
			// Only the local list is trimmed, so the server is not queried again after a delete.
			// If the last address goes, the empty state is shown.
			mAddressList.remove(lastPosition);
			if(mAddressList.size() == 0){
				mProgressView.showEmpty("您还没有添加收货地址", "现在添加");
			}
			mAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	@Override
	public void onError(Action action, Object t) {
		switch (action) {
		case ADDRESS_LIST_JSON:
			if (t instanceof ResponseErrorMessage) {
				ResponseErrorMessage error = (ResponseErrorMessage) t;
				// Besides any server message, the failure panel is always shown so the user can
				// retry through loadFailure.
				if (error != null && error.getMessage() != null) {
					ShowMessage.showToast(mContext, error.getMessage());
				}
			}
			mProgressView.showFailure(
					getString(R.string.common_failure_is_requesting),
					getString(R.string.common_net_connect_error));
			break;
		case DELETE_ADDRESS_JSON:
			// A failed delete leaves the list as it is and shows a message.
			ShowProgressDialog.dismiss();
			if (t instanceof ResponseErrorMessage
					&& ((ResponseErrorMessage) t).getMessage() != null) {
				ShowMessage.showToast(mContext, ((ResponseErrorMessage) t).getMessage());
			} else {
				ShowMessage.showToast(mContext, getString(R.string.common_net_connect_error));
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reload quietly whether the child screen saved, cancelled or failed, so edits and
		// additions always show up.
		loadAddresses(false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		boolean isHaveNetwork = AppUtils.isNetworkAvailable(this);
		// Without a network the edit screen is not opened and only a toast is shown.
		if (isHaveNetwork) {
			openAddressForEdit(parent, position, id);
		} else {
			ShowMessage.showToast(this, getString(R.string.common_error_network));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		RecordUtils.onPageEndAndPause(this);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			final int position, long id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.title_dialog_ok));
		builder.setItems(new String[] { "编辑", "删除" },
				new DeliveryAddressDeleteDialogListener(this, parent,position, id));
		builder.show();
		// Returning true consumes the long press so it is not also handled as a normal tap.
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
