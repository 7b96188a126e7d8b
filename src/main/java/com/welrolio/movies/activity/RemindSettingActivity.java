/*
 * Shows four reminder switches whose saved state lives in the session. onResume reads each setting
 * from the session and paints the matching on or off image, so the screen is refreshed each time
 * it comes back to the front. A click flips one setting, repaints it and writes it back; the
 * favorable, action and order toggles also record lastChangedType and call syncRemindSettings,
 * while the synchroni toggle reads and writes the session directly. Clicks and page start and end
 * are reported through RecordUtils.
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.utils.RecordUtils;

/**
 * Registers as an API listener, but onSuccess and onError handle no action.
 */
public class RemindSettingActivity extends BaseActivity implements View.OnClickListener,
		ApiRequestListener {
	
	private ImageView backButton;
	private TextView titleText;
	
	private RelativeLayout favorableLayout;
	private RelativeLayout actionLayout;
	private RelativeLayout orderLayout;
	private RelativeLayout synchroniLayout;
	
	private ImageView favorableSwitch;
	private ImageView actionSwitch;
	private ImageView orderSwitch;
	private ImageView synchroniSwitch;
	
	/**
	 * Mirror the session values loaded in onResume and are flipped in onClick before being written
	 * back.
	 */
	private boolean favorableEnabled;
	private boolean actionEnabled;
	private boolean orderEnabled;
	
	/**
	 * Holds 1 for action, 2 for order and 3 for favorable, whichever switch was clicked last; 0
	 * until a click.
	 */
	private int lastChangedType = 0;
	
	private Context context;
	private ImageView favorableArrow;
	private TextView favorableValueText;
	
	private void syncRemindSettings() {
		switch (lastChangedType) {
		case 1: {
			boolean action = actionEnabled;
			boolean order = orderEnabled;
			boolean favorable = favorableEnabled;
			break;
		}
		case 2: {
			boolean order = orderEnabled;
			boolean action = actionEnabled;
			boolean favorable = favorableEnabled;
			break;
		}
		case 3: {
			boolean action = actionEnabled;
			boolean order = orderEnabled;
			boolean favorable = favorableEnabled;
			break;
		}
		default:
			break;
		}
		// Runs after every favorable, action or order toggle, whichever case lastChangedType
		// selects.
		AppApi.init();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_preference:
			// Opening TimeWheelActivity pauses this screen; onResume later reloads the remind
			// place into the favorable row.
			startActivity(new Intent(RemindSettingActivity.this, TimeWheelActivity.class));
			break;
		case R.id.button_back:
			RecordUtils.onEvent(mContext, "remind_back");
			RemindSettingActivity.this.finish();
			break;
		case R.id.layout_switch_favorable:
			RecordUtils.onEvent(mContext, "remind_favorable");
			lastChangedType = 3;
			// The field is flipped first, and the new value decides both the image and what goes
			// to the session.
			favorableEnabled = !favorableEnabled;
			if (favorableEnabled) {
				favorableSwitch.setBackgroundResource(R.drawable.switch_btn_on_normal);
				favorableArrow.setVisibility(View.VISIBLE);
				// A null place shows as an empty string; when switched off only the arrow is
				// hidden and the place text stays.
				String place = mSession.getRemindPlace();
				favorableValueText.setText(place == null ? "" : place);
			} else {
				favorableSwitch.setBackgroundResource(R.drawable.switch_btn_off_normal);
				favorableArrow.setVisibility(View.GONE);
			}
			// The session is written after the view, then syncRemindSettings runs with
			// lastChangedType already set to 3.
			mSession.setRemindPreference(favorableEnabled);
			syncRemindSettings();
			break;
		case R.id.layout_switch_action:
			RecordUtils.onEvent(mContext, "remind_action");
			lastChangedType = 1;
			actionEnabled = !actionEnabled;
			if (actionEnabled) {
				actionSwitch.setBackgroundResource(R.drawable.switch_btn_on_normal);
			} else {
				actionSwitch.setBackgroundResource(R.drawable.switch_btn_off_normal);
			}
			mSession.setRemindDeal(actionEnabled);
			syncRemindSettings();
			break;
		case R.id.layout_switch_order:
			RecordUtils.onEvent(mContext, "remind_order");
			lastChangedType = 2;
			orderEnabled = !orderEnabled;
			if (orderEnabled) {
				orderSwitch.setBackgroundResource(R.drawable.switch_btn_on_normal);
			} else {
				orderSwitch.setBackgroundResource(R.drawable.switch_btn_off_normal);
			}
			mSession.setRemindOrder(orderEnabled);
			syncRemindSettings();
			break;
		case R.id.layout_switch_synchroni:
			RecordUtils.onEvent(mContext, "remind_synchroni");
			// This switch has no field: the current value comes from the session and is inverted,
			// and this branch does not call syncRemindSettings.
			boolean synchroniEnabled = !mSession.isSyncContact();
			if (synchroniEnabled) {
				synchroniSwitch.setBackgroundResource(R.drawable.switch_btn_on_normal);
			} else {
				synchroniSwitch.setBackgroundResource(R.drawable.switch_btn_off_normal);
			}
			mSession.setSyncContact(synchroniEnabled);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept for the analytics calls and the resource lookup below.
		context = RemindSettingActivity.this;
		setContentView(R.layout.activity_remind_setting);
		
		titleText = (TextView) findViewById(R.id.header_title);
		backButton = (ImageView) findViewById(R.id.button_back);
		
		favorableLayout = (RelativeLayout) findViewById(R.id.layout_switch_favorable);
		actionLayout = (RelativeLayout) findViewById(R.id.layout_switch_action);
		orderLayout = (RelativeLayout) findViewById(R.id.layout_switch_order);
		synchroniLayout = (RelativeLayout) findViewById(R.id.layout_switch_synchroni);
		
		favorableSwitch = (ImageView) findViewById(R.id.switch_favorable);
		actionSwitch = (ImageView) findViewById(R.id.switch_action);
		orderSwitch = (ImageView) findViewById(R.id.switch_order);
		synchroniSwitch = (ImageView) findViewById(R.id.switch_synchroni);
		
		favorableArrow = (ImageView) findViewById(R.id.image_arrow);
		
		favorableValueText = (TextView) findViewById(R.id.tv_subtitle_num);
		
		titleText.setText("提醒设置");
		titleText.setTextColor(context.getResources().getColor(R.color.header_text_color));
		
		backButton.setImageResource(R.drawable.nav_btn_back_normal);
		backButton.setVisibility(View.VISIBLE);
		
		backButton.setOnClickListener(this);
		
		favorableLayout.setOnClickListener(this);
		actionLayout.setOnClickListener(this);
		orderLayout.setOnClickListener(this);
		synchroniLayout.setOnClickListener(this);
		// The preference row is wired by id without a stored field.
		findViewById(R.id.tv_preference).setOnClickListener(this);
		
	}
	
	@Override
	public void onError(Action action, Object response) {
		switch (action) {
		default:
			break;
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Page end is recorded before the pause event, the reverse of onResume, which starts the
		// page before resuming.
		RecordUtils.onPageEnd("remind");
		RecordUtils.onPause(context);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onPageStart("remind");
		RecordUtils.onResume(context);
		// Each flag and image is reloaded here rather than in onCreate, so values saved elsewhere
		// show up whenever the screen returns.
		favorableEnabled = mSession.isRemindPreference();
		if (favorableEnabled) {
			favorableSwitch.setBackgroundResource(R.drawable.switch_btn_on_normal);
			favorableArrow.setVisibility(View.VISIBLE);
			String place = mSession.getRemindPlace();
			if (place == null) {
				place = "";
			}
			favorableValueText.setText(place);
		} else {
			favorableSwitch.setBackgroundResource(R.drawable.switch_btn_off_normal);
			favorableArrow.setVisibility(View.GONE);
		}
		actionEnabled = mSession.isRemindDeal();
		if (actionEnabled) {
			actionSwitch.setBackgroundResource(R.drawable.switch_btn_on_normal);
		} else {
			actionSwitch.setBackgroundResource(R.drawable.switch_btn_off_normal);
		}
		orderEnabled = mSession.isRemindOrder();
		if (orderEnabled) {
			orderSwitch.setBackgroundResource(R.drawable.switch_btn_on_normal);
		} else {
			orderSwitch.setBackgroundResource(R.drawable.switch_btn_off_normal);
		}
		// The synchroni state is painted straight from the session without a field.
		if (mSession.isSyncContact()) {
			synchroniSwitch.setBackgroundResource(R.drawable.switch_btn_on_normal);
		} else {
			synchroniSwitch.setBackgroundResource(R.drawable.switch_btn_off_normal);
		}
	}
	
	@Override
	public void onSuccess(Action action, Object response) {
		switch (action) {
		default:
			break;
		}
	}
	
}
