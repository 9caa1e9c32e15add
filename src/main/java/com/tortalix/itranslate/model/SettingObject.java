/*
 * Gson serializes this as {"pitch":..,"speed":..,"volume":..}; HomeActivity.speak maps pitch and
 * speed to 0.5 to 1.5 and volume to 0.0 to 1.0.
 */
package com.tortalix.itranslate.model;

/**
 * Speech settings as the progress of the Settings screen's seek bars, 0 to 100.
 */
public class SettingObject {

	private int pitch;
	private int speed;
	private int volume;

	public int getPitch() {
		return pitch;
	}

	public void setPitch(int pitch) {
		this.pitch = pitch;
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public int getVolume() {
		return volume;
	}

	public void setVolume(int volume) {
		this.volume = volume;
	}
}
