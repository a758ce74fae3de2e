/*
 * Shows the add-manifest layout and does nothing else.
 */
package com.lanretor.krcargo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class AddManifestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_manifest);
    }
}
