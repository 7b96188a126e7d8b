/*
 * Shows shipping information for one order, identified by the trade_no extra of the starting
 * intent. loadDelivery checks network availability, then either calls AppApi.getUserDelivery or
 * shows the no-network state. Its flag chooses whether the ProgressBarView shows the full loading
 * view; the refresh button skips that view and uses a progress dialog and a rotating icon instead.
 * onSuccess and onError both dismiss the dialog and stop the rotation. onSuccess then fills in the
 * company, the tracking number and the detail list, while onError shows the failure view.
 */
package com.welrolio.movies.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.utils.ShowProgressDialog;
import com.welrolio.movies.R;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.utils.WelrolioAnimationUtils;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;
import com.welrolio.movies.vo.Deliver;
import com.welrolio.movies.vo.DeliverDetails;

import java.util.List;

public class DeliverActivity extends BaseActivity implements OnClickListener,
		ApiRequestListener,ProgressBarViewClickListener{
	/**
	 * This is read once in onCreate and is null if the intent lacks the extra. It is passed
	 * unchanged to every request.
	 */
	private String tradeNo;
	private ImageView backButton;
	private TextView titleView;
	private ImageView refreshButton;
	private ProgressBarView progressBar;
	private TextView deliveryCompany;
	private TextView deliveryNo;
	private ListView detailsList;
	private TextView emptyView;
	
	@Override
	public void loadDataEmpty() {
		loadDelivery(true);
	}

	@Override
	public void loadFailure() {
		// All three retry callbacks from the progress view end in loadDelivery(true), so each one
		// shows the full loading state.
		loadDataEmpty();
	}

	@Override
	public void loadFailureNoNet() {
		loadDataEmpty();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			onBackPressed();
			break;
		case R.id.btn_refresh:
			// The refresh keeps the current details visible and signals work with a dialog and a
			// rotating icon. Passing false keeps loadDelivery from covering the screen with the
			// loading view.
			ShowProgressDialog.show(this, getString(R.string.info_loging_message));
			WelrolioAnimationUtils.startRotate(this, refreshButton);
			loadDelivery(false);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_delivery);

		tradeNo = getIntent().getStringExtra("trade_no");
		backButton = (ImageView) findViewById(R.id.btn_back);
		titleView = (TextView) findViewById(R.id.btn_title);
		refreshButton = (ImageView) findViewById(R.id.btn_refresh);
		progressBar = (ProgressBarView) findViewById(R.id.delivery_progress);
		deliveryCompany = (TextView) findViewById(R.id.delivery_company);
		deliveryNo = (TextView) findViewById(R.id.delivery_no);
		detailsList = (ListView) findViewById(R.id.delivery_details_list);
		emptyView = (TextView) findViewById(R.id.tv_empty);

		backButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);
		progressBar.setClickListener(this);
		backButton.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.VISIBLE);
		refreshButton.setVisibility(View.VISIBLE);

		titleView.setText("物流详情");
		refreshButton.setImageResource(R.drawable.refresh);
		
		loadDelivery(true);
	}

	@Override
	public void onError(Action actionTag, Object message) {
		switch (actionTag) {
		case USER_DELIVERY_JSON:
			ShowProgressDialog.dismiss();
			WelrolioAnimationUtils.stopRotate(this, refreshButton);
			// The generic failure view is shown for any delivery error. A ResponseErrorMessage
			// additionally pops up its own text.
			progressBar.showFailure(getString(R.string.info_loading_failed), getString(R.string.toast_network_not_available));
			if (message instanceof ResponseErrorMessage) {
				ShowMessage.show(this, ((ResponseErrorMessage) message).getMessage());
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onSuccess(Action actionTag, Object message) {
		switch (actionTag) {
		case USER_DELIVERY_JSON:
			ShowProgressDialog.dismiss();
			WelrolioAnimationUtils.stopRotate(this, refreshButton);
			// The progress view is reset before the payload check, so even a null or non-Deliver
			// reply clears the loading state. In that case the fields keep whatever they showed
			// before.
			progressBar.reset();
			if (message == null || !(message instanceof Deliver))
				return;
			Deliver deliver = (Deliver) message;
			deliveryCompany.setText(deliver.getDelivery_company());
			deliveryNo.setText(deliver.getDelivery_no());
			List<DeliverDetails> deliverDetails = deliver.getDelivery_details();
			// The detail list must be non-null here. An empty list leaves any earlier adapter in
			// place and only shows emptyView.
			if (deliverDetails.size() > 0) {
				detailsList.setAdapter(new DeliveryDetailsAdapter(this,
						deliverDetails));
				emptyView.setVisibility(View.GONE);
			} else {
				emptyView.setVisibility(View.VISIBLE);
			}
			break;
		}
	}
	
	private void loadDelivery(boolean isLoading){
		// Without a network, no request is sent and no callback will arrive. That is why the
		// dialog and rotation started by a refresh tap are stopped in the else branch.
		if(AppUtils.isNetworkAvailable(this)){
			if (isLoading) {
				progressBar.showLoading(getString(R.string.info_loging_message));
			}
			AppApi.getUserDelivery(mContext, tradeNo, mSession.getUid(), this);
		}else{
			ShowProgressDialog.dismiss();
			WelrolioAnimationUtils.stopRotate(this, refreshButton);
			progressBar.showNoNetwork(getString(R.string.info_waite_user_cinema),
					getString(R.string.toast_network_not_available));
		}
	}

}
