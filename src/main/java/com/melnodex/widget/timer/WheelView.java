/*
 * Draws a vertically scrolling column of text lines with a label, a highlight, a centre drawable
 * and top and bottom shadow gradients, and sizes itself from those layouts. Paints, drawables and
 * StaticLayouts are created lazily while the width is measured. The scroll state is
 * package-visible and shared with the gesture listener and the scroll handler. Gestures call
 * doScroll or start a fling, and the handler steps the Scroller into doScroll. finishScrolling
 * then notifies listeners, zeroes the offset, drops the layouts and redraws.
 */
package com.melnodex.widget.timer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.melnodex.R;

import java.util.LinkedList;
import java.util.List;

/**
 * 针对传递进来的数据进行滚动选择
 *@功能 选择时间<br>
 */
public class WheelView extends View {

	// 运动停止得最小距离
	static final int MIN_DELTA_FOR_SCROLLING = 0;

	/** Top and bottom shadows colors */
	private static final int[] SHADOWS_COLORS = new int[] { 0xFF111111,
			0x00AAAAAA, 0x00AAAAAA };

	// 滚动消息
	static final int MESSAGE_SCROLL = 0;

	// 调整消息
	private static final int MESSAGE_JUSTIFY = 1;

	// 布局的额外行间距
	private static final int ADDITIONAL_ITEM_HEIGHT = 15;

	// label 的左边距
	private static final int LABEL_OFFSET = 8;

	// 文本左右边距
	private static final int TEXT_MARGIN = 10;

	//滚动视图显示项目数
	private static final int DEF_VISIBLE_ITEMS = 5;

	// 项目文字得显示宽度
	private int mainWidth = 0;

	// label得宽度
	private int labelWidth = 0;

	// 要显示项目数
	private int visibleItems = DEF_VISIBLE_ITEMS;

	/**
	 * Cached item height. A value of 0 means it has not yet been derived from the items layout.
	 */
	private int itemHeight = 0;

	// 手势对象（点击的时候回调触摸得事件）
	private GestureDetector gestureDetector;

	// Items layouts文字布局（手指触摸的时候，这个是上下滚动）
	private StaticLayout itemsLayout;

	// Label layout标签布局（label即设置的标签说明：如小时秒）
	private StaticLayout labelLayout;

	// 高亮布局
	private StaticLayout highlightLayout;

	// 滚动对象
	Scroller scroller;

	// 滚动移动的偏移量
	int scrollOffset;

	// 上一次滚动器的Y坐标
	int lastScrollY;
	
	// 是否正在滚动
	boolean scrolling;

	// 中间选择框
	private Drawable centerDrawable;
	
	//上下阴影
	private GradientDrawable topShadow;
	private GradientDrawable bottomShadow;
	
	/** Scrolling listeners */
    List<OnWheelScrollListener> scrollListeners = new LinkedList<OnWheelScrollListener>();
    
    private TextPaint itemPaint;  //主要用于画项目中的文字标签，不包括label(如小时秒)
 	private TextPaint shadowPaint;//用于高亮及label文字

	 /**
     * Default constructor
     */
    public WheelView(Context context) {
    	super(context);
        // gestureListener and scrollHandler are field initializers, which run after super returns
        // and before init, so init already sees a non-null gestureListener.
        init(context);
    }
    
    /**
     * Constructor
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    /**
     * Constructor
     */
    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    
    // Wheel scrolled listener
	private GestureDetector.SimpleOnGestureListener gestureListener = new WheelGestureListener(this);

    // 消息处理
    Handler scrollHandler = new WheelScrollHandler(this);

