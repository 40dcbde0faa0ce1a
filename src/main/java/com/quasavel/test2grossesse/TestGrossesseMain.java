/*
 * Start screen of the questionnaire. It shows its layout, offers the Exit and Help menu, and
 * startTest opens QuizAge at its first step with every value set to zero before closing itself.
 */
package com.quasavel.test2grossesse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

public class TestGrossesseMain extends Activity 
{	
	
	TextView txtStart;
	
	/**
	 * Request code passed to startActivityForResult when the Help screen is opened.
	 */
	private static int CODE_RETOUR = 1;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // On met le layout
		setContentView(R.layout.test_grossesse_main);
		
	}
	
    /** Création du menu */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.option, menu);
        return true;
    }
    
    
    /** Gérer les évenements du menu */
    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        boolean result=true;
        switch (item.getItemId()) {
        case R.id.itemExit:
        	finish();
        	break;
        case R.id.itemHelp:
        	// On lance un Intent qui lancera l'activité help
    		Intent intentHelp = new Intent(this, Help.class);
    		startActivityForResult(intentHelp, CODE_RETOUR);
    		break;
        default:
            result=super.onMenuItemSelected(featureId, item);
            break;
        }
        return result;
    }
	
    /**
     * Takes a View so it fits the signature Android expects for a click handler named in a layout.
     */
    public void startTest(View view)
    {
    	Intent intent = new Intent(TestGrossesseMain.this, QuizAge.class);

		Bundle b = new Bundle();
		// State 1 makes QuizAge open at the age question; the three zeros match what QuizAge would
		// read for missing keys.
		b.putInt("state", 1);
		b.putFloat("coeffContrac", 0f);
		b.putFloat("coeffAge", 0f);
		b.putFloat("scoreLate", 0f);

	    intent.putExtras(b);
		startActivity(intent);
		// This screen closes, and QuizAge's Previous on its first step starts a new one.
		finish();
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only delegates to the superclass; nothing returned by the Help screen is used here.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
}
