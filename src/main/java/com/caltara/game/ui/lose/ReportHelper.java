package com.caltara.game.ui.lose;

/** 结算上报 (结算界面只持有它) */
public class ReportHelper {
}
