/*
 * Wraps Google Play Games Services sign-in and the achievements, leaderboards, events, players and
 * snapshots clients for the game. The constructor initializes the SDK and quietly checks whether
 * the player is already authenticated. Once authenticated, onConnected creates the clients and
 * fetches the player's name and ID in the background. Until that happens the clients are null, so
 * the submit and unlock methods return false and the show methods start an interactive sign-in
 * that reopens the requested screen afterwards. The ByName methods turn a resource key name into
 * an ID through Utility and then call the matching ByKey method.
 */
package com.talbeto.aodancientegypt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.EventsClient;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.PlayGamesSdk;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.leaderboard.ScoreSubmissionData;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.talbeto.aodancientegypt.model.droid.Utility;

public class GPlayGames {
    private static final String TAG = "com.talbeto.aodmw.game";
    public static final int RC_SIGN_IN = 7;
    /**
     * Request code used when starting the Play Games achievements/leaderboards activities
     */
    public static final int RC_UNUSED = 3;
    private GoogleSignInAccount mSignedInAccount = null;
    /**
     * These clients stay null until onConnected runs after a successful authentication. Each
     * submit, unlock and show method null-checks one of them to decide whether the player is
     * signed in.
     */
    private AchievementsClient mAchievementsClient = null;
    private LeaderboardsClient mLeaderboardsClient = null;
    private EventsClient mEventsClient = null;
    private PlayersClient mPlayersClient = null;
    private SnapshotsClient mSnapshotsClient = null;
    private String mCurrentSaveName = "MysnapshotAoD";


    private Snapshot mSnapshot = null;

    /**
     * Set in the background by the player lookup in onConnected. They stay null if that lookup
     * fails, and onDisconnected does not reset them.
     */
    private String mPlayerName = null;
    private String mPlayerID = null;

    /**
     * Created once in the constructor and reused by signIn for each interactive sign-in.
     */
    private GamesSignInClient gamesSignInClient;

    private GoogleSignInOptions signInOptions = null;
    SharedPreferences sharedPref = null;
    SharedPreferences.Editor editor = null;

    /**
     * When true, the submit and unlock methods log an error for a missing client; otherwise they
     * return false without logging.
     */
    private boolean bWantSingingIn = false;

