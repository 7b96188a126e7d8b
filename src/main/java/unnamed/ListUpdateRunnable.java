/*
 * Asks the pay activity to build a button dialog from the stored value and raw list of items. The
 * run method does nothing else.
 */
package unnamed;

import com.alipay.android.mini.window.MiniPayActivity;

import java.util.List;

public class ListUpdateRunnable implements Runnable {
	private MiniPayActivity activity;
	private String name;
	private String value;
	private List items;
	
	public ListUpdateRunnable(MiniPayActivity activity, String name, String value, List items) {
		this.activity = activity;
		this.name = name;
		this.value = value;
		this.items = items;
	}
	
	@Override
	public void run() {
		MiniPayActivity.createButtonDialog(activity, value, items);
	}
}
