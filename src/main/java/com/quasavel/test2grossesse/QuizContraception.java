/*
 * Shows only the contraception question as its own screen. The Next handler maps the checked
 * answer's text to coeffContrac, reads coeffAge from the launching intent, and sends both to
 * QuizLate before finishing. Previous reopens QuizAge at its age step. No state is saved across
 * recreation; coeffAge is read from the intent again each time Next is pressed.
 */
package com.quasavel.test2grossesse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

public class QuizContraception extends Activity {

	TextView txtQuestion;
	RadioButton rda, rdb, rdc, rdd, rde, rdf;
	Button butNext, butPrev;
	/**
	 * Set to 1 for no method, 0.8 for counting and 0.05 for every other listed method; it stays 0
	 * if no label matches.
	 */
	float coeffContrac = 0f;
	
	
    private static int CODE_RETOUR = 1;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contraception);

        txtQuestion = (TextView) findViewById(R.id.textView1);
        rda = (RadioButton) findViewById(R.id.radio0);
        rdb = (RadioButton) findViewById(R.id.radio1);
        rdc = (RadioButton) findViewById(R.id.radio2);
        rdd = (RadioButton) findViewById(R.id.radio3);
        rde = (RadioButton) findViewById(R.id.radio4);
        rdf = (RadioButton) findViewById(R.id.radio5);
        butNext = (Button) findViewById(R.id.button1);
        butPrev = (Button) findViewById(R.id.button2);

        
        // Labels are set once, since this screen only ever asks this one question.
        setQuestionView();
        
        butNext.setOnClickListener(new View.OnClickListener(){

             public void onClick(View view) {
	             RadioGroup grp = (RadioGroup)findViewById(R.id.radioGroup1);
	             // With nothing checked the group reports -1, the lookup yields null, and the test
	             // below catches that before the text is read.
	             RadioButton answer = (RadioButton)findViewById(grp.getCheckedRadioButtonId());

				/** Aucune réponse choisie */
				if (answer == null){
					Toast.makeText(QuizContraception.this, getResources().getString(R.string.noAnswer), Toast.LENGTH_LONG).show();
					return;
				}

				Log.d("youranswer", " "+answer.getText());


				/** None */
				if(getResources().getString(R.string.None).equals(answer.getText())){
					coeffContrac = 1f;
				}
				/** Count */
				else if(getResources().getString(R.string.Count).equals(answer.getText())){
					coeffContrac = 0.8f;
				}
				/** Pills */
				else if(getResources().getString(R.string.Pills).equals(answer.getText())){
					coeffContrac = 0.05f;
				}
				/** Patch */
				else if(getResources().getString(R.string.Patch).equals(answer.getText())){
					coeffContrac = 0.05f;
				}
				/** Sterilet */
				else if(getResources().getString(R.string.Sterilet).equals(answer.getText())){
					coeffContrac = 0.05f;
				}
				/** Condom */
				else if(getResources().getString(R.string.Condom).equals(answer.getText())){
					coeffContrac = 0.05f;
				}
				
				/** On obtient le coeff de l'Age */
	    		Bundle bAgeContrac = getIntent().getExtras();
	    		Float coeffAge = bAgeContrac.getFloat("coeffAge");
	    		Log.d("Age",""+coeffAge);
	    		
	    		Intent intent = new Intent(QuizContraception.this, QuizLate.class);
	    		Bundle b = new Bundle();
				Log.d("Contraception",""+coeffContrac);
				b.putFloat("coeffContrac", coeffContrac);
				b.putFloat("coeffAge", coeffAge);
				intent.putExtras(b);
				startActivity(intent);
				// Closing this screen means Back from QuizLate does not come back here; QuizLate's
				// own Previous handles that.
				finish();
			}
		});
        
        butPrev.setOnClickListener(new View.OnClickListener(){
      		  
    	       public void onClick(View view) {
    	    		// Starts the age screen at the age question and closes this one.
    	    		Intent intent = new Intent(QuizContraception.this, QuizAge.class);
    	    		// Only state is sent, so QuizAge opens at the age question with all three
    	    		// values read as 0, and the age must be answered again.
    	    		intent.putExtra("state", 1);
    	    		startActivity(intent);
    	    		finish();
    	       }
    	});
        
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
    		Intent intentHelp = new Intent(QuizContraception.this, Help.class);
    		startActivityForResult(intentHelp, CODE_RETOUR);
    		break;
        default:
            result=super.onMenuItemSelected(featureId, item);
            break;
        }
        return result;
    }
    
    
    private void setQuestionView()
    {
    	txtQuestion.setText(getResources().getString(R.string.YourContraception));
    	rda.setText(getResources().getString(R.string.None));
    	rdb.setText(getResources().getString(R.string.Count));
    	rdc.setText(getResources().getString(R.string.Pills));
    	rdd.setText(getResources().getString(R.string.Patch));
    	rde.setText(getResources().getString(R.string.Sterilet));
    	rdf.setText(getResources().getString(R.string.Condom));
    }
	
}
