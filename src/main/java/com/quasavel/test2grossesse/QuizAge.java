/*
 * Runs an age, contraception and period-delay questionnaire on one screen, reusing one radio group
 * and six radio buttons whose labels are swapped at each step. The int state (1, 2 or 3) picks
 * which labels are shown and how the Next handler turns the checked answer's text into a number.
 * Next moves state forward and Previous moves it back. The values coeffAge, coeffContrac and
 * scoreLate, together with state, come from saved state or intent extras at creation and are saved
 * again in onSaveInstanceState, so a recreated screen resumes at the same step. After step 3 the
 * three values go as extras to QuizActivity and this screen finishes.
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

public class QuizAge extends Activity {
	
	TextView txtQuestion;
	/**
	 * The six answer slots, relabelled by the setQuestionView methods so that slot order matches
	 * the comparisons in the Next handler.
	 */
	RadioButton rda, rdb, rdc, rdd, rde, rdf;
	Button butNext, butPrev;
	
	/**
	 * Set when the age step is answered, to 0.05, 0.5, 1.0, 0.8 or 0.3; it stays 0 until then.
	 */
	float coeffAge = 0f;
	float coeffContrac = 0f;
	/**
	 * Set when the delay step is answered, to 0, 2, 5, 10 or 15; the other two fields are weights
	 * between 0.05 and 1.
	 */
	float scoreLate = 0f;
	
    /**
     * Request code passed to startActivityForResult when the Help screen is opened from the menu.
     */
    private static int CODE_RETOUR = 1;
    
    /** State 1 = enquête sur l'age
     *  State 2 = enquête sur la contraception
     *  State 3 = enquête sur le retard */
	int state;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_age);
        
        txtQuestion = (TextView) findViewById(R.id.textView1);
        rda = (RadioButton) findViewById(R.id.radio0);
        rdb = (RadioButton) findViewById(R.id.radio1);
        rdc = (RadioButton) findViewById(R.id.radio2);
        rdd = (RadioButton) findViewById(R.id.radio3);
        rde = (RadioButton) findViewById(R.id.radio4);
        rdf = (RadioButton) findViewById(R.id.radio5);
        butNext = (Button) findViewById(R.id.button1);
        butPrev = (Button) findViewById(R.id.button2);
        
        // When there is no saved state, the launching intent must carry extras, because
        // getExtras() returns null without them.
        Bundle bAge = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        // Reads its starting values from the saved state when the screen is recreated, else from
        // the launching intent's extras, and missing keys read as 0.
        state = bAge.getInt("state",0);
        coeffAge = bAge.getFloat("coeffAge",0f);
        coeffContrac = bAge.getFloat("coeffContrac",0f);
        scoreLate = bAge.getFloat("scoreLate",0f);
        
        // Any other state, such as the 0 read from a missing key, matches no branch, so the
        // buttons keep the text the layout gives them.
        if (state == 1){
        	setQuestionViewAge();
        }else if (state == 2){
        	setQuestionViewContraception();
        }else if (state ==3){
        	setQuestionViewLate();
        }
        
  	  butNext.setOnClickListener(new View.OnClickListener(){
  		  
  	       public void onClick(View view) {
  	    	   // The group is looked up on each click; with nothing checked it reports -1, and
  	    	   // that case is caught below before answer is used.
  	    	   RadioGroup grp = (RadioGroup)findViewById(R.id.radioGroup1);
	    		RadioButton answer = (RadioButton)findViewById(grp.getCheckedRadioButtonId());
	    		
	    		if (grp.getCheckedRadioButtonId() == -1){
	    			Toast.makeText(QuizAge.this, getResources().getString(R.string.noAnswer), Toast.LENGTH_LONG).show();
	    		}else{
	    			
	    			Log.d("youranswer", " "+answer.getText());
	    			
	    			Log.w("State"," "+state);
	    			
	    			// Each answer is found by comparing the button's visible text with the same
	    			// string resources used to label it. For example, picking the third slot at
	    			// step 1 shows Between19and34, so coeffAge becomes 1.0. If no text matches,
	    			// the field keeps its previous value.
	    			if (state == 1){
	    				
	    				/** Under 13 */
	    				if(getResources().getString(R.string.Under13).equals(answer.getText())){
	    					coeffAge = 0.05f;
	    				}
	    				/** Between 13 an 18 */
	    				else if(getResources().getString(R.string.Between13and18).equals(answer.getText())){
	    					coeffAge = 0.5f;
	    				}
	    				/** Between 19 and 34 */
	    				else if(getResources().getString(R.string.Between19and34).equals(answer.getText())){
	    					coeffAge = 1.0f;
	    				}
	    				/** Between 35 and 43 */
	    				else if(getResources().getString(R.string.Between35and43).equals(answer.getText())){
	    					coeffAge = 0.8f;
	    				}
	    				/** Between 44 and 55 */
	    				else if(getResources().getString(R.string.Between44and55).equals(answer.getText())){
	    					coeffAge = 0.3f;
	    				}
	    				/** Above 55 */
	    				else if(getResources().getString(R.string.Over55).equals(answer.getText())){
	    					coeffAge = 0.05f;
	    				}
	    				
	    				// The check is cleared before the relabel because the same buttons are
	    				// reused, so a checked slot would otherwise carry over as an answer to the
	    				// next question.
	    				state = 2;
	    				
	    				grp.clearCheck();
	    				setQuestionViewContraception();
	    				
	    			}else if(state == 2){
	    				
	    				/** None */
	    				if(getResources().getString(R.string.None).equals(answer.getText())){
	    					// No method gives 1, counting gives 0.8, and every other listed method
	    					// gives 0.05.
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
	    				
	    				state = 3;
	    				grp.clearCheck();
	    				setQuestionViewLate();
	    				
	    			}else if(state == 3){

	    				/** No late */
	    				if(getResources().getString(R.string.NotYet).equals(answer.getText())){
	    					// The IDontKnow answer is scored the same as three to five days, 5.
	    					scoreLate = 0f;
	    				}
	    				/** Between 1 and 2 days */
	    				else if(getResources().getString(R.string.Between1and2).equals(answer.getText())){
	    					scoreLate = 2f;
	    				}
	    				/** Between 3 and 5 days */
	    				else if(getResources().getString(R.string.Between3and5).equals(answer.getText())){
	    					scoreLate = 5f;
	    				}
	    				/** Between 5 and 10 days */
	    				else if(getResources().getString(R.string.Between5and10).equals(answer.getText())){
	    					scoreLate = 10f;
	    				}
	    				/** Over 10 days */
	    				else if(getResources().getString(R.string.Over10).equals(answer.getText())){
	    					scoreLate = 15f;
	    				}
		    			
		    			/** i don't know */
	    				else if(getResources().getString(R.string.IDontKnow).equals(answer.getText())){
	    					scoreLate = 5f;
	    				}
	    				grp.clearCheck();
	    				
	    				// The three values travel as floats under their field names. finish()
	    				// removes this screen, so Back from the next screen does not return here.
	    				Intent intent = new Intent(QuizAge.this, QuizActivity.class);
	    	    		Bundle b = new Bundle();
		    			Log.w("Age",""+coeffAge);
		    			Log.w("Contraception",""+coeffContrac);
		    			Log.w("Retard",""+scoreLate);
	    				b.putFloat("coeffContrac", coeffContrac);
	    				b.putFloat("coeffAge", coeffAge);
	    				b.putFloat("scoreLate", scoreLate);
	    				
	    	    		intent.putExtras(b);
	    	    		startActivity(intent);
	    	    		finish();
		    			}
	    	    		
	    			}
	    		}
	  	 });
  	  
  	  // The stored values are not reset on the way back; each one is overwritten when its step is
  	  // answered again.
  	  butPrev.setOnClickListener(new View.OnClickListener(){
  		  
  	       public void onClick(View view) {
  	    	 RadioGroup grp = (RadioGroup)findViewById(R.id.radioGroup1);
             grp.clearCheck();
  	    	 if (state == 1){
  	    		// On the first step, Previous leaves the questionnaire for the start screen, and
  	    		// the values collected so far are dropped.
  	    		Intent intent = new Intent(QuizAge.this, TestGrossesseMain.class);
	    		startActivity(intent);
	    		finish();
  	    	 }else if (state == 2){
  	    		// The labels change first and state is decremented after, so the next Next click
  	    		// is read against the question now on screen.
  	    		setQuestionViewAge();
  	    		state = 1;
  	    	 }else if (state == 3){
  	    		setQuestionViewContraception();
  	    		state = 2;
  	    	 }
  	       } 
  	  });
    }
	
    /** Keeps the question on screen and the values given so far when the screen is recreated */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys are the same ones onCreate reads, so a recreated screen takes these values
        // instead of the intent extras.
        outState.putInt("state", state);
        outState.putFloat("coeffAge", coeffAge);
        outState.putFloat("coeffContrac", coeffContrac);
        outState.putFloat("scoreLate", scoreLate);
    }
	  
    /** Création du menu */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.option, menu);
        // Returning true lets the inflated option menu be shown.
        return true;
    }
    
    
    /** Gérer les évenements du menu */
    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // Exit and Help count as handled; any other item id goes to the superclass, whose answer
        // is returned.
        boolean result=true;
        switch (item.getItemId()) {
        case R.id.itemExit:
        	finish();
        	break;
        case R.id.itemHelp:
        	// On lance un Intent qui lancera l'activité help
    		Intent intentHelp = new Intent(QuizAge.this, Help.class);
    		startActivityForResult(intentHelp, CODE_RETOUR);
    		break;
        default:
            result=super.onMenuItemSelected(featureId, item);
            break;
        }
        return result;
    }
	
    
    
    /**
     * The order of the labels here must stay in line with the branch order used for state 1 in the
     * Next handler.
     */
    private void setQuestionViewAge()
    {
    	txtQuestion.setText(getResources().getString(R.string.YourAge));
    	rda.setText(getResources().getString(R.string.Under13));
    	rdb.setText(getResources().getString(R.string.Between13and18));
    	rdc.setText(getResources().getString(R.string.Between19and34));
    	rdd.setText(getResources().getString(R.string.Between35and43));
    	rde.setText(getResources().getString(R.string.Between44and55));
    	rdf.setText(getResources().getString(R.string.Over55));
    }
	
    private void setQuestionViewLate()
    {
    	txtQuestion.setText(getResources().getString(R.string.Late));
    	rda.setText(getResources().getString(R.string.NotYet));
    	rdb.setText(getResources().getString(R.string.Between1and2));
    	rdc.setText(getResources().getString(R.string.Between3and5));
    	rdd.setText(getResources().getString(R.string.Between5and10));
    	rde.setText(getResources().getString(R.string.Over10));
    	rdf.setText(getResources().getString(R.string.IDontKnow));
    }
    
    /**
     * The order of the labels here must stay in line with the branch order used for state 2.
     */
    private void setQuestionViewContraception()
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
