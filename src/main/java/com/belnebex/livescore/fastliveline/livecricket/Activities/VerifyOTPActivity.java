/*
 * Verifies a phone number by SMS code with Firebase phone auth, then records the number in
 * Firestore. onCreate reads the number and country code from the launching intent, starts the
 * first send and wires the buttons. The shared phoneCallbacks object stores the verification id
 * and resend token that the verify and resend buttons depend on, so checking a typed code works
 * only after onCodeSent has run. saveMobileNumberRecord stores the bare number in preferences,
 * then getRecordByNumber queries the MoblieDB collection for it and writes a new Pending record
 * only when no match exists. Both read and write failures are reported through
 * RecordSaveFailedListener.
 */
package com.belnebex.livescore.fastliveline.livecricket.Activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.belnebex.livescore.fastliveline.livecricket.DashBoard.Activities.SettingDetailsActivity;
import com.belnebex.livescore.fastliveline.livecricket.FirestoreUpdater.Product;
import com.belnebex.livescore.fastliveline.livecricket.R;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken;
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks;
import com.google.firebase.firestore.FirebaseFirestore;

import in.aabhasjindal.otptextview.OtpTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import unnamed.AsyncListener;
import unnamed.BaseActivity;
import unnamed.BasePath;
import unnamed.CoreQuery;
import unnamed.CredentialSignInListener;
import unnamed.DataReader;
import unnamed.DataSource;
import unnamed.DirectExecutors;
import unnamed.DocKey;
import unnamed.DocRef;
import unnamed.DocumentResultMapper;
import unnamed.EventManager;
import unnamed.FieldFilter;
import unnamed.FieldMaskModel;
import unnamed.FieldPathModel;
import unnamed.FieldPathSpec;
import unnamed.FieldTransform;
import unnamed.FirestoreClientCore;
import unnamed.FirestoreQuery;
import unnamed.FirestoreRegistry;
import unnamed.FirestoreUtil;
import unnamed.GetSnapshotListener;
import unnamed.InternalAssert;
import unnamed.ListenTask;
import unnamed.ListenerHandle;
import unnamed.ObjectData;
import unnamed.OtpCountdownTimer;
import unnamed.OtpInputListener;
import unnamed.OtpSignInListener;
import unnamed.ParseAccumulator;
import unnamed.ParsedSetData;
import unnamed.PatchWrite;
import unnamed.PrefsManager;
import unnamed.QueryFilter;
import unnamed.QueryListener;
import unnamed.QueryResult;
import unnamed.QueueTask;
import unnamed.ReadSource;
import unnamed.RecordSaveFailedListener;
import unnamed.RecordSavedListener;
import unnamed.ResourcePathModel;
import unnamed.SetOptionsModel;
import unnamed.SetWrite;
import unnamed.SnapshotListenerAdapter;
import unnamed.ValueModel;
import unnamed.WorkQueue;
import unnamed.WriteMutation;
import unnamed.WritePrecondition;
import unnamed.WriteTask;

/**
 * Holds the views, the auth state returned by the SMS flow and the Firestore handle, so that the
 * click handlers, phoneCallbacks and the record methods all share one set of fields.
 */
