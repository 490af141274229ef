/*
 * Shows the register2 layout and does nothing else.
 */
package com.fennerix.buyer.activity;

import android.app.Activity;
import android.os.Bundle;

import com.fennerix.buyer.R;

public class ExampleAty extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register2);
    }

}
