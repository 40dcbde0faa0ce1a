/*
 * Inflates the help layout as its whole screen; it takes no extras and has no controls of its own.
 */
package com.quasavel.test2grossesse;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows a short help text: how the test runs, and that it is no medical test.
 */
public class Help extends Activity {

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_help);
    }

}
