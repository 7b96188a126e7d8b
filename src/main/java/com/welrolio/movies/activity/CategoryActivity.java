/*
 * Two-level category browser. A main list holds categories, and a side container with a second
 * list appears when the chosen entry has more than one child. Categories come from the session
 * when cached. Otherwise they come from an update request, whose result is stored back in the
 * session. A count request is always sent, and both adapters get its Map as subtitles. Click,
 * scroll and back events go to listener objects created with this activity. The static helpers
 * take the activity as an argument, act on its views and adapters, and record "category_select"
 * events.
 */
package com.welrolio.movies.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.adapter.AllCategoryAdapter;
import com.welrolio.movies.adapter.AllCategorySubAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.vo.updatedata.CateUpdate;
import com.welrolio.movies.vo.updatedata.Category;
import com.welrolio.movies.vo.updatedata.FinalCategory;
import com.welrolio.movies.vo.updatedata.GetGoodsParams;
import com.welrolio.movies.vo.updatedata.SubCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryActivity extends BaseActivity implements ApiRequestListener
{

    ListView categoryListView;

    private ListView subCategoryListView;

    AllCategoryAdapter categoryAdapter;

    AllCategorySubAdapter subCategoryAdapter;

    /**
     * Overlay toggled by hideCategoryMask. The hidden state uses INVISIBLE, so the view keeps its
     * layout space.
     */
    View categoryMask;

    View subCategoryMask;

    /**
     * Made VISIBLE by selectCategory. It is set to GONE again in onResume only when the side
     * adapter holds no items.
     */
    View subCategoryContainer;

    private ProgressBarView mProgress;

    /**
     * Each listener is built with this activity during field initialisation, before onCreate runs.
     * They are attached to the views in onCreate.
     */
    private AbsListView.OnScrollListener categoryScrollListener = new CategoryLoadMoreListener(this);

    private AbsListView.OnScrollListener subCategoryScrollListener = new CategoryRefreshScrollListener(this);

    private AdapterView.OnItemClickListener categoryItemClickListener = new CategoryItemClickListener(this);

    private AdapterView.OnItemClickListener subCategoryItemClickListener = new CategoryFilterItemClickListener(this);

    private View.OnClickListener backClickListener = new CategoryBackClickListener(this);

    /** 点击一级分类：有多个子分类时展开子分类列表并返回null，否则返回该分类id **/
    static String selectCategory(CategoryActivity activity, int position) {
        // Returns an id only for a leaf choice. It returns null when the side list is opened
        // instead, or when the item is neither a Category nor a SubCategory.
        String categoryId = null;
        Object item = activity.categoryAdapter.getItem(position);
        activity.categoryListView.setItemChecked(position, true);
        String categoryName;
        if (item instanceof Category) {
            Category category = (Category) item;
            // Position 0 never opens the side list, even if it has subcategories. Any other
            // category opens it only with two or more subcategories. Example: a category at
            // position 3 with exactly one subcategory returns its own category id and clears the
            // side adapter.
            if (position != 0 && category.getSubcategory() != null && category.getSubcategory().size() > 1) {
                activity.subCategoryContainer.setVisibility(View.VISIBLE);
                activity.subCategoryAdapter.setCategory(category);
                categoryName = null;
            } else {
                categoryId = category.getCategory_id();
                categoryName = category.getCategory_name();
                // Clears the side adapter's category. The container's visibility is not changed
                // here.
                activity.subCategoryAdapter.setCategory(null);
            }
        } else if (item instanceof SubCategory) {
            SubCategory subCategory = (SubCategory) item;
            if (subCategory.getChildcategory() != null && subCategory.getChildcategory().size() > 1) {
                activity.subCategoryContainer.setVisibility(View.VISIBLE);
                activity.subCategoryAdapter.setSubCategory(subCategory);
                categoryName = null;
            } else {
                categoryId = subCategory.getSubcategory_id();
                categoryName = subCategory.getSubcategory_name();
                activity.subCategoryAdapter.setSubCategory(null);
            }
        } else {
            categoryName = null;
        }
        // The event is recorded only for a leaf choice, because categoryName stays null whenever a
        // side list is opened.
        if (!TextUtils.isEmpty(categoryName)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("name", categoryName);
            RecordUtils.onEvent(activity.mContext, "category_select", map);
        }
        return categoryId;
    }

    /** 隐藏或显示分类列表的遮罩 **/
    static void hideCategoryMask(CategoryActivity activity, boolean hide) {
        activity.categoryMask.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
    }

    /** 点击子分类，返回其分类id **/
    static String selectSubCategory(CategoryActivity activity, int position) {
        // Unlike selectCategory, this records the event on every call, even when the item matched
        // neither type and the name is null.
        String categoryId = null;
        Object item = activity.subCategoryAdapter.getItem(position);
        String categoryName;
        // A side-list row may be a FinalCategory or a SubCategory, depending on what
        // selectCategory gave the side adapter.
        if (item instanceof FinalCategory) {
            FinalCategory finalCategory = (FinalCategory) item;
            categoryId = finalCategory.getChildcategory_id();
            categoryName = finalCategory.getChildcategory_name();
        } else if (item instanceof SubCategory) {
            SubCategory subCategory = (SubCategory) item;
            categoryId = subCategory.getSubcategory_id();
            categoryName = subCategory.getSubcategory_name();
        } else {
            categoryName = null;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("name", categoryName);
        RecordUtils.onEvent(activity.mContext, "category_select", map);
        return categoryId;
    }

    /** 隐藏或显示子分类列表的遮罩 **/
    static void hideSubCategoryMask(CategoryActivity activity, boolean hide) {
        activity.subCategoryMask.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The page event is recorded before the layout is set.
        super.onCreate(savedInstanceState);
        //友盟统计当前页面
        RecordUtils.onEvent(mContext,"category_current_page");
        setContentView(R.layout.activity_category);

        TextView headerTitle = (TextView) findViewById(R.id.tv_header_title);
        headerTitle.setText(R.string.action_category);
        headerTitle.setTextColor(getResources().getColor(R.color.gloable_title_tv));

        ImageView headerLeft = (ImageView) findViewById(R.id.btn_header_qr);
        headerLeft.setVisibility(View.VISIBLE);

        headerLeft.setOnClickListener(backClickListener);
        headerLeft.setImageResource(R.drawable.img_back_selector);
        categoryListView = (ListView) findViewById(R.id.lv_category);
        subCategoryListView = (ListView) findViewById(R.id.lv_category_filter);
        categoryMask = findViewById(R.id.v_category_mask);
        subCategoryMask = findViewById(R.id.v_category_filter_mask);
        subCategoryContainer = findViewById(R.id.fl_category_filter);

        mProgress = (ProgressBarView) findViewById(R.id.pbv_category);
        // A null listener gives the progress bar no retry callback. A failed update only shows a
        // message, as onError does.
        mProgress.setClickListener(null);

        categoryAdapter = new AllCategoryAdapter(this);
        subCategoryAdapter = new AllCategorySubAdapter(this);

        // Single choice mode makes the setItemChecked call in selectCategory highlight one row at
        // a time.
        categoryListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        categoryListView.setAdapter(categoryAdapter);
        subCategoryListView.setAdapter(subCategoryAdapter);
        categoryListView.setOnItemClickListener(categoryItemClickListener);
        subCategoryListView.setOnItemClickListener(subCategoryItemClickListener);
        categoryListView.setOnScrollListener(categoryScrollListener);
        subCategoryListView.setOnScrollListener(subCategoryScrollListener);

        // 如果本地没有数据，再联网加载
        if (mSession.getCategories() == null) {
            mProgress.showLoading(getString(R.string.load_more));
            AppApi.updateData(this, this, mSession.getCityId());
        } else {
            categoryAdapter.setCategories(mSession.getCategories());
        }
        // 联网加载商家分类下内容的数目
        AppApi.getCategoryNum(this, this, new GetGoodsParams(mSession.getCityId()));
    }

    @Override
    protected void onDestroy() {
        //添加页面关闭的统计
        RecordUtils.onEvent(mContext,"category_back");
        super.onDestroy();
    }

    @Override
    public void onSuccess(AppApi.Action action, Object obj) {
        // A null result is ignored for both actions.
        if (obj != null) {
            switch (action) {
                case UPDATE_DATA_JSON: {
                    // hide loading if shown
                    if (mProgress.getVisibility() == View.VISIBLE) {
                        // The bar is hidden with GONE here rather than reset.
                        mProgress.setVisibility(View.GONE);
                    }
                    // update foreground views
                    CateUpdate update = (CateUpdate) obj;
                    // Every level of the update payload must be non-null, or this chain throws.
                    List<Category> categories = update.getUpdate_data().getCategories().getCategory();

                    // The list is cached in the session, so later launches use it and skip the
                    // update request.
                    mSession.setCategories((ArrayList) categories);
                    categoryAdapter.setCategories(categories);

                    break;
                }

                case CATEGORY_NUM_JSON: {
                    // The same raw Map goes to both adapters, so they share one count table.
                    Map countStrings = (Map) obj;
                    categoryAdapter.setSubtitleMap(countStrings);
                    subCategoryAdapter.setSubtitleMap(countStrings);
                    break;
                }
            }
        }
    }

    @Override
    public void onError(AppApi.Action action, Object obj) {
        // Only a failed category update shows a message. A failed count request is silent, and the
        // subtitles stay as they were.
        if (action == Action.UPDATE_DATA_JSON) {
            mProgress.showMessage(getString(R.string.progressbar_failure));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        RecordUtils.onPageEnd("CategoryActivity");
        RecordUtils.onPause(this);
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume(). It hides the side container whenever the side adapter is
        // empty, for example after a leaf choice cleared it.
        if (subCategoryAdapter.isEmpty()) {
            subCategoryContainer.setVisibility(View.GONE);
        }
        super.onResume();
        // Page start is recorded by name and paired with the page end in onPause.
        RecordUtils.onPageStart("CategoryActivity");
        RecordUtils.onResume(this);
    }

}
