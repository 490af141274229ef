/*
 * Common parent for the action-bar screens. Tapping the home (up) item finishes the current
 * activity rather than navigating to a parent screen, and every other item falls through to
 * AppCompatActivity.
 */
package com.fennerix.buyer.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

public class BaseActionbarActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean success;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                success = true;
                break;
            default:
                success = super.onOptionsItemSelected(item);
                break;
        }
        return success;
    }

}
