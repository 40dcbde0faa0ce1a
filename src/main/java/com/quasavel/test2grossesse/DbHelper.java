/*
 * Keeps a fixed set of fourteen yes/no/don't-know questions in one SQLite table, each with the
 * points for its three answers, and reads them back as Question objects. onCreate creates and
 * seeds the table. When the version constant rises, onUpgrade drops the table and rebuilds it
 * through onCreate, so the seeded rows are the only content written here. Inserts go through the
 * shared dbase field, which onCreate sets before seeding. getAllQuestions and rowcount open the
 * database themselves through the helper.
 */
package com.quasavel.test2grossesse;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DbHelper extends SQLiteOpenHelper {

	
	    // Database Version
	    private static final int DATABASE_VERSION = 8;

	    // Database Name
	    private static final String DATABASE_NAME = "OUIouNON";

	    // Quest table name
	    private static final String TABLE_QUEST = "quest";

	    // Quiz Table Columns names
	    private static final String KEY_ID = "id";
	    private static final String KEY_QUES = "question";
	    private static final String KEY_OPTA = "opta";
	    private static final String KEY_APOINTS = "apoints";
	    private static final String KEY_OPTB = "optb";
	    private static final String KEY_BPOINTS = "bpoints";
	    private static final String KEY_OPTC = "optc";
	    private static final String KEY_CPOINTS = "cpoints";
	    
	    /**
	     * Handle that addQuestion inserts through; it is assigned in onCreate and in
	     * getAllQuestions, and must be set before addQuestion runs.
	     */
	    private SQLiteDatabase dbase;
	    		
	    public DbHelper(Context context) {
	        super(context, DATABASE_NAME, null, DATABASE_VERSION);

	    }

	    // Creating Tables
	    @Override
	    public void onCreate(SQLiteDatabase db) {
	    	
	    	// Stored before seeding because addQuestions calls addQuestion, which writes through
	    	// this field rather than through the db parameter.
	    	dbase = db;
	    	
	    	 // The column order here fixes the cursor indices 0 to 7 that getAllQuestions reads,
	    	 // so adding or reordering a column means changing those indices too. The points
	    	 // columns are FLOAT to match the float fields of Question.
	    	 String CREATE_QUEST_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ("
	    	            + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES + " TEXT, "
	    	            + KEY_OPTA + " TEXT, " + KEY_APOINTS+ " FLOAT, " + KEY_OPTB + " TEXT, " + KEY_BPOINTS
	    	            + " FLOAT, " + KEY_OPTC + " TEXT, " + KEY_CPOINTS+ " FLOAT)";
	    	    	
	    	 Log.d("DbHelper",CREATE_QUEST_TABLE);
	        
	        
	        db.execSQL(CREATE_QUEST_TABLE);
	        
	        
	       // Seeding runs inside onCreate, so it happens once for each fresh table: on first open
	       // and again after every drop in onUpgrade.
	       addQuestions();
	        
	    }

	    /**
	     * Inserts q1 to q14 in this order. QuizActivity pairs each row, by its position in the
	     * list, with a screen text, so this order must match its text array. Every "Non" is worth
	     * 0. "Je ne sais pas" is half of "Oui", except for q7, where 3 points for yes give 2 for
	     * don't-know.
	     */
	    private void addQuestions() 
	    {
	    	Question q1 = new Question("q1", "Oui", 14.0f, "Non", 0.0f, "Je ne sais pas", 7.0f);
	    	this.addQuestion(q1);
	    	
	    	Question q2 = new Question("q2", "Oui", 10.0f, "Non", 0.0f, "Je ne sais pas", 5.0f);
	    	this.addQuestion(q2);
	    	
	    	Question q3 = new Question("q3", "Oui", 8.0f, "Non", 0.0f, "Je ne sais pas", 4.0f);
	    	this.addQuestion(q3);
	    	
	    	Question q4 = new Question("q4", "Oui", 6.0f, "Non", 0.0f, "Je ne sais pas", 3.0f);
	    	this.addQuestion(q4);
	    	
	    	Question q5 = new Question("q5", "Oui", 10.0f, "Non", 0.0f, "Je ne sais pas", 5.0f);
	    	this.addQuestion(q5);
	    	
	    	Question q6 = new Question("q6", "Oui", 6.0f, "Non", 0.0f, "Je ne sais pas", 3.0f);
	    	this.addQuestion(q6);
	    	
	    	Question q7 = new Question("q7", "Oui", 3.0f, "Non", 0.0f, "Je ne sais pas", 2.0f);
	    	this.addQuestion(q7);
	    	
	    	Question q8 = new Question("q8", "Oui", 6.0f, "Non", 0.0f, "Je ne sais pas", 3.0f);
	    	this.addQuestion(q8);
	    	
	    	Question q9 = new Question("q9", "Oui", 2.0f, "Non", 0.0f, "Je ne sais pas", 1.0f);
	    	this.addQuestion(q9);
	    	
	    	Question q10 = new Question("q10", "Oui", 2.0f, "Non", 0.0f, "Je ne sais pas", 1.0f);
	    	this.addQuestion(q10);
	    	
	    	Question q11 = new Question("q11", "Oui", 2.0f, "Non", 0.0f, "Je ne sais pas", 1.0f);
	    	this.addQuestion(q11);
	    	
	    	Question q12 = new Question("q12", "Oui", 4.0f, "Non", 0.0f, "Je ne sais pas", 2.0f);
	    	this.addQuestion(q12);
	    	
	    	Question q13 = new Question("q13", "Oui", 8.0f, "Non", 0.0f, "Je ne sais pas", 4.0f);
	    	this.addQuestion(q13);
	    	
	    	Question q14 = new Question("q14", "Oui", 4.0f, "Non", 0.0f, "Je ne sais pas", 2.0f);
	    	this.addQuestion(q14);
	    }
	
	    
	    
	    

	    // Upgrading database
	    @Override
	    public void onUpgrade(SQLiteDatabase db, int oldV, int newV) {
	        // Drop older table if existed
	        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);

	        // Create tables again
	        onCreate(db);
	    }

	    /**
	     * Insert a question
	     * */

	    public void addQuestion(Question quest) 
	    {
		        // Only the text and points columns are filled; the id column is left out so that
		        // SQLite assigns it on insert.
		        ContentValues values = new ContentValues();
		        values.put(KEY_QUES, quest.getQUESTION());
		        values.put(KEY_OPTA, quest.getOPTA()); 
		        values.put(KEY_APOINTS, quest.getAPOINTS());
		        values.put(KEY_OPTB, quest.getOPTB()); 
		        values.put(KEY_BPOINTS, quest.getBPOINTS());
		        values.put(KEY_OPTC, quest.getOPTC()); 
		        values.put(KEY_CPOINTS, quest.getCPOINTS());

		        // Inserting Row
		        dbase.insert(TABLE_QUEST, null, values);
		        Log.d("dbHelper", quest.printQuestion());
	    }

	    /*
	     Getting All Questions
	 	 returns the list of questions
	     */
	    public List<Question> getAllQuestions() {
	        List<Question> quesList = new ArrayList<Question>();
	        // Select All Query
	        String selectQuery = "SELECT  * FROM " + TABLE_QUEST;
	 
	        
	        // Also reassigns the shared dbase field, so any later addQuestion call inserts through
	        // this handle.
	        dbase = this.getReadableDatabase();
	        Cursor cursor = dbase.rawQuery(selectQuery, null);

	        // looping through all rows and adding to list
	        if (cursor.moveToFirst()) {
	            // The do-while after moveToFirst reads each row once; an empty table skips the
	            // loop and returns an empty list.
	            do {
	                Question quest = new Question();
	                
	                // Indices follow the CREATE column order: 0 is the id, 1 the question, and 2
	                // to 7 alternate option text and points for A, B and C.
	                quest.setID(cursor.getInt(0));
	                quest.setQUESTION(cursor.getString(1));
	                quest.setOPTA(cursor.getString(2));
	                quest.setAPOINTS(cursor.getFloat(3));
	               
	                quest.setOPTB(cursor.getString(4));
	                quest.setBPOINTS(cursor.getFloat(5));
	                quest.setOPTC(cursor.getString(6));
	                quest.setCPOINTS(cursor.getFloat(7));
	                
	             
	                quesList.add(quest);
	            } while (cursor.moveToNext());
	        }
	        // Only the cursor is closed here; the database stays open, and QuizActivity closes the
	        // helper itself after reading.
	        cursor.close();

	        // return quest list
	        return quesList;
	    }

	    /**
		* @return the total number of questions
	    */
	    public int rowcount() 
	    {
	        // Counts by running the full SELECT and taking the cursor's row count, so every row is
	        // queried just to get the number.
	        int row = 0;
	        String selectQuery = "SELECT  * FROM " + TABLE_QUEST;
	       
	        SQLiteDatabase db = this.getWritableDatabase();
	        Cursor cursor = db.rawQuery(selectQuery, null);
	        row = cursor.getCount(); 
	        cursor.close();
	        return row;
	    }
}
