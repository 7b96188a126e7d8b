/*
 * Lets a user pick consumption passwords and shop branches for a purchased item, then share them
 * as text. onCreate reads the code item from the intent, binds the password list, and asks the
 * server for shop addresses. onSuccess turns that reply into a flat branch list with city headers
 * and blank separators. Both adapters receive position-to-checked maps that onClick later reads,
 * so map keys are positions in codes and branches. The share click builds shareText and goodsUrl,
 * and the private-share and SMS clicks reuse those values.
 */
package com.welrolio.movies.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.widget.ScrollListView;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.BranchShopShareAdapter;
import com.welrolio.movies.adapter.CodePwdShareAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.entity.BranchDetail;
import com.welrolio.movies.entity.BranchDetailList;
import com.welrolio.movies.entity.BranchInfo;
import com.welrolio.movies.entity.Code;
import com.welrolio.movies.entity.CodeItem;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.ShareWidgetUtils;
import com.welrolio.movies.utils.Validator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件描述：分享消费密码和商家地址
 */
public class CodePwdShopShareActivity extends BaseActivity implements
		View.OnClickListener, ApiRequestListener {

	/**
	 * Maps a position in codes to whether that password is ticked. The code adapter receives it,
	 * and the share click reads it.
	 */
	private HashMap<Integer, Boolean> selectedCodes;

	private ListView branchListView;

	/**
	 * Flat list shown by the branch list view, made of city headers, branches and blank separator
	 * entries. It is cleared and refilled on each address reply.
	 */
	private List<BranchInfo> branches = new ArrayList<BranchInfo>();

	private BranchShopShareAdapter branchAdapter;

	// 分店地址
	private List<BranchDetail> branchDetails = new ArrayList<BranchDetail>();

	/**
	 * Keys are positions in branches, so they can also point at header and separator rows, since
	 * those are entries of the same list.
	 */
	private HashMap<Integer, Boolean> selectedBranches;

	private ScrollListView codeListView;

	// 消费密码
	private CodePwdShareAdapter codeAdapter;

	private ImageView backButton;
	private TextView shareButton;
	// 商品的消费码
	private List<Code> codes;

	private String goodsId;

	private CodeItem codeItem;

	// 商品地址
	private String goodsUrl;

	private String tradeNo;

	private ImageView productImage;

	private LinearLayout shareContainer;

	// 隐藏的控件,用来获取焦点,不让listview自动获取焦点
	private TextView hiddenFocusView;

	// 分享内容
	private String shareText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_code_shop_share);
		codeItem = (CodeItem) getIntent().getSerializableExtra(
				"extra_code_item");

		if (codeItem != null) {
			goodsId = codeItem.getGoods_id();
			tradeNo = codeItem.getTrade_no();
			codes = codeItem.getCodes();
		}

		selectedCodes = new HashMap<Integer, Boolean>();
		// codes stays null when the intent carries no code item.
		codeAdapter = new CodePwdShareAdapter(this,codes, selectedCodes);
		
		
		selectedBranches = new HashMap<Integer, Boolean>();
		branchAdapter = new BranchShopShareAdapter(this, branches,
				selectedBranches);

		backButton = (ImageView) findViewById(R.id.iv_back);
		shareButton = (TextView) findViewById(R.id.tv_share);
		productImage = (ImageView) findViewById(R.id.iv_product_image);
		hiddenFocusView = (TextView) findViewById(R.id.id_hiddenFocus);
		codeListView = (ScrollListView) findViewById(R.id.id_code_listview);
		branchListView = (ListView) findViewById(R.id.id_branch_listview);
		shareContainer = (LinearLayout) findViewById(R.id.share_layout);

		PictureUtils pictureUtils = PictureUtils.getInstance(this);
		pictureUtils.configDefaultLoadFailedImage(R.drawable.nopic);
		pictureUtils.display(productImage, codeItem.getImage());

		codeListView.setAdapter(codeAdapter);
		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);

		// The reply arrives in onSuccess as SHOP_SHOPADDRESS_JSON. onError does nothing, so after
		// a failed request the branch list stays empty.
		AppApi.getShopAddress(this, this, goodsId, "", mSession.getCityId(), mSession.getLatitude(), mSession.getLongitude(), tradeNo);
		
		hiddenFocusView.requestFocus();
		hiddenFocusView.setFocusableInTouchMode(true);

	}

	@Override
	public void onClick(final View v) {
		int viewId = v.getId();

		switch (viewId) {
		case R.id.iv_back:
			onBackPressed();
			break;
		case R.id.tv_share:

			// shareText is rebuilt from scratch on every share click, so selections from an
			// earlier click do not pile up.
			shareText = "【示例网】" + codeItem.getProduct() + ";";

			// 获取选择的所有密码,生成短信
			String codePasswords = "";
			// HashMap iteration order is not tied to list position, so the passwords can appear in
			// any order in the message.
			for (Map.Entry<Integer, Boolean> entry : selectedCodes.entrySet()) {
				if (entry.getValue() == true) {
					String encodePwd = codes.get(entry.getKey()).getPassword();
					String codePassword = Validator.decodeSafeSign(encodePwd);
					String safeSignPaassword = "";
					// Characters with code 0 are dropped from the decoded password before it goes
					// into the message.
					for (char c : codePassword.toCharArray()) {
						if (c != 0) {
							safeSignPaassword += c;
						}
					}
					codePasswords += "消费密码:" + safeSignPaassword + ",";
					LogUtils.logInfo("CodePwdShopShareActivity");
				}
			}

			// 获取选择的所有地址,生成短信内容
			String branchAddressText = "";
			for (Map.Entry<Integer, Boolean> entry : selectedBranches.entrySet()) {
				if (entry.getValue() == true) {
					BranchInfo info = branches.get(entry.getKey());
					String telephones = info.getTelephones();
					// Only the first comma-separated phone number is used; for "a,b" the text gets
					// "a".
					String[] telNumbers = telephones.split(",");
					String telNumber = telNumbers[0];
					branchAddressText += "商家地址:" + info.getAddress() + ",电话:"
							+ telNumber + ";";
				}
			}

			goodsUrl = "http://m.shop.example/detail.php?id="
					+ codeItem.getGoods_id();

			// 生成短信,密码和码地址
			shareText += codePasswords + branchAddressText;

			// At least one ticked password is needed to share; ticked branches alone are not
			// enough. shareText and goodsUrl have already been assigned by this point, even when
			// the toast is shown.
			if (TextUtils.isEmpty(codePasswords)) {
				ShowMessage.showToast(this, "请选择消费密码");
			} else {
				
				ShareWidgetUtils shareWidgetUtils = new ShareWidgetUtils(this, shareContainer);
				// 直接分享
				shareWidgetUtils.openPrivateShare(shareText,"","");
			}
			break;

		// This case and the SMS case reuse shareText and goodsUrl as they were last built by the
		// tv_share case.
		case R.id.private_shate_add:
			ShareWidgetUtils shareWidgetUtils = new ShareWidgetUtils(this,shareContainer);
			shareWidgetUtils.openPrivateShare(shareText,"","");
			break;
		case R.id.sms_share_button:
			Uri smsUri = Uri.parse("smsto:");
			Intent smsIntent = new Intent(Intent.ACTION_VIEW, smsUri);

			// The goods link is appended directly after the share text, with no separator between
			// them.
			smsIntent.putExtra("sms_body", shareText + goodsUrl);
			smsIntent.setType("vnd.android-dir/mms-sms");
			try {
				startActivity(smsIntent);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
				ShowMessage.showToast(this, "您使用的设备无法发送短信");
			}

			break;

		default:
			break;
		}

	}

	@Override
	public void onError(Action action, Object obj) {
	}

	/**
	 * Builds a row that holds only an address, used as a city heading. For the name "X" and the
	 * count "3", the text is "X(3家)".
	 */
	private static BranchInfo createCityHeader(String cityName,
			String branchCount) {
		BranchInfo info = new BranchInfo();
		info.setAddress(cityName + "(" + branchCount + "家)");
		return info;
	}
	
	@Override
	public void onSuccess(Action action, Object obj) {
		// A null reply returns early and leaves the current list as it is.
		if(obj == null){
			return;
		}
		switch (action) {
		case SHOP_SHOPADDRESS_JSON:
			// 商家地址
			if (obj instanceof BranchDetailList) {
				BranchDetailList list = (BranchDetailList) obj;
				branchDetails = list.getBranch_detail();

				// 取出本城市的分支地址列表
				BranchDetail curCityBranchDetail = null;
				// If several entries share the session's city id, the last one found wins.
				for (BranchDetail branch : branchDetails) {
					if (mSession.getCityId().equals(branch.getCity_id())) {
						curCityBranchDetail = branch;
					}
				}

				// 移除掉本城市的分支地址列表
				if (null != curCityBranchDetail) {
					branchDetails.remove(curCityBranchDetail);
				}

				List<BranchInfo> listBranches = new ArrayList<BranchInfo>();

				// 当前城市的分店,将本城市的分支列表先放进去
				if (null != curCityBranchDetail) {
					List<BranchInfo> branchInfos = curCityBranchDetail
							.getBranch_info();

					// 本城市中分支列表不为空
					if (null != branchInfos && branchInfos.size() > 0) {
						// After sorting, the first entry of the home city is flagged nearest; the
						// order itself comes from BranchInfo.sort.
						BranchInfo.sort(branchInfos);

						// 添加当前城市分支描述
						BranchInfo cityBranchDesInfo = createCityHeader(
								curCityBranchDetail.getCity_name(),
								curCityBranchDetail.getBranch_sum());

						// 设置最近的一个店面属性
						BranchInfo branchNearst = branchInfos.get(0);
						branchNearst.setNearest(true);

						listBranches.add(cityBranchDesInfo);
						listBranches.addAll(branchInfos);
						
						// An empty BranchInfo marks the gap after each city's group of branches.
						listBranches.add(new BranchInfo());
					}
				}

				// 在外地,有一系列的其他城市分支列表的集合,将这些集合全部放进去之前, 要加上这个分支列表对应的城市名称
				if (branchDetails.size() > 0) {
					for (BranchDetail detail : branchDetails) {
						if (null == detail.getBranch_info()
								|| detail.getBranch_info().size() == 0) {
							// Skips a city without branches; the cities after it are still
							// listed.
							continue;
						}
						// 添加分支描述以及所有的分支列表之后再添加,但是最后一个不加
						BranchInfo cityBranchDesInfo = createCityHeader(
								detail.getCity_name(),
								detail.getBranch_sum());
						listBranches.add(cityBranchDesInfo);

						listBranches.addAll(detail.getBranch_info());

						listBranches.add(new BranchInfo());
					}

				}

				// Drops the trailing separator. For example, a home city with branches a and b
				// plus one other city with c gives [H1,a,b,sep,H2,c,sep], which is trimmed to six
				// entries.
				if (!listBranches.isEmpty()) {
					listBranches.remove(listBranches.size() - 1);
				}

				branches.clear();
				branches.addAll(listBranches);
				// The new adapter shares the existing selectedBranches map, so any ticks recorded
				// before the reply would point at positions in the new list.
				branchAdapter = new BranchShopShareAdapter(mContext, branches,selectedBranches);
				branchListView.setAdapter(branchAdapter);
			}
			break;

		default:
			break;
		}
	}
}
