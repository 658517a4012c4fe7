/*
 * Stand-in for SmartRefreshLayout 1.x (not served), written from the app's callers.
 */
package com.scwang.smartrefresh.layout.constant;

/**
 * Only three states here, unlike the library's enum, which has many more.
 */
public enum RefreshState {
    None,
    Refreshing,
    Loading
}
