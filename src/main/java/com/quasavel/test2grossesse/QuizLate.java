/*
 * Asks about the period delay on a five-option screen. The Next handler turns the checked answer's
 * text into scoreLate, copies coeffAge and coeffContrac from the launching intent, and sends all
 * three to QuizActivity before finishing. Previous goes back to QuizContraception carrying only
 * coeffAge, so the contraception answer has to be given again there.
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

public class QuizLate extends Activity {

	TextView txtQuestion;
	/**
	 * Only five answer slots are used here; there is no sixth option on this screen.
	 */
	RadioButton rda, rdb, rdc, rdd, rde;
	Button butNext, butPrev;
	/**
	 * Holds 0, 2, 5, 10 or 15 after a matching answer; it stays 0 when nothing matches.
	 */
	float scoreLate = 0f;
	
	
    private static int CODE_RETOUR = 1;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_late);

        txtQuestion = (TextView) findViewById(R.id.textView1);
        rda = (RadioButton) findViewById(R.id.radio0);
        rdb = (RadioButton) findViewById(R.id.radio1);
        rdc = (RadioButton) findViewById(R.id.radio2);
        butNext = (Button) findViewById(R.id.button1);
        butPrev = (Button) findViewById(R.id.button2);
        rdd = (RadioButton) findViewById(R.id.radio3);
        rde = (RadioButton) findViewById(R.id.radio4);

        setQuestionView();
        
        butNext.setOnClickListener(new View.OnClickListener(){

             public void onClick(View view) {
	             RadioGroup grp = (RadioGroup)findViewById(R.id.radioGroup1);
	             // With nothing checked the group reports -1, the lookup yields null, and the test
	             // below catches that.
	             RadioButton answer = (RadioButton)findViewById(grp.getCheckedRadioButtonId());

				/** Aucune réponse choisie */
				if (answer == null){
					Toast.makeText(QuizLate.this, getResources().getString(R.string.noAnswer), Toast.LENGTH_LONG).show();
					return;
				}

				Log.d("youranswer", " "+answer.getText());


				/** Pas encore en retard */
				if("Pas encore en retard".equals(answer.getText())){
					scoreLate = 0f;
				}
				/** Entre 1 et 2 */
				else if("Entre 1 et 2 jours".equals(answer.getText())){
					scoreLate = 2f;
				}
				/** Entre 3 et 5 */
				else if("Entre 3 et 5 jours".equals(answer.getText())){
					scoreLate = 5f;
				}
				/** Entre 5 et 10 */
				else if("Entre 5 et 10 jours".equals(answer.getText())){
					scoreLate = 10f;
				}
				/** Plus de 10 */
				else if("Plus de 10 jours".equals(answer.getText())){
					scoreLate = 15f;
				}
				
				/** On obtient le coeff de l'Age */
	    		Bundle bAgeContrac = getIntent().getExtras();
	    		Float coeffAge = bAgeContrac.getFloat("coeffAge");
	    		Log.d("Age",""+coeffAge);
	    		
	    		/** On obtient le coeff de la contraception */
	    		Float coeffContrac = bAgeContrac.getFloat("coeffContrac");
	    		Log.d("Contraception",""+coeffContrac);
	    		
	    		
				Log.d("Retard",""+scoreLate);

				
				Intent intent = new Intent(QuizLate.this, QuizActivity.class);
	    		Bundle b = new Bundle();

				// Both coefficients are passed on unchanged from the incoming extras, and only
				// scoreLate is computed on this screen.
				b.putFloat("coeffContrac", coeffContrac);
				b.putFloat("coeffAge", coeffAge);
				b.putFloat("scoreLate", scoreLate);
				
	    		intent.putExtras(b);
	    		startActivity(intent);
	    		finish();
			}
		});
        
        butPrev.setOnClickListener(new View.OnClickListener(){
      		  
    	       public void onClick(View view) {
    	    		Intent intent = new Intent(QuizLate.this, QuizContraception.class);

    	    		/** On obtient le coeff de l'Age */
    	    		Bundle bAgeContrac = getIntent().getExtras();
    	    		// The contraception value read below is only logged; it is not forwarded.
    	    		Float coeffAge = bAgeContrac.getFloat("coeffAge");
    	    		Log.d("Age",""+coeffAge);
    	    		
    	    		/** On obtient le coeff de la contraception */
    	    		Float coeffContrac = bAgeContrac.getFloat("coeffContrac");
    	    		Log.d("Contraception",""+coeffContrac);
    	    		
    	    		Log.d("Retard",""+scoreLate);
    	    		
    	    		Bundle b = new Bundle();
    	    		// Only coeffAge is sent because QuizContraception works out its own value and
    	    		// reads coeffAge from its intent when it moves on.
    	    		b.putFloat("coeffAge", coeffAge);
    	    		intent.putExtras(b);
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
    		Intent intentHelp = new Intent(QuizLate.this, Help.class);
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
    	// These literal labels are replaced by the resource strings set just after them, so the
    	// buttons end up showing the resource text.
    	txtQuestion.setText("Quel est votre retard ?");
    	rda.setText("Pas encore en retard");
    	rdb.setText("Entre 1 et 2 jours");
    	rdc.setText("Entre 3 et 5 jours");
    	rdd.setText("Entre 5 et 10 jours");
    	rde.setText("Plus de 10 jours");
    	txtQuestion.setText(getResources().getString(R.string.Late));
    	rda.setText(getResources().getString(R.string.NotYet));
    	rdb.setText(getResources().getString(R.string.Between1and2));
    	rdc.setText(getResources().getString(R.string.Between3and5));
    	rdd.setText(getResources().getString(R.string.Between5and10));
    	rde.setText(getResources().getString(R.string.Over10));
    }
	
}
