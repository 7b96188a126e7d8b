package com.melnodex.widget.timer;

/**
 * 构造Wheel的适配器接口
 */
public interface WheelAdapter {
    /**
     *
     * @return 项目数量
     */
    public int getItemsCount();

}
