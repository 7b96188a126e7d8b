package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.alipay.android.app.exception.AppErrorException;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.mini.widget.animation.DisplayRotate3D;
import com.alipay.android.mini.window.AbstractUIForm;
import com.alipay.android.mini.window.UISubForm;

public class FormRefreshListener implements DisplayRotate3D.onCompletedListener{
    private UISubForm form;
    private Activity activity;
    private ViewGroup group;
    
    public FormRefreshListener(UISubForm form, Activity activity, ViewGroup group) {
        this.form = form;
        this.activity = activity;
        this.group = group;
    }
    
    /**
     * Runs when the rotation ends. AbstractUIForm.subFormRotating is cleared only if
     * UISubForm.attachTo succeeds; on AppErrorException the flag stays set and the error is only
     * logged.
     */
    @Override
    public final void onCompleted() {
        try {
            UISubForm.attachTo(form, activity, group);
            AbstractUIForm.subFormRotating = false;
        } catch (AppErrorException e) {
            LogUtils.printException(e);
        }
    }
}
