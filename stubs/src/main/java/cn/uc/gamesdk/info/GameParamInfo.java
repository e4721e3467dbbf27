/* Stand-in for the UC game SDK (cn.uc.gamesdk.info): the game's parameters for init. */
package cn.uc.gamesdk.info;

public class GameParamInfo {
	private int gameId;

	public int getGameId() {
		return gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public void setFeatureSwitch(FeatureSwitch featureSwitch) {
	}
}
