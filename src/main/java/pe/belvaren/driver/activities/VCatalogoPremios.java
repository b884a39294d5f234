/*
 * Shows the image of the first award from the server's awards list and lets the user open the full
 * catalogue. `onCreate` sets up the views and then starts `loadData`. A successful reply replaces
 * the `awards` field. The button serialises whatever `awards` holds at click time and hands it to
 * `VCatalogoPremiosList`. An empty list shows the empty text and hides the button. A server error
 * shows its message, and a call failure shows an alert that can close the screen.
 */
package pe.belvaren.driver.activities;

import acs.utils.AcsButton;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.controllers.Api;
import pe.belvaren.driver.listeners.L;
import pe.belvaren.driver.listeners.LBoolean;
import pe.belvaren.driver.models.Award;
import pe.belvaren.driver.models.RspArr;
import pe.belvaren.driver.utils.Alert;
import pe.belvaren.driver.utils.GsonUtil;

public class VCatalogoPremios extends Base {
	ImageView ivPremio;
	AcsButton btnCanjearPremio;
	TextView tv_empty;

	private Context ctx;
	/**
	 * Starts empty and is replaced only by a successful `loadData` reply, so a click before that
	 * reply sends an empty list.
	 */
	List<Award> awards = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vcatalogo_precios);
        setBackArrow();
        ctx = this;
        getIntentData();
        initViews();
        loadData();
    }

    private void initViews() {
		ivPremio = findViewById(R.id.ivPremio);
		btnCanjearPremio = findViewById(R.id.btnCanjearPremio);
		tv_empty = findViewById(R.id.tv_empty);
		btnCanjearPremio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(VCatalogoPremios.this, VCatalogoPremiosList.class);
				// The list travels as a JSON string under the extra key "items".
				intent.putExtra("items", GsonUtil.toJson(awards));
				startActivity(intent);
			}
		});
	}

	private void loadData() {
        Api.ins(ctx).getAwardsList(new L<RspArr<Award>>() {
            @Override
            public void onSuccess(RspArr<Award> rsp) {
                // Only a reply with `ok` set touches `awards` or the views; otherwise just the
                // server message is shown.
                if (rsp.ok) {
					awards = rsp.items;
                	if (!rsp.items.isEmpty()) {
						// Only the first award is displayed here. Picasso falls back to the
						// `ph_photo_user` drawable if the image fails to load.
						Award premio = rsp.items.get(0);
						Picasso.with(ctx).load(premio.image).error(R.drawable.ph_photo_user).into(ivPremio);
					} else {
						tv_empty.setVisibility(View.VISIBLE);
						btnCanjearPremio.setVisibility(View.GONE);
					}
                } else {
                    Alert.info(ctx, rsp.msg);
                }
            }

            @Override
            public void onError() {
                Alert.info(ctx, "Error interno", new LBoolean() {
                    @Override
                    public void onBoolean(boolean ok) {
                        // The activity closes only when the alert reports true, so the user is not
                        // left on a screen with nothing loaded.
                        if (ok) finish();
                    }
                });
            }
        });
    }

    private void getIntentData() {
    	Intent i = getIntent();
    	String amount = i.getStringExtra("amount");
	}

    public static void show(Context p) {
        p.startActivity(new Intent(p, VCatalogoPremios.class));
    }
}
