/*
 * Shows a vertical list of players with a search box and an optional promotional banner. On
 * creation it builds a URL from a base address in shared preferences plus a fixed player path and
 * sends it through a fresh Volley queue. The request goes with success and error listeners that
 * are each given this activity. Submitting a query longer than one character clears
 * filteredPlayers and sends a search request carrying the query. A shorter query, or closing the
 * search view, rebinds the list to the stored players. A tappable banner appears only when its
 * config status is not "0".
 */
package com.belnebex.livescore.fastliveline.livecricket.BrowseTopPlayer.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.belnebex.livescore.fastliveline.livecricket.R;
import com.bumptech.glide.Glide;
import com.ferfalk.simplesearchview.SimpleSearchView;

import java.util.ArrayList;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.ConfigKeys;
import unnamed.PlayerAdapter;
import unnamed.Player;
import unnamed.PlayerListErrorListener;
import unnamed.PlayerListSuccessListener;
import unnamed.PlayerRequest;
import unnamed.PlayerSearchErrorListener;
import unnamed.PlayerSearchRequest;
import unnamed.PlayerSearchSuccessListener;
import unnamed.PrefsManager;
import unnamed.UrlBuilder;

public class Top_Player_Activity extends BaseActivity {

    public RecyclerView recyclerView;
    /**
     * Nothing in this class adds to players, so the list shown after a short query or a closed
     * search depends on what has been put there from outside the class.
     */
    public ArrayList<Player> players = new ArrayList<>();
    public PlayerAdapter playerAdapter;
    public SimpleSearchView searchView;
    public Toolbar toolbar;
    /**
     * Cleared at each qualifying submit. No other line in this class reads or fills it.
     */
    public ArrayList<Player> filteredPlayers = new ArrayList<>();
    public PrefsManager preferenceHelper;
    public LinearLayout container;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_top__player_ );
        toolbar = findViewById( R.id.toobar_top_player );
        // Looked up early so it is assigned before onCreateOptionsMenu binds it to the menu item.
        searchView = (SimpleSearchView) findViewById( R.id.searchView );
        setSupportActionBar( toolbar );
        getSupportActionBar().setTitle( "Player List" );
        toolbar.setTitleTextColor( Color.WHITE );
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );

        // Created before the URL is built, since the base address comes from this helper's
        // sharedPreferences.
        preferenceHelper = new PrefsManager( this );

        container = (LinearLayout) findViewById( R.id.p2 );
        recyclerView = (RecyclerView) findViewById( R.id.rvTopPlayer );
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager( this, RecyclerView.VERTICAL, false );
        recyclerView.setLayoutManager( linearLayoutManager );

        // The stored base is joined straight to the path, so a base B gives
        // "Bapi/v3/player/trending/app". An unset preference yields the bare path.
        String url = UrlBuilder.start( container, View.VISIBLE ).append( preferenceHelper.sharedPreferences.getString( "live_upcoming_url", "" ) ).append( "api/v3/player/trending/app" ).toString();


        // Volley.newRequestQueue creates and starts a separate queue, used here only for the first
        // load.
        RequestQueue requestQueue = Volley.newRequestQueue( this );
        PlayerRequest playerRequest = new PlayerRequest(
                this,
                Request.Method.GET,
                url,
                new PlayerListSuccessListener( this ),
                new PlayerListErrorListener( this ) );

        // clear the queue's cache before adding the request
        requestQueue.getCache().clear();
        // With the cache emptied just before, this request is answered from the network rather
        // than a stored response.
        requestQueue.add( playerRequest );

        searchView.setOnQueryTextListener( new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty or one-character query ("", "x") skips the request and shows the full
                // list. Two or more characters search.
                if (query.length() > 1) {
                    filteredPlayers.clear();
                    // Identical to the initial URL. The query reaches the server only through
                    // PlayerSearchRequest's last argument.
                    String url = UrlBuilder.start( container, View.VISIBLE ).append( preferenceHelper.sharedPreferences.getString( "live_upcoming_url", "" ) ).append( "api/v3/player/trending/app" ).toString();

                    // Each qualifying submit makes another queue.
                    RequestQueue requestQueue = Volley.newRequestQueue( Top_Player_Activity.this );
                    PlayerSearchRequest playerRequest = new PlayerSearchRequest(
                            Top_Player_Activity.this,
                            Request.Method.GET,
                            url,
                            new PlayerSearchSuccessListener( Top_Player_Activity.this ),
                            new PlayerSearchErrorListener( Top_Player_Activity.this ), query );

                    requestQueue.getCache().clear();
                    requestQueue.add( playerRequest );
                } else {
                    // Rebinds a new adapter over players, which works even if no adapter had been
                    // set before.
                    playerAdapter = new PlayerAdapter( Top_Player_Activity.this, players );
                    recyclerView.setAdapter( playerAdapter );
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextCleared() {
                return false;
            }
        } );

        searchView.setOnSearchViewListener( new SimpleSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {

            }

            @Override
            public void onSearchViewClosed() {

            }

            @Override
            public void onSearchViewShownAnimation() {

            }

            @Override
            public void onSearchViewClosedAnimation() {
                // Runs once the close animation ends. It blanks the query without submitting, then
                // rebuilds the adapter over players, so whatever the last search showed is
                // replaced by the full list.
                searchView.setQuery( "", false );
                playerAdapter = new PlayerAdapter( Top_Player_Activity.this, players );
                recyclerView.setAdapter( playerAdapter );

            }
        } );

        ImageView banner = (ImageView) findViewById( R.id.img_banner );
        // The default "0" hides the banner when the status key is unset. Any other value loads the
        // configured image with the application context.
        if (AppConfig.getString( ConfigKeys.BANNER_STATUS, "0" ).equals( "0" )) {
            banner.setVisibility( View.GONE );
        } else {
            Glide.with( getApplicationContext() ).load( AppConfig.getString( ConfigKeys.BANNER_IMAGE, "" ) ).into( banner );
        }
        banner.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matches "t.me" anywhere in the link text.
                if (AppConfig.getString( ConfigKeys.BANNER_URL, "" ).contains( "t.me" )) {
                    try {
                        Uri telegram = Uri.parse( AppConfig.getString( ConfigKeys.BANNER_URL, "" ) );
                        Intent sendIntent = new Intent( Intent.ACTION_VIEW, telegram );
                        // With the package pinned, a missing app makes startActivity throw. The
                        // catch then opens the app's store listing through an unpinned intent.
                        sendIntent.setPackage( "org.telegram.messenger" );
                        startActivity( sendIntent );
                    } catch (Exception e) {
                        Uri telegram = Uri.parse( "https://play.google.com/store/apps/details?id=org.telegram.messenger" );
                        Intent sendIntent = new Intent( Intent.ACTION_VIEW, telegram );
                        startActivity( sendIntent );
                    }
                } else {
                    // Other links go to whichever app handles them. The catch turns a missing
                    // handler into a short toast instead of a crash.
                    Uri link = Uri.parse( AppConfig.getString( ConfigKeys.BANNER_URL, "" ) );
                    Intent sendIntent = new Intent( Intent.ACTION_VIEW, link );
                    try {
                        startActivity( sendIntent );
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Top_Player_Activity.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate( R.menu.serach_item, menu );

        MenuItem item = menu.findItem( R.id.action_search );
        // Links the search view to the toolbar's search item so that tapping the item opens it.
        searchView.setMenuItem( item );

        return true;
    }
}
