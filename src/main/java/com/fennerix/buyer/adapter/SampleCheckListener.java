/*
 * Toggles a sample row's check mark, keeping the item's flag, the view's state and the adapter's
 * count in step, then reports the count. When the view and the flag disagree nothing toggles, but
 * the count is still reported.
 */
package com.fennerix.buyer.adapter;

import android.view.View;

import com.fennerix.buyer.entity.SampleInfo;

class SampleCheckListener implements View.OnClickListener {
	final SampleInfo info;
	final SampleListAdapter adapter;
	
	SampleCheckListener(SampleListAdapter adapter, SampleInfo info) {
		this.adapter = adapter;
		this.info = info;
	}
	
	@Override
	public void onClick(View view) {
		if(view.isSelected() && info.getCheck()) {
			info.setCheck(false);
			adapter.checkedCount --;
			view.setSelected(false);
		} else if(!view.isSelected() && !info.getCheck()){
			info.setCheck(true);
			adapter.checkedCount ++;
			view.setSelected(true);
		}
		if(adapter.listener != null) {
			adapter.listener.onCheckedCountChanged(adapter.checkedCount);
		}
		
	}
}