    /**
     * Takes the size part of the width spec and its mode, and creates any missing paints and
     * drawables. It then splits the width between text and label, builds the layouts when the text
     * width is positive, and returns the width to report.
     */
    private int measureWidth(int widthMeasureSpec, int widthMode) {
        if (itemPaint == null) {
            itemPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG); // TextPaint具有更高的图文混排能力,大部分属性和Paint一样
            itemPaint.setTextSize(0); // 内部文字的字体大小
        }
        if (shadowPaint == null){
        	
        	//还是用TextPaint吧，跟白的文字风格一样。
        	shadowPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
        	shadowPaint.setTextSize(0);
    		shadowPaint.setShadowLayer(0.1f, 0, 0.1f, 0xFFC0C0C0);
        }
        if (centerDrawable == null)
        	centerDrawable = getContext().getResources().getDrawable(R.drawable.wheel_val);
		if (topShadow == null)
			topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, SHADOWS_COLORS);
		if (bottomShadow == null) 
			bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, SHADOWS_COLORS);
		
		setBackgroundResource(R.drawable.wheel_bg);
        
        // 确定宽度
        mainWidth = 0;
        mainWidth += TEXT_MARGIN; // 加文字边距
        
        labelWidth = 0;

        int width = widthMeasureSpec;
        boolean recalculate = false;
        if (widthMode == MeasureSpec.EXACTLY) {
            recalculate = true;
        } else {
            // 宽度是等于文字宽度+label标签的宽度
            width = mainWidth + labelWidth + TEXT_MARGIN * 2;
            if (labelWidth > 0) {
                width += LABEL_OFFSET;
            }

            // When the width is not exact, the natural width with no label is 10 + 0 + 20 = 30,
            // raised to the suggested minimum.
            width = Math.max(width, getSuggestedMinimumWidth());

            // An AT_MOST size smaller than the natural width caps the width and forces the split
            // below.
            if (widthMode == MeasureSpec.AT_MOST && widthMeasureSpec < width) {
            	recalculate = true;
                width = widthMeasureSpec;
            }
        }

        if (recalculate) {
            // 明确了宽度mesurespec设置为exactly.
            // 计算比例
            int mainWidthNeed = width - LABEL_OFFSET - TEXT_MARGIN * 2;
            // When the margins and label offset (28 in total) leave no room, both widths become 0
            // and no layouts are built.
            if (mainWidthNeed <= 0){
               labelWidth = 0;
               mainWidth = 0;
            } else if (labelWidth > 0) {
                mainWidth = (int) ((double) mainWidth * mainWidthNeed / (mainWidth + labelWidth));
                labelWidth = mainWidthNeed - mainWidth;
            } else {
                // Without a label, the label offset goes back to the text: width 200 gives 200 - 8
                // - 20 = 172, so mainWidth is 180.
                mainWidth = mainWidthNeed + LABEL_OFFSET;
            }
        }

        if (mainWidth > 0) {
            buildLayouts(mainWidth, labelWidth);
        }
        return width;
    }
    
    private void init(Context contet) {
        gestureDetector = new GestureDetector(contet, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(contet);
    }

    /**
     * 按偏移量滚动，并保证不越过边界
     * @param delta 滚动距离
     */
    void doScroll(int delta) {
        // Adds the delta to the pixel offset and turns whole item heights into an index shift. It
        // clamps the resulting index to the item range and keeps only the leftover part of an item
        // in scrollOffset.
        scrollOffset += delta;
        // Integer division truncates toward zero, so with item height 40 an offset of 95 gives 2
        // and an offset of -95 gives -2.
        int scrollIdx = scrollOffset / getItemHeight();
        int newIdx = getCurrentItem() - scrollIdx;

        // While scrolling, a clamp also rewrites scrollIdx, so only rows that can be reached are
        // taken off the offset. With current item 0, offset 95 and height 40, newIdx -2 is clamped
        // to 0, scrollIdx becomes 0 and the offset keeps all 95.
        if (scrolling) {
            //确保没有超过边界
            if (newIdx < 0) {
                scrollIdx = getCurrentItem();
                newIdx = 0;
            } else if (newIdx >= getAdapter().getItemsCount()) {
                scrollIdx = getCurrentItem() - getAdapter().getItemsCount() + 1;
                newIdx = getAdapter().getItemsCount() - 1;
            }
        } else {
            //滚动逻辑
            newIdx = Math.min(Math.max(newIdx, 0), getAdapter().getItemsCount() - 1);
        }

        int offset = scrollOffset;
        // A redraw is requested only when the index did not change.
        if (newIdx == getCurrentItem()) {

        	//重新绘制界面
        	invalidate();
        }

        // Removes the rows that were used up: offset -95 with scrollIdx -2 and height 40 leaves
        // -15.
        scrollOffset = offset - (getItemHeight() * (scrollIdx));

        final int height = getHeight();
        // An offset beyond the view height is folded: height 200 and offset 450 give 450 % 200 +
        // 200 = 250. Negative offsets are not folded.
        if (scrollOffset > height) {
            scrollOffset = scrollOffset % height + height;
        }
    }

    // 当前项目
    static int getCurrentItem() {
        return 0;
    }

    // 数据适配器
    static WheelAdapter getAdapter() {
        return null;
    }

    // 滚动结束后的位置调整
    static void justify() {
    }
    
    /**
     * 构建文字显示的布局
     * @param mainWidth 文字宽度
     * @param labelWidth label标签宽度
     */
    private void buildLayouts(int mainWidth, int labelWidth) {
    	 // increaseWidthTo only grows a layout, so a layout wider than the new width is rebuilt
    	 // and a narrower one is widened in place.
    	 if (itemsLayout == null || itemsLayout.getWidth() > mainWidth) {
             buildItemLayout(mainWidth, labelWidth); //创建itemLayout
         } else {
             itemsLayout.increaseWidthTo(mainWidth);
         }
    	 
         // The highlight exists only while the wheel is not scrolling. During a scroll it is
         // dropped, so onDraw skips it.
         if (!scrolling && (highlightLayout == null || highlightLayout.getWidth() > mainWidth)) {
             buildHightLightLayout(mainWidth, labelWidth); //创建高亮layout
         } else if (scrolling) {
             highlightLayout = null;
         } else {
             highlightLayout.increaseWidthTo(mainWidth);
         }

         if (labelWidth > 0) {
             if (labelLayout == null || labelLayout.getWidth() > labelWidth) {
                 buildLabelLayout(labelWidth);
             } else {
                 labelLayout.increaseWidthTo(labelWidth);
             }
         }
    }
    
    private void buildHightLightLayout(int mainWidth, int labelWidth) {
        String empty = "";
        highlightLayout = new StaticLayout(empty, shadowPaint, mainWidth,
                labelWidth > 0 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER, 1, ADDITIONAL_ITEM_HEIGHT,
                false);
    }

    private void buildLabelLayout(int width) {
        labelLayout = new StaticLayout(null, shadowPaint, width, Layout.Alignment.ALIGN_NORMAL, 1, ADDITIONAL_ITEM_HEIGHT, false);
    }

    private void buildItemLayout(int width, int labelWidth) {
        StringBuilder text = createPlaceholderText();
        itemsLayout = new StaticLayout(text.toString(), itemPaint, width,
                labelWidth > 0 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER, 1, ADDITIONAL_ITEM_HEIGHT,
                false);
    }
    
    private StringBuilder createPlaceholderText() {
        // With 5 visible items this is 3, and the loop from -3 to 3 appends 6 newlines, which
        // makes a text of 7 empty lines.
        int maxEmptyLines = visibleItems / 2 + 1;
        StringBuilder text = new StringBuilder();
        for (int i = 0 - maxEmptyLines; i <= maxEmptyLines; i++) {
            if (i < maxEmptyLines) {
                text.append("\n");
            }
        }
        return text;
    }
    
	// 获取每个项目高度
	final int getItemHeight() {
		// Once derived, the height never changes. Until then the fallback below is recomputed on
		// every call.
		if (itemHeight != 0) {
			return itemHeight;
		} else if (itemsLayout != null && itemsLayout.getLineCount() > 2) {
			itemHeight = itemsLayout.getLineTop(2) - itemsLayout.getLineTop(1);
			return itemHeight;
		}

		return getHeight() / visibleItems;
	}

	/**
	 * 移除所有消息
	 */
	final void stopScrollMessages(){
		// Both message kinds are removed, so no queued step from an earlier loop runs after a halt
		// or after a new loop begins.
		scrollHandler.removeMessages(MESSAGE_SCROLL);
		scrollHandler.removeMessages(MESSAGE_JUSTIFY);
	}
	
	/**
	 * 滑动和显示调整
	 */
	final void finishScrolling() {
		// Listeners hear the finish only if scrolling had been set.
		if (scrolling){
			for (OnWheelScrollListener listener : scrollListeners){
				listener.onScrollingFinished();
			}
		}
		scrolling = false;
		// Dropping the layouts makes the next onDraw rebuild them, which recreates the highlight
		// now that scrolling is false.
		itemsLayout = null;
		highlightLayout = null;
		scrollOffset = 0;
		invalidate();
	}

	/**
	 * 根据当前的偏移量得到不同得Y坐标
	 * @param canvas <code>Canvas</code>
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

	    // Layouts are missing on the first draw or after finishScrolling. If no text width has
	    // been measured yet, the view measures itself as EXACTLY at its current width.
	    if (itemsLayout == null){
	        if(mainWidth == 0){
	            measureWidth(this.getWidth(), MeasureSpec.EXACTLY);
	        }else{
	            buildLayouts(mainWidth,labelWidth);
	        }
	    }

	    if (mainWidth > 0){
	    	canvas.save();
	    	
	    	//在开始绘制文本前先将画布平移到相应位置，这里当然还可以通过其他方式来控制文本的位置
            canvas.translate(TEXT_MARGIN, 0);
            
	        canvas.save();
	        
	        // 平移画布
	        canvas.translate(0, - itemsLayout.getLineTop(1) + scrollOffset);
	      //清理样式，因为中间和其他显示的样式不同，所以在这里需要修改
            itemPaint.setColor(0xFF000000);
            itemPaint.drawableState = getDrawableState(); //根据之前对drawable的设置的不同状态更新原本正在使用的Drawable
	        itemsLayout.draw(canvas);
	        canvas.restore();

	        // 画标志
	        shadowPaint.setColor(0xF0000000);
            shadowPaint.drawableState = getDrawableState(); //根据之前对drawable的设置的不同状态更新原本正在使用的Drawable
            Rect bounds = new Rect();
            itemsLayout.getLineBounds(visibleItems / 2, bounds);
            //绘制label
            if (labelLayout != null) {
            	 canvas.save();
            	 // The label sits to the right of the item text, LABEL_OFFSET further in, and on
            	 // top of the outer TEXT_MARGIN shift.
            	 canvas.translate(itemsLayout.getWidth()+ LABEL_OFFSET, bounds.top);
                 labelLayout.draw(canvas);
                 canvas.restore();
            }

            // 如果是不滚动的话，画高亮的布局
            if (highlightLayout != null) {
                canvas.save();
                canvas.translate(0, bounds.top + scrollOffset);
                highlightLayout.draw(canvas);
                canvas.restore();
            }

	        canvas.restore();
	    }

	    // 画Drawable,设置显示界限
	    int center = getHeight() / 2;
		int offset = getItemHeight() / 2;
		// A centre band one item tall around the middle: height 200 and item height 40 give 80 to
		// 120.
		centerDrawable.setBounds(0, center - offset, getWidth(), center+ offset);
		centerDrawable.draw(canvas);
		// show top and bottom shadows
		topShadow.setBounds(0, 0,getWidth(), getHeight() / visibleItems);
		topShadow.draw(canvas);
		bottomShadow.setBounds(0, getHeight() - getHeight() / visibleItems,
				getWidth(), getHeight());
		bottomShadow.draw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		// 测量宽度
		int width = measureWidth(widthSize, widthMode);

		// 测量高度
		int height;
		// An exact height is used as given. Otherwise the height is item height times visible
		// items minus the extra spacing (40 × 5 - 15 = 185), at least the suggested minimum, or 0
		// while no items layout exists.
		if (heightMode == MeasureSpec.EXACTLY) {
			height = heightSize;
		} else {
			// 计算高度
			height = getItemHeight() * visibleItems;

			// Compare with layout
			height = itemsLayout == null ? 0 : Math.max(height
					- ADDITIONAL_ITEM_HEIGHT, getSuggestedMinimumHeight());

			if (heightMode == MeasureSpec.AT_MOST) {
				height = Math.min(height, heightSize);
			}
		}

		setMeasuredDimension(width, height);
	}

	/**
	 * Every touch event is reported as consumed, and the method does nothing else with it.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 拦截所有触摸事件
		return true;
	}
	
}
