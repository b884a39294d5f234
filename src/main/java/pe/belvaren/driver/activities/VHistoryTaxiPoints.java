/*
 * Shows a points history: a total amount, one row per redeemed award and one row per bonus.
 * onCreate sets the layout, wires the back button and then starts the load. loadData fills the
 * views from Api.getStatsHistory. On a failed request it shows an alert and finishes when the user
 * confirms.
 */
package pe.belvaren.driver.activities;

import acs.utils.AcsButton;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.controllers.Api;
import pe.belvaren.driver.listeners.L;
import pe.belvaren.driver.listeners.LBoolean;
import pe.belvaren.driver.models.ItemHistoryTaxiPoint;
import pe.belvaren.driver.models.RspHistoryTaxiPoint;
import pe.belvaren.driver.utils.Alert;

public class VHistoryTaxiPoints extends Base {

    private Context ctx;
    TextView tv_total_amount;
    AcsButton btnBack;

    /**
     * Row containers: redeemed awards go into the first, bonuses into the second.
     */
    LinearLayout linearLayoutTaxipuntos;
    LinearLayout linearLayoutBonuses;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vhistory_taxi_points);
        setBackArrow();
        ctx = this;

        getIntentData();

        initViews();

        loadData();
    }

    private void initViews(){

        btnBack = findViewById(R.id.btnBack);
        linearLayoutTaxipuntos = findViewById(R.id.linearLayoutTaxipuntos);
        tv_total_amount = findViewById(R.id.tv_total_amount);
        linearLayoutBonuses = findViewById(R.id.linearLayoutBonuses);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void loadData(){

        Api.ins(ctx).getStatsHistory(new L<RspHistoryTaxiPoint>() {
            @Override
            public void onSuccess(RspHistoryTaxiPoint object) {

                // A reply with ok false shows the server message and leaves every view as the
                // layout built it.
                if(!object.ok){
                    Alert.info(ctx, object.msg);
                    return;
                }

                tv_total_amount.setText(object.total_amount);

                // Rows are appended without clearing the containers first; this is safe because
                // loadData runs once, from onCreate.
                for (ItemHistoryTaxiPoint award : object.awards_redeemed){
                    // Inflating against the container with attachToRoot false gives the row its
                    // layout parameters without adding it; addView below adds it.
                    View awardView = LayoutInflater.from(ctx).inflate(R.layout.item_history_taxipoint_box1, linearLayoutTaxipuntos, false);
                    TextView tv_name = awardView.findViewById(R.id.tv_name);

                    tv_name.setText(award.name);

                    linearLayoutTaxipuntos.addView(awardView);
                }

                for (ItemHistoryTaxiPoint bonus : object.bonuses){
                    View bonusView = LayoutInflater.from(ctx).inflate(R.layout.item_history_taxipoint_box2, linearLayoutBonuses, false);
                    TextView tv_name = bonusView.findViewById(R.id.tv_name);
                    TextView tv_amount = bonusView.findViewById(R.id.tv_amount);

                    tv_name.setText(bonus.name);
                    tv_amount.setText(bonus.amount);

                    linearLayoutBonuses.addView(bonusView);
                }

            }

            @Override
            public void onError() {

                // Finishes only when the alert reports true; otherwise the screen stays open and
                // empty.
                Alert.info(ctx,"Error interno", new LBoolean() {
                    @Override
                    public void onBoolean(boolean isOk) {
                        if(isOk) finish();
                    }
                });
            }
        });

    }

    private void getIntentData(){
        getIntent().getStringExtra("amount");
    }

    public static void show(Context ctx) {
        // Starts the screen without the "amount" extra.
        ctx.startActivity(new Intent(ctx, VHistoryTaxiPoints.class));
    }
}
