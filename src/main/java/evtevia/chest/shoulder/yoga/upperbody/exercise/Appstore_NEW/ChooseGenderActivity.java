/*
 * Lets the user pick female or male, then saves the choice and opens the matching app-store
 * screen. Each choice button shows its own check icon, hides the other and highlights its label.
 * It then stores that label's displayed text in gender. Next requires a choice: it saves gender
 * and the GENDER_SELECTED flag in AppPreferences. If the stored text equals the female string
 * resource, it opens AppstoreActivity, otherwise MaleAppstoreActivity, and finishes this screen.
 */
package evtevia.chest.shoulder.yoga.upperbody.exercise.Appstore_NEW;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import evtevia.chest.shoulder.yoga.upperbody.exercise.R;

import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.PrefKeys;

public class ChooseGenderActivity extends BaseActivity {


    public AppPreferences prefs;

    public LinearLayout btnFemale;
    public LinearLayout btnMale;
    public ImageView femaleSelectedIcon;
    public ImageView maleSelectedIcon;
    public TextView femaleText;
    public TextView maleText;
    public CardView btnNext;
    /**
     * Null until a choice button is tapped; it then holds that button's label text.
     */
    public String gender;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_gender);
        prefs = new AppPreferences(ChooseGenderActivity.this);
        btnFemale = findViewById(R.id.btn_female);
        btnMale = findViewById(R.id.btn_male);

        femaleSelectedIcon = findViewById(R.id.femalesele);
        maleSelectedIcon = findViewById(R.id.malesele);

        femaleText = findViewById(R.id.txt_female);
        maleText = findViewById(R.id.txt_male);

        btnNext = findViewById(R.id.btnnxt);


        btnFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFemaleSelectedIcon(ChooseGenderActivity.this).setVisibility(View.VISIBLE);
                getMaleSelectedIcon(ChooseGenderActivity.this).setVisibility(View.GONE);
                getMaleText(ChooseGenderActivity.this).setTextColor(Color.BLACK);
                getFemaleText(ChooseGenderActivity.this).setTextColor(getResources().getColor(R.color.tbtncolor));
                // The value kept is the label text as displayed, which Next later compares with
                // R.string.female.
                gender = String.valueOf(getFemaleText(ChooseGenderActivity.this).getText());

            }
        });

        btnMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMaleSelectedIcon(ChooseGenderActivity.this).setVisibility(View.VISIBLE);
                getFemaleSelectedIcon(ChooseGenderActivity.this).setVisibility(View.GONE);
                getMaleText(ChooseGenderActivity.this).setTextColor(getResources().getColor(R.color.tbtncolor));
                getFemaleText(ChooseGenderActivity.this).setTextColor(Color.BLACK);
                gender = String.valueOf(getMaleText(ChooseGenderActivity.this).getText());
            }
        });


        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no choice made, Next shows a toast and stays on this screen.
                if (gender != null) {
                    getPrefs(ChooseGenderActivity.this).putString(PrefKeys.GENDER,gender);

                    // Any text other than the female string, including the male label, leads to
                    // MaleAppstoreActivity.
                    if (gender.equals(getResources().getString(R.string.female))) {
                        Intent in = new Intent(ChooseGenderActivity.this, AppstoreActivity.class);
                        startActivity(in);
                        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                        finish();
                    } else {
                        Intent intent = new Intent(ChooseGenderActivity.this, MaleAppstoreActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                        finish();
                    }
                    // finish() does not stop this method, so this flag is still written after the
                    // new screen is started.
                    getPrefs(ChooseGenderActivity.this).putBoolean(PrefKeys.GENDER_SELECTED,true);
                    } else {
                    Toast.makeText(ChooseGenderActivity.this, getResources().getString(R.string.select_gender), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Static accessors to the views and preferences, used by the click listeners in onCreate.
     */
    public static ImageView getFemaleSelectedIcon(ChooseGenderActivity chooseGenderActivity) {
        return chooseGenderActivity.femaleSelectedIcon;
    }


    public static ImageView getMaleSelectedIcon(ChooseGenderActivity chooseGenderActivity) {
      return chooseGenderActivity.maleSelectedIcon;
    }

    public static TextView getMaleText(ChooseGenderActivity chooseGenderActivity) {
     return chooseGenderActivity.maleText;
    }

    public static TextView getFemaleText(ChooseGenderActivity chooseGenderActivity) {
      return chooseGenderActivity.femaleText;
    }

    public static AppPreferences getPrefs(ChooseGenderActivity chooseGenderActivity) {
       return chooseGenderActivity.prefs;

    }
}
