/*
 * Screen listing two fixed common-address types, company/school and home, under a header row whose
 * choose-city view gets an AddAddressClickListener. The title-bar back button is the only view
 * wired to onClick, and it calls onBackPressed.
 */
package com.welrolio.movies.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.welrolio.movies.R;

import com.welrolio.movies.adapter.SettingCommonAddressAdapter;

import java.util.ArrayList;
import java.util.List;

public class SettingCommonAddressActivity extends BaseActivity implements View.OnClickListener {

	private TextView titleView;
	private ImageView backButton;
	private ListView listView;
	// 地址
	private SettingCommonAddressAdapter adapter;
	// 地址列表
	private List<String> addressTypes;

	@Override
	public void onClick(View v) {
		// Only the back button uses this listener, so only its id is handled.
		switch (v.getId()) {
		/**
		 * 返回按钮
		 */
		case R.id.topBar_backImageView:
			onBackPressed();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.setting_common_address);

		// 常用地址列表
		addressTypes = new ArrayList<String>();
		// The adapter receives the list in this order, so company/school comes before home.
		addressTypes.add("公司/学校");
		addressTypes.add("家");

		backButton = (ImageView) findViewById(R.id.topBar_backImageView);
		titleView = (TextView) findViewById(R.id.topBar_titleTextView);
		listView = (ListView) findViewById(R.id.setting_common_address_list);
		backButton.setOnClickListener(this);
		titleView.setText(R.string.setting_common_address_title);
		backButton.setImageResource(R.drawable.back);
		backButton.setVisibility(View.VISIBLE);

		adapter = new SettingCommonAddressAdapter(mContext, addressTypes);
		View headerView = View.inflate(mContext, R.layout.setting_common_address_header, null);
		((RelativeLayout) headerView.findViewById(R.id.tv_choose_city)).setOnClickListener(new AddAddressClickListener(this));
		// The header is added before setAdapter; on older Android versions addHeaderView throws if
		// called after an adapter is set.
		listView.addHeaderView(headerView);
		listView.setAdapter(adapter);

	}

}
