package com.fennerix.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Returns the entered text under "content" with the screen's result code; empty text does nothing.
 */
class AttributeSaveClickListener implements View.OnClickListener {
	final AttributeEditAty attributeEdit;

	AttributeSaveClickListener(AttributeEditAty attributeEdit) {
		this.attributeEdit = attributeEdit;
	}

	@Override
	public void onClick(View v) {
		if (this.attributeEdit.attributeEdit.getText().toString().length() > 0) {
			Intent intent = new Intent();
			Bundle data = new Bundle();
			data.putString("content", this.attributeEdit.attributeEdit.getText().toString());
			intent.putExtras(data);
			this.attributeEdit.setResult(this.attributeEdit.type, intent);
			this.attributeEdit.finish();
		}
	}
}
