/*
 * Shows the live score of one cricket match and plays a sound or speaks when the score or the
 * market rates change. onCreateView binds the views, loads the sound samples, calls loadLiveLine
 * at once and then every 5 seconds. Each poll fetches a JSON array, finds the entry whose MatchId
 * equals matchKey, and fills the score, batsman, rate and ball views. A changed score goes to
 * announceBall, which picks a Lottie animation with a sound, or shows and speaks the text. A
 * changed rate goes to speakMarket. The flags speech, media, muteTts and ready are set from config
 * and the switches, and the announcers read them. A Firebase listener, attached in onResume and
 * removed in onPause, updates the header, title and runs-needed visibility.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.belnebex.livescore.fastliveline.livecricket.R;
import com.belnebex.livescore.fastliveline.livecricket.Utils.VideoEnabledWebView;
import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own Firebase ValueEventListener. onResume registers it on the live-line node
 * and onPause removes it, so onDataChange and onCancelled run only between those two calls.
 */
public class LiveScoreFragment extends Fragment implements ValueEventListener {
	/**
	 * webView and liveLayout are static, so they hold the views of the last instance whose
	 * onCreateView ran. The close button and NetworkChangeReceiver both reach them through these
	 * fields.
	 */
	public static VideoEnabledWebView webView;
	public static RelativeLayout liveLayout;
	public static Handler handler;

	static {
		new Handler();
		// new Handler() binds to the Looper of the thread that loads the class. speakMarket posts
		// its delayed ResumeSpeechTask on this shared handler.
		handler = new Handler();
	}

	public FirebaseAnalytics mFirebaseAnalytics;
	/**
	 * Stays "" unless a "key" argument is given. onResume treats "" as the single live line, and
	 * loadLiveLine only updates views for the array entry whose MatchId equals this value.
	 */
	public String matchKey = "";
	public View rootView;
	public SoundPool soundPool;
	public DatabaseReference liveLineRef;
	public AudioManager audioManager;
	/**
	 * Ratio from 0 to 1 of the current music volume to its maximum, computed once in onCreateView.
	 * Every soundPool.play call uses it for both channels.
	 */
	public float volume;

	public ImageView backImage, closeImage;
	public TextView valueToDisplay, headerText, venuDetails, randomText;
	public String defaultHeader = "";

	public SwitchCompat switchSound;
	public SwitchCompat switchMarketSound;

	/**
	 * Sample IDs returned by soundPool.load in onCreateView. announceBall passes one of them to
	 * soundPool.play, depending on the ball outcome.
	 */
	public int chalu, khali, single, doubleRun, chauka, teen, six, wide, wicket, noBall, freehit;

	public SharedPreferences.Editor prefsEditor;

	public TextView battingTeam, teamBName, runs, overs, runsB, matchName, marketValueTeamA;
	public TextView marketValueTeamB, favouriteTeam, crr, session, sessionOvers, partnership, matchTypeText;
	public TextView oversInSession, runsX, ballsX, batsman4s, bowlerName, comments, bannerHeadline, bannerBody;
	public TextView ball1, ball2, ball3, ball4, ball5, ball6, nonStrikerRuns, strikerRuns, strikerName, nonStrikerName, cbRrr;
	public TextView runsNeeded, batsmanBall, batsmanBall2, batsmanSr, batsmanSr2, lastWicket;
	public TextView batsman6s, batsman4s2, batsman6s2, overTeamB;
	public RelativeLayout overSessionCard;

	public Button ballByballButton;
	public ImageView arrowImage;
	public LinearLayout switchLayout;
	public RelativeLayout switchArrowLayout, marketRate;
	public String matchType;

	public LinearLayout bannerLayout, testRateLayout;
	public ImageView bannerHeader;
	public TextView testdraw, testdrawRate1, testdrawRate2, test_team1rate2, test_team1Name, test_team1rate1, test_team2rate2, test_team2Name, test_team2rate1;

	public TextToSpeech tts;
	/**
	 * speech lets speakScore talk and gates announceBall from loadLiveLine. media lets speakMarket
	 * talk. muteTts makes announceBall return after counting. onResume sets all three from config
	 * and then from the switches.
	 */
	public boolean speech;
	public boolean media = false;
	public boolean muteTts = false;
	public ImageView imgCommentarySound, img_market_sound;

	public CircleImageView imgA, imgB;

	public Handler uiHandlerLocal;
	/**
	 * Self-reposting poll runnable. onDestroy removes it from uiHandlerLocal.
	 */
	public Runnable task;

	public LottieAnimationView scoreLottie;
	/**
	 * ready is checked by announceBall before it animates. announceCount counts every announceBall
	 * call and is never reset, so only the first call per fragment instance is text-only.
	 */
	public boolean ready = false;
	public int announceCount = 0;

	/**
	 * Last score and rates seen by loadLiveLine. They start as "", so the first non-empty value
	 * from the feed counts as a change.
	 */
	public String lastScore = "", lastRateA = "", lastRateB = "";

	/**
	 * Registered in onCreateView and unregistered in onDestroy.
	 */
	public NetworkChangeReceiver networkReceiver = new NetworkChangeReceiver();

	@SuppressLint("ValidFragment")
	public LiveScoreFragment() {
	}

	/** The live line of one match key, as the match pager opens it; only the key is read. */
	public LiveScoreFragment createLiveLineFragment(String key, String team1, String team2, String team1Full,
			String team2Full, String flag1, String flag2, String status, String date) {
		Bundle args = new Bundle();
		args.putString("key", key);
		setArguments(args);
		// Returns the same instance it was called on, with only "key" in its arguments.
		// "match_type" is therefore absent, and onCreateView reads it as null.
		return this;
	}

