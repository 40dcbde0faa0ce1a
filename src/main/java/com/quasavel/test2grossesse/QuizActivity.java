/*
 * Runs a fourteen-question quiz that shows the same three answers for every question, and turns
 * the chosen answers into a score passed to ResultActivity. Points come from DbHelper's table and
 * displayed texts from string resources, paired by list position. setQuestionView advances qid
 * after each display, so between clicks qid is the one-based number of the question on screen;
 * Next, Previous and state restore all rely on that. The final score also uses three values from
 * the starting extras, which are handed back unchanged when going back from the first question.
 */
package com.quasavel.test2grossesse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class QuizActivity extends Activity 
{

	/**
	 * Request code passed when the Help screen is started from the menu.
	 */
	private static int CODE_RETOUR = 1;
	private InterstitialAd interstitial;
	
	
	TextView txtQuestion;
	RadioButton rda, rdb , rdc;
	Button butNext, butPrev;
	
	/**
	 * Running total for the answered questions. Previous subtracts the stored points of the
	 * question it returns to, so answering that question again does not count it twice.
	 */
	float score = 0.0f;
	/**
	 * Points of the latest answer; if the checked label matches none of the three resource
	 * strings, the value from the previous answer is added again.
	 */
	float currentPoints = 0.0f;
	float finalScore = 0.0f;
	
	
	List<Question> quesList;
	
	/**
	 * Zero only until the first setQuestionView; after that it is the one-based number of the
	 * displayed question, which is also the list index of the next question.
	 */
	int qid = 0;
	Question currentQ;
	/**
	 * Must cover every row the database returns, because setQuestionView reads tabQuest with the
	 * question index.
	 */
	int numberOfQuestions = 14;
	String[] tabQuest;
	/**
	 * Points given to each question, by zero-based index, so that Previous can take back exactly
	 * what that question added.
	 */
	float[] tabScore;


	final String TAG="QuizActivity";

	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        
        AdView adView = (AdView) this.findViewById(R.id.adView);
        
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        
     // Create the interstitial.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Create ad request.
        AdRequest adRequestInter = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitial.loadAd(adRequestInter);
        tabQuest= new String[numberOfQuestions];
        

        tabQuest[0] = getResources().getString(R.string.q1);
        tabQuest[1] = getResources().getString(R.string.q2);
        tabQuest[2] = getResources().getString(R.string.q3);
        tabQuest[3] = getResources().getString(R.string.q4);
        tabQuest[4] = getResources().getString(R.string.q5);
        tabQuest[5] = getResources().getString(R.string.q6);
        tabQuest[6] = getResources().getString(R.string.q7);
        tabQuest[7] = getResources().getString(R.string.q8);
        tabQuest[8] = getResources().getString(R.string.q9);
        tabQuest[9] = getResources().getString(R.string.q10);
        tabQuest[10] = getResources().getString(R.string.q11);
        tabQuest[11] = getResources().getString(R.string.q12);
        tabQuest[12] = getResources().getString(R.string.q13);
        tabQuest[13] = getResources().getString(R.string.q14);
        
        // The helper is closed right after reading; the questions stay in quesList for the rest of
        // this screen.
        DbHelper db=new DbHelper(this);
        quesList=db.getAllQuestions();
        db.close();
        // The table must hold at least one row, since the first question is taken at index 0.
        currentQ=quesList.get(qid);
        tabScore = new float[quesList.size()];
        // qid was saved after setQuestionView had already advanced it, so one is subtracted and
        // the setQuestionView call below shows the same question and advances qid again. For
        // example, a saved 5 becomes 4, tabQuest[4] (the fifth question) is shown, and qid is 5
        // again.
        if (savedInstanceState != null) {
        	// A recreated screen shows again the question it had, with the points given so far.
        	qid = savedInstanceState.getInt("qid") - 1;
        	score = savedInstanceState.getFloat("score");
        	tabScore = savedInstanceState.getFloatArray("tabScore");
        	currentQ = quesList.get(qid);
        }
        
        txtQuestion=(TextView)findViewById(R.id.textView1);
        rda=(RadioButton)findViewById(R.id.radio0);
        rdb=(RadioButton)findViewById(R.id.radio1);
        rdc=(RadioButton)findViewById(R.id.radio2);
        butNext=(Button)findViewById(R.id.button1);
        butPrev=(Button)findViewById(R.id.button2);
        
        // On a fresh start this shows the first question and moves qid from 0 to 1.
        setQuestionView();
        
        
        butNext.setOnClickListener(new View.OnClickListener() {
        	
        	@Override
            public void onClick(View v) {
        		Log.v("quizzact",currentQ.printQuestion());
        			
        		
                RadioGroup grp = (RadioGroup) findViewById(R.id.radioGroup1);
                // getCheckedRadioButtonId returns -1 when nothing is checked; the answer is used
                // only in the else branch, after that case has been handled.
                RadioButton answer = (RadioButton)findViewById(grp.getCheckedRadioButtonId());

            
                  
                if(grp.getCheckedRadioButtonId() == -1)
                {
                	Toast.makeText(QuizActivity.this,"S\u00e9lectionnez une r\u00e9ponse !", Toast.LENGTH_LONG).show();
                    
                }
                else
                {
                	
                	// The answer is identified by comparing its label with the three resource
                	// strings that setQuestionView put on the buttons: Yes gives the A points, No
                	// the B points and IDontKnow the C points.
                	Log.d("QuizActivity",  " "+ answer.getText());
                	//get the score of the current question
                	if (getResources().getString(R.string.Yes).equals(answer.getText())) 
                	{
                		
                		currentPoints =  currentQ.getAPOINTS();
                		Log.d("score A", "Answer A : "+ currentPoints);
                		
                	}
                	else if (getResources().getString(R.string.No).equals(answer.getText()) ) 
                	{
                		
                		currentPoints =	 currentQ.getBPOINTS() ;     
                		
                		Log.d("score B", "Answer B : "+ currentPoints);
                	}
                	else if (getResources().getString(R.string.IDontKnow).equals(answer.getText()) ) 
                	{
                		
                		currentPoints =	 currentQ.getCPOINTS() ;
                	
                		Log.d("score C", "Answer C : "+ currentPoints);
                	}
                	
                	score+=currentPoints;
                	Log.d("score", score+"");
                	// qid-1 is the zero-based index of the question just answered; for example,
                	// answering the third question writes tabScore[2].
                	tabScore[qid-1]=currentPoints;
                	
                	
                	// qid already equals the index of the next question, so it is compared with
                	// the list size; after the last question it equals the size and the quiz ends.
                	if(qid<quesList.size())
                	{
                		currentQ=quesList.get(qid);
                        Log.d("quizzact",currentQ.printQuestion());
                        setQuestionView();
                        
                        /*
                         * we call the ad every new question
                         */
                        displayInterstitial();
                	}
                	else
                	{
                		displayInterstitial(); 
                		
                		//Retrieve coeffAge, coeffContrac and scoreLate
                		
                		Bundle bAgeContracLate = getIntent().getExtras(); 
                
                		
                		// The starting intent must carry extras. getFloat gives 0.0f for a missing
                		// key, so an absent coefficient makes the final score 0.
                		Float coeffAge = bAgeContracLate.getFloat("coeffAge");
                		Log.d("QuizActivity",  coeffAge +"");
        		
                		Float coeffContrac =bAgeContracLate.getFloat("coeffContrac");
        		
                		Log.d("QuizActivity",  coeffContrac +"");
        			
                		Float scoreLate = bAgeContracLate.getFloat("scoreLate");
                		Log.d("QuizActivity",  scoreLate +"");
                		
                		// The late score is added first, and both coefficients then multiply the
                		// sum. For example, score 20, scoreLate 5, coeffAge 1.2 and coeffContrac
                		// 0.5 give (20+5)*1.2*0.5 = 15.
                		finalScore=(score+scoreLate)*coeffAge*coeffContrac;
                		
                		Log.d("QuizActivity",  finalScore +"");
                		
                		//start intent
                		
                		Intent intent = new Intent(QuizActivity.this,ResultActivity.class);
                		Bundle b = new Bundle();
                		b.putFloat("score",finalScore);
                		intent.putExtras(b);
                		startActivity(intent);
	        
                		// Finishing removes the quiz from the back stack, so pressing back on the
                		// results screen does not return to the finished quiz.
                		finish();
                		 
                	}
                	
                }
        	}
        });
        
        
        butPrev.setOnClickListener(new View.OnClickListener() 
        {
        	@Override
        	public void onClick(View v) 
        	{
	                     
        		// The three values are read up front because going back from the first question
        		// must pass them on to QuizAge unchanged.
        		Bundle bAgeContracLate = getIntent().getExtras(); 
                     
        		Float coeffContrac =bAgeContracLate.getFloat("coeffContrac");
        		Float coeffAge = bAgeContracLate.getFloat("coeffAge");
        		Float scoreLate = bAgeContracLate.getFloat("scoreLate");
        		Log.d("score avant",score+"");
        		//If we are in the first question, we go back to the age of contraction
        		if(qid==1)
        		{
        			Intent intent = new Intent(QuizActivity.this,QuizAge.class);
        			Bundle b = new Bundle();
        			b.putFloat("coeffContrac",coeffContrac);
        			b.putFloat("coeffAge",coeffAge);
        			b.putFloat("scoreLate",scoreLate);
        			b.putInt("state",3);
        			intent.putExtras(b);
        			startActivity(intent);
	        
        			finish();
        			
        		}
        		
        		else
        		{
        			// qid is one past the displayed index, so two decrements give the previous
        			// question's index. On the fourth question, qid goes from 4 to 2, tabScore[2]
        			// (the third question's points) is subtracted, and setQuestionView shows that
        			// question and sets qid to 3.
        			qid--;
        			qid--;
        			score-=tabScore[qid];
        			Log.d("score apr\u00e8s",score+"");
        			currentQ=quesList.get(qid);
        			Log.d("quizzact",currentQ.printQuestion());
                    setQuestionView();
        		}
        		}
        	});
    }
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These three values are enough to rebuild the quiz position, since onCreate reloads
		// quesList and tabQuest.
		outState.putInt("qid", qid);
		outState.putFloat("score", score);
		outState.putFloatArray("tabScore", tabScore);
	}
	
	
	
	  /**
	   * Shows the interstitial only once it has finished loading; otherwise it just logs, and the
	   * quiz carries on either way.
	   */
	  public void displayInterstitial() {
		    if (interstitial.isLoaded()) {
		    	Log.e("Test de grossesse", "Interstitial est dans la place");
		      	interstitial.show();
		    } else 
		    {
		    	Log.e("Test de grossesse", "Pas d'interstitial");
		    }
	                                                     
		}
	

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
        	// Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.option, menu);
            return true;
            
        }
        
        /**
         * Only the question text changes between questions; the three buttons always get the same
         * Yes, No and IDontKnow labels. The final qid++ keeps qid one ahead of the displayed
         * index.
         */
        private void setQuestionView()
        {
            txtQuestion.setText(tabQuest[qid]);
            
            
            rda.setText(getResources().getString(R.string.Yes));
            rdb.setText(getResources().getString(R.string.No));
            rdc.setText(getResources().getString(R.string.IDontKnow));
            
            qid++;
        }
        
        /*********************************
    	 * Start the Activity Help or exit when clicked
    	 *******************************/
    	@Override
    	public boolean onMenuItemSelected(int featureId, MenuItem item)
    	{	
    		// Stays true for the two handled items; for any other item it takes whatever the
    		// superclass returns.
    		boolean r=true; //return boolean

    		switch (item.getItemId())
    		{
    		case R.id.itemHelp:
    			// Help is started for a result with CODE_RETOUR, and unlike the Exit item, this
    			// does not finish the quiz activity.
    			startActivityForResult( new Intent ( this, Help.class ), CODE_RETOUR );
    			
    			break ;

    		case R.id.itemExit:
    			finish();
    			break;

    		default  :r=super.onMenuItemSelected(featureId, item);
    		}
    		return r;
    	}
  
}
