/*
 * Returns the attribute field's text under the "content" extra and closes the screen; an empty
 * field leaves the screen open.
 */
package com.fennerix.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class AttributeSaveClickListener implements View.OnClickListener {
	final AttributeEditAty activity;

	AttributeSaveClickListener(AttributeEditAty activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (this.activity.attributeEdit.getText().toString().length() > 0) {
			Intent intent = new Intent();
			Bundle data = new Bundle();
			data.putString("content", this.activity.attributeEdit.getText().toString());
			intent.putExtras(data);
			// The activity's type is used as the result code in place of RESULT_OK, so the caller
			// receives the type as resultCode. Untrimmed spaces count as content.
			this.activity.setResult(this.activity.type, intent);
			this.activity.finish();
		}
	}
}
