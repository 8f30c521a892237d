/*
 * Robolectric tests that start QuestionsActivity from its launcher intent and drive it by clicks.
 * They cover the first screen, tinting and locking of the answers, the move to the next question,
 * and a full run of all 60 questions that ends in ScoreActivity. They also cover bookmarks saved
 * to SharedPreferences on pause and read back on the next launch, and the share intent. After a
 * click, each step calls idle() before asserting, so work posted to the main looper, such as
 * fades, has already run.
 */
package com.e.quizculturegnrale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class QuestionsActivityTest {

    /**
     * Question one's text, which the tests expect to come first both on screen and in the shared
     * text.
     */
    private static final String FIRST = "Mythologie: Qui s'est trop rapproché du soleil?";

    /**
     * This is the application context, so its SharedPreferences are the ones the activity writes.
     * A second launch in the same test therefore sees what the first one saved.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    // Starts the activity that the manifest declares as the launcher, as a phone would.
    private ActivityController<QuestionsActivity> launch() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails if the manifest no longer makes QuestionsActivity the launcher.
        assertEquals(QuestionsActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible.
        ActivityController<QuestionsActivity> controller = Robolectric.buildActivity(QuestionsActivity.class, launcher).setup();
        // Drains posted work so views are checked after any start animation, which is why alpha
        // reads 1.
        idle();
        return controller;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Index 0 to 3 is the child order in options_container, taken as options A to D. The cast
     * fails if the container holds any other kind of view.
     */
    private static Button option(QuestionsActivity activity, int i) {
        return (Button) ((LinearLayout) activity.findViewById(R.id.options_container)).getChildAt(i);
    }

    private static String text(QuestionsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int tint(Button button) {
        // The activity's colouring is read from the background tint list, not from the background
        // drawable.
        return button.getBackgroundTintList().getDefaultColor();
    }

    private static void next(QuestionsActivity activity) {
        // The click starts the change of question, and idle() lets it finish, so the next question
        // is bound when this returns.
        activity.findViewById(R.id.next_btn).performClick();
        idle();
    }

    private static int bookmarkIcon(QuestionsActivity activity) {
        // Tells which drawable resource the bookmark button was last given.
        return shadowOf(((FloatingActionButton) activity.findViewById(R.id.bookmark_btn)).getDrawable()).getCreatedFromResId();
    }

    private String storedBookmarks() {
        // Yields null if the activity has not saved anything yet.
        return context.getSharedPreferences(QuestionsActivity.FILE_NAME, Context.MODE_PRIVATE)
                .getString(QuestionsActivity.KEY_NAME, null);
    }

    @Test
    public void startShowsTheFirstQuestionWithNextDisabled() {
        QuestionsActivity activity = launch().get();

        assertNotNull(activity.getSupportActionBar());
        assertEquals(FIRST, text(activity, R.id.question));
        assertEquals(1f, activity.findViewById(R.id.question).getAlpha(), 0f);
        String[] options = {"Apollon", "Icare", "Louis XIV", "Thésée"};
        for (int i = 0; i < 4; i++) {
            assertEquals(options[i], option(activity, i).getText().toString());
            assertEquals(1f, option(activity, i).getAlpha(), 0f);
        }
        // The indicator counts from 1 out of 60 questions.
        assertEquals("1/60", text(activity, R.id.no_indicator));
        assertEquals(R.drawable.bookmark_border, bookmarkIcon(activity));
        // Next stays off until an option is picked.
        assertFalse(activity.findViewById(R.id.next_btn).isEnabled());
    }

    @Test
    public void answerTintsRightGreenAndWrongRedAndLocksTheOptions() {
        QuestionsActivity activity = launch().get();

        // For question one, index 1 is the right answer.
        option(activity, 1).performClick(); // Icare, right
        assertEquals(Color.parseColor("#20bf6b"), tint(option(activity, 1)));
        for (int i = 0; i < 4; i++) {
            assertFalse(option(activity, i).isEnabled());
        }
        assertTrue(activity.findViewById(R.id.next_btn).isEnabled());

        next(activity);
        // Question two's right answer is D, so picking A shows both colours: the pick in red and D
        // in green.
        option(activity, 0).performClick(); // wrong: the right one is option D
        assertEquals(Color.parseColor("#ff0000"), tint(option(activity, 0)));
        assertEquals(Color.parseColor("#20bf6b"), tint(option(activity, 3)));
    }

    @Test
    public void nextShowsTheSecondQuestionWithNeutralOptions() {
        QuestionsActivity activity = launch().get();
        option(activity, 0).performClick();

        // Deliberately not idled, so the fade is still running when the options are checked.
        activity.findViewById(R.id.next_btn).performClick();
        // While the first question's options fade out, a tap must not judge them against the new
        // answer.
        for (int i = 0; i < 4; i++) {
            assertFalse(option(activity, i).isEnabled());
        }
        idle();

        assertEquals("Littérature:L'humanisme doit son nom?", text(activity, R.id.question));
        assertEquals("Au fait que l'homme ne croit plus en Dieu", option(activity, 0).getText().toString());
        assertEquals("A la croyance que l'homme est au centre de l'univers", option(activity, 2).getText().toString());
        assertEquals("2/60", text(activity, R.id.no_indicator));
        for (int i = 0; i < 4; i++) {
            assertTrue(option(activity, i).isEnabled());
            // The options are enabled again and tinted the neutral #45aaf2.
            assertEquals(Color.parseColor("#45aaf2"), tint(option(activity, i)));
        }
        assertFalse(activity.findViewById(R.id.next_btn).isEnabled());
    }

    @Test
    public void finishingOpensTheScoreThroughTheInterstitial() {
        QuestionsActivity activity = launch().get();
        int right = 0;
        // Always picks option A and counts a right answer by its green tint. The last next() ends
        // the quiz.
        for (int q = 0; q < 60; q++) {
            option(activity, 0).performClick();
            if (tint(option(activity, 0)) == Color.parseColor("#20bf6b")) {
                right++;
            }
            next(activity);
        }
        // A mixed score shows the count is neither stuck at 0 nor at the total.
        assertTrue(right > 0 && right < 60);

        // The InterstitialAd class shown here calls onAdClosed straight from show(). The score
        // screen must therefore already have been started.
        Intent scoreIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreActivity.class.getName(), scoreIntent.getComponent().getClassName());
        assertEquals(right, scoreIntent.getIntExtra("score", -1));
        assertEquals(60, scoreIntent.getIntExtra("total", -1));
        assertTrue(activity.isFinishing());

        // Feeds the same intent to ScoreActivity, so both activities must agree on the extra keys.
        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class, scoreIntent).setup().get();
        assertEquals(right + "/60", ((TextView) score.findViewById(R.id.score)).getText().toString());
    }

    @Test
    public void bookmarkIsSavedOnPauseAndShownOnTheNextStart() {
        ActivityController<QuestionsActivity> first = launch();
        first.get().findViewById(R.id.bookmark_btn).performClick();
        assertEquals(R.drawable.bookmark, bookmarkIcon(first.get()));
        // The bookmark list is written on pause, as a JSON array of question objects.
        first.pause();
        assertTrue(storedBookmarks().startsWith("[{") && storedBookmarks().contains("soleil"));

        // A fresh launch must find question one in the stored list and show the filled icon.
        ActivityController<QuestionsActivity> second = launch();
        assertEquals(R.drawable.bookmark, bookmarkIcon(second.get()));
        second.get().findViewById(R.id.bookmark_btn).performClick();
        assertEquals(R.drawable.bookmark_border, bookmarkIcon(second.get()));
        second.pause();
        // Removing the last bookmark stores an empty array, not null.
        assertEquals("[]", storedBookmarks());
    }

    @Test
    public void removingABookmarkTakesOutOnlyThatQuestion() {
        ActivityController<QuestionsActivity> controller = launch();
        QuestionsActivity activity = controller.get();
        activity.findViewById(R.id.bookmark_btn).performClick();
        option(activity, 0).performClick();
        next(activity);
        // Question two starts unbookmarked even though question one is bookmarked.
        assertEquals(R.drawable.bookmark_border, bookmarkIcon(activity));

        activity.findViewById(R.id.bookmark_btn).performClick();
        // Adds and then removes question two. Removal has to match that question only, so question
        // one stays in the list.
        activity.findViewById(R.id.bookmark_btn).performClick();
        controller.pause();

        assertTrue(storedBookmarks().contains("soleil"));
        assertFalse(storedBookmarks().contains("humanisme"));
    }

    @Test
    public void shareSendsTheQuestionAndOptionsWithoutTheAnswer() {
        QuestionsActivity activity = launch().get();
        activity.findViewById(R.id.share_btn).performClick();

        // Sharing goes through a chooser that wraps an ACTION_SEND intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Quiz Culture Générale challenge", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The question and then the four options, one per line, with nothing that marks the right
        // one.
        assertEquals(FIRST + "\nApollon\nIcare\nLouis XIV\nThésée", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
