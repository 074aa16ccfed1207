/*
 * Holds a finished game's winner, end reason and disc counts. The string getters compare against
 * the constants by identity: any winner other than one or two, null included, reads "draw", and
 * any reason other than resign or standard reads "timeout". getResultString joins them, for
 * example "Winner: one   Reason: standard   Score: 40 - 24".
 */
package client;

public class GameResult {
	private GameWinner gameWinner;
	private GameEndReason gameEndReason;
	private int blackDiscs;
	private int whiteDiscs;
	

	public GameResult(GameWinner winner, GameEndReason reason, int newBlackDiscs, int newWhiteDiscs) {
		gameWinner=winner;
		gameEndReason=reason;
		blackDiscs=newBlackDiscs;
		whiteDiscs=newWhiteDiscs;
	}
	
	public GameWinner getGameWinner() {
		return gameWinner;
	}
	
	public GameEndReason getGameEndReason() {
		return gameEndReason;
	}
	
	public int getBlackDiscs() {
		return blackDiscs;
	}
	
	public int getWhiteDiscs() {
		return whiteDiscs;
	}
	
	public String getGameWinnerString() {
		if (gameWinner==GameWinner.one) return "one";
		else if (gameWinner==GameWinner.two) return "two";
		else return "draw";
	}

	public String getGameEndReasonString() {
		if (gameEndReason==GameEndReason.resign) return "resign";
		else if (gameEndReason==GameEndReason.standard) return "standard";
		else return "timeout";
	}

	public String getBlackDiscsString() {
		return Integer.toString(blackDiscs);
	}
	
	public String getWhiteDiscsString() {
		return Integer.toString(whiteDiscs);
	}
	
	public String getResultString() {
		return "Winner: "+getGameWinnerString()+"   "+"Reason: "+getGameEndReasonString()+"   "+"Score: "+getBlackDiscsString()+" - "+getWhiteDiscsString();
	}
}