	/**
	 * Sets the text, background drawable and text colour of one last-balls cell from a ball code.
	 * The argument must be non-null. Exact codes are tested first with equalsIgnoreCase, then
	 * substrings, and the first match wins.
	 */
	public void setBallView(String ball, TextView view) {
		// The string "null" and the empty string both mean no ball, and the cell shows "-" on the
		// zero background.
		if (!ball.equals("null") && ball.length() > 0) {
			view.setText(ball);
			if (ball.equalsIgnoreCase("W")) {
				view.setBackgroundResource(R.drawable.ic_w);
				view.setTextColor(getResources().getColor(R.color.black));
			} else if (ball.equalsIgnoreCase("HW")) {
				view.setBackgroundResource(R.drawable.ic_w);
				view.setTextColor(getResources().getColor(R.color.black));
				view.setText("W");
			} else if (ball.equalsIgnoreCase("HW")) {
				view.setBackgroundResource(R.drawable.ic_w);
				view.setTextColor(getResources().getColor(R.color.black));
				view.setText("W");

			} else if (ball.equalsIgnoreCase("LB")) {
				view.setBackgroundResource(R.drawable.ic_w);
				view.setTextColor(getResources().getColor(R.color.black));
				view.setText("W");
			} else if (ball.equalsIgnoreCase("CO")) {
				view.setBackgroundResource(R.drawable.ic_w);
				view.setTextColor(getResources().getColor(R.color.black));
				view.setText("W");
			} else if (ball.equalsIgnoreCase("BO")) {
				view.setBackgroundResource(R.drawable.ic_w);
				view.setTextColor(getResources().getColor(R.color.black));
				view.setText("W");
			} else if (ball.equalsIgnoreCase("RO")) {
				view.setBackgroundResource(R.drawable.ic_w);
				view.setTextColor(getResources().getColor(R.color.black));
				view.setText("W");
			} else if (ball.equalsIgnoreCase("SO")) {
				view.setBackgroundResource(R.drawable.ic_w);
				view.setTextColor(getResources().getColor(R.color.black));
				view.setText("W");
			} else if (ball.equalsIgnoreCase("4")) {
				view.setBackgroundResource(R.drawable.ic_4s);
				view.setTextColor(getResources().getColor(R.color.white));
			} else if (ball.equalsIgnoreCase("6")) {
				view.setBackgroundResource(R.drawable.ic_6s);
				view.setTextColor(getResources().getColor(R.color.white));
			} else if (ball.equalsIgnoreCase("0")) {
				view.setBackgroundResource(R.drawable.ic_0);
				view.setTextColor(getResources().getColor(R.color.white));
			} else if (ball.equalsIgnoreCase("1")) {
				view.setBackgroundResource(R.drawable.ic_1);
				view.setTextColor(getResources().getColor(R.color.white));
			} else if (ball.equalsIgnoreCase("2")) {
				view.setBackgroundResource(R.drawable.ic_2);
				view.setTextColor(getResources().getColor(R.color.white));
			} else if (ball.equalsIgnoreCase("3")) {
				view.setBackgroundResource(R.drawable.ic_3);
				view.setTextColor(getResources().getColor(R.color.white));
			} else if(ball.contains("wd") || ball.contains("Wd")) {
				view.setBackgroundResource(R.drawable.ic_wd);
				view.setTextColor(getResources().getColor(R.color.black));
			}else if(ball.contains("nb") || ball.contains("Nb")|| ball.contains("NB")) {
				view.setBackgroundResource(R.drawable.ic_nb);
				view.setTextColor(getResources().getColor(R.color.white));
			}else if(ball.contains("lb") || ball.contains("Lb")|| ball.contains("LB")){
				view.setBackgroundResource(R.drawable.ic_lb);
				view.setTextColor(getResources().getColor(R.color.white));
			}else if(ball.contains("b") || ball.contains("B")){
				view.setBackgroundResource(R.drawable.ic_b);
				view.setTextColor(getResources().getColor(R.color.white));
			} else {
				view.setBackgroundResource(R.drawable.ic_0);
				view.setTextColor(getResources().getColor(R.color.white));
			}

		} else {
			view.setText("-");
			view.setBackgroundResource(R.drawable.ic_0);
			view.setTextColor(getResources().getColor(R.color.white));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.live_details_new, container, false);
		// Replaces the thread policy of the calling thread, which is the main thread here, with
		// one that permits all operations, so disk or network work on it is not flagged.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		// When offline, the activity is finished, but this method still runs to the end and
		// returns the view.
		if (!NetworkUtil.isConnected(getActivity())) {
			Toast.makeText(getActivity(), "Please Connect Internet", Toast.LENGTH_SHORT).show();
			getActivity().finish();
		}
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

		// Stores check_ad = "1" in the "GCM" preferences each time the view is created.
		prefsEditor = getActivity().getSharedPreferences("GCM", Context.MODE_PRIVATE).edit();
		prefsEditor.putString("check_ad", "1");
		prefsEditor.apply();

		AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);


		// match_type fills matchTypeText below. When it is missing, matchType is null.
		if (getArguments() != null) {
			matchKey = getArguments().getString("key");
			matchType = getArguments().getString("match_type");
		}

		// Firebase is initialised and the database put online here, before onResume asks it for a
		// reference.
		FirebaseApp.initializeApp(getActivity());

		FirebaseDatabase.getInstance().goOnline();


		imgA = (CircleImageView) rootView.findViewById(R.id.img_1);
		imgB = (CircleImageView) rootView.findViewById(R.id.img_2);


		// Listens only for this custom action. Registration errors are printed and the screen
		// carries on without the receiver.
		try {
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.androiderstack.broadcastreceiverdemo.NetworkChangeReceiver");
			getActivity().registerReceiver(networkReceiver, filter);
		} catch (Exception e) {
			e.printStackTrace();
		}

		new AdManager(getActivity());

		if (!NetworkUtil.isConnected(getActivity())) {
			Toast.makeText(getActivity(), "Please Connect Internet", Toast.LENGTH_SHORT).show();
		}

