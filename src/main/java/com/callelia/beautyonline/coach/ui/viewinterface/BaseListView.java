/*
 * Contract for list screens: reload or append data, fill an adapter from items, show an empty
 * state.
 */
package com.callelia.beautyonline.coach.ui.viewinterface;

import java.util.List;

public interface BaseListView<T> {

	void refreshData(boolean isLoadMore);// 是否加载更多

	void initAdapter(List<T> vos);

	void showEmptyView();
}
