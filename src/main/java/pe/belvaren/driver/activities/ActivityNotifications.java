/*
 * Shows the driver's notification messages in a vertical list fetched from the api, with separate
 * loading, retry and empty views. loadData resets the views to the loading state and calls
 * api.notificaciones. On success it fills the adapter. A failed response shows the retry view and
 * opens login, and a transport error shows the retry view, whose button calls loadData again.
 * Tapping an item shows its content in a text view and sets its title. Back or the up arrow first
 * hides that content and restores the title, and only a second press leaves the screen.
 */
package pe.belvaren.driver.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.adapters.AdapterNotifications;
import pe.belvaren.driver.listeners.LL;
import pe.belvaren.driver.listeners.LMessage;
import pe.belvaren.driver.models.Message;
import pe.belvaren.driver.models.RspArr;
import pe.belvaren.driver.utils.Nav;

public class ActivityNotifications extends Base implements View.OnClickListener {

    private View mLoading, mRetrying, mEmpty;
    private RecyclerView mList;
    private AdapterNotifications mAdapter;
    private Button mRetryingBtn;
    private TextView mContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notifications);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mAdapter = new AdapterNotifications(ctx);

        mLoading = findViewById(R.id.loading);
        mRetrying = findViewById(R.id.retrying);

        mRetryingBtn = findViewById(R.id.retrying_btn);
        mRetryingBtn.setOnClickListener(this);
        mEmpty = findViewById(R.id.empty);
        mContent = findViewById(R.id.content);

        mList = findViewById(R.id.list);
        mList.setHasFixedSize(true);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mList.setLayoutManager(linearLayoutManager);
        mList.setAdapter(mAdapter);

        mAdapter.onItemClick(new LMessage() {
            @Override
            public void onMessage(Message item) {
                setTitle(item.getTitle());
                mContent.setText(item.getContent());
                mContent.setVisibility(View.VISIBLE);
            }
        });

        loadData();
    }

    /**
     * Every call starts from the loading state with the retry and empty views hidden, so a retry
     * never leaves views from an earlier attempt showing.
     */
    private void loadData() {
        mLoading.setVisibility(View.VISIBLE);
        mRetrying.setVisibility(View.GONE);
        mEmpty.setVisibility(View.GONE);
        api.notificaciones(new LL<RspArr<Message>>() {
            @Override
            public void onSuccess(RspArr<Message> e) {
                if (e.success()) {
                    mLoading.setVisibility(View.GONE);
                    mRetrying.setVisibility(View.GONE);
                    mAdapter.setItems(e.items);
                    // An empty result shows the empty view next to the blank list. The empty view
                    // was hidden at the start of loadData, so a non-empty result keeps it hidden.
                    if (e.items.size() == 0) {
                        mEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-success response (an ended session) shows the retry view, then sends
                    // the user to login.
                    onError();
                    Nav.openLogin(ctx);
                }
            }

            // Serves both a transport failure and a failed response, leaving only the retry view
            // visible.
            @Override
            public void onError() {
                mLoading.setVisibility(View.GONE);
                mRetrying.setVisibility(View.VISIBLE);
                mEmpty.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.retrying_btn) {
            loadData();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so it also closes an open message before
        // leaving the screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // While a message is open, back returns to the list state by resetting the title to
        // nav_notifications and hiding the content. The next back leaves the activity.
        if (mContent.getVisibility() == View.VISIBLE) {
            setTitle(R.string.nav_notifications);
            mContent.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
