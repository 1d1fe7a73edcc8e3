/*
 * Carries a message type, a member and a pay price as public mutable fields. The no-argument
 * constructor leaves all three null.
 */
package com.braberia.ipos.food.device.dualscreen;

import com.braberia.ipos.food.model.user.MemberInfoModel;

import java.math.BigDecimal;

public class DualScreenMessage {
    public   String type;

    public    MemberInfoModel member;
    public    BigDecimal payPrice;

    public DualScreenMessage() {
    }

    public DualScreenMessage(String type, MemberInfoModel member, BigDecimal payPrice) {
        this.type = type;
        this.member = member;
        this.payPrice = payPrice;
    }
}