public class VerifyOTPActivity extends BaseActivity {
    public LottieAnimationView progressBar;
    public Button verify;
    public OtpTextView otpView;
    public FirebaseAuth mAuth;
    public String MobileNumber;
    /**
     * Token handed over by onCodeSent; resendVerificationCode passes it back so that a resend for
     * the same number is forced. It stays null until the first code has been sent.
     */
    public ForceResendingToken resendToken;
    /**
     * Set only in onCodeSent. The verify button checks it for null, and signInWithCode pairs it
     * with the typed code, so no credential can be built before a code has gone out.
     */
    public String verificationid;
    /**
     * Day-month-year pattern used only to fill ctime.
     */
    public SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Formatted once, when the activity object is constructed, so a record written later still
     * carries the date on which this screen was opened, not the date of the write.
     */
    public String ctime = df.format(new Date());
    public TextView mobileNumber,status,timer;
    /**
     * Replaced on every resend, so onDestroy can cancel only the most recent countdown.
     */
    public CountDownTimer countdownTimer;
    public LinearLayout resendcode_layout;
    public String Countrycode;
    public FirebaseFirestore db;
    public PrefsManager prefManager;
    public AlertDialog.Builder builder;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verify_otp_);
        prefManager = new PrefsManager(this);
        // Auth must be set before sendVerificationCode runs below, because that method rejects a
        // null mAuth.
        mAuth = FirebaseAuth.getInstance();
        // default Firestore instance, created on first use
        FirebaseApp app = FirebaseApp.getInstance();
        // Fails fast if the default app was never initialised or has been deleted, before any
        // component lookup.
        Preconditions.checkNotNull(app, "Provided FirebaseApp must not be null.");
        app.checkNotDeleted();
        FirestoreRegistry registry = app.components.get(FirestoreRegistry.class);
        Preconditions.checkNotNull(registry, "Firestore component is not present.");
        FirebaseFirestore firestore;
        // The lock on the registry makes the check-then-create atomic, so two callers cannot each
        // build and register a separate "(default)" instance.
        synchronized (registry) {
            firestore = registry.instances.get("(default)");
            if (firestore == null) {
                // First use creates the instance from the registry's context, app, auth provider
                // and metadata provider, and caches it under the same "(default)" key that the
                // lookup above uses.
                firestore = FirebaseFirestore.newInstance(registry.context, registry.app, registry.authProvider, "(default)", registry, registry.metadataProvider);
                registry.instances.put("(default)", firestore);
            }
        }
        db = firestore;
        otpView=findViewById(R.id.otp_view);
        verify=findViewById(R.id.button_verify_phone);
        resendcode_layout=findViewById(R.id.ll_resent_code);
        timer=findViewById(R.id.tv_loadingTimer);
        status=findViewById(R.id.tv_otpstatus);
        mobileNumber=findViewById(R.id.tv_mobileNumber);
        progressBar=findViewById(R.id.progressbarLottie);

        // Both extras come from the launching screen. The phone number must not be empty, or
        // sendVerificationCode throws at its checkNotEmpty call.
        MobileNumber=getIntent().getStringExtra("phonenumber");
        Countrycode=getIntent().getStringExtra("countrycode");
        mobileNumber.setText(MobileNumber);
        // Sending starts as soon as the screen opens, and it also starts the first 60-second
        // countdown.
        sendVerificationCode(MobileNumber);
        findViewById(R.id.privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(VerifyOTPActivity.this, SettingDetailsActivity.class);
                i.putExtra("title", "Terms and Conditions");
                // The title and the "3" code are passed on as given; SettingDetailsActivity
                // decides what to show for them.
                i.putExtra("details", "3");
                startActivity(i);
            }
        });
        findViewById(R.id.img_editNumber).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                builder = new AlertDialog.Builder(VerifyOTPActivity.this);
                builder.setTitle("Change Mobile Number");
                builder.setMessage("Do you really want to change" + "  " + MobileNumber + "  " + "number");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming returns to number entry and finishes this screen, so the
                        // pending verification for the old number is abandoned with it.
                        Intent i = new Intent(VerifyOTPActivity.this, EnterMobile_Activity.class);
                        startActivity(i);
                        finish();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();


                    }
                });
                builder.create().show();
            }
        });

        findViewById(R.id.button_verify_phone).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A null verificationid means onCodeSent has not fired yet, so the user is only
                // told to wait and nothing else changes.
                if (verificationid != null) {
                    // Hiding the button while the spinner shows blocks double taps. Every early
                    // return below has to restore both views.
                    verify.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    String code = otpView.getOTP();
                    // Codes shorter than six characters never reach Firebase. For example, "1234"
                    // takes this branch and the button comes back.
                    if (code.isEmpty() || code.length() < 6) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(VerifyOTPActivity.this, "Enter Valid OTP", Toast.LENGTH_SHORT).show();
                        verify.setVisibility(View.VISIBLE);
                        return;
                    }
                    signInWithCode(VerifyOTPActivity.this, code);
                } else {
                    Toast.makeText(VerifyOTPActivity.this, "Please wait for OTP", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.button_resend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                // Each resend restarts a fresh 60 000 ms countdown that ticks every 1 000 ms, and
                // the resend row is hidden until OtpCountdownTimer shows it again.
                countdownTimer = new OtpCountdownTimer(VerifyOTPActivity.this, 60000L, 1000L).start();
                status.setText("Sending OTP...");
                resendVerificationCode(MobileNumber);
                resendcode_layout.setVisibility(View.GONE);

            }
        });
        // The listener overrides nothing here, so entering a code has no effect until the verify
        // button is pressed.
        otpView.setOtpListener(new OtpInputListener() {
        }) ;
    }
    /**
     * Starts the countdown, then asks Firebase to send an SMS with a 60-second auto-retrieval
     * timeout; the outcome arrives only through phoneCallbacks.
     */
    private void sendVerificationCode(String mobile)
    {
        countdownTimer = new OtpCountdownTimer(this, 60000L, 1000L).start();
        FirebaseAuth auth = Preconditions.checkNotNull(mAuth);

        Long timeout = 60L;
        TimeUnit units = TimeUnit.SECONDS;
        // Converting seconds to seconds leaves the value unchanged, so convertedTimeout is 60.
        Long convertedTimeout = units.convert(timeout, units);
        Preconditions.checkNotNull(auth, "FirebaseAuth instance cannot be null");
        Preconditions.checkNotNull(convertedTimeout, "You must specify an auto-retrieval timeout; please call #setTimeout()");
        // phoneCallbacks is an instance field initialiser, so it already exists when onCreate
        // calls this method, even though it is declared further down.
        Preconditions.checkNotNull(phoneCallbacks, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");

        // The accepted auto-retrieval window is 0 to 120 seconds. With 60 this branch is never
        // taken.
        if (convertedTimeout < 0L || convertedTimeout > 120L) {
            throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
        } else {
            Preconditions.checkNotEmpty(mobile, "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
            // Passing this activity ties the verification to the screen's lifecycle. Without
            // setForceResendingToken this is a first send, not a forced resend.
            PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(auth).setTimeout(convertedTimeout, units).setCallbacks(phoneCallbacks).setPhoneNumber(mobile).setActivity(this).build());
        }


    }
    /**
     * Same checks and options as sendVerificationCode, plus the stored resend token. It does not
     * start a countdown itself, because the resend button starts one before calling it.
     */
    private void resendVerificationCode(String phoneNumber) {
        FirebaseAuth auth = Preconditions.checkNotNull(mAuth);
        Long timeout = 60L;
        TimeUnit units = TimeUnit.SECONDS;
        Long convertedTimeout = units.convert(timeout, units);
        Preconditions.checkNotNull(auth, "FirebaseAuth instance cannot be null");
        Preconditions.checkNotNull(convertedTimeout, "You must specify an auto-retrieval timeout; please call #setTimeout()");
        Preconditions.checkNotNull(phoneCallbacks, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
        if (convertedTimeout < 0L || convertedTimeout > 120L) {
            throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
        } else {
            Preconditions.checkNotEmpty(phoneNumber, "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");

            // resendToken is whatever the last onCodeSent stored. The resend button can only be
            // reached once the countdown has let it reappear.
            PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(auth).setTimeout(convertedTimeout, units).setCallbacks(phoneCallbacks).setPhoneNumber(phoneNumber).setActivity(this).setForceResendingToken(resendToken).build());
        }



    }
    /**
     * Static but works entirely through the passed activity: it hides the keyboard, builds a
     * credential from the stored verification id and the typed code, and leaves the outcome to
     * OtpSignInListener.
     */
    public static void signInWithCode(VerifyOTPActivity activity, String code) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // getCurrentFocus must return a view here for its window token to be read; the keyboard is
        // hidden so it does not cover the result.
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(activity.verificationid, code);
        // Unlike the auto-verified path, this completion listener is added without an activity, so
        // it is not removed when the activity stops.
        activity.mAuth.signInWithCredential(credential).addOnCompleteListener(new OtpSignInListener(activity));

    }

    /**
     * One callback object shared by the first send and every resend, so a resend's results
     * overwrite verificationid and resendToken.
     */
    public OnVerificationStateChangedCallbacks phoneCallbacks = new OnVerificationStateChangedCallbacks() {
        @Override
        public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
            progressBar.setVisibility(View.GONE);
            status.setText("Verify Done...");
            // Registered with the activity, so the listener is detached when the activity stops;
            // CredentialSignInListener handles the result.
            mAuth.signInWithCredential(phoneAuthCredential).addOnCompleteListener(VerifyOTPActivity.this, new CredentialSignInListener(VerifyOTPActivity.this));
        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
            // Only the spinner is hidden. The verify button is not touched, and verificationid
            // keeps any earlier value.
            progressBar.setVisibility(View.GONE);
            Toast.makeText(VerifyOTPActivity.this, "Please Try Again Leter ", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCodeSent(String s, ForceResendingToken forceResendingToken) {
            super.onCodeSent(s, forceResendingToken);
            progressBar.setVisibility(View.GONE);
            status.setText("OTP Sent...");
            // From here on the verify button can build credentials; after a resend this is the
            // newer id.
            verificationid = s;
            resendToken = forceResendingToken;
        }
    };

    /**
     * Strips the country code out of the full number, stores both parts in preferences, then looks
     * the number up in Firestore.
     */
    public void saveMobileNumberRecord() {
        // replace removes every occurrence, not just a leading one. For example, "+911234567890"
        // with code "+91" becomes "1234567890". A null country code becomes the text "null", which
        // usually matches nothing.
        String PhoneNumber=MobileNumber.replace("" + Countrycode, "");
        prefManager.editor.putString("mobile_number", PhoneNumber);
        // Each commit writes synchronously, so both keys are on disk before the Firestore lookup
        // starts.
        prefManager.editor.commit();
        prefManager.editor.putString("country_code", Countrycode);
        prefManager.editor.commit();
        getRecordByNumber();
    }

    /**
     * Builds an equality query on "number" against the MoblieDB collection and reads it once. When
     * nothing matches, it writes a new record with a random id. The number here is stripped the
     * same way as in saveMobileNumberRecord, so stored and queried values agree.
     */
    private void getRecordByNumber() {
        String PhoneNumber=MobileNumber.replace("" + Countrycode, "");
        FirestoreQuery collection = db.collection("MoblieDB");

        // equality filter on the "number" field
        // Reserved characters are rejected first. Splitting with limit -1 keeps empty segments, so
        // paths such as "a..b" or "a." fail in fromSegments.
        Preconditions.checkArgument(!FieldPathSpec.RESERVED_CHARS.matcher("number").find(), "Use FieldPath.of() for field names containing '~*/[]'.");
        FieldPathSpec fieldPath;
        try {
            // "number" has no dots, so this yields a single-segment path and the catch below is
            // not reached.
            fieldPath = FieldPathSpec.fromSegments("number".split("\\.", -1));
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("Invalid field path (" + "number"
                    + "). Paths must not be empty, begin with '.', end with '.', or contain '..'");
        }
        QueryFilter.Operator equal = QueryFilter.Operator.EQUAL;
        QueryFilter.Operator arrayContains = QueryFilter.Operator.ARRAY_CONTAINS;
        QueryFilter.Operator arrayContainsAny = QueryFilter.Operator.ARRAY_CONTAINS_ANY;
        QueryFilter.Operator in = QueryFilter.Operator.IN;
        QueryFilter.Operator notIn = QueryFilter.Operator.NOT_IN;
        Preconditions.checkNotNull(fieldPath, "Provided field path must not be null.");
        Preconditions.checkNotNull(equal, "Provided op must not be null.");
        // A document-key field would need the value parsed as a document id; "number" is an
        // ordinary field, so the value goes through the query value parser.
        ValueModel value = fieldPath.internalPath.isKeyField() ? collection.parseDocumentIdValue(PhoneNumber)
                : collection.firestore.userDataReader.parseQueryValue(PhoneNumber, false);
        FieldFilter filter = FieldFilter.create(fieldPath.internalPath, equal, value);
        QueryFilter.Operator operator = filter.operator;
        // These checks apply only if the built filter counts as an inequality. All inequality
        // filters must share one field, and a first orderBy must be on that same field.
        if (filter.isInequality()) {
            FieldPathModel existingInequality = collection.query.inequalityField();
            FieldPathModel filterField = filter.getField();
            if (existingInequality != null && !existingInequality.equals(filterField)) {
                String message = String.format("All where filters with an inequality (notEqualTo, notIn, lessThan, lessThanOrEqualTo, greaterThan, or greaterThanOrEqualTo) must be on the same field. But you have filters on '%s' and '%s'",
                        existingInequality.canonicalString(), filterField.canonicalString());
                throw new IllegalArgumentException(message);
            }
            FieldPathModel firstOrderBy = collection.query.firstOrderByField();
            if (firstOrderBy != null && !firstOrderBy.equals(filterField)) {
                String fieldName = filterField.canonicalString();
                String message = String.format("Invalid query. You have an inequality where filter (whereLessThan(), whereGreaterThan(), etc.) on field '%s' and so you must also have '%s' as your first orderBy() field, but your first orderBy() is currently on field '%s' instead.",
                        fieldName, fieldName, firstOrderBy.canonicalString());
                throw new IllegalArgumentException(message);
            }
        }
        CoreQuery baseQuery = collection.query;
        QueryFilter.Operator notEqual = QueryFilter.Operator.NOT_EQUAL;
        // The operator's ordinal selects the list of operators it cannot be combined with. Any
        // ordinal without a case gets an empty list, so the scan below finds no conflict.
        int ordinal = operator.ordinal();
        List conflictingOperators;
        if (ordinal != 3) {
            switch (ordinal) {
                case 6:
                    conflictingOperators = Arrays.asList(new QueryFilter.Operator[]{arrayContains, arrayContainsAny, notIn});
                    break;
                case 7:
                    conflictingOperators = Arrays.asList(new QueryFilter.Operator[]{arrayContains, arrayContainsAny, in, notIn});
                    break;
                case 8:
                    conflictingOperators = Arrays.asList(new QueryFilter.Operator[]{arrayContainsAny, in, notIn});
                    break;
                case 9:
                    conflictingOperators = Arrays.asList(new QueryFilter.Operator[]{arrayContains, arrayContainsAny, in, notIn, notEqual});
                    break;
                default:
                    conflictingOperators = new ArrayList<>();
                    break;
            }
        } else {
            conflictingOperators = Arrays.asList(new QueryFilter.Operator[]{notEqual, notIn});
        }
        // Scans the query's existing field filters for the first one whose operator is in the
        // conflict list. On a fresh collection query the filter list is expected to be empty, so
        // conflict ends null.
        Iterator<QueryFilter> filterIterator = baseQuery.filters.iterator();
        FieldPathModel inequalityField;
        QueryFilter.Operator conflict;
        while (true) {
            boolean hasNext = filterIterator.hasNext();
            inequalityField = null;
            if (!hasNext) {
                conflict = null;
                break;
            }
            QueryFilter existing = filterIterator.next();
            if (!(existing instanceof FieldFilter)) {
                continue;
            }
            conflict = ((FieldFilter) existing).operator;
            if (conflictingOperators.contains(conflict)) {
                break;
            }
        }
        if (conflict != null) {
            // Repeating the same operator and mixing two different incompatible operators are
            // reported with different messages.
            if (conflict == operator) {
                throw new IllegalArgumentException("Invalid Query. You cannot use more than one '" + operator.text + "' filter.");
            }
            throw new IllegalArgumentException("Invalid Query. You cannot use '" + operator.text + "' filters with '"
                    + conflict.text + "' filters.");
        }
        CoreQuery currentQuery = collection.query;
        // Filters may only be added to collection queries, never to a single-document query.
        InternalAssert.check(!currentQuery.isDocumentQuery(), "No filter is allowed for document query");
        if (filter.isInequality()) {
            inequalityField = filter.getField();
        }
        BasePath currentInequality = currentQuery.inequalityField();
        InternalAssert.check(currentInequality == null || inequalityField == null || currentInequality.equals(inequalityField), "Query must only have one inequality field");
        InternalAssert.check(currentQuery.explicitOrderBy.isEmpty() || inequalityField == null || currentQuery.explicitOrderBy.get(0).field.equals(inequalityField), "First orderBy must match inequality field");
        List currentFilters = currentQuery.filters;
        // The new filter is appended to a copy of the filter list and a new CoreQuery is built, so
        // the collection's own query is left unchanged.
        ArrayList newFilters = new ArrayList<>(currentFilters);
        newFilters.add(filter);
        CoreQuery filteredQuery = new CoreQuery(currentQuery.path, currentQuery.collectionGroup, newFilters, currentQuery.explicitOrderBy,
                currentQuery.limit, currentQuery.limitType, currentQuery.startAt, currentQuery.endAt);
        FirebaseFirestore firestore = collection.firestore;
        FirestoreQuery query = new FirestoreQuery(filteredQuery, firestore);

        // one-time read of the filtered query
        ReadSource readSource = ReadSource.DEFAULT;
        query.validate();
        TaskCompletionSource resultSource = new TaskCompletionSource<>();
        TaskCompletionSource registrationSource = new TaskCompletionSource<>();
        // These options make the listener wait until the server has synced when online, so the
        // one-time read does not settle on a cached result.
        EventManager.ListenOptions listenOptions = new EventManager.ListenOptions();
        listenOptions.includeDocumentMetadataChanges = true;
        listenOptions.includeQueryMetadataChanges = true;
        listenOptions.waitForSyncWhenOnline = true;
        Executor directExecutor = DirectExecutors.DIRECT;
        // This listener completes resultSource with the first suitable snapshot. It receives the
        // registration task, which is completed below with the handle that pairs the client with
        // both listeners.
        GetSnapshotListener getListener = new GetSnapshotListener(resultSource, registrationSource, readSource);
        query.validate();
        SnapshotListenerAdapter adapter = new SnapshotListenerAdapter(query, getListener);
        // The direct executor delivers events on whatever thread raises them.
        AsyncListener asyncListener = new AsyncListener<>(directExecutor, adapter);
        FirestoreClientCore client = query.firestore.client;
        CoreQuery coreQuery = query.query;
        // Throws if the Firestore client has already been shut down, before any listen task is
        // queued.
        client.verifyNotTerminated();
        QueryListener queryListener = new QueryListener(coreQuery, listenOptions, asyncListener);
        WorkQueue queue = client.queue;
        ListenTask listenTask = new ListenTask(client, queryListener);
        // Listening runs on the client's work queue, so this call returns at once and the result
        // arrives through resultSource.
        queue.enqueue(new QueueTask(listenTask));
        FirestoreClientCore registrationClient = query.firestore.client;
        registrationSource.setResult(new ListenerHandle(registrationClient, queryListener, asyncListener));
        // If the read fails, no record is written and the failure is reported like a failed
        // write.
        resultSource.getTask().addOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess(Object snapshot) {
                // An empty key index means no document holds this number. Only then is a record
                // created; when a match exists, nothing is written and no listener is called.
                if (((QueryResult) snapshot).viewSnapshot.documents.keyIndex.isEmpty()) {
                    VerifyOTPActivity activity = VerifyOTPActivity.this;
                    FirestoreQuery mobileCollection = activity.db.collection("MoblieDB");
                    String PhoneNumber=activity.MobileNumber.replace("" + activity.Countrycode, "");
                    // New records start with an empty first field, the bare number, the country
                    // code, ctime and the status "Pending".
                    Product product = new Product("",PhoneNumber,activity.Countrycode,activity.ctime,"Pending");

                    // store the record under a random 20-character document id
                    Preconditions.checkNotNull(product, "Provided data must not be null.");
                    StringBuilder idBuilder = new StringBuilder();
                    // Twenty picks from 62 characters give 62^20 possible ids, so two records are
                    // very unlikely to collide.
                    for (int index = 0; index < 20; index++) {
                        idBuilder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
                                .charAt(FirestoreUtil.RANDOM.nextInt(62)));
                    }
                    String documentId = idBuilder.toString();
                    Preconditions.checkNotNull(documentId, "Provided document path must not be null.");
                    ResourcePathModel documentPath = (ResourcePathModel) mobileCollection.query.path.append(ResourcePathModel.fromString(documentId));
                    FirebaseFirestore collectionFirestore = mobileCollection.firestore;
                    // The collection path has one segment and the id adds one more, so the path
                    // has 2 segments and passes; an odd count would point at a collection instead
                    // of a document.
                    if (documentPath.length() % 2 != 0) {
                        String message = "Invalid document reference. Document references must have an even number of segments, but "
                                + documentPath.canonicalString() + " has " + documentPath.length();
                        throw new IllegalArgumentException(message);
                    }
                    DocKey documentKey = new DocKey(documentPath);
                    DocRef document = new DocRef(documentKey, collectionFirestore);
                    SetOptionsModel setOptions = SetOptionsModel.OVERWRITE;
                    Preconditions.checkNotNull(product, "Provided data must not be null.");
                    Preconditions.checkNotNull(setOptions, "Provided options must not be null.");
                    ParsedSetData parsed;
                    // With merge, the write becomes a patch limited to a field mask; otherwise it
                    // replaces the whole document.
                    if (setOptions.merge) {
                        DataReader reader = document.firestore.userDataReader;
                        FieldMaskModel mask = setOptions.fieldMask;
                        DataSource dataSource = DataSource.MergeSet;
                        ParseAccumulator accumulator = new ParseAccumulator(dataSource);
                        ObjectData data = reader.parseObject(product, accumulator.rootContext());
                        if (mask != null) {
                            Iterator<FieldPathModel> maskIterator = mask.mask.iterator();
                            while (true) {
                                boolean hasNext = maskIterator.hasNext();
                                // found starts at 1 for each mask field and drops to 0 only when
                                // neither a parsed field nor a transform lies under that mask
                                // field.
                                int found = 1;
                                if (!hasNext) {
                                    break;
                                }
                                FieldPathModel maskField = maskIterator.next();
                                Iterator<FieldPathModel> parsedIterator = accumulator.fieldMask.iterator();
                                do {
                                    if (!parsedIterator.hasNext()) {
                                        Iterator<FieldTransform> transformIterator = accumulator.fieldTransforms.iterator();
                                        do {
                                            if (!transformIterator.hasNext()) {
                                                found = 0;
                                                break;
                                            }
                                        } while (!maskField.isPrefixOf(transformIterator.next().fieldPath));
                                        break;
                                    }
                                } while (!maskField.isPrefixOf(parsedIterator.next()));
                                // A mask field that covers none of the input data is rejected
                                // instead of being silently ignored.
                                if (found == 0) {
                                    String message = "Field '" + maskField.canonicalString()
                                            + "' is specified in your field mask but not in your input data.";
                                    throw new IllegalArgumentException(message);
                                }
                            }
                            // Keeps only the transforms that lie under at least one mask field, so
                            // transforms outside the mask are dropped from the patch.
                            ArrayList coveredTransforms = new ArrayList<>();
                            for (FieldTransform transform : accumulator.fieldTransforms) {
                                FieldPathModel transformPath = transform.fieldPath;
                                Iterator<FieldPathModel> maskFields = mask.mask.iterator();
                                while (true) {
                                    int covered;
                                    if (maskFields.hasNext()) {
                                        if (!maskFields.next().isPrefixOf(transformPath)) {
                                            continue;
                                        }
                                        covered = 1;
                                    } else {
                                        covered = 0;
                                    }
                                    if (covered != 0) {
                                        coveredTransforms.add(transform);
                                    }
                                    break;
                                }
                            }
                            List transforms = Collections.unmodifiableList(coveredTransforms);
                            parsed = new ParsedSetData(data, mask, transforms);
                        } else {
                            // Merging without an explicit mask uses every field that parsing
                            // recorded as the mask.
                            Set<FieldPathModel> parsedFields = accumulator.fieldMask;
                            FieldMaskModel parsedMask = new FieldMaskModel(parsedFields);
                            List transforms = Collections.unmodifiableList(accumulator.fieldTransforms);
                            parsed = new ParsedSetData(data, parsedMask, transforms);
                        }
                    } else {
                        DataReader reader = document.firestore.userDataReader;
                        DataSource dataSource = DataSource.Set;
                        ParseAccumulator accumulator = new ParseAccumulator(dataSource);
                        ObjectData data = reader.parseObject(product, accumulator.rootContext());
                        List transforms = Collections.unmodifiableList(accumulator.fieldTransforms);
                        // A null mask marks a full overwrite, which selects SetWrite below.
                        parsed = new ParsedSetData(data, null, transforms);
                    }
                    FirestoreClientCore writeClient = document.firestore.client;
                    DocKey key = document.key;
                    // No precondition, so the write goes through whether or not the document
                    // exists.
                    WritePrecondition precondition = WritePrecondition.NONE;
                    FieldMaskModel writeMask = parsed.fieldMask;
                    WriteMutation mutation;
                    if (writeMask != null) {
                        ObjectData data = parsed.data;
                        List<FieldTransform> transforms = parsed.fieldTransforms;
                        mutation = new PatchWrite(key, data, writeMask, precondition, transforms);
                    } else {
                        ObjectData data = parsed.data;
                        List<FieldTransform> transforms = parsed.fieldTransforms;
                        mutation = new SetWrite(key, data, precondition, transforms);
                    }
                    List mutations = Collections.singletonList(mutation);
                    writeClient.verifyNotTerminated();
                    TaskCompletionSource writeSource = new TaskCompletionSource<>();
                    WorkQueue writeQueue = writeClient.queue;
                    WriteTask writeTask = new WriteTask(writeClient, mutations, writeSource);
                    // The write also runs on the client's queue; writeSource completes when the
                    // mutation finishes.
                    writeQueue.enqueue(new QueueTask(writeTask));
                    Task writeResult = writeSource.getTask();
                    Executor executor = DirectExecutors.DIRECT;
                    // The first continuation turns the write result into a void result, the second
                    // maps it to this document, and then success and failure each go to their own
                    // listener.
                    writeResult.continueWith(executor, FirestoreUtil.VOID_CONTINUATION).continueWith(executor, new DocumentResultMapper(document))
                            .addOnSuccessListener(new RecordSavedListener(activity))
                            .addOnFailureListener(new RecordSaveFailedListener(activity));
                }

            }
        }).addOnFailureListener(new RecordSaveFailedListener(VerifyOTPActivity.this));
    }

    @Override
    public void onDestroy() {
        // The countdown can be null only if onCreate never reached sendVerificationCode.
        // Cancelling stops it from ticking after the activity is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

}
