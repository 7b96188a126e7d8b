/*
 * List dialog that keeps its title, RBindInfo entries, button text and button listener from the
 * constructor and builds its views only in onCreate, which Dialog runs on first show. onCreate
 * fills the title and button text when they are non-empty, wires the confirm button, then attaches
 * an adapter and an item-click listener, both constructed with this dialog.
 */
package com.welrolio.movies.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.RBindInfo;

import java.util.List;

public class WelrolioListDialog extends Dialog {
	Context context;
	private TextView titleView;
	private ListView listView;
	private Button confirmButton;
	private String title;
	private String buttonText;
	List<RBindInfo> bindInfoList;
	private View.OnClickListener buttonListener;

	/**
	 * Package-private, like context and bindInfoList, so classes in this package can read or
	 * change it; it starts at 0 and getSelectedIndex returns its current value.
	 */
	int selectedIndex=0;
	
	public final int getSelectedIndex() {
		return selectedIndex;
	}

	public WelrolioListDialog(Context context, String title, List<RBindInfo> bindInfoList,
			String buttontext,
			android.view.View.OnClickListener buttonListener) {
		super(context, R.style.loading_dialog);
		this.context=context;
		this.title = title;
		this.bindInfoList = bindInfoList;
		this.buttonText = buttontext;
		this.buttonListener = buttonListener;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.progressbar_list);
		this.titleView = (TextView)findViewById(R.id.dialog_title);
		this.listView = (ListView)findViewById(R.id.dialog_content);
		this.confirmButton = (Button)findViewById(R.id.btn_confirm);

		// A null or empty string leaves whatever text the layout defines.
		if (this.title != null && !"".equals(this.title)) {
			this.titleView.setText(this.title);
		}

		if (this.buttonText != null && !"".equals(this.buttonText)) {
			this.confirmButton.setText(this.buttonText);
		}
		// With no listener given, the button falls back to a WelrolioListDialogDismissListener.
		if (this.buttonListener == null) {
			this.confirmButton.setOnClickListener(new WelrolioListDialogDismissListener(this));
		} else {
			this.confirmButton.setOnClickListener(this.buttonListener);
		}

		WelrolioListDialogAdapter adapter = new WelrolioListDialogAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new WelrolioListDialogItemClickListener(this,adapter));
	}	
	
}
