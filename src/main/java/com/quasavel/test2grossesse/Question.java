/*
 * Holds one question's text, its three answer labels, the points each answer is worth and its row
 * id. DbHelper builds instances from the table, and QuizActivity reads the points of the chosen
 * answer. Points are kept as primitive floats but passed in and out as boxed Float, so a setter
 * given null throws NullPointerException on unboxing.
 */
package com.quasavel.test2grossesse;

/**
 * This class is used to save question, with the answers and the according points.
 */

public class Question {
	    
	    private int ID;
	    private  String QUESTION;
	    private String OPTA;
	    private float APOINTS;
	    private String OPTB;
	    private float BPOINTS;
	    private String OPTC;
	    private float CPOINTS;
	    
 
	    /**
	     * Starts every field at empty or zero so that DbHelper can fill an instance one column at
	     * a time through the setters.
	     */
	    public Question(){
	    	ID = 0;
		    QUESTION = "";
		    OPTA = "";
		    APOINTS = 0.0f;
		    OPTB = "";
		    BPOINTS = 0.0f;
		    OPTC = "";
		    CPOINTS = 0.0f;
	    }
	    /**
	     * Leaves ID at its default of 0; the table assigns the real id on insert, and only
	     * getAllQuestions reads it back through setID.
	     */
	    public Question(String qUESTION, String oPTA, float aPOINTS, String oPTB, float bPOINTS, String oPTC, float cPOINTS)
	    {
	        QUESTION = qUESTION;
	        OPTA = oPTA;
	        APOINTS = aPOINTS;
	        OPTB = oPTB;
	        BPOINTS = bPOINTS;
	        OPTC = oPTC;
	        CPOINTS = cPOINTS;
	    }
	    public int getID(){
	        return this.ID;
	    }
	    
	    public String getQUESTION(){
	        return this.QUESTION;
	    }
	    
	    public String getOPTA(){
	        return this.OPTA;
	    }
	    
	    public Float getAPOINTS(){
	        return this.APOINTS;
	    }
	    public String getOPTB(){
	        return this.OPTB;
	    }
	    
	    public Float getBPOINTS(){
	        return this.BPOINTS;
	    }
	    public String getOPTC(){
	        return this.OPTC;
	    }
	    
	    public Float getCPOINTS(){
	        return this.CPOINTS;
	    }
	    
	    
	    public void setID(int id) {
	    	this.ID = id;
	    }
	    
	    public void setQUESTION(String qUESTION) {
	    	this.QUESTION = qUESTION;
	    }
	    
	    public void setOPTA(String oPTA){
	    	this.OPTA = oPTA ;
	    }
	    
	    public void setAPOINTS(Float aPOINTS){
	    	this.APOINTS = aPOINTS;
	    }

	    public void setOPTB(String oPTB){
	    	this.OPTB = oPTB ;
	    }
	    
	    public void setBPOINTS(Float bPOINTS){
	    	this.BPOINTS = bPOINTS;
	    }
	    
	    public void setOPTC(String oPTC){
	    	this.OPTC = oPTC;
	    }
	    
	    
	    public void setCPOINTS(Float cPOINTS){
	    	this.CPOINTS = cPOINTS;
	    }
	    
	    /**
	     * Joins the question and then each option with its points, separated by single spaces. For
	     * example, q7 gives "q7 Oui 3.0 Non 0.0 Je ne sais pas 2.0". The result is used in log
	     * messages.
	     */
	    public String printQuestion()
	    {
	    	return this.QUESTION+" "+this.OPTA+" "+this.APOINTS+" "+this.OPTB+" "+this.BPOINTS+" "+this.OPTC+" "+this.CPOINTS;
	    }

}
