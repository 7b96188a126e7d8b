// Stand-in for the payment SDK's tap on a guide: the guide goes and its element takes the focus.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alipay.android.mini.keyboard.MiniKeyboardUtil;
import com.alipay.android.mini.uielement.BaseElement;
import com.alipay.android.mini.window.GuideWindow;

public class GuideClickListener implements View.OnClickListener {
    private final GuideWindow guide;
    private final EditText editText;
    private final BaseElement element;
    private final ViewGroup content;
    private final View covered;

    public GuideClickListener(GuideWindow guide, EditText editText, BaseElement element, ViewGroup content,
            View covered) {
        this.guide = guide;
        this.editText = editText;
        this.element = element;
        this.content = content;
        this.covered = covered;
    }

    @Override
    public void onClick(View v) {
        content.removeView(GuideWindow.getGuideView(guide));
        GuideWindow.resetShowing(guide);
        if (covered != null)
            covered.setVisibility(View.VISIBLE);
        if (element != null)
            element.requestFocus();
        if (editText != null)
            MiniKeyboardUtil.showKeyboard(editText);
    }
}
