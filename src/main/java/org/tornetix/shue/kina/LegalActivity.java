/*
 * Shows the legal text string resource as the activity's whole content, in one TextView built in
 * code instead of a layout.
 */
package org.tornetix.shue.kina;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the legal text.
 */
public class LegalActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.legal_text);
        setContentView(text);
    }
}
