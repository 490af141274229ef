/*
 * Edits one text value: the title and the starting text come from the intent extras, and the field
 * is shown editable under a top bar with saving enabled. Save clicks are handed to
 * AttributeSaveClickListener with this activity, and back closes the screen.
 */
package com.fennerix.buyer.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.view.NormalTopBarView;

public class AttributeEditAty extends Activity{
    private TextView saveButton;
    Integer type = 0;
    private String title = "";
    private String content = "";
    EditText attributeEdit;
    private NormalTopBarView topBar;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attribute_edit_layout);
        Bundle extras = getIntent().getExtras();
        // Title and content are read only when a "type" key exists. Otherwise type stays 0 and
        // both strings stay empty.
        if(extras.containsKey("type")){
            type = extras.getInt("type");
            title = extras.getString("title");
            content = extras.getString("content");
        }
        bindViews();
    }

    private void bindViews() {
        topBar = (NormalTopBarView) findViewById(R.id.topbar);
        attributeEdit = (EditText) findViewById(R.id.et_attribute);
        saveButton = (TextView) findViewById(R.id.txtsave);
        topBar.setTitle(title);
        attributeEdit.setText(content);
        attributeEdit.setFocusable(true);
        topBar.setSaveEnabled(true);
        saveButton.setOnClickListener(new AttributeSaveClickListener(this));
    }

    /**
     * Public with a single View argument, the signature an XML onClick attribute requires.
     */
    public void back(View v){
        finish();
    }
}
