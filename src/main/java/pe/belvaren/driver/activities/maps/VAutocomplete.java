/*
 * Lets the user search for a place by typing and returns the chosen place to the calling activity
 * as a "point" extra in a RESULT_OK intent. Once the trimmed text reaches three characters, each
 * change sends an autocomplete request whose results fill the adapter; the adapter receives this
 * activity as its LParada listener, and onPoint fetches the full place by id before returning it.
 * The map button opens VChoosePoint and the search icon opens VSearch, and onActivityResult passes
 * back what either returns with RESULT_OK. The AcsBox overlay switches between loading, empty,
 * error and hidden as requests resolve.
 */
package pe.belvaren.driver.activities.maps;

import acs.utils.AcsBox;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.activities.Base;
import pe.belvaren.driver.adapters.AdapterAutocomplete;
import pe.belvaren.driver.controllers.Api;
import pe.belvaren.driver.interfaces.LParada;
import pe.belvaren.driver.listeners.L;
import pe.belvaren.driver.models.AutocompleteMap;
import pe.belvaren.driver.models.Parada;
import pe.belvaren.driver.models.Point;
import pe.belvaren.driver.utils.Alert;
import pe.belvaren.driver.utils.GsonUtil;
import pe.belvaren.driver.utils.Util;

public class VAutocomplete extends Base implements View.OnClickListener, LParada {
    //--- INS
    protected final String TAG = "VSearch";

