/*
 * Shows a vertical list of teams with a search box and an optional promotional banner. On creation
 * it builds a URL from a base address in shared preferences plus a fixed path and sends it through
 * a fresh Volley queue. The request goes with success and error listeners that are each given this
 * activity. Submitting a search query longer than one character sends a search request carrying
 * that query. A shorter query instead rebinds the list to the stored teams. The banner appears
 * only when its config status is not "0", and tapping it opens the configured link.
 */
package com.belnebex.livescore.fastliveline.livecricket.BrowseTeams.Activity;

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
import unnamed.PrefsManager;
import unnamed.Team;
import unnamed.TeamAdapter;
import unnamed.TeamListErrorListener;
import unnamed.TeamListSuccessListener;
import unnamed.TeamRequest;
import unnamed.TeamSearchErrorListener;
import unnamed.TeamSearchRequest;
import unnamed.TeamSearchSuccessListener;
import unnamed.UrlBuilder;

public class TeamList_Activity extends BaseActivity {

    public RecyclerView recyclerView;
    /**
     * Nothing in this class adds to teams, so whatever it holds when a short query rebinds the
     * list has been put there from outside the class.
     */
    public ArrayList<Team> teams = new ArrayList<>();
    public TeamAdapter adapter;
    public SimpleSearchView searchView;
    public Toolbar toolbar;
    public ArrayList<Team> filteredTeams = new ArrayList<>();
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
        setContentView( R.layout.activity_team_list_ );
        toolbar = findViewById( R.id.tool_bar_apps );
        setSupportActionBar( toolbar );
        getSupportActionBar().setTitle( "Teams" );
        toolbar.setTitleTextColor( Color.WHITE );
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        // Built before the URL, because the URL reads the base address from this helper's
        // sharedPreferences.
        preferenceHelper = new PrefsManager( this );

        container = (LinearLayout) findViewById( R.id.p2 );
        searchView = (SimpleSearchView) findViewById( R.id.searchView );
        recyclerView = (RecyclerView) findViewById( R.id.rvTeamList );
        // Vertical and not reversed, so the first item in the adapter's list sits at the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager( this, RecyclerView.VERTICAL, false );
        recyclerView.setLayoutManager( linearLayoutManager );

        // The result is the stored base followed directly by the path, with no separator added. A
        // stored base B gives "Bapi/v3/team/trending/app", so B must end with a slash. An unset
        // preference leaves only the bare path.
        String url = UrlBuilder.start( container, View.VISIBLE ).append( preferenceHelper.sharedPreferences.getString( "live_upcoming_url", "" ) ).append( "api/v3/team/trending/app" ).toString();

        // Each call to Volley.newRequestQueue creates and starts a new queue, so this one serves
        // only this activity's first load.
        RequestQueue requestQueue = Volley.newRequestQueue( this );
        TeamRequest teamRequest = new TeamRequest(
                this,
                Request.Method.GET,
                url,
                new TeamListSuccessListener( this ),
                new TeamListErrorListener( this ) );

        // clear the queue's cache before adding the request
        requestQueue.getCache().clear();
        // Emptying the cache first means the request is answered from the network rather than from
        // a stored copy.
        requestQueue.add( teamRequest );

        searchView.setOnQueryTextListener( new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // One character or an empty submit ("a" or "") restores the full list. Two or more
                // ("ab") triggers a search request.
                if (query.length() > 1) {

                    // Same URL as the initial load. The query does not go into the URL but is
                    // passed to TeamSearchRequest as its last argument.
                    String url = UrlBuilder.start( container, View.VISIBLE ).append( preferenceHelper.sharedPreferences.getString( "live_upcoming_url", "" ) ).append( "api/v3/team/trending/app" ).toString();

                    // Every qualifying submit builds yet another queue instead of reusing the
                    // first one.
                    RequestQueue requestQueue = Volley.newRequestQueue( TeamList_Activity.this );
                    TeamSearchRequest teamRequest = new TeamSearchRequest(
                            TeamList_Activity.this,
                            Request.Method.GET,
                            url,
                            new TeamSearchSuccessListener( TeamList_Activity.this ),
                            new TeamSearchErrorListener( TeamList_Activity.this ), query );

                    requestQueue.getCache().clear();
                    requestQueue.add( teamRequest );
                } else {
                    // A new adapter is created over teams rather than notifying an existing one,
                    // which also covers the case where no adapter was set yet.
                    adapter = new TeamAdapter( TeamList_Activity.this, teams );
                    recyclerView.setAdapter( adapter );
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
                // Runs after the close animation. It empties the text without submitting, so a
                // reopened search starts blank and no request fires.
                searchView.setQuery( "", false );

            }
        } );

        ImageView banner = (ImageView) findViewById( R.id.img_banner );
        // The default "0" also applies when the key is missing, so an unconfigured banner stays
        // hidden. Any other status value loads the configured image through Glide with the
        // application context.
        if (AppConfig.getString( ConfigKeys.BANNER_STATUS, "0" ).equals( "0" )) {
            banner.setVisibility( View.GONE );
        } else {
            Glide.with( getApplicationContext() ).load( AppConfig.getString( ConfigKeys.BANNER_IMAGE, "" ) ).into( banner );
        }
        banner.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The substring test matches "t.me" anywhere in the link, not only in the host.
                if (AppConfig.getString( ConfigKeys.BANNER_URL, "" ).contains( "t.me" )) {
                    try {
                        Uri telegram = Uri.parse( AppConfig.getString( ConfigKeys.BANNER_URL, "" ) );
                        Intent sendIntent = new Intent( Intent.ACTION_VIEW, telegram );
                        // Pinning the intent to one package makes startActivity throw when that
                        // app is absent. The catch then opens its store page with an unpinned
                        // intent.
                        sendIntent.setPackage( "org.telegram.messenger" );
                        startActivity( sendIntent );
                    } catch (Exception e) {
                        Uri telegram = Uri.parse( "https://play.google.com/store/apps/details?id=org.telegram.messenger" );
                        Intent sendIntent = new Intent( Intent.ACTION_VIEW, telegram );
                        startActivity( sendIntent );
                    }
                } else {
                    // Any other link opens in whatever app handles it; when none does, a toast
                    // says so.
                    Uri link = Uri.parse( AppConfig.getString( ConfigKeys.BANNER_URL, "" ) );
                    Intent sendIntent = new Intent( Intent.ACTION_VIEW, link );
                    try {
                        startActivity( sendIntent );
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(TeamList_Activity.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Binds the search view to the toolbar's search item, which relies on searchView having
        // been assigned in onCreate.
        getMenuInflater().inflate( R.menu.serach_item, menu );

        MenuItem item = menu.findItem( R.id.action_search );
        searchView.setMenuItem( item );

        return true;
    }
}
