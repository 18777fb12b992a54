package com.brivivia.sdk.presenter;

import com.brivivia.framework.base.BasePresenter;

/**
 * Presenter of the click-plan editor; the dialog does its work itself.
 */
public class PlanEditPresenter extends BasePresenter {
}
