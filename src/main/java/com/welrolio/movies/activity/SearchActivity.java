/*
 * Lets the user type a search term, see suggestions, hot words and the last 10 saved searches,
 * then either hands the term back to the calling screen or opens SearchResultActivity. onResume
 * reloads history from DBUtils for the session user and rebuilds the history list and its clear
 * footer on every return to the screen. Network replies arrive through onSuccess and onError:
 * suggestion replies refill the cascade list, and hot-word replies are built into ViewPager pages
 * by SearchHotwordsHelper. A keyword chosen in SearchResultActivity comes back through
 * onActivityResult with request and result code 250.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.widget.indicator.WelroLioIndicator;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.SearchCascadeAdapter;
import com.welrolio.movies.adapter.SearchHistoryAdapter;
import com.welrolio.movies.adapter.SearchHotWordsAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.utils.DBUtils;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.utils.Tools;
import com.welrolio.movies.vo.HistoryRecordEntity;
import com.welrolio.movies.vo.HotWords;
import com.welrolio.movies.vo.Suggest;
import com.welrolio.movies.vo.SuggestWords;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener,
		ApiRequestListener {

	/**
	 * 存放搜索历史
	 */
	ArrayList<String> historyList;
	/**
	 * 搜索历史记录适配器
	 */
	SearchHistoryAdapter historyAdapter;
	/**
	 * 级联显示的行数适配器
	 */
	private SearchCascadeAdapter cascadeAdapter;

	/**
	 * Filled in onCreate and not read by any code in this class.
	 */
	private ArrayList<String> defaultWords;
	/**
	 * 级联显示的内容
	 */
	private ArrayList<Suggest> suggestions;

	/**
	 * Replaced with a new adapter each time a hot-words reply arrives.
	 */
	private SearchHotWordsAdapter hotWordsAdapter;
	/**
	 * 返回键
	 */
	private ImageView backImageView;
	/**
	 * 搜索内容编辑框
	 */
	EditText searchEditText;
	/**
	 * 删除内容按键（那个小叉叉）
	 */
	ImageView clearImageView;
	/**
	 * 搜索按钮
	 */
	private Button searchButton;
	/**
	 * 热门搜索，搜索历史的布局
	 */
	private LinearLayout historyLayout;
	/**
	 * 联动栏的布局
	 */
	private RelativeLayout resultLayout;
	/**
	 * 热门搜索的容器
	 */
	private ViewPager hotWordsPager;
	/**
	 * 热门搜索的指示器
	 */
	WelroLioIndicator pagerIndicator;
	/**
	 * 历史搜索记录列表
	 */
	ListView historyListView;
	/**
	 * Set to true in onBackPressed before the activity finishes.
	 */
	boolean backPressed = false;

	/**
	 * Created once, the first time history is non-empty in onResume, and reused so that later
	 * resumes can remove exactly this view.
	 */
	View clearHistoryFooter;

	ListView cascadeListView;
	/**
	 * 联动显示关键字的布局
	 */
	LinearLayout suggestLayout;

	/**
	 * 把字符串按照40个单位的宽度截断，一个汉字表示2个单位的宽度，一个英文字母表示一个单位宽度
	 * 
	 * @param source
	 *            要分割的原始字符串
	 * @return 截断后的字符串，原始字符串为空时返回null
	 */
	public static CharSequence truncateByWidth(CharSequence source) {
		// Null or empty input returns null rather than an empty string.
		if (!TextUtils.isEmpty(source)) {
			char[] c = source.toString().toCharArray();
			int len = 0; // 记录已经读到的文本的长度
			int max = 40;
			int index = 0;
			int i = 0;
			for (i = 0; i < c.length; i++) {
				// The width is checked before the next character is counted, so the last character
				// kept can push the total to 41 units. For example, 39 ASCII letters followed by a
				// Chinese character are all kept. 45 ASCII letters return the first 40, and 25
				// Chinese characters return the first 20.
				if (len >= max) {
					break;
				}
				// 大于127的都是全角,即中文字符.
				if (c[i] >= 0 && c[i] <= 127) {
					len++;
				} else {
					len += 2;
				}
				// index always points at the last character counted, so substring(0, index + 1)
				// keeps everything up to and including it.
				index = i;
			}
			System.out.println("length:" + len + "source:"
					+ source.toString().substring(0, index + 1));
			return source.toString().substring(0, index + 1);
		} else {
			return null;
		}

	}

	/**
	 * Called only with trimmed, non-empty text from the search button handler, and possibly from
	 * item listeners in other classes. Exactly one of the two branches below runs, because both
	 * test the same extra.
	 */
	void saveAndSearch(String content) {
		AppUtils.hideSoftInput(this);
		// 判断是否只是为上一个界面获取关键字
		boolean isGetKeyword = getIntent().getBooleanExtra(
				"extra_is_get_keyword", false);
		// 将内容存入数据库
		if (!historyList.contains(content)) {
			HistoryRecordEntity entity = new HistoryRecordEntity();
			entity.setContent(content);
			// 用户id为空就传-1
			entity.setUserid(TextUtils.isEmpty(mSession.getUserId()) ? "-1" : mSession
					.getUserId());
			DBUtils.insertHistoryRecord(mContext, entity);
		}
		// 获取关键字的，生成返回意图，返回给上一个界面
		if (isGetKeyword) {
			// The keyword is put into this activity's own launch intent, which is returned as the
			// result data.
			setResult(RESULT_OK,
					getIntent().putExtra("extra_keyword", content));
			finish();
		}
		// 搜索影院功能
		if (!getIntent().getBooleanExtra("extra_is_get_keyword",
				false)) {
			Intent goSearchResult = new Intent(mContext,
					SearchResultActivity.class);
			goSearchResult.putExtra("searchContent", content);
			// Request code 250 is the one onActivityResult checks for when the result screen sends
			// its keyword back.
			startActivityForResult(goSearchResult, 250);
		}
	}

	/**
	 * true shows the suggestion layout and hides history and hot words. false does the reverse.
	 */
	private void setHistoryVisible(boolean visible) {
		if (visible) {
			historyLayout.setVisibility(View.GONE);
			resultLayout.setVisibility(View.VISIBLE);
		} else {
			historyLayout.setVisibility(View.VISIBLE);
			resultLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both codes must be 250: the result screen's returnKeyword sets result code 250, and any
		// other result is ignored.
		if (requestCode == 250 && resultCode == 250) {
			String key = Tools.notShowEmptyCharacter(data.getStringExtra("keyword"));
			searchEditText.setText(key);
			// Putting the cursor after the restored text lets the user keep typing at the end.
			if (!TextUtils.isEmpty(key) && key.length() > 0) {
				searchEditText.setSelection(key.length());
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		backPressed = true;
		RecordUtils.onEvent(this, "search_back");
		AppUtils.hideSoftInput(this);
		super.onBackPressed();
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.iv_movie_main_back:
			LogUtils.logInfo("backSearchImageView---");
			onBackPressed();
			break;
		case R.id.delete_img:
			searchEditText.setText("");
			break;
		case R.id.search_btn:
			String content = searchEditText.getText().toString().trim();
			if (TextUtils.isEmpty(content)) {
				// An empty or whitespace-only entry shows a toast and neither saves nor searches.
				ShowMessage.showToast(mContext, "\u641c\u7d22\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
			}else {
				saveAndSearch(content);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_movie_search);
		historyList = new ArrayList<String>();
		defaultWords = new ArrayList<String>();
		suggestions = new ArrayList<Suggest>();
		getIntent();

		defaultWords.add("AAAA");
		defaultWords.add("B");
		defaultWords.add("CCC");
		defaultWords.add("DDDDD");
		defaultWords.add("EE");
		defaultWords.add("FFFFF");
		defaultWords.add("GGG");
		defaultWords.add("HHH");
		defaultWords.add("III");

		backImageView = (ImageView) findViewById(R.id.iv_movie_main_back);
		searchEditText = (EditText) findViewById(R.id.et_search);
		clearImageView = (ImageView) findViewById(R.id.delete_img);
		searchButton = (Button) findViewById(R.id.search_btn);
		historyLayout = (LinearLayout) findViewById(R.id.layout_history);
		resultLayout = (RelativeLayout) findViewById(R.id.rl_suggest);
		hotWordsPager = (ViewPager) findViewById(R.id.vp_hotwords);
		pagerIndicator = (WelroLioIndicator) findViewById(R.id.lai_hotwords);
		historyListView = (ListView) findViewById(R.id.search_history_list);
		cascadeListView = (ListView) findViewById(R.id.lv_suggest);

		suggestLayout = (LinearLayout) findViewById(R.id.layout_suggest);
		backImageView.setOnClickListener(this);
		clearImageView.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		// The watcher receives this activity, so it can reach the fields without a private
		// modifier, such as searchEditText and suggestLayout.
		searchEditText.addTextChangedListener(new SearchTextWatcher(this));

		hotWordsPager.setOnPageChangeListener(new SearchHotwordsPageListener(
				this));
		historyListView.setOnItemClickListener(new SearchHistoryItemClickListener(this));
		cascadeListView.setOnItemClickListener(new SearchSuggestItemClickListener(this));
		searchEditText.setHint(R.string.movie_search_tip);
		clearImageView.setVisibility(View.GONE);

		// 接收传入的关键字
		String keyWord = getIntent().getStringExtra("extra_keyword");
		if (!TextUtils.isEmpty(keyWord)) {
			searchEditText.setText(keyWord);
		}
		// The screen starts on the suggestion layout. A hot-words reply or error switches to the
		// history layout.
		setHistoryVisible(true);

	}

	@Override
	public void onError(final AppApi.Action action, final Object obj) {
		switch (action) {
		case GET_HOT_WORDS_JSON:
			// A failed hot-words request still switches to the history layout, so saved searches
			// remain reachable.
			setHistoryVisible(false);
			break;
		}
		System.out.println(obj);
	}

	@Override
	protected void onPause() {
		super.onPause();
		RecordUtils.onPageEndAndPause(this, "M_Search");
		AppUtils.hideSoftInput(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		LogUtils.logInfo("onRestart");
	}

	@Override
	protected void onResume() {
		LogUtils.logInfo("onResume");
		ArrayList<HistoryRecordEntity> history = DBUtils.getAllHistoryRecord(
				mContext, mSession.getUserId());
		// The list is cleared and refilled on every resume, so entries saved by saveAndSearch
		// appear when the user returns from the result screen.
		historyList.clear();
		if (history != null) {
			for (int i = 0; i < history.size(); i++) {
				// Only the first 10 records, in the order DBUtils returns them, are kept. The loop
				// still walks the whole result.
				if (historyList.size() < 10) {
					historyList.add(history.get(i).getContent());
				}
			}
		}
		if (historyList.size()>0) {
			// Checking the footer count stops a second footer from being added on every resume.
			// The footer is added before setAdapter below.
			if (historyListView.getFooterViewsCount()<=0) {
				clearHistoryFooter = View.inflate(mContext,R.layout.list_footer_delete, null);
				clearHistoryFooter.setOnClickListener(new SearchClearHistoryListener(this));
				historyListView.addFooterView(clearHistoryFooter);
			}
		}else {
			if (historyListView.getFooterViewsCount()>0 && clearHistoryFooter!=null) {
				historyListView.removeFooterView(clearHistoryFooter);
			}
		}
		historyAdapter = new SearchHistoryAdapter(mContext, historyList);
		historyListView.setAdapter(historyAdapter);
		RecordUtils.onPageStartAndResume(this, "M_Search");
		RecordUtils.onEvent(this, "M_Search");
		LogUtils.logInfo("showKeyBoard");
		searchEditText.requestFocus();
		// The keyboard is shown 500 ms after focus is requested, once the window is ready to
		// receive it.
		searchEditText.postDelayed(new SearchShowKeyboardRunnable(this), 500);
		super.onResume();
	}

	@Override
	public void onSuccess(final AppApi.Action action, final Object obj) {
		switch (action) {
		case GET_SUGGEST_WORDS_JSON:
			if (obj != null && obj instanceof SuggestWords) {
				SuggestWords suggestWords = (SuggestWords) obj;
				suggestions.clear();
				// The previous suggestions are replaced, not appended, and a new adapter is
				// created for the refreshed list.
				suggestions.addAll(Arrays.asList(suggestWords.getSuggest()));
				cascadeAdapter = new SearchCascadeAdapter(mContext,suggestions);
				cascadeListView.setAdapter(cascadeAdapter);
			}
			break;
		case GET_HOT_WORDS_JSON:
			if (obj != null && obj instanceof HotWords) {
				setHistoryVisible(false);
				HotWords hotWords = (HotWords) obj;
				List<String> hotwordsList = new ArrayList<String>();
				hotwordsList.addAll(Arrays.asList(hotWords.getHot()));
				SearchHotwordsHelper helper = new SearchHotwordsHelper(
						hotwordsList);
				helper.setOnTextViewClickListener(new SearchHotwordsClickListener(this));
				ArrayList<View> views = helper.createPageViews(SearchActivity.this);
				// The indicator shows one dot per page. Each page holds two rows, so for example 5
				// rows give 3 dots.
				pagerIndicator.setCount(views.size());
				hotWordsAdapter = new SearchHotWordsAdapter(views);
				hotWordsPager.setAdapter(hotWordsAdapter);
			}
			break;
		}
	}
}
