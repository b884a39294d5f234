/*
 * Screen for searching addresses near a stored point and handing a chosen point back to the
 * activity that opened it. onCreate reads the point from preferences, fills the field with its
 * address and wires the views. Typing only swaps the clear and map icons; a search runs when the
 * keyboard's search action fires or the status box asks to retry. Results go to AdapterSearch, and
 * an empty list or an error shows in the AcsBox instead. A point picked on the map is passed to
 * onPoint, which returns it under "point" and finishes.
 */
package pe.belvaren.driver.activities.maps;

import acs.utils.AcsBox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.activities.Base;
import pe.belvaren.driver.adapters.AdapterSearch;
import pe.belvaren.driver.interfaces.LPoint;
import pe.belvaren.driver.listeners.L;
import pe.belvaren.driver.models.Point;
import pe.belvaren.driver.models.Search;
import pe.belvaren.driver.utils.Util;

public class VSearch extends Base implements View.OnClickListener,
        LPoint {
    /**
     * Request code for the map picker; onActivityResult only handles results that carry it.
     */
    private final static int REQ_POINT = 101;
    private AdapterSearch mAdapter;
    private EditText mSearch;
    private View mClear,
            mZoom;
    private RecyclerView mList;
    private AcsBox mBox;
    /**
     * Read from preferences in onCreate; it goes with every search query and is handed to the map
     * picker.
     */
    private Point point;

    protected final String TAG = VSearch.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        point = pref.getPoint();
        mAdapter = new AdapterSearch(this, this);
        initViews();
        // The whole address is selected so that the first keystroke replaces it.
        if (point.getAddress() != null) {
            mSearch.setText(point.getAddress());
            mSearch.selectAll();
        }
        Util.showKayboard(mSearch);
    }

    private void initViews() {
        mSearch = findViewById(R.id.search);
        mClear = findViewById(R.id.clear);
        mZoom = findViewById(R.id.zoom);
        mBox = findViewById(R.id.box);
        mList = findViewById(R.id.list);
        mList.setLayoutManager(new LinearLayoutManager(this));
        mList.setAdapter(mAdapter);
        mClear.setOnClickListener(this);
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The text is trimmed, so whitespace alone counts as empty: the clear button shows
                // only when there is text to clear, and the map icon shows otherwise.
                _textChanged(charSequence.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String query = v.getText().toString().trim();
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!query.isEmpty()) {
                        Log.i("SKOY", "mSearch.setOnEditorActionListener");
                        search(query);
                    }
                }
                // Returning true consumes every editor action, not only search; a blank query
                // starts nothing.
                return true;
            }
        });
        mBox.onRetryng(new AcsBox.OnRetryng() {
            @Override
            public void onRetryng() {
                // Retry runs the search again with whatever the field holds at that moment.
                search(mSearch.getText().toString());
            }
        });
    }

    @OnClick(R.id.ubicar_mapa)
    void __ubicar_mapa() {
        VChoosePoint.open(ctx, point, REQ_POINT);
    }

    private void _textChanged(String query) {
        if (query.isEmpty()) {
            mClear.setVisibility(View.GONE);
            mZoom.setVisibility(View.VISIBLE);
        } else {
            mClear.setVisibility(View.VISIBLE);
            mZoom.setVisibility(View.GONE);
        }
    }

    /**
     * The box is put into loading before the request, and each callback moves it out of that
     * state.
     */
    private void search(String query) {
        Util.hideKayboard(this);
        mBox.setLoading();
        api.search(point, query, new L<List<Search>>() {

            @Override
            public void onSuccess(List<Search> list) {
                // A non-empty list hides the box and replaces the adapter's items; an empty one
                // leaves the old items and shows the empty title and subtitle over them.
                if (list.size() > 0) {
                    mBox.hide();
                    mAdapter.setItems(list);
                } else {
                    mBox.setEmptyTitle(getString(R.string.search_msg_title));
                    mBox.setEmptySubtitle(getString(R.string.search_msg_subtitle));
                    mBox.setEmpty();
                }
            }

            @Override
            public void onError() {
                mBox.setError();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick is ignored and this screen stays open.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case REQ_POINT:
                // The picker's point is relayed unchanged to this screen's caller.
                Point point = (Point) data.getSerializableExtra("point");
                onPoint(point);
                break;
        }
    }

    @Override
    public void onPoint(Point point) {
        Intent data = new Intent();
        data.putExtra("point", point);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear:
                // Setting empty text fires the text watcher, which brings the map icon back in
                // place of the clear button.
                mSearch.setText("");
                Util.showKayboard(mSearch);
                break;
        }
    }

    /**
     * The caller gets the chosen point in its onActivityResult for REQUEST_CODE, under the "point"
     * extra.
     */
    public static void open(Activity ctx, int REQUEST_CODE) {
        Intent i = new Intent(ctx, VSearch.class);
        ctx.startActivityForResult(i,REQUEST_CODE);
    }
}