		getActivity().getSharedPreferences("EPF", Context.MODE_PRIVATE).edit();
		// Hardware volume keys then control the music stream, the same stream the SoundPool plays
		// on.
		getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Load the sounds
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		// Loads run asynchronously. The returned IDs are usable at once, but a sample played
		// before its load finishes makes no sound. The pool allows up to 10 streams at a time.
		soundPool.setOnLoadCompleteListener(new SoundLoadListener());
		chalu = soundPool.load(getActivity(), R.raw.chalu, 1);
		khali = soundPool.load(getActivity(), R.raw.khali, 1);
		single = soundPool.load(getActivity(), R.raw.single, 1);
		doubleRun = soundPool.load(getActivity(), R.raw.double_run, 1);
		chauka = soundPool.load(getActivity(), R.raw.chauka, 1);
		teen = soundPool.load(getActivity(), R.raw.teen, 1);
		six = soundPool.load(getActivity(), R.raw.six, 1);
		wide = soundPool.load(getActivity(), R.raw.wide, 1);
		wicket = soundPool.load(getActivity(), R.raw.wicket, 1);
		noBall = soundPool.load(getActivity(), R.raw.noball, 1);
		freehit = soundPool.load(getActivity(), R.raw.freehit, 1);

		// Playback volume relative to the current music stream volume
		audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
		float actualVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		float maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// For example, a stream volume of 9 with a maximum of 15 gives 9 / 15 = 0.6. Later volume
		// changes do not update this value.
		volume = actualVolume / maxVolume;
		ready = true;


		AppConfig.getString("ADPURCHASE", "0");
		// Created on the main thread, so the poll task it runs updates views on that thread.
		uiHandlerLocal = new Handler();

		webView = (VideoEnabledWebView) rootView.findViewById(R.id.webView);


		valueToDisplay = (TextView) rootView.findViewById(R.id.valueToDisplay);
		headerText = (TextView) rootView.findViewById(R.id.tv_header);
		headerText.setText(defaultHeader);

		backImage = (ImageView) rootView.findViewById(R.id.img_back);
		imgCommentarySound = (ImageView) rootView.findViewById(R.id.img_commentry_sound);
		img_market_sound = (ImageView) rootView.findViewById(R.id.img_market_sound);

		switchMarketSound = (SwitchCompat) rootView.findViewById(R.id.market_sound);
		switchSound = (SwitchCompat) rootView.findViewById(R.id.speech);
		// The "ComentryAudio" setting, which defaults to on, fixes the switch, the icon, speech
		// and muteTts together. muteTts is always the opposite of speech here.
		if (AppConfig.getBoolean("ComentryAudio", true)) {
			muteTts = false;
			switchSound.setChecked(true);
			imgCommentarySound.setImageResource(R.drawable.ic_sound_on);
			speech = true;
		} else {
			muteTts = true;
			switchSound.setChecked(false);
			imgCommentarySound.setImageResource(R.drawable.ic_sound_off);
			speech = false;
		}


		// The "MarketAudio" setting, which also defaults to on, fixes the market switch, its icon
		// and media.
		if (AppConfig.getBoolean("MarketAudio", true)) {
			media = true;
			switchMarketSound.setChecked(true);
			img_market_sound.setImageResource(R.drawable.ic_sound_on);
		} else {
			media = false;
			switchMarketSound.setChecked(false);
			img_market_sound.setImageResource(R.drawable.ic_sound_off);
		}

		switchSound.setOnClickListener(new SpeechSwitchListener(this));
		imgCommentarySound.setOnClickListener(new CommentarySoundListener(this));

		switchMarketSound.setOnClickListener(new MarketSwitchListener(this));
		img_market_sound.setOnClickListener(new MarketSoundListener(this));

		venuDetails = (TextView) rootView.findViewById(R.id.venuDetails);
		battingTeam = (TextView) rootView.findViewById(R.id.battingTeam);
		runs = (TextView) rootView.findViewById(R.id.runs);
		overs = (TextView) rootView.findViewById(R.id.overs);
		teamBName = (TextView) rootView.findViewById(R.id.teamBName);
		runsB = (TextView) rootView.findViewById(R.id.runsB);
		marketValueTeamA = (TextView) rootView.findViewById(R.id.marketValueTeamA);
		marketValueTeamB = (TextView) rootView.findViewById(R.id.marketValueTeamB);
		favouriteTeam = (TextView) rootView.findViewById(R.id.favouriteTeam);
		crr = (TextView) rootView.findViewById(R.id.crr);
		session = (TextView) rootView.findViewById(R.id.session);
		sessionOvers = (TextView) rootView.findViewById(R.id.sessionOvers);
		oversInSession = (TextView) rootView.findViewById(R.id.OversInSession);
		runsX = (TextView) rootView.findViewById(R.id.runsx);
		ballsX = (TextView) rootView.findViewById(R.id.ballsx);
		strikerName = (TextView) rootView.findViewById(R.id.strikerName);
		strikerRuns = (TextView) rootView.findViewById(R.id.strikerruns);
		batsman4s = (TextView) rootView.findViewById(R.id.batsman4s);
		nonStrikerName = (TextView) rootView.findViewById(R.id.nonStrikerName);
		nonStrikerRuns = (TextView) rootView.findViewById(R.id.nonStrikerruns);
		bowlerName = (TextView) rootView.findViewById(R.id.bowlername);
		comments = (TextView) rootView.findViewById(R.id.comments);
		ball1 = (TextView) rootView.findViewById(R.id.txtBall1);
		ball2 = (TextView) rootView.findViewById(R.id.txtBall2);
		ball3 = (TextView) rootView.findViewById(R.id.txtBall3);
		ball4 = (TextView) rootView.findViewById(R.id.txtBall4);
		ball5 = (TextView) rootView.findViewById(R.id.txtBall5);
		ball6 = (TextView) rootView.findViewById(R.id.txtBall6);

		cbRrr = (TextView) rootView.findViewById(R.id.cb_rrr);

		runsNeeded = (TextView) rootView.findViewById(R.id.runneeded);
		partnership = (TextView) rootView.findViewById(R.id.partnership);


		lastWicket = (TextView) rootView.findViewById(R.id.lastwkt);





