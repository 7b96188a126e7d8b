package unnamed;

import android.view.ViewGroup;

import com.alipay.android.mini.widget.animation.DisplayRotate3D;
import com.alipay.android.mini.window.UISubForm;

public class FormSwapListener implements DisplayRotate3D.onCompletedListener{
    private UISubForm form;
    private ViewGroup group;
    
    public FormSwapListener(UISubForm form, ViewGroup group) {
        this.form = form;
        this.group = group;
    }
    
    /**
     * After the rotation, the group keeps only the view from UISubForm.getGroup. The
     * getPreForm result is null-checked before destroy() is called, then focusFirstInput and
     * endRotation run.
     */
    @Override
    public final void onCompleted() {
        this.group.removeAllViews();
        this.group.addView(UISubForm.getGroup(this.form));
        if (UISubForm.getPreForm(this.form) != null) {
            UISubForm.getPreForm(this.form).destroy();
        }
        UISubForm.focusFirstInput(this.form);
        UISubForm.endRotation(this.form);
    }
}
