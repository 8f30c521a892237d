/*
 * Reads the integer extras score and total from its starting intent and shows them as one line, so
 * 42 of 60 appears as 42/60.
 */
package com.e.quizculturegnrale;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

// Shows the score that QuestionsActivity sends, out of its total.
public class ScoreActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        TextView scored = findViewById(R.id.score);
        // A missing extra reads as 0.
        scored.setText(getIntent().getIntExtra("score",0)+"/"+getIntent().getIntExtra("total",0));
    }
}