		batsmanBall = (TextView) rootView.findViewById(R.id.batsmanBall);
		batsmanSr = (TextView) rootView.findViewById(R.id.batsmansr);
		batsmanBall2 = (TextView) rootView.findViewById(R.id.batsmanBall2);
		batsmanSr2 = (TextView) rootView.findViewById(R.id.batsmansr2);

		batsman6s = (TextView) rootView.findViewById(R.id.batsman6s);
		batsman4s2 = (TextView) rootView.findViewById(R.id.batsman4s2);
		batsman6s2 = (TextView) rootView.findViewById(R.id.batsman6s2);
		overTeamB = (TextView) rootView.findViewById(R.id.over_team_b);
		matchName = (TextView) rootView.findViewById(R.id.tv_match_name);

		overSessionCard = (RelativeLayout) rootView.findViewById(R.id.over_session_card);
		ballByballButton = (Button) rootView.findViewById(R.id.btn_ballByball);

		//TestRate

		testRateLayout = (LinearLayout) rootView.findViewById(R.id.cTestRate);
		test_team1Name = (TextView) rootView.findViewById(R.id.test_team1Name);
		test_team1rate1 = (TextView) rootView.findViewById(R.id.test_team1rate1);
		test_team1rate2 = (TextView) rootView.findViewById(R.id.test_team1rate2);
		test_team2Name = (TextView) rootView.findViewById(R.id.test_team2Name);
		test_team2rate1 = (TextView) rootView.findViewById(R.id.test_team2rate1);
		test_team2rate2 = (TextView) rootView.findViewById(R.id.test_team2rate2);
		testdraw = (TextView) rootView.findViewById(R.id.testDraw);
		testdrawRate1 = (TextView) rootView.findViewById(R.id.test_drawRate1);
		testdrawRate2 = (TextView) rootView.findViewById(R.id.test_drawRate2);
		//banner
		bannerLayout = (LinearLayout) rootView.findViewById(R.id.ll_main);
		bannerHeadline = (TextView) rootView.findViewById(R.id.tv_headline);
		bannerBody = (TextView) rootView.findViewById(R.id.tv_body);
		bannerHeader = (ImageView) rootView.findViewById(R.id.header);

		// Banner text and image URL come from AppConfig, with "" as the default. Glide loads the
		// image into the header view.
		bannerHeadline.setText(AppConfig.getString("LIVE_BANNER_TITLE", ""));
		bannerBody.setText(AppConfig.getString("LIVE_BANNER_BODY", ""));
		Glide.with(getActivity()).load(AppConfig.getString("LIVE_BANNER_IMG_URL", "")).into(bannerHeader);

		// banner_ad_status "0", which is also the default, hides the banner. Any other value shows
		// it.
		if (AppConfig.getString("banner_ad_status", "0").equals("0")) {
			bannerLayout.setVisibility(View.GONE);
		} else {
			bannerLayout.setVisibility(View.VISIBLE);
		}
		bannerLayout.setOnClickListener(new BannerClickListener(this));
		//========================
		scoreLottie = (LottieAnimationView) rootView.findViewById(R.id.score_lottie);
		randomText = (TextView) rootView.findViewById(R.id.tv_randomtext);
		matchTypeText = (TextView) rootView.findViewById(R.id.match_type);
		arrowImage = (ImageView) rootView.findViewById(R.id.img_arrow);
		switchArrowLayout = (RelativeLayout) rootView.findViewById(R.id.ic_switch_arrow);
		switchLayout = (LinearLayout) rootView.findViewById(R.id.switch_layout);
		matchTypeText.setText(matchType);

		switchArrowLayout.setOnClickListener(new SwitchArrowListener(this));

		liveLayout = rootView.findViewById(R.id.live_layout);
		closeImage = (ImageView) rootView.findViewById(R.id.img_close_livematch);
		ImageView imgRefresh = (ImageView) rootView.findViewById(R.id.img_refresh);
		imgRefresh.setOnClickListener(new RefreshClickListener(this));

		ballByballButton.setOnClickListener(new BallByBallClickListener(this));

		// The engine initialises asynchronously. speakScore and speakMarket call it without
		// checking whether initialisation has finished.
		tts = new TextToSpeech(getActivity(), new TtsInitListener(this));

		marketRate = (RelativeLayout) rootView.findViewById(R.id.marketrate);

		// The first load runs now. The task then reloads and reposts itself 5000 ms later, so
		// polls keep going until onDestroy removes the task. The poll is not stopped in onPause.
		loadLiveLine();
		// reload the live line every 5 seconds
		task = new Runnable() {
			@Override
			public void run() {
				loadLiveLine();
				uiHandlerLocal.postDelayed(task, 5000);
			}
		};
		uiHandlerLocal.postDelayed(task, 5000);

		Settings.Secure.getString(getActivity().getContentResolver(),
				Settings.Secure.ANDROID_ID);

		backImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Delegates to the activity's back handling.
				getActivity().onBackPressed();
			}
		});

		closeImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hides the static live layout and loads a fixed page into the static web view.
				liveLayout.setVisibility(View.GONE);
				webView.loadUrl("http://home-page.example");
			}
		});

		PackageManager packageManager = getActivity().getPackageManager();
		try {
			packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
		}

		return rootView;
	}

	/**
	 * announceCount counts every call, including muted ones, so the first score after the fragment opens is
	 * only shown as text and not animated.
	 */
	public final void announceBall(String msg) {
		announceCount++;
		// The count has already gone up, so a muted call still uses up the first-call slot.
		if (muteTts) return;
		// the first message is not announced
		if (announceCount > 1 && ready) {
			// The branches are tested in order and the first matching substring wins. For example,
			// "Team won by 3 wickets" contains both "won" and "wicket". The won branch comes
			// first, so it is shown as text and spoken, with no wicket sound or animation.
			if (msg.contains("Ball Started") || msg.equals("BALL") || msg.equals("Ball")) {
				randomText.setVisibility(View.GONE);
				scoreLottie.setVisibility(View.VISIBLE);
				scoreLottie.setAnimation(R.raw.lotti_ball_loading);
				scoreLottie.playAnimation();
				soundPool.play(chalu, volume, volume, 1, 0, 1f);
			} else if (msg.contains("0 Run") || msg.equals("0")) {
				randomText.setVisibility(View.GONE);
				scoreLottie.setVisibility(View.VISIBLE);
				scoreLottie.setAnimation(R.raw.lotti_zero);
				scoreLottie.playAnimation();
				soundPool.play(khali, volume, volume, 1, 0, 1f);
			} else if (msg.contains("1 Run") || msg.equals("1")) {
				randomText.setVisibility(View.GONE);
				scoreLottie.setVisibility(View.VISIBLE);
				scoreLottie.setAnimation(R.raw.lotti_one);
				scoreLottie.playAnimation();
				soundPool.play(single, volume, volume, 1, 0, 1f);
			} else if (msg.contains("2 Runs") || msg.equals("2")) {
				randomText.setVisibility(View.GONE);
				scoreLottie.setVisibility(View.VISIBLE);
				scoreLottie.setAnimation(R.raw.lotti_two);
				scoreLottie.playAnimation();
				soundPool.play(doubleRun, volume, volume, 1, 0, 1f);
			} else if (msg.contains("3 Runs") || msg.equals("3")) {
				randomText.setVisibility(View.GONE);
				scoreLottie.setVisibility(View.VISIBLE);
				scoreLottie.setAnimation(R.raw.lotti_three);
				scoreLottie.playAnimation();
				soundPool.play(teen, volume, volume, 1, 0, 1f);
			} else if (msg.contains("4 Runs") || msg.equals("4-4-4") || msg.equals("4-4-4-4") || msg.equals("4")) {
				randomText.setVisibility(View.GONE);
				scoreLottie.setVisibility(View.VISIBLE);
				scoreLottie.setAnimation(R.raw.lotti_four);
				scoreLottie.playAnimation();
				soundPool.play(chauka, volume, volume, 1, 0, 1f);
			} else if (msg.contains("6 Runs") || msg.equals("6-6-6") || msg.equals("6-6-6-6") || msg.equals("6")) {
				randomText.setVisibility(View.GONE);
				scoreLottie.setVisibility(View.VISIBLE);
				scoreLottie.setAnimation(R.raw.lotti_six);
				scoreLottie.playAnimation();
				soundPool.play(six, volume, volume, 1, 0, 1f);
			} else if (msg.contains("NB") || msg.contains("0NB") || msg.contains("1NB") || msg.contains("2NB") || msg.contains("3NB") || msg.contains("4NB") || msg.contains("6NB")) {
				randomText.setVisibility(View.GONE);
				scoreLottie.setVisibility(View.VISIBLE);
				scoreLottie.setAnimation(R.raw.lotti_noball);
				scoreLottie.playAnimation();
				soundPool.play(noBall, volume, volume, 1, 0, 1f);
			} else if (msg.contains("Wide") || msg.contains("0 Wide") || msg.contains("1 Wide") || msg.contains("2 Wide") || msg.contains("3 Wide") || msg.contains("4 Wide")) {
				randomText.setVisibility(View.GONE);
				scoreLottie.setVisibility(View.VISIBLE);
				scoreLottie.setAnimation(R.raw.lotti_wide);
				scoreLottie.playAnimation();
				soundPool.play(wide, volume, volume, 1, 0, 1f);
			} else if (msg.contains("Freehit")) {
				randomText.setVisibility(View.GONE);
				scoreLottie.setVisibility(View.VISIBLE);
				scoreLottie.setAnimation(R.raw.lotti_freehit);
				scoreLottie.playAnimation();
				soundPool.play(freehit, volume, volume, 1, 0, 1f);
			} else if (msg.contains("Not") || msg.contains("NOT") || msg.contains("not")) {
				randomText.setVisibility(View.VISIBLE);
				scoreLottie.setVisibility(View.GONE);

				randomText.setText(msg);
				speakScore();
			} else if (msg.contains("Time") || msg.contains("TIME") || msg.contains("time") || msg.contains("TIme") || msg.contains("TIMe") || msg.contains("TImE")) {
				randomText.setVisibility(View.GONE);
				scoreLottie.setVisibility(View.VISIBLE);
				scoreLottie.setAnimation(R.raw.lotti_time_out);
				scoreLottie.playAnimation();
				speakScore();
			} else if (msg.contains("won") || msg.contains("WON") || msg.contains("Won")) {
				randomText.setVisibility(View.VISIBLE);
				scoreLottie.setVisibility(View.GONE);
				randomText.setText(msg);
				speakScore();
			} else if (msg.contains("WICKET") || msg.contains("wicket") || msg.contains("Wicket")) {
				randomText.setVisibility(View.GONE);
				scoreLottie.setVisibility(View.VISIBLE);
				scoreLottie.setAnimation(R.raw.lotti_wicket);
				scoreLottie.playAnimation();
				soundPool.play(wicket, volume, volume, 1, 0, 1f);
				speakScore();
			} else if (msg.contains("Over Complete") || msg.contains("Over") || msg.contains("OVER") || msg.contains("over")) {
				randomText.setVisibility(View.GONE);
				scoreLottie.setVisibility(View.VISIBLE);
				scoreLottie.setAnimation(R.raw.lotti_over);
				scoreLottie.playAnimation();
				speakScore();
			} else {
				randomText.setVisibility(View.VISIBLE);
				scoreLottie.setVisibility(View.GONE);
				randomText.setText(msg);
				speakScore();
			}
		} else if (!muteTts) {
			randomText.setVisibility(View.VISIBLE);
			scoreLottie.setVisibility(View.GONE);
			randomText.setText(msg);
			speakScore();
		}


	}


	/**
	 * QUEUE_FLUSH drops any speech still queued, so a new score cuts off the previous
	 * announcement. The UK locale is set again on every call.
	 */
	public final void speakScore() {
		if (speech) {
			tts.setLanguage(Locale.UK);
			tts.speak(valueToDisplay.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
		}
	}

	/**
	 * Returns without speaking while media is false. Rate changes that arrive then are shown but
	 * not spoken.
	 */
	public final void speakMarket(String msg) {
		if (!media) return;
		tts.setLanguage(Locale.UK);
		tts.speak(msg, TextToSpeech.QUEUE_FLUSH, null);
		// market speech stays off until the delayed task runs
		media = false;
		// 3000 ms later on the shared static handler.
		handler.postDelayed(new ResumeSpeechTask(this), 3000);
	}

	@Override
	public void onDataChange(DataSnapshot response) {
		try {
			if (response.getValue() != null) {

				try {
					headerText.setText(response.child("header").getValue().toString());
				} catch (Exception e) {
					headerText.setText(defaultHeader);
				}

				try {
					venuDetails.setText(response.child("title").getValue().toString());
				} catch (Exception e) {
					venuDetails.setText(defaultHeader);
				}

				// the message is only compared; nothing else is updated from it
				response.child("message").getValue().toString().equals(valueToDisplay.getText().toString());
			}
			// Parsed even when the snapshot is empty. A missing or non-numeric run_needed throws,
			// the outer catch swallows it, and the visibility stays as it was. For example, "12"
			// shows runsNeeded and "0" hides it.
			int needed = Integer.parseInt(response.child("run_needed").getValue().toString());
			if (needed > 0)
				runsNeeded.setVisibility(View.VISIBLE);
			else
				runsNeeded.setVisibility(View.GONE);

		} catch (Exception e) {

		}
	}

	/**
	 * Bounds-checked array read. For example, a one-element array at index 1 gives "" instead of
	 * throwing.
	 */
	private static String partAt(String[] parts, int index) {
		return index >= 0 && index < parts.length ? parts[index] : "";
	}

	/**
	 * Fills the six ball cells from the start of the list. Cells past its end keep their old text:
	 * for "1-4-W", cells 1 to 3 are set and cells 4 to 6 are unchanged.
	 */
	public final void updateBallViews(String[] list) {
		if (list.length >= 1) {
			setBallView(list[0], ball1);
		}

		if (list.length >= 2) {
			setBallView(list[1], ball2);
		}
		if (list.length >= 3) {
			setBallView(list[2], ball3);
		}
		if (list.length >= 4) {
			setBallView(list[3], ball4);
		}
		if (list.length >= 5) {
			setBallView(list[4], ball5);
		}
		if (list.length >= 6) {
			setBallView(list[5], ball6);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		muteTts = false;
		ready = true;


		if (AppConfig.getBoolean("ComentryAudio", true)) {
			muteTts = false;
			speech = true;
		} else {
			muteTts = true;
			speech = false;
		}

		if (switchSound.isChecked()) {
			muteTts = false;
		} else {
			muteTts = true;
		}


		if (AppConfig.getBoolean("MarketAudio", true)) {
			media = true;
		} else {
			media = false;
		}

		if (switchMarketSound.isChecked()) {
			media = true;
		} else {
			media = false;
		}


		// An empty key listens to the single live line. Any other key selects its own path under
		// "CC_Multiple_LiveLine/". onPause stops listening again.
		if (!matchKey.equals("")) {
			liveLineRef = FirebaseDatabase.getInstance().getReference(new StringBuilder("CC_Multiple_LiveLine/").append(matchKey).toString());
		} else {
			liveLineRef = FirebaseDatabase.getInstance().getReference("CC_Single_LiveLine");
		}
		// A new reference is registered on each resume. onPause removes the listener, so only one
		// registration is active at a time.
		liveLineRef.addValueEventListener(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		liveLineRef.removeEventListener(this);
		muteTts = false;
		ready = true;

		if (AppConfig.getBoolean("ComentryAudio", true)) {
			muteTts = false;
			speech = true;
		} else {
			muteTts = true;
			speech = false;
		}
		if (AppConfig.getBoolean("MarketAudio", true)) {
			media = true;
		} else {
			media = false;
		}
		ready = false;
	}

	/**
	 * Builds a new Volley queue and a POST request on every call, with empty parameters and
	 * headers. Volley delivers the response on the main thread. Errors are ignored, and the next
	 * poll, 5 seconds later, tries again.
	 */
	public void loadLiveLine() {

		RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
		StringRequest liveLineRequest = new StringRequest(Request.Method.POST,
				"http://live-feed.example/api/values/LiveLine",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						try {

							JSONArray jsonArray = new JSONArray(response);

							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject jsonObject = jsonArray.getJSONObject(i);
								// Every entry is scanned. Only the one whose MatchId equals
								// matchKey updates the views, and entries that do not match are
								// skipped.
								if (matchKey.equals(jsonObject.getString("MatchId"))) {


									// jsonruns and jsondata are strings holding JSON objects. Each
									// object wraps a nested object under the same key, so every
									// field is parsed twice, for example "{\"jsonruns\":{...}}".
									String jsonRun = jsonObject.getString("jsonruns");
									JSONObject runsObject = new JSONObject(jsonRun);
									JSONObject runsData = runsObject.getJSONObject("jsonruns");

									String jsonData = jsonObject.getString("jsondata");
									JSONObject data = new JSONObject(jsonData);
									JSONObject matchData = data.getJSONObject("jsondata");


									battingTeam.setText(matchData.getString("teamA"));
									teamBName.setText(matchData.getString("teamB"));
									matchName.setSelected(true);

									matchName.setText(matchData.getString("teamA") + " vs " + matchData.getString("teamB") + " , " + jsonObject.getString("venue"));

									// Spaces are removed to build the icon file name, so "New
									// Team" loads "NewTeam.png". The app logo stays as the
									// placeholder until the image loads or when it fails.
									String tA = matchData.getString("teamA").replace(" ", "");
									String tB = matchData.getString("teamB").replace(" ", "");

									Glide.with(getActivity()).load(Uri.parse("https://icons.example/cric_icons/" + tA + ".png")).placeholder(R.drawable.app_logo).into(imgA);

									Glide.with(getActivity()).load(Uri.parse("https://icons.example/cric_icons/" + tB + ".png")).placeholder(R.drawable.app_logo).into(imgB);


									valueToDisplay.setText(matchData.getString("score"));
									String currentScore = valueToDisplay.getText().toString();
									// Announces only when the score text changed and speech is on.
									// lastScore is updated either way, so a score seen while
									// speech is off is not announced later.
									if (speech && !lastScore.equals(currentScore)) {
										//Speech will be processed from this point on wards
										ready = true;
										announceBall(currentScore);
									}
									lastScore = currentScore;
									runsX.setText(runsData.getString("runxa"));
									ballsX.setText(runsData.getString("runxb"));
									session.setText(runsData.getString("sessionA"));
									sessionOvers.setText(runsData.getString("sessionB"));
									partnership.setText(matchData.getString("partnership"));

									//Market Rate
									if (jsonObject.getString("MatchType").equals("Test")) {
										marketRate.setVisibility(View.GONE);
										testRateLayout.setVisibility(View.VISIBLE);
										test_team1Name.setText(matchData.getString("TestTeamA"));
										test_team1rate1.setText(matchData.getString("TestTeamARate1"));
										test_team1rate2.setText(matchData.getString("TestTeamARate2"));
										test_team2Name.setText(matchData.getString("TestTeamB"));
										test_team2rate1.setText(matchData.getString("TestTeamBRate1"));
										test_team2rate2.setText(matchData.getString("TestTeamBRate2"));
										testdraw.setText(matchData.getString("Testdraw"));
										testdrawRate1.setText(matchData.getString("TestdrawRate1"));
										testdrawRate2.setText(matchData.getString("TestdrawRate2"));

									} else {
										marketRate.setVisibility(View.VISIBLE);
										testRateLayout.setVisibility(View.GONE);
										marketValueTeamA.setText(runsData.getString("rateA"));
										marketValueTeamB.setText(runsData.getString("rateB"));

										// rateA is compared first, then rateB, and either change
										// speaks both rates together. For example, rateA "45" and
										// rateB "47" speak "45 47".
										if (!lastRateA.equals(runsData.getString("rateA"))) {
											if (media == true) {
												speakMarket(runsData.getString("rateA") + " " + runsData.getString("rateB"));
											}

										} else if (!lastRateB.equals(runsData.getString("rateB"))) {
											if (media == true) {
												speakMarket(runsData.getString("rateA") + " " + runsData.getString("rateB"));
											}

										}
										lastRateA = marketValueTeamA.getText().toString();
										lastRateB = marketValueTeamB.getText().toString();
										// An empty "fav" hides the whole market-rate block. The
										// rates set above stay in their views.
										if (runsData.getString("fav").equals("")) {
											marketRate.setVisibility(View.GONE);
										} else
											favouriteTeam.setText(runsData.getString("fav"));

									}
									batsman4s.setText(matchData.getString("s4"));
									batsman6s.setText(matchData.getString("s6"));
									batsman4s2.setText(matchData.getString("ns4"));
									batsman6s2.setText(matchData.getString("ns6"));
									comments.setText(runsData.getString("summary"));
									runs.setText(matchData.getString("wicketA"));
									overs.setText(matchData.getString("oversA"));


									// wicketB holds "score overs" separated by a space. For
									// example, "145/6 18.2" puts "145/6" in runsB and "18.2" in
									// overTeamB. The value "0/0" leaves both views as they were.
									if (!matchData.getString("wicketB").equals("0/0")) {
										String wicketBDetail[] = matchData.getString("wicketB").split(" ");
										if (wicketBDetail.length >= 1) {
											runsB.setText(wicketBDetail[0]);
										}
										if (wicketBDetail.length >= 2) {
											overTeamB.setText(wicketBDetail[1]);
										}
									}

									// For example, runsB "150/8", runs "120/3", overs "15.4" and
									// totalballs "120" give 150 − 120 + 1 = 31 runs and 15 × 6 + 4
									// = 94 balls bowled. That shows "31 Runs needed in 26 Balls".
									if (!runsB.getText().toString().equals("0/0")) {
										try {
											String scoreBParts[] = runsB.getText().toString().split("/");
											String scoreAParts[] = runs.getText().toString().split("/");
											Integer runsToWin = 0;
											// partAt returns "" for a missing part, and parseInt then
											// throws; a score, overs or total-balls value that is
											// not a number blanks the needed-runs text.
											String teamBRuns = partAt(scoreBParts, 0);
											String teamARuns = partAt(scoreAParts, 0);
											runsToWin = Integer.parseInt(teamBRuns) - Integer.parseInt(teamARuns) + 1;
											String oversA[] = overs.getText().toString().split("\\.");
											Integer balls = 0;
											if (oversA.length > 1) {
												balls = (Integer.parseInt(oversA[0]) * 6) + Integer.parseInt(oversA[1]);
											} else {
												balls = Integer.parseInt(partAt(oversA, 0)) * 6;

											}
											// An empty totalballs sets balls to 0, and a result of
											// zero or below clears the text.
											if (!matchData.getString("totalballs").equals("")) {
												balls = Integer.parseInt(matchData.getString("totalballs")) - balls;
											} else {
												balls = 0;
											}
											if (balls != 0 && balls > 0) {
												runsNeeded.setText(runsToWin + " Runs needed in " + balls + " Balls");
											} else {
												runsNeeded.setText("");

											}
										} catch (NumberFormatException e) {
											runsNeeded.setText("");
										}
									}
									// A bowler value of "0" keeps the previously shown name.
									if (!matchData.getString("bowler").equals("0")) {
										bowlerName.setText(matchData.getString("bowler"));
									}
									lastWicket.setText(matchData.getString("lastwicket"));
									// A sessionOver of "0" or "" hides the session card. Any other
									// value shows it with that text.
									if (!runsData.getString("sessionOver").equals("0") && !runsData.getString("sessionOver").equals("")) {
										overSessionCard.setVisibility(View.VISIBLE);
										oversInSession.setText(runsData.getString("sessionOver"));
									} else {
										overSessionCard.setVisibility(View.GONE);
									}

									String strickerAndNonStriker;
									String arrStrickerAndNonStriker[] = new String[2];
									strickerAndNonStriker = matchData.getString("batsman");

									// batsman is "striker|nonStriker". The value "*|" leaves both
									// names unchanged.
									if (!strickerAndNonStriker.equals("*|")) {
										arrStrickerAndNonStriker = strickerAndNonStriker.split("\\|");
										String strikerName1 = partAt(arrStrickerAndNonStriker, 0);
										String nonstrickerName1 = partAt(arrStrickerAndNonStriker, 1);
										strikerName.setText(strikerName1);
										nonStrikerName.setText(nonstrickerName1);
									}

									// oversB is "runs,runs|balls,balls", where index 1 is the
									// striker and index 0 the non-striker. For example,
									// "12,34|10,25" gives the striker 34 runs off 25 balls, a
									// strike rate of 136.0, and the non-striker 12 off 10.
									String scoreOfB = matchData.getString("oversB").toString();
									String arrScoreB[] = scoreOfB.split("\\|");
									String batsmenRuns[] = partAt(arrScoreB, 0).split(",");
									String batsmenBalls[] = partAt(arrScoreB, 1).split(",");
									strikerRuns.setText(partAt(batsmenRuns, 1));
									batsmanBall.setText(partAt(batsmenBalls, 1));
									String strikerRunCount = partAt(batsmenRuns, 1);
									String strikerBallCount = partAt(batsmenBalls, 1);
									String nonStrikerRunCount = partAt(batsmenRuns, 0);
									String nonStrikerBallCount = partAt(batsmenBalls, 0);

									try {
										Double runsScored = Double.parseDouble(strikerRunCount);
										Double ballsFaced = Double.parseDouble(strikerBallCount);
										Double sr = (runsScored / ballsFaced) * 100;
										// 0 runs off 0 balls gives NaN and shows "00.00". A value
										// that is not a number also throws and shows "00.00".
										if (sr.toString().equals("NaN")) {
											batsmanSr.setText("00.00");
										} else {
											batsmanSr.setText(sr.toString());
										}

									} catch (Exception e) {
										batsmanSr.setText("00.00");
									}
									nonStrikerRuns.setText(partAt(batsmenRuns, 0));
									batsmanBall2.setText(partAt(batsmenBalls, 0));


									try {
										Double runsScored2 = Double.parseDouble(nonStrikerRunCount);
										Double ballsFaced2 = Double.parseDouble(nonStrikerBallCount);
										Double sr2 = (runsScored2 / ballsFaced2) * 100;
										if (sr2.toString().equals("NaN")) {
											batsmanSr2.setText("00.00");
										} else {
											batsmanSr2.setText(sr2.toString());
										}
									} catch (Exception e) {
										batsmanSr2.setText("00.00");
									}


									// Last6Balls is dash-separated, for example "1-0-4-W-1-6".
									// Each part goes through setBallView.
									String lastBalls = matchData.getString("Last6Balls");
									String list[] = lastBalls.split("-");
									// setting data to ball views
									updateBallViews(list);

									// Segments of the title are separated by "-". A segment with
									// both C.RR and R.RR is split by ",", one with only C.RR by
									// "|". For example, "C.RR 7.5,R.RR 9.2|x" puts "C.RR 7.5" in
									// crr and "R.RR 9.2" in cbRrr.
									String title = matchData.getString("title");
									if (title.contains("C.RR")) {
										String titleParts[] = title.split("-");
										for (int j = 0; j < titleParts.length; j++) {
											if (titleParts[j].contains("C.RR")) {
												String rateParts[] = null;
												if (titleParts[j].contains("R.RR")) {
													rateParts = titleParts[j].split(",");
												} else {
													rateParts = titleParts[j].split("\\|");
												}
												crr.setText(partAt(rateParts, 0));
												if (titleParts[j].contains("R.RR")) {
													String requiredRateParts[] = partAt(rateParts, 1).split("\\|");
													cbRrr.setText(partAt(requiredRateParts, 0));
												}

											}
										}

									}

								}
							}
						} catch (JSONException e) {
							// A missing key in the matching entry stops this update at that point.
							// Views set before it keep their new values.
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		}

		) {
			@Override
			public Map<String, String> getParams() {
				Map<String, String> map = new HashMap<>();
				return map;
			}

			@Override
			public Map<String, String> getHeaders() {
				HashMap<String, String> headers = new HashMap<String, String>();
				return headers;
			}
		};
		// The queue's cache is cleared before the request is added, so the poll fetches a fresh
		// response instead of a stored one.
		requestQueue.getCache().clear();
		requestQueue.add(liveLineRequest);
	}

	@Override
	public void onCancelled(DatabaseError error) {
	}

	/**
	 * Flags are cleared first so a callback arriving during teardown does not speak. The
	 * text-to-speech engine is then shut down, the sound pool released, and the receiver is
	 * unregistered inside try because it may not have been registered.
	 */
	@Override
	public void onDestroy() {
		speech = false;
		media = false;
		muteTts = true;
		ready = false;
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		if (soundPool != null) {
			soundPool.release();
		}
		try {
			getActivity().unregisterReceiver(networkReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();

		// Removing the pending task ends the 5-second poll. It runs after super.onDestroy(), and
		// until then a pending poll can still fire.
		if (uiHandlerLocal != null) {
			uiHandlerLocal.removeCallbacks(task);
		}
	}


	/**
	 * Load completion is not tracked. announceBall plays samples by ID without waiting for this
	 * callback.
	 */
	public class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

		@Override
		public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		}
	}

	/**
	 * Reacts only to a "status" extra of "NotConnected": it shows a toast and hides the static
	 * live layout. Other values do nothing.
	 */
	public class NetworkChangeReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(final Context context, final Intent intent) {

			String status = intent.getStringExtra("status");
			if (status.equals("NotConnected")) {
				Toast.makeText(getActivity(), "Please Connect Internet", Toast.LENGTH_SHORT).show();
				liveLayout.setVisibility(View.GONE);
			}
		}


	}

}