    /**
     * The authentication answer arrives asynchronously, so for a short time after construction the
     * clients are still null and early submits return false.
     */
    public GPlayGames(Context context, Activity activity) {
        Log.i(TAG, "GameServices creation ");
        onDisconnected();
        // The Play Games SDK must be initialized before PlayGames hands out any client, including
        // the sign-in client on the next line.
        PlayGamesSdk.initialize(activity);
        gamesSignInClient = PlayGames.getGamesSignInClient(activity);
        gamesSignInClient.isAuthenticated().addOnCompleteListener(
                task -> {
                    // The && short-circuits, so getResult is read only from a successful task;
                    // reading it from a failed task would throw.
                    boolean isAuthenticated = (task.isSuccessful() && task.getResult().isAuthenticated());
                    if (isAuthenticated) {
                        Log.i(TAG, "GameServices already authenticated ");
                        onConnected(activity);
                    } else {
                        // No sign-in prompt is shown here; the interactive flow runs later through
                        // signIn, for example when a show method finds its client missing.
                        Log.i(TAG, "GameServices should log-in ");
                    }
                });
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    private void onConnected(Activity activity) {
        Log.i(TAG, "PlayGame connected");
        mPlayersClient = PlayGames.getPlayersClient(activity);
        mAchievementsClient = PlayGames.getAchievementsClient(activity);
        mLeaderboardsClient = PlayGames.getLeaderboardsClient(activity);
        mEventsClient = PlayGames.getEventsClient(activity);
        mSnapshotsClient = PlayGames.getSnapshotsClient(activity);
        ///////////////////////////////////////////
        mPlayersClient.getCurrentPlayer().addOnCompleteListener(activity,
                new OnCompleteListener<Player>() {
                    @Override
                    public void onComplete(Task<Player> task) {
                        if( task.isSuccessful() ) {
                            // A successful task can still carry a null player; the name and ID are
                            // then left as they were.
                            if( task.getResult() != null ){
                                mPlayerName = task.getResult().getDisplayName();
                                mPlayerID = task.getResult().getPlayerId();
                                Log.i(TAG, "Player "+mPlayerName+" id: "+mPlayerID+" is OK");
                            }else{
                                Log.e(TAG, "CPlayer is OK but empty");
                            }
                        }else{
                            Log.e(TAG, "CPlayer is KO "+task.getException());
                        }
                    }
                }
        );
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    private void onDisconnected() {
        mSignedInAccount = null;
        mAchievementsClient = null;
        mLeaderboardsClient = null;
        mEventsClient = null;
        mPlayersClient = null;
        mSnapshotsClient = null;
        mSnapshot = null;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    public void ShowAchievementsRequest( final Activity activity ){
        if(mAchievementsClient == null){
            signIn( activity, true, false);
        }else {
            mAchievementsClient
                    .getAchievementsIntent()
                    .addOnSuccessListener(new OnSuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            // RC_UNUSED tags the request, so whatever the Play Games screen
                            // returns is not tied to any action in this class.
                            activity.startActivityForResult(intent, RC_UNUSED);
                        }
                    })
                    .addOnFailureListener(
                            new OnFailureListener() {
                                @Override
                                public void onFailure(Exception e) {
                                    Log.e(TAG, "PlayGame error ShowAchievementsRequest "+e);
                                }
                            }
                    );
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    public void ShowLeaderboardsRequest( final Activity activity ){
        // This follows the same path as ShowAchievementsRequest, but passes showLeaderboards to
        // signIn and opens the list of all leaderboards.
        if( mLeaderboardsClient == null ){
            signIn( activity, false, true );
        }else {
            mLeaderboardsClient
                    .getAllLeaderboardsIntent()
                    .addOnSuccessListener(new OnSuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            activity.startActivityForResult(intent, RC_UNUSED);
                        }
                    })
                    .addOnFailureListener(
                            new OnFailureListener() {
                                @Override
                                public void onFailure(Exception e) {
                                    Log.e(TAG, "PlayGame error ShowLeaderboardsRequest "+e);
                                }
                            }
                    );
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // add value to an incremental achievement
    public boolean SubmitAchievementsSingleRequestByKey( final Activity activity, final String keyID, int numsteps ){
        if(mAchievementsClient == null){
            if( bWantSingingIn == true ) {
                Log.e(TAG, "SubmitAchievementsSingleRequestByKey: Achievement client undefined");
            }
            return false;
        }else if( keyID == null || keyID.isEmpty() || numsteps <= 0 ){
            Log.e(TAG, "SubmitAchievementsSingleRequestByKey: invalid input");
            return false;
        }else{
            Log.i(TAG, "SubmitAchievementsSingleRequestByKey for "+keyID+" at "+numsteps);
            mAchievementsClient.setStepsImmediate(keyID, numsteps)
                    .addOnSuccessListener(new OnSuccessListener<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                        Log.i(TAG, "SubmitAchievementsSingleRequestByKey SUBMITTED for "+keyID+" at "+numsteps);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                        Log.i(TAG, "SubmitAchievementsSingleRequestByKey FAILED for "+keyID+" at "+numsteps);
                        }
                    });
            return true;
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // add value to an incremental achievement
    // increment is for incremental achievements, false for single unlock achievements
    public boolean SubmitAchievementsSingleRequestByName( final Activity activity, final String keyName, boolean increment, int numsteps ) {
        if (mAchievementsClient == null) {
            if( bWantSingingIn == true ) {
                Log.e(TAG, "SubmitAchievementsSingleRequestByName: Achievement client undefined");
            }
            return false;
        } else if (keyName == null || keyName.isEmpty() || (increment && numsteps <= 0)) {
            Log.e(TAG, "SubmitAchievementsSingleRequestByName: invalid input for "+keyName);
            return false;
        } else {
            // A null or empty ID from the lookup ends the call with false before any client call
            // is made.
            String keyID = Utility.getValoreDaChiaveRisorsaFile(keyName, activity);
            if (keyID == null || keyID.isEmpty()) {
                Log.e(TAG, "SubmitAchievementsSingleRequestByName: key not found for "+keyName);
                return false;
            } else {
                if (increment) {
                    // The called method checks the client and the input again, and its result is
                    // passed back unchanged.
                    return SubmitAchievementsSingleRequestByKey(activity, keyID, numsteps);
                } else {
                    return UnlockAchievementsSingleRequest(activity, keyID);
                }
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // submit a score to a leaderboard
    public boolean SubmitLeaderboardsSingleRequestByKey( final Activity activity, final String keyID, long value ){
        if(mLeaderboardsClient == null){
            if( bWantSingingIn == true ){
                Log.e(TAG, "SubmitLeaderboardsSingleRequestByKey: LeaderBoard client undefined");
            }
            return false;
        }else if( keyID == null || keyID.isEmpty() || value <= 0 ){
            Log.e(TAG, "SubmitLeaderboardsSingleRequestByKey: invalid input");
            return false;
        }else{
            Log.i(TAG, "SubmitLeaderboardsSingleRequestByKey for "+keyID+" at "+value);
            mLeaderboardsClient.submitScoreImmediate(keyID, value)
                    .addOnSuccessListener(new OnSuccessListener<ScoreSubmissionData>() {
                        @Override
                        public void onSuccess(ScoreSubmissionData scoreSubmissionData) {
                        Log.i(TAG, "SubmitLeaderboardsSingleRequestByKey SUBMITTED for "+keyID+" at "+value);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                        Log.i(TAG, "SubmitLeaderboardsSingleRequestByKey FAILED for "+keyID+" at "+value+" with: "+e);
                        }
                    });
            return true;
        }
    }

    /**
     * This resolves the name the same way as the achievements version, then relies on
     * SubmitLeaderboardsSingleRequestByKey for its own leaderboards-client check.
     */
    public boolean SubmitLeaderboardsSingleRequestByName( final Activity activity, final String keyName, long value ){
        if(mAchievementsClient == null){
            if( bWantSingingIn == true ){
                Log.e(TAG, "SubmitLeaderboardsSingleRequestByName: Achievement client undefined");
            }
            return false;
        }else if( keyName == null || keyName.isEmpty() || value <= 0 ){
            Log.e(TAG, "SubmitLeaderboardsSingleRequestByName: invalid input for "+keyName);
            return false;
        }else {
            String keyID = Utility.getValoreDaChiaveRisorsaFile(keyName, activity);
            if (keyID == null || keyID.isEmpty()) {
                Log.e(TAG, "SubmitLeaderboardsSingleRequestByName: key not found for " + keyName);
                return false;
            } else {
                return SubmitLeaderboardsSingleRequestByKey(activity, keyID, value);
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // unlock single achievement
    public boolean UnlockAchievementsSingleRequest( final Activity activity, final String keyID ){
        if(mAchievementsClient == null){
            if( bWantSingingIn == true ) {
                Log.e(TAG, "UnlockAchievementsSingleRequest: Achievement client undefined");
            }
            return false;
        }else{
            Log.i(TAG, "UnlockAchievementsSingleRequest for "+keyID);
            mAchievementsClient.unlockImmediate(keyID);
            return true;
        }
    }

    // getters and setters
    public String getmPlayerID() {
        return mPlayerID;
    }

    public void setWindowPopup( Activity activity ){
    }

    // sign in the player to Play Games, then optionally show achievements or leaderboards
    public void signIn(Activity activity, boolean showAchievements, boolean showLeaderboards) {
        onDisconnected();
        PlayGamesSdk.initialize(activity);
        gamesSignInClient.signIn().addOnCompleteListener(
                task -> {
                    // As in the constructor, getResult is reached only when the task succeeded.
                    boolean isAuthenticated = (task.isSuccessful() && task.getResult().isAuthenticated());
                    if (isAuthenticated) {
                        Log.i(TAG, "GameServices already authenticated ");
                        onConnected(activity);
                        // At most one screen opens; if both flags are true, only achievements are
                        // shown.
                        if( showAchievements )
                            ShowAchievementsRequest( activity );
                        else if( showLeaderboards )
                            ShowLeaderboardsRequest( activity );
                    } else {
                        Log.i(TAG, "GameServices should log-in ");
                    }
                });
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    public void signOut(Activity activity) {
    }

}
