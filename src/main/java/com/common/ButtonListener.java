package com.common;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** 按钮监听 */
public class ButtonListener extends ClickListener {
}
