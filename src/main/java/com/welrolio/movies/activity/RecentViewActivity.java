/*
 * Lists the goods the user recently viewed, read from the local database, and lets them be deleted
 * singly or in batches. The manage button toggles an edit mode that shows the bottom delete bar
 * and switches the adapter into select mode. checkedMap is handed to the adapter and holds checked
 * flags keyed by list position. Deleting removes the checked entries from both the list and the
 * database, and an emptied list switches to the empty view. onResume reloads the list whenever an
 * adapter exists.
 */
package com.welrolio.movies.activity;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melnodex.utils.LogUtils;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.RecentViewListAdapter;
import com.welrolio.movies.entity.GoodsDetail;
import com.welrolio.movies.listener.MutiDeleteCheckedChangeListener;
import com.welrolio.movies.listener.RecentViewDeleteListener;
import com.welrolio.movies.utils.ConstantValues;
import com.welrolio.movies.utils.DBUtils;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecentViewActivity extends BaseActivity implements View.OnClickListener,
        MutiDeleteCheckedChangeListener, RecentViewDeleteListener, ProgressBarViewClickListener
{
    /**
     * Positions in this list are the keys of checkedMap, so both must describe the same ordering.
     */
    List<GoodsDetail>                goodsList;
    ListView                         listView;
    RecentViewListAdapter            adapter;
    private TextView                 backButton;
    TextView                         manageButton;
    private Button                   deleteButton;
    private RelativeLayout           bottomBar;
    /**
     * Created only when onCreate finds records, so it stays null for a screen that opened empty.
     * The same map instance goes to the adapter, and this activity reads only its true entries.
     */
    private HashMap<Integer, Boolean> checkedMap;
    /**
     * Stored before the confirm dialog opens so the confirm listener can see which row was chosen.
     */
    int                              deletePosition;
    ProgressBarView                  emptyView;
    RelativeLayout                   contentLayout;
    private boolean                  editMode = false;

    /**
     * Changes only the manage button: a transparent "cancel" label in edit mode and an icon
     * otherwise. Callers handle the bottom bar, adapter mode and checked map.
     */
    private void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (editMode == true) {
            //切换成编辑模式
            manageButton.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparency_color)));
            manageButton.setText("取消");
            manageButton.setTextColor(getResources().getColor(R.color.black_text_or_button_color));
        } else {
            //切换成非编辑模式
            manageButton.setBackgroundResource(R.drawable.tuangou_manager);
            manageButton.setText("");
        }
    }

    /**
     * When the empty view's button is pressed, sets the shared curJump entry to 1 and closes this
     * screen.
     */
    public void loadDataEmpty()
    {
        ConstantValues.curJump.put(ConstantValues.CURJUMP, 1);
        finish();
    }

    public void loadFailure()
    {
    }

    public void loadFailureNoNet()
    {
    }

    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.recent_view_top_title_bar_back_btn:
                finish();
                break;
            case R.id.left_title_bar_recent_view:
                // Leaving edit mode clears the checked flags and resets the delete label, so
                // re-entering starts with nothing selected.
                this.editMode = !this.editMode;
                if(this.editMode){
                    setEditMode(editMode);
                    this.bottomBar.setVisibility(View.VISIBLE);
                    this.adapter.setSelectMode(true);
                    this.adapter.notifyDataSetChanged();
                }else{
                    setEditMode(editMode);
                    this.bottomBar.setVisibility(View.GONE);
                    this.deleteButton.setText("删除");
                    this.checkedMap.clear();
                    this.adapter.setSelectMode(false);
                    this.adapter.notifyDataSetChanged();
                }
                break;
            case R.id.left_title_bar_delete_order_btn:
                // Checked items are collected before anything is removed, so positions still index
                // the unchanged list. Example: {0:true, 1:false, 2:true} collects items 0 and 2.
                List<GoodsDetail> deleteList = new ArrayList<GoodsDetail>();
                for (Map.Entry<Integer,Boolean> entry:checkedMap.entrySet()){
                    if (entry.getValue()){
                        int position = entry.getKey();
                        LogUtils.logDebug("RecentViewActivity选中位置=="+position);
                        deleteList.add(goodsList.get(position));
                    }
                }
                // With nothing checked, a toast is shown and the screen stays in edit mode.
                if (deleteList.size() == 0) {
                    Toast.makeText(this, "请选择需要删除的团购", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Entries are removed from memory first and then from the database, one goods id
                // at a time.
                goodsList.removeAll(deleteList);
                for (GoodsDetail gd:deleteList){
                    DBUtils.deleteByGoodsId(this,gd.getGoods_id());
                }
                checkedMap.clear();
                // Once the last record is gone, the manage button is hidden and the empty view
                // replaces the list.
                if (goodsList.size()==0){
                    manageButton.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    emptyView.showEmpty("没有浏览记录", "随便逛逛");
                }
                deleteButton.setText("删除");
                bottomBar.setVisibility(View.GONE);
                adapter.setSelectMode(false);
                adapter.setGoodsList(goodsList);
                adapter.notifyDataSetChanged();
                // Resets the editMode field, so the next manage click enters edit mode again.
                setEditMode(false);
                break;
        }
    }

    /**
     * Builds the adapter and checked map only when records exist; otherwise only the empty view
     * shows, and onResume later skips reloading because adapter is null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.recent_view_activity);
        goodsList = DBUtils.getRecentlyGoods(this);
        manageButton = (TextView) findViewById(R.id.left_title_bar_recent_view);
        backButton = (TextView) findViewById(R.id.recent_view_top_title_bar_back_btn);
        deleteButton = (Button) findViewById(R.id.left_title_bar_delete_order_btn);
        bottomBar = (RelativeLayout) findViewById(R.id.left_title_bar_bottom_bar);
        emptyView = (ProgressBarView) findViewById(R.id.recent_view_view_tip);
        contentLayout = (RelativeLayout) findViewById(R.id.content_rl);
        listView = (ListView) findViewById(R.id.recent_view_list_listview);
        if (goodsList!=null&&goodsList.size()>0){
            manageButton.setVisibility(View.VISIBLE);
            checkedMap = new HashMap<Integer, Boolean>();
            adapter = new RecentViewListAdapter(this, goodsList, checkedMap,
                    this, this);
            listView.setAdapter(adapter);
            contentLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            if (emptyView.getVisibility() == View.VISIBLE)
            {
                emptyView.setVisibility(View.GONE);
            }
        }else{
            manageButton.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            emptyView.showEmpty("没有浏览记录", "随便逛逛");
        }
        backButton.setOnClickListener(this);
        manageButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        emptyView.setClickListener(this);
    }

    /**
     * Asks for confirmation before a single-row delete; the row position is saved for the confirm
     * listener.
     */
    @Override
    public void onDeleteListener(int position)
    {
        deletePosition = position;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("删除");
        builder.setMessage("确定要删除该最近浏览吗?");
        builder.setPositiveButton("确定", new RecentViewDeleteConfirmListener(this));
        builder.setNegativeButton("取消", new DialogDismissListener());
        builder.create().show();
    }

    @Override
    public void onMutiCheckedChangeListener()
    {
        // Counts the true entries so the delete button shows how many items are selected, e.g. two
        // checked rows give "删除(2)".
        int checkedCount = 0;
        for (Map.Entry<Integer, Boolean> entry : checkedMap.entrySet()){
            if (entry.getValue()){
                checkedCount++;
            }
        }
        this.deleteButton.setText("删除(" + (checkedCount) + ")");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the records each time the screen returns, so views recorded elsewhere appear.
        // The fresh list replaces both the field and the adapter's list only when an adapter
        // exists.
        List<GoodsDetail> goodsList = DBUtils.getRecentlyGoods(this);
        if(this.adapter != null) {
            this.goodsList = goodsList;
            this.adapter.setGoodsList(goodsList);
        }
    }
}
