package com.caltara.server;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.mygdx.game.bean.ResultScore;

/**
 * Stand-in for the game's score server, which can't be had: keeps each player's best score per
 * event in memory and ranks it among the others.
 */
public class ScoreServer {
	/** Events the server runs. */
	public static final Set<Integer> events = new HashSet<Integer>(Arrays.asList(1));
	/** Cleared by a test to make the server unreachable. */
	public static boolean reachable = true;
	static final Map<Integer, Map<String, Integer>> best = new HashMap<Integer, Map<String, Integer>>();

	public static ResultScore upload(String uid, int activityId, int score) throws IOException {
		if (!reachable)
			throw new IOException("score server unreachable");
		if (!events.contains(activityId))
			return new ResultScore(-1, score, 0, 0);
		Map<String, Integer> board = best.computeIfAbsent(activityId, k -> new HashMap<String, Integer>());
		Integer old = board.get(uid);
		if (old == null) {
			board.put(uid, score);
			return new ResultScore(0, score, rank(board, score), 0);
		}
		if (score > old) {
			int oldRank = rank(board, old);
			board.put(uid, score);
			return new ResultScore(1, score, rank(board, score), oldRank);
		}
		return new ResultScore(2, old, rank(board, old), 0);
	}

	static int rank(Map<String, Integer> board, int score) {
		int rank = 1;
		for (int s : board.values()) {
			if (s > score)
				rank++;
		}
		return rank;
	}
}
