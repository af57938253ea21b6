/*
 * Displays the rules layout and nothing else; it keeps no state and reads none from other screens.
 */
package com.example.anushko.handcricket;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows how the game is played.
 */
public class RulesActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules);
    }
}
