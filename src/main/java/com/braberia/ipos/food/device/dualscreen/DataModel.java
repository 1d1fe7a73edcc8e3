package com.braberia.ipos.food.device.dualscreen;

/**
 * 客显数据类型: the "dataModel" values sent to the customer display (see SunmiDualScreen).
 */
public enum DataModel {
    TEXT,
    SHOW_IMG_WELCOME
}