    //--- VARS
    private static final int REQ_POINT = 101;
    /**
     * Request codes let onActivityResult tell a VChoosePoint result apart from a VSearch result.
     */
    private static final int REQ_SEARCH = 102;
    private AdapterAutocomplete mAdapter;
    private EditText mSearch;
    private View ivClear;
    private View ivSearch;
    private AcsBox mBox;
    private RecyclerView mList;
    /**
     * The saved point from preferences; it prefills the search field and is handed to VChoosePoint
     * as the starting location.
     */
    private Point point;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autocomplete);

        //--- BIND
        ButterKnife.bind(this);

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        point = pref.getPoint();

        mAdapter = new AdapterAutocomplete(this, this);
        // initViews must run before the setText below, because setText fires the text watcher,
        // which uses mBox and ivClear; a prefilled address of three or more characters therefore
        // starts a request at once.
        initViews();

        if (point.getAddress() != null) {
            mSearch.setText(point.getAddress());
            // With the prefilled text selected, the first keystroke replaces it instead of
            // appending to it.
            mSearch.selectAll();
        }

        Util.showKayboard(mSearch);
    }

    @OnClick(R.id.ubicar_mapa) void __ubicar_mapa() {
        VChoosePoint.open(this.ctx, this.point, REQ_POINT);
    }


    private void initViews() {
        //--- INIT
        mSearch = findViewById(R.id.search);
        ivClear = findViewById(R.id.ivClear);
        ivSearch = findViewById(R.id.ivSearch);
        mBox = findViewById(R.id.box);
        mList = findViewById(R.id.list);

        //--- RV
        mList.setLayoutManager(new LinearLayoutManager(this));
        mList.setAdapter(mAdapter);

        //--- LSTN
        ivClear.setOnClickListener(this);
        ivSearch.setOnClickListener(this);

        //--- TEXT WATCHER
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String q = s.toString().trim();
                Util.log("onTextChanged: " + q);

                // Requests start only at 3 trimmed characters; shorter input shows the empty hint
                // instead. Each keystroke at or above that length sends a new request, and only the
                // response to the field's current text is applied.
                if (q.length() >= 3) {
                    getAutoCompletePredictions(q);
                } else {
                    mBox.setEmptyTitle(getString(R.string.search_msg_title));
                    mBox.setEmptySubtitle(getString(R.string.search_msg_subtitle));
                    mBox.setEmpty();
                }

                // Runs for every length, including empty, so the icons always match the field.
                textChanged(q);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        //--- event ---
        mBox.onRetryng(new AcsBox.OnRetryng() {
            @Override
            public void onRetryng() {
                // Retry sends the untrimmed field text, but the callbacks compare trimmed text on
                // both sides, so the retried answer is still applied.
                getAutoCompletePredictions(mSearch.getText().toString());
            }
        });
    }

    /**
     * Exactly one of the two icons is visible: clear while the field has text, search when it is
     * empty.
     */
    private void textChanged(String q) {
        if (q.isEmpty()) {
            ivClear.setVisibility(View.GONE);
            ivSearch.setVisibility(View.VISIBLE);
        } else {
            ivClear.setVisibility(View.VISIBLE);
            ivSearch.setVisibility(View.GONE);
        }
    }

    private void getAutoCompletePredictions(String q) {
        // The loading state stays until a callback for the current text replaces it with hidden,
        // empty or error.
        mBox.setLoading();
        api.mapAutocompleteV2(q, new L<AutocompleteMap>() {
            @Override
            public void onSuccess(AutocompleteMap rsp) {
                // A late answer to a query that is no longer the field's text is dropped.
                if (!q.trim().equals(mSearch.getText().toString().trim())) return;
                // A response flagged not ok shows the error box with its retry, as a failure does.
                if (rsp.ok) {
                    List<Parada> items = rsp.items;
                    if (items.size() > 0) {
                        mBox.hide();
                        mAdapter.setItems(items);
                    } else {
                        mBox.setEmptyTitle(getString(R.string.search_msg_title));
                        mBox.setEmptySubtitle(getString(R.string.search_msg_subtitle));
                        mBox.setEmpty();
                    }
                } else onError();
            }

            @Override
            public void onError() {
                // Failures get the same staleness check, so an old failed query cannot put the
                // error box over newer results.
                if (q.trim().equals(mSearch.getText().toString().trim())) mBox.setError();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as the user backing out of a child screen, leaves this screen
        // open and unchanged.
        if (resultCode != Activity.RESULT_OK) return;

        // The flag is checked before the request code, so a point from VChoosePoint is forwarded
        // as is, with no place lookup.
        if (data.getBooleanExtra("is_rsp_choose_point", false)) {
            Parada point = (Parada) data.getSerializableExtra("point");

            Intent i = new Intent();
            i.putExtra("point", point);

            setResult(Activity.RESULT_OK, i);
            finish();

            Util.log("is_rsp_choose_point");
            return;
        }

        switch (requestCode) {
            case REQ_POINT:
                onPoint((Parada) data.getSerializableExtra("point"));
                break;
            case REQ_SEARCH:
                // VSearch's point goes back to the caller as it came.
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
        }
    }

    @Override
    public void onPoint(Parada item) {
        Util.log("onPoint: " + GsonUtil.toJson(item));

        // The progress dialog stays up until the place lookup ends and is dismissed on both paths.
        final ProgressDialog pd = ProgressDialog.show(ctx, "", getString(R.string.loading), true);

        // The caller receives the Parada returned by this lookup, not the item that was passed in.
        Api.ins(ctx).getPlaceByID(String.valueOf(item.id), new L<Parada>() {
            @Override
            public void onSuccess(Parada rsp) {
                pd.dismiss();

                Intent i = new Intent();
                i.putExtra("point", rsp);

                setResult(Activity.RESULT_OK, i);
                finish();
            }

            @Override
            public void onError() {
                pd.dismiss();
                // On failure the activity stays open so the user can choose again.
                Alert.info(ctx, "Error interno");
            }
        });
    }

    /*************
     * LISTENERS *
     *************/
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivClear) {
            // Clearing fires onTextChanged with empty text, which shows the empty hint and swaps
            // the icons.
            mSearch.setText("");
            Util.showKayboard(mSearch);
        } else if (v.getId() == R.id.ivSearch) {
            VSearch.open(this, REQ_SEARCH);
        }
    }

    //--- STATIC ---
    public static void open(Activity activity, int request_code) {
        Intent i = new Intent(activity, VAutocomplete.class);
        activity.startActivityForResult(i, request_code);
    }
}
