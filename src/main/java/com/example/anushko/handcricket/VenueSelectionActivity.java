/*
 * Shows the venues, unlocks them with coins and records which one is chosen. Coins and unlock
 * flags are loaded from the "Arena" shared preferences on each launch. The first affordable click
 * on a locked venue deducts its price and saves the flag and new balance, and a later click on an
 * unlocked venue sets the static wallpaper code and opens the overs screen. The house is free and
 * has no flag. Other screens call wallpaperSetter to paint their background from that code.
 */
package com.example.anushko.handcricket;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class VenueSelectionActivity extends AppCompatActivity {
    TextView coinTxt;
    Button houseBtn,villageBtn,busBtn,schoolBtn,streetBtn,groundBtn;
    /**
     * These are in-memory copies of the saved unlock flags; the buttons test these rather than the
     * preferences, so each must be updated together with the editor.
     */
    boolean village,bus,school,street,ground;
    /**
     * wallpaper is static so that wallpaperSetter, called from other screens, can read it, and
     * coin mirrors the saved balance.
     */
    public static int wallpaper,coin;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venue_selection);
        houseBtn = findViewById(R.id.houseBtn);
        villageBtn = findViewById(R.id.villageBtn);
        busBtn = findViewById(R.id.busBtn);
        schoolBtn = findViewById(R.id.schoolBtn);
        streetBtn = findViewById(R.id.streetBtn);
        groundBtn = findViewById(R.id.groundBtn);
        coinTxt = findViewById(R.id.coinTxt);
        SharedPreferences sharedPreferences = getSharedPreferences("Arena",MODE_PRIVATE);
        // One editor is reused by every purchase, and each purchase ends with apply(), which
        // writes its puts asynchronously.
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        // A missing key means nothing was saved yet, which gives zero coins with only the house
        // usable.
        coin = sharedPreferences.getInt("coin",0);
        // Defaults to the house, and each venue click overwrites it before the overs screen opens.
        wallpaper = 1;
        village = sharedPreferences.getBoolean("lvl2",false);
        bus = sharedPreferences.getBoolean("lvl3",false);
        school = sharedPreferences.getBoolean("lvl4",false);
        street = sharedPreferences.getBoolean("lvl5",false);
        ground = sharedPreferences.getBoolean("lvl6",false);
        final Intent oversIntent = new Intent(VenueSelectionActivity.this,OversActivity.class);
        // Unlocked venues show SELECT, while locked ones keep the label from the layout.
        if (village) villageBtn.setText("SELECT");
        if (bus) busBtn.setText("SELECT");
        if (school) schoolBtn.setText("SELECT");
        if (street) streetBtn.setText("SELECT");
        if (ground) groundBtn.setText("SELECT");
        coinTxt.setText("COIN - "+String.valueOf(coin));
        houseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wallpaper = 1;
                startActivity(oversIntent);
            }
        });
        villageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!village){
                    // Buying needs at least the price; for example, with 250 coins the village
                    // (100) leaves 150, which is then too little for the bus (200). With too few
                    // coins the click does nothing.
                    if (coin >= 100){
                        coin-=100;
                        village = true;
                        editor.putBoolean("lvl2",village);
                        editor.putInt("coin",coin);
                        coinTxt.setText("COIN - "+String.valueOf(coin));
                        villageBtn.setText("SELECT");
                        // The flag and the balance go out in the same apply so that both are saved
                        // together.
                        editor.apply();
                    }
                } else if (village){
                    wallpaper = 2;
                    startActivity(oversIntent);
                }
            }
        });
        busBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same unlock pattern as the village at 200 coins, and the later venues cost 400,
                // 1000 and 2000.
                if (!bus){
                    if (coin >= 200){
                        coin-=200;
                        bus = true;
                        editor.putBoolean("lvl3",bus);
                        editor.putInt("coin",coin);
                        coinTxt.setText("COIN - "+String.valueOf(coin));
                        busBtn.setText("SELECT");
                        editor.apply();
                    }
                }else if (bus){
                    wallpaper = 3;
                    startActivity(oversIntent);
                }
            }
        });
        schoolBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!school){
                    if (coin >= 400){
                        coin-=400;
                        school = true;
                        editor.putBoolean("lvl4",school);
                        editor.putInt("coin",coin);
                        coinTxt.setText("COIN - "+String.valueOf(coin));
                        schoolBtn.setText("SELECT");
                        editor.apply();
                    }
                }else if (school){
                    wallpaper = 4;
                    startActivity(oversIntent);
                }
            }
        });
        streetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!street){
                    if (coin >= 1000){
                        coin-=1000;
                        street = true;
                        editor.putBoolean("lvl5",street);
                        editor.putInt("coin",coin);
                        coinTxt.setText("COIN - "+String.valueOf(coin));
                        streetBtn.setText("SELECT");
                        editor.apply();
                    }
                }else if (street){
                    wallpaper = 5;
                    startActivity(oversIntent);
                }
            }
        });
        groundBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ground){
                    if (coin >= 2000){
                        coin-=2000;
                        ground = true;
                        editor.putBoolean("lvl6",ground);
                        editor.putInt("coin",coin);
                        coinTxt.setText("COIN - "+String.valueOf(coin));
                        groundBtn.setText("SELECT");
                        editor.apply();
                    }
                }else if (ground){
                    wallpaper = 6;
                    startActivity(oversIntent);
                }
            }
        });
    }


    /**
     * Maps the wallpaper code to a background drawable, and for a code outside 1 to 6 the layout
     * keeps its current background.
     */
    public static void wallpaperSetter (ConstraintLayout layout){
        if (wallpaper == 1) layout.setBackgroundResource(R.drawable.house);
        else if (wallpaper == 2) layout.setBackgroundResource(R.drawable.village);
        else if (wallpaper == 3) layout.setBackgroundResource(R.drawable.schoolbus);
        else if (wallpaper == 4) layout.setBackgroundResource(R.drawable.classroom);
        else if (wallpaper == 5) layout.setBackgroundResource(R.drawable.street1);
        else if (wallpaper == 6) layout.setBackgroundResource(R.drawable.cricketground);
    }
}
