package com.lanronix.warofarmy;

import java.nio.charset.StandardCharsets;

/**
 * What a turn carries: the board string that GameScene.getWarTable returns and the turn counter,
 * written as the counter, a line break, then the board.
 */
public class WarTurn {
	public String data = "";
	public int turnCounter = 0;

	public byte[] persist() {
		return (turnCounter + "\n" + data).getBytes(StandardCharsets.UTF_8);
	}

	/**
	 * A match with no data yet gives an empty board at counter 0.
	 */
	public static WarTurn unpersist(byte[] bytes) {
		WarTurn tur = new WarTurn();
		if (bytes == null) return tur;
		String s = new String(bytes, StandardCharsets.UTF_8);
		int ayrac = s.indexOf('\n');
		tur.turnCounter = Integer.parseInt(s.substring(0, ayrac));
		tur.data = s.substring(ayrac + 1);
		return tur;
	}
}
