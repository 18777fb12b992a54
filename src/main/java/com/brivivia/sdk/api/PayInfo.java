package com.brivivia.sdk.api;

/**
 * What a payment is for: the amount in units of 0.01 yuan.
 */
public class PayInfo {
    private int money;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
