package com.velneria.games.common;

/**
 * The player's role, read from the user JSON that Lua hands over; level stays -1 when not given.
 */
public class TrackUserObj {
	private String id;
	private String name;
	private int level = -1;
	private String groupName;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getLevel() {
		return level;
	}

	public String getGroupName() {
		return groupName;
	}
}
