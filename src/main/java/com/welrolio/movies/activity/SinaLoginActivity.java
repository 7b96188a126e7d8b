/*
 * Shows the accounts passed in the launching intent's "sinaUsers" extra and hands the tapped one
 * back to the caller. Tapping a row returns a copy of that account under the "sinaUser" extra with
 * result code 7699. The confirm button returns result code 968 with no data. The back button
 * finishes without setting a result.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;

import com.welrolio.movies.R;
import com.welrolio.movies.adapter.SinaLoginAdapter;
import com.welrolio.movies.entity.SinaUser;

import java.util.ArrayList;

/**
 * 新浪登录帐号相关管理
 */
public class SinaLoginActivity extends BaseActivity implements OnClickListener, OnItemClickListener {
	private SinaLoginAdapter adapter;

	private ArrayList<SinaUser> sinaUsers;

	/* 获取传递参数 */
	private Intent intent;

	private ListView userListView;

	/** 返回键 */
	private ImageView backButton;

	/** 确定键 */
	private ImageView confirmButton;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_header_back:
			finish();
			break;
		case R.id.iv_confirm:
			setResult(968);
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.layout_actionbar_back);
		backButton = (ImageView) findViewById(R.id.iv_header_back);
		// 顶部背景
		findViewById(R.id.iv_layout_background);
		confirmButton = (ImageView) findViewById(R.id.iv_confirm);
		intent = getIntent();
		userListView = (ListView) findViewById(R.id.lv_sina_account_list);
		userListView.setOnItemClickListener(this);
		// The caller must supply this list. onItemClick indexes it with the tapped row position,
		// so it has to be the same list that is given to the adapter below.
		sinaUsers = (ArrayList<SinaUser>) intent.getSerializableExtra("sinaUsers");
		adapter = new SinaLoginAdapter(SinaLoginActivity.this, sinaUsers);
		userListView.setAdapter(adapter);
		backButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent result = new Intent();
		SinaUser user = sinaUsers.get(position);
		// The copy is taken before the original is marked checked, so the returned account carries
		// the check flag as it was before this tap, while the adapter's copy is selected.
		SinaUser rUser = new SinaUser();
		rUser.setCheck(user.isCheck());
		rUser.setExpiresTime(user.getExpiresTime());
		rUser.setToken(user.getToken());
		rUser.setUserName(user.getUserName());
		rUser.setUserID(user.getUserID());
		user.setCheck(true);
		adapter.selectUser(user);
		result.putExtra("sinaUser", rUser);
		setResult(7699, result);
		finish();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
