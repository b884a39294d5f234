/*
 * Lists every award returned by a fresh `getAwardsList` call as a row with a checkbox, a points
 * price and an optional shortfall note. Ticking a box opens a confirmation. Confirming calls
 * `redeemPoints` for that row's award, and declining unticks the box. A successful redemption
 * shows a success alert whose button returns to `VTaxiPoints`. A failed one unticks the box,
 * either straight away on a call error or when the server-message alert reports true. Every
 * created checkbox is also kept in `checkBoxList`.
 */
package pe.belvaren.driver.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.controllers.Api;
import pe.belvaren.driver.listeners.L;
import pe.belvaren.driver.listeners.LBoolean;
import pe.belvaren.driver.models.Award;
import pe.belvaren.driver.models.RedeemPoint;
import pe.belvaren.driver.models.RspArr;
import pe.belvaren.driver.models.RspItem;
import pe.belvaren.driver.utils.Alert;
import pe.belvaren.driver.utils.GsonUtil;
import pe.belvaren.driver.utils.Util;

public class VCatalogoPremiosList extends Base {
	private Context ctx;
	LinearLayout linearLayoutPremios;
	/**
	 * Filled in the order the rows are built, one entry per award, and read by `btnSaveTmp`.
	 */
	private List<CheckBox> checkBoxList;
	private TextView tv_empty;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vcatalogo_premios_list);
        setBackArrow();
        ctx = this;
        getIntentData();
        initViews();
        loadData();
    }

    private void initViews() {
		linearLayoutPremios = findViewById(R.id.linearLayoutPremios);
		checkBoxList = new ArrayList<>();
		tv_empty = findViewById(R.id.tv_empty);
	}

	/**
	 * Collects the labels of the ticked boxes in row order and only logs them; an empty list is
	 * logged when nothing is ticked.
	 */
	private void btnSaveTmp() {
    	List<String> selectedOpts = new ArrayList<>();
		for (CheckBox cb: checkBoxList) {
			boolean isChecked = cb.isChecked();
			if (isChecked) selectedOpts.add(cb.getText().toString());
		}
		Util.log("Selected Options: " + selectedOpts.toString());
	}

	private void loadData() {
		Api.ins(ctx).getAwardsList(new L<RspArr<Award>>() {
			@Override
			public void onSuccess(RspArr<Award> rsp) {
				if (rsp.ok) {
					if (rsp.items.isEmpty()) tv_empty.setVisibility(View.VISIBLE);
					else {
						for (Award item: rsp.items) {
							// The row is inflated against the container so its layout params
							// apply, but it is not attached until `addView` below.
							View view = LayoutInflater.from(ctx).inflate(R.layout.item_premio_taxipoint, linearLayoutPremios, false);
							TextView tvPrecio = view.findViewById(R.id.tv_precio);
							TextView tvPointsNeeded = view.findViewById(R.id.tv_points_needed);
							CheckBox checkBoxTitle = view.findViewById(R.id.checkbox_title);

							tvPrecio.setText(String.valueOf(item.points));
							checkBoxTitle.setText(item.name);

							// Any award still needing more than zero points gets a disabled
							// checkbox and a note; for example, `points_needed` 120 shows "Te
							// faltan 120 puntos…".
							if (item.points_needed > 0) {
								checkBoxTitle.setEnabled(false);
								tvPointsNeeded.setVisibility(View.VISIBLE);
								tvPointsNeeded.setText("Te faltan " + item.points_needed + " puntos para canjear este premio");
							}

							// The listener captures this row's `item`, so each checkbox confirms
							// and redeems its own award.
							checkBoxTitle.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									CheckBox checkBox = (CheckBox) view;
									// Only the ticking transition asks for confirmation; unticking
									// merely logs.
									if (checkBox.isChecked()) {
										Util.log("Checked: " + checkBox.getText());
										Util.log("item selected: " + GsonUtil.toJson(item));
										alertConfirmCanjear(checkBox, item);
									} else {
										Util.log("Unchecked: " + checkBox.getText());
									}
								}
							});
							checkBoxList.add(checkBoxTitle);
							linearLayoutPremios.addView(view);
						}
					}
				} else {
					Alert.info(ctx, rsp.msg);
				}
			}

			@Override
			public void onError() {
				Alert.info(ctx, "Error interno");
			}
		});
	}

	private void alertConfirmCanjear(CheckBox checkBox, Award item) {
		// For example, 500 points makes the dialog text "<award name> - 500 puntos".
		String puntosText = " - " + item.points + " puntos";
		Alert.confirm(ctx, "¿Estás seguro de que deseas canjear el siguiente premio?", checkBox.getText() + puntosText, new LBoolean() {
			@Override
			public void onBoolean(boolean ok) {
				// Declining unticks the box, so a ticked box means a confirmed or pending
				// redemption.
				if (ok) apiSaveCanjearPremio(item, checkBox);
				else checkBox.setChecked(false);
			}
		});
	}

	private void apiSaveCanjearPremio(Award item, CheckBox checkBox) {
		// Both the row `id` and the `id_award` of the chosen award are sent.
		Api.ins(ctx).redeemPoints(item.id, item.id_award, new L<RspItem<RedeemPoint>>() {
			@Override
			public void onSuccess(RspItem<RedeemPoint> rsp) {
				if (rsp.ok) {
					// The success alert shows the server message followed by the award name, with
					// the item's description as its second text.
					String puntos = rsp.item.description;
					String msgToShow = rsp.msg + " " + rsp.item.award;
					Alert.success(ctx, msgToShow, puntos, "Regresar a mis Taxipuntos", new LBoolean() {
						@Override
						public void onBoolean(boolean ok) {
							if (ok) {
								Intent intent = new Intent(ctx, VTaxiPoints.class);
								// With CLEAR_TOP and SINGLE_TOP, an existing `VTaxiPoints` in the
								// task is brought back and the screens above it are finished,
								// instead of a new copy being stacked.
								intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
							}
						}
					});
				} else {
					Alert.info(ctx, rsp.msg, new LBoolean() {
						@Override
						public void onBoolean(boolean ok) {
							if (ok) {
								// The box is unticked only when the alert reports true.
								checkBox.setChecked(false);
							}
						}
					});
				}
			}

			@Override
			public void onError() {
				// The award was not redeemed, so its box is unticked.
				checkBox.setChecked(false);
				Alert.info(ctx, "Error interno");
			}
		});
	}

	private void getIntentData() {
    	Intent i = getIntent();
    	String items = i.getStringExtra("items");
	}

    public static void show(Context p) {
        p.startActivity(new Intent(p, VCatalogoPremiosList.class));
    }
}
