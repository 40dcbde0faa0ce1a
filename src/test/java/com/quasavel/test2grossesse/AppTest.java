/*
 * Taps through the app's activities under Robolectric and checks the extras each started intent
 * carries. The screens hand their values on only as extras ("state", "coeffAge", "coeffContrac",
 * "scoreLate", "score"). So each step ends with open, which picks up the intent the last click
 * started and builds the activity it names from that intent. The helpers answer and previous press
 * the radio and next or previous buttons by the ids the quiz layouts share. Some tests walk in
 * from the main screen through startTest and startQuiz, while others build a middle screen from a
 * hand-made intent. DbHelper is checked directly against the question table.
 */
package com.quasavel.test2grossesse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

/** What the app does, tapped through its screens as a user does it. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Used only to read resource strings, so expected texts follow the app's resources and not
	 * literals.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	/** Starts the screen that the next started intent names, and checks that it is that screen. */
	private static <T extends Activity> T open(Class<T> screen) {
		// Robolectric records each startActivity call, and this takes the next recorded intent;
		// each open therefore matches exactly one click that started a screen.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// setup() runs the activity through create, start and resume, so its views and extras are
		// ready to read.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/**
	 * The radio must be checked before next is pressed, or the screen answers with the noAnswer
	 * toast instead of moving on.
	 */
	private static void answer(Activity screen, int radio) {
		screen.findViewById(radio).performClick();
		screen.findViewById(R.id.button1).performClick();
	}

	private static void previous(Activity screen) {
		screen.findViewById(R.id.button2).performClick();
	}

	private static String shown(Activity screen, int view) {
		return ((TextView) screen.findViewById(view)).getText().toString();
	}

	private QuizAge startTest() {
		TestGrossesseMain main = Robolectric.buildActivity(TestGrossesseMain.class).setup().get();
		main.findViewById(R.id.button1).performClick();
		// The start screen finishes itself after starting the age question, so back does not
		// return to it.
		assertTrue(main.isFinishing());
		return open(QuizAge.class);
	}

	/** Aged 19 to 34, counting days, 3 to 5 days late. */
	private static QuizActivity startQuiz(QuizAge age) {
		answer(age, R.id.radio2);
		answer(age, R.id.radio1);
		answer(age, R.id.radio2);
		return open(QuizActivity.class);
	}

	@Test
	public void startButtonOpensTheAgeQuestionWithZeroScores() {
		QuizAge age = startTest();
		Bundle extras = age.getIntent().getExtras();
		assertEquals(1, extras.getInt("state"));
		// Keys that are absent also read as 0f, so this sum passes whether the zeros were put in
		// or left out.
		assertEquals(0f, extras.getFloat("coeffAge") + extras.getFloat("coeffContrac") + extras.getFloat("scoreLate"), 0f);
		assertEquals(app.getString(R.string.YourAge), shown(age, R.id.textView1));
	}

	@Test
	public void ageContraceptionAndDelayOpenTheQuizWithTheirValues() {
		QuizAge age = startTest();
		// Pressing next with no radio checked leaves the age question showing and only raises the
		// toast.
		age.findViewById(R.id.button1).performClick();
		assertEquals(app.getString(R.string.noAnswer), ShadowToast.getTextOfLatestToast());
		assertEquals(app.getString(R.string.YourAge), shown(age, R.id.textView1));

		Bundle extras = startQuiz(age).getIntent().getExtras();
		assertEquals(1.0f, extras.getFloat("coeffAge"), 0f);
		assertEquals(0.8f, extras.getFloat("coeffContrac"), 0f);
		assertEquals(5f, extras.getFloat("scoreLate"), 0f);
	}

	@Test
	public void agePreviousStepsBackToTheStartScreen() {
		QuizAge age = startTest();
		// radio0 answers the age question and then the contraception question, which brings the
		// same activity to the delay question.
		answer(age, R.id.radio0);
		answer(age, R.id.radio0);
		assertEquals(app.getString(R.string.Late), shown(age, R.id.textView1));
		// Each previous steps back one question inside this one QuizAge activity; only the third
		// press leaves it.
		previous(age);
		assertEquals(app.getString(R.string.YourContraception), shown(age, R.id.textView1));
		previous(age);
		assertEquals(app.getString(R.string.YourAge), shown(age, R.id.textView1));
		previous(age);
		// The step back from the age question starts the main screen again and finishes QuizAge.
		open(TestGrossesseMain.class);
		assertTrue(age.isFinishing());
	}

	@Test
	public void fourteenAnswersOpenTheResultWithTheScore() {
		QuizActivity quiz = startQuiz(startTest());
		assertEquals(app.getString(R.string.q1), shown(quiz, R.id.textView1));
		answer(quiz, R.id.radio0); // q1 "Oui": 14
		answer(quiz, R.id.radio2); // q2 "Je ne sais pas": 5
		answer(quiz, R.id.radio1); // q3 "Non": 0
		for (int question = 4; question <= 14; question++) {
			// The eleven questions q4 to q14 give 85 for all "Oui" answers, less q1's 14 and the
			// 10 and 8 that q2 and q3 would have given.
			answer(quiz, R.id.radio0); // "Oui": 85 - 14 - 10 - 8 = 53 in all
		}
		// (14 + 5 + 0 + 53 + 5) x 1.0 x 0.8
		ResultActivity result = open(ResultActivity.class);
		assertEquals(61.6f, result.getIntent().getFloatExtra("score", 0f), 0.001f);
		assertEquals("Probabilité d'être enceinte : 62 %", shown(result, R.id.textResult));
		assertTrue(quiz.isFinishing());
	}

	@Test
	public void quizPreviousTakesBackPointsThenReturnsToTheDelayQuestion() {
		QuizActivity quiz = startQuiz(startTest());
		// Two "Oui" answers add 14 for q1 and 10 for q2, for a score of 24, with q3 now showing.
		answer(quiz, R.id.radio0);
		answer(quiz, R.id.radio0);
		previous(quiz);
		assertEquals(app.getString(R.string.q2), shown(quiz, R.id.textView1));
		// Going back takes off the 10 points q2 added, leaving q1's 14.
		assertEquals(14f, quiz.score, 0f);
		previous(quiz);
		assertEquals(0f, quiz.score, 0f);

		// A previous press on q1 leaves the quiz. QuizAge opens at state 3, the delay question,
		// with the three values it first handed on.
		previous(quiz);
		QuizAge age = open(QuizAge.class);
		assertEquals(app.getString(R.string.Late), shown(age, R.id.textView1));
		Bundle extras = age.getIntent().getExtras();
		assertEquals(3, extras.getInt("state"));
		assertEquals(1.0f, extras.getFloat("coeffAge"), 0f);
		assertEquals(0.8f, extras.getFloat("coeffContrac"), 0f);
		assertEquals(5f, extras.getFloat("scoreLate"), 0f);
	}

	@Test
	public void menuHelpOpensTheHelpTextAndExitClosesTheScreen() {
		TestGrossesseMain main = Robolectric.buildActivity(TestGrossesseMain.class).setup().get();
		// RoboMenu lets onCreateOptionsMenu inflate the menu without a real action bar.
		Menu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		assertEquals(app.getString(R.string.help), menu.findItem(R.id.itemHelp).getTitle());
		assertEquals(app.getString(R.string.exit), menu.findItem(R.id.itemExit).getTitle());
		shadowOf(main).clickMenuItem(R.id.itemHelp);
		assertEquals(app.getString(R.string.helpText), shown(open(Help.class), R.id.textHelp));
		// Help opens on top, so the main screen stays; only itemExit finishes it.
		assertFalse(main.isFinishing());
		shadowOf(main).clickMenuItem(R.id.itemExit);
		assertTrue(main.isFinishing());
	}

	@Test
	public void contraceptionAndDelayScreensHandOnTheirValues() {
		// Only coeffAge is given, so the checks below show what this screen adds itself: radio0
		// gives coeffContrac 1 and QuizLate's radio4 gives scoreLate 15.
		Intent intent = new Intent(app, QuizContraception.class).putExtra("coeffAge", 0.5f);
		answer(Robolectric.buildActivity(QuizContraception.class, intent).setup().get(), R.id.radio0);
		QuizLate late = open(QuizLate.class);
		assertEquals(0.5f, late.getIntent().getFloatExtra("coeffAge", 0f), 0f);
		assertEquals(1f, late.getIntent().getFloatExtra("coeffContrac", 0f), 0f);

		answer(late, R.id.radio4);
		Bundle extras = open(QuizActivity.class).getIntent().getExtras();
		assertEquals(0.5f, extras.getFloat("coeffAge"), 0f);
		assertEquals(1f, extras.getFloat("coeffContrac"), 0f);
		assertEquals(15f, extras.getFloat("scoreLate"), 0f);
	}

	@Test
	public void delayAndContraceptionPreviousStepBack() {
		Intent intent = new Intent(app, QuizLate.class).putExtra("coeffAge", 0.5f).putExtra("coeffContrac", 1f);
		previous(Robolectric.buildActivity(QuizLate.class, intent).setup().get());
		QuizContraception contraception = open(QuizContraception.class);
		assertEquals(0.5f, contraception.getIntent().getFloatExtra("coeffAge", 0f), 0f);
		// Stepping back drops coeffContrac, so the contraception answer must be given again.
		assertFalse(contraception.getIntent().hasExtra("coeffContrac"));

		previous(contraception);
		assertEquals(app.getString(R.string.YourAge), shown(open(QuizAge.class), R.id.textView1));
	}

	@Test
	public void dbHelperListsAddsAndCountsQuestions() {
		DbHelper db = new DbHelper(app);
		List<Question> questions = db.getAllQuestions();
		// The table is read through DbHelper as created here, and holds the 14 questions in id
		// order.
		assertEquals(14, questions.size());
		float allYes = 0f;
		for (int i = 0; i < questions.size(); i++) {
			assertEquals(i + 1, questions.get(i).getID());
			// The text stored is the resource name "q1" to "q14", not the question wording.
			assertEquals("q" + (i + 1), questions.get(i).getQUESTION());
			allYes += questions.get(i).getAPOINTS();
		}
		assertEquals(85f, allYes, 0f);

		db.addQuestion(new Question("q15", "Oui", 2f, "Non", 0f, "Je ne sais pas", 1f));
		assertEquals(15, db.rowcount());
		Question added = db.getAllQuestions().get(14);
		assertEquals(15, added.getID());
		// printQuestion joins the question and the three answers with their points by single
		// spaces, and the floats print as "2.0".
		assertEquals("q15 Oui 2.0 Non 0.0 Je ne sais pas 1.0", added.printQuestion());
	}
}
