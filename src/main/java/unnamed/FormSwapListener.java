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
     * After the rotation, the group keeps only the view from UISubForm.a. The b result is
     * null-checked before f() is called, then c and d run.
     */
    @Override
    public final void onCompleted() {
        this.group.removeAllViews();
        this.group.addView(UISubForm.a(this.form));
        if (UISubForm.b(this.form) != null) {
            UISubForm.b(this.form).f();
        }
        UISubForm.c(this.form);
        UISubForm.d(this.form);
    }
}
