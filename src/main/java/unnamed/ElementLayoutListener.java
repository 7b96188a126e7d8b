package unnamed;

import android.view.ViewTreeObserver;

import com.alipay.android.mini.uielement.BaseElement;

public class ElementLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

    private BaseElement element;

    public ElementLayoutListener(BaseElement element) {
        super();
        this.element = element;
    }

    @Override
    public void onGlobalLayout() {
        // This listener stays registered, so the a(element) check runs on every layout pass;
        // b(element) precedes t().
        if (!BaseElement.a(element)) {
            BaseElement.b(element);
            this.element.t();
        }
    }
}
