package com.brivivia.framework.base;

/**
 * Base type of every presenter held by the SDK's dialogs and pages. The views only need the
 * common type; each presenter keeps its own view callback.
 */
public class BasePresenter {
}
