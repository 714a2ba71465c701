package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Play Games leaderboards: keeps each board's best score in the SharedPreferences
 * file "games_leaderboards" (key: board id).
 */
public class LeaderboardsClient {
    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    private final SharedPreferences scores;

    LeaderboardsClient(Context context) {
        scores = context.getSharedPreferences("games_leaderboards", Context.MODE_PRIVATE);
    }

    public void submitScore(String leaderboardId, long score) {
        // Stores the best score locally; the real client sends each score to Play Games servers.
        if (!scores.contains(leaderboardId) || score > scores.getLong(leaderboardId, 0)) {
            scores.edit().putLong(leaderboardId, score).apply();
        }
    }

    /** A leaderboard screen Intent with the extras "leaderboard" (id) and "score" (best, if any). */
    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        Intent intent = new Intent(ACTION_SHOW_LEADERBOARD).putExtra("leaderboard", leaderboardId);
        if (scores.contains(leaderboardId)) {
            intent.putExtra("score", scores.getLong(leaderboardId, 0));
        }
        return Tasks.forResult(intent);
    }
}
