/*
 * Reads the float extra "score" from its starting intent and shows it rounded in the
 * R.string.result text.
 */
package com.quasavel.test2grossesse;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the score that QuizActivity hands on, as a whole percentage.
 */
public class ResultActivity extends Activity {

	TextView txtResult;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_result);

        txtResult = (TextView) findViewById(R.id.textResult);
        // A missing "score" key reads as 0f, but an intent with no extras at all gives a null
        // Bundle here.
        float score = getIntent().getExtras().getFloat("score");
        // Math.round on a float gives an int, rounding half up, so 61.6 is shown as 62 in the
        // format string.
        txtResult.setText(getResources().getString(R.string.result, Math.round(score)));
    }

}
