package com.brinetor;

/**
 * Java side of the native game engine, which is not part of this project.
 */
public class GameMaincpp {
	/** The platform the game was built for. */
	public static int enPlatform = 0;
}
