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
        // This listener stays registered, so the isLaidOut(element) check runs on every layout
        // pass; setLaidOut(element) precedes refresh().
        if (!BaseElement.isLaidOut(element)) {
            BaseElement.setLaidOut(element);
            this.element.refresh();
        }
    }
}
